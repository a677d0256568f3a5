// Plain stand-in for the P2P streaming engine's settings (the engine can't be had from a registry):
// holds what the app configures, no peer network behind it.
package com.cdnbye.core.p2p;

import com.cdnbye.core.utils.LogLevel;

import java.util.Map;

public class P2pConfig {
    public final boolean logEnabled;
    public final LogLevel logLevel;
    public final String wsSignalerAddr;
    public final boolean isSetTopBox;
    public final boolean waitForPeer;
    public final String tag;
    public final Map<String, String> httpHeadersForHls;

    private P2pConfig(Builder b) {
        logEnabled = b.logEnabled;
        logLevel = b.logLevel;
        wsSignalerAddr = b.wsSignalerAddr;
        isSetTopBox = b.isSetTopBox;
        waitForPeer = b.waitForPeer;
        tag = b.tag;
        httpHeadersForHls = b.httpHeadersForHls;
    }

    public static class Builder {
        private boolean logEnabled;
        private LogLevel logLevel;
        private String wsSignalerAddr;
        private boolean isSetTopBox;
        private boolean waitForPeer;
        private String tag;
        private Map<String, String> httpHeadersForHls;

        public Builder logEnabled(boolean v) { logEnabled = v; return this; }
        public Builder logLevel(LogLevel v) { logLevel = v; return this; }
        public Builder wsSignalerAddr(String v) { wsSignalerAddr = v; return this; }
        public Builder isSetTopBox(boolean v) { isSetTopBox = v; return this; }
        public Builder waitForPeer(boolean v) { waitForPeer = v; return this; }
        public Builder withTag(String v) { tag = v; return this; }
        public Builder httpHeadersForHls(Map<String, String> v) { httpHeadersForHls = v; return this; }
        public P2pConfig build() { return new P2pConfig(this); }
    }
}
