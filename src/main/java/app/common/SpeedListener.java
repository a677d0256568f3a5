package app.common;

/**
 * Receives the network speed that {@link NetworkMonitor} measures, in bytes a second. It may be
 * called off the main thread.
 */
public interface SpeedListener {
    void onSpeedUpdate(double downloadSpeedBps, double uploadSpeedBps);
}
