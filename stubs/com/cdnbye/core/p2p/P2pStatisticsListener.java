// Plain stand-in for the P2P streaming engine's statistics callback (the engine can't be had).
package com.cdnbye.core.p2p;

import java.util.List;

public interface P2pStatisticsListener {
    void onPeers(List<String> peerId);
    void onServerConnected(boolean connected);
    void onHttpDownloaded(long bytes);
    void onP2pDownloaded(long bytes, int peers);
    void onP2pUploaded(long bytes, int peers);
}
