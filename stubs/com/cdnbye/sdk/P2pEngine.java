// Plain stand-in for the P2P streaming engine (can't be had from a registry): init keeps the token and
// settings and the listeners are held; no peers are ever joined, so streams go over plain HTTP.
package com.cdnbye.sdk;

import android.content.Context;

import com.cdnbye.core.p2p.P2pConfig;
import com.cdnbye.core.p2p.P2pStatisticsListener;

import java.util.ArrayList;
import java.util.List;

public class P2pEngine {
    private static P2pEngine instance;
    public final String token;
    public final P2pConfig config;
    public final List<P2pStatisticsListener> listeners = new ArrayList<>();

    private P2pEngine(String token, P2pConfig config) {
        this.token = token;
        this.config = config;
    }

    public static synchronized P2pEngine init(Context context, String token, P2pConfig config) {
        instance = new P2pEngine(token, config);
        return instance;
    }

    public static synchronized P2pEngine getInstance() {
        return instance;
    }

    public void addP2pStatisticsListener(P2pStatisticsListener listener) {
        listeners.add(listener);
    }

    /** No peers are joined, so a stream keeps its own URL. */
    public String parseStreamUrl(String url) {
        return url;
    }

    /** Stops the engine: no statistics are reported after this. */
    public void stopP2p() {
        listeners.clear();
    }
}
