package app.common;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Measures the device's download and upload speed from the traffic counters once a second and
 * hands it to the listeners added.
 */
public class NetworkMonitor {

    /** Which traffic is counted: ALL is every interface of the device. */
    public enum Type { ALL }

    private static final long INTERVAL_MS = 1000;

    private final Type type;
    private final List<SpeedListener> listeners = new CopyOnWriteArrayList<>();
    private HandlerThread thread;
    private Handler handler;
    private long lastRx, lastTx, lastTime;

    public NetworkMonitor(Type type) {
        this.type = type;
    }

    public void addListener(SpeedListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(SpeedListener listener) {
        listeners.remove(listener);
    }

    public synchronized void start() {
        if (thread != null) return;
        thread = new HandlerThread("NetworkMonitor");
        thread.start();
        handler = new Handler(thread.getLooper());
        lastRx = TrafficStats.getTotalRxBytes();
        lastTx = TrafficStats.getTotalTxBytes();
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(sample, INTERVAL_MS);
    }

    public synchronized void stop() {
        if (thread == null) return;
        handler.removeCallbacks(sample);
        thread.quit();
        thread = null;
        handler = null;
    }

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long rx = TrafficStats.getTotalRxBytes();
            long tx = TrafficStats.getTotalTxBytes();
            long now = SystemClock.elapsedRealtime();
            double seconds = Math.max(1, now - lastTime) / 1000.0;
            // The counters read -1 (UNSUPPORTED) where the device keeps none: no speed then.
            double down = rx < 0 || lastRx < 0 ? 0 : Math.max(0, rx - lastRx) / seconds;
            double up = tx < 0 || lastTx < 0 ? 0 : Math.max(0, tx - lastTx) / seconds;
            lastRx = rx;
            lastTx = tx;
            lastTime = now;
            for (SpeedListener listener : listeners) {
                listener.onSpeedUpdate(down, up);
            }
            Handler h = handler;
            if (h != null) h.postDelayed(this, INTERVAL_MS);
        }
    };
}
