// Plain stand-in for the analytics SDK (not served by a registry): enabled once init is given its
// settings; events, views and sessions go to no server.
package app.analytics;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Map;

public class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();
    private final EventTracker eventTracker = new EventTracker();
    private final Recorder recorder = new Recorder();
    private DialogCallbacks config;
    private Activity activity;

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public static void initialize() {
    }

    public synchronized void init(DialogCallbacks config) {
        this.config = config;
    }

    public synchronized boolean isEnabled() {
        return config != null;
    }

    public void startSessions() {
    }

    public void startViews() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void registerActivity(Activity activity) {
        this.activity = activity;
    }

    public void unregisterActivity() {
        this.activity = null;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public Recorder getRecorder() {
        return recorder;
    }

    public static class EventTracker {
        public void logEvent(String name, Map<String, Object> properties) {
        }

        public void logEventWithValue(String name, Map<String, Object> properties, int count, double sum) {
        }

        public void logScreenView(String name) {
        }

        public void logSimpleEvent(String name) {
        }
    }

    public static class Recorder {
        public void recordEvents(String[] features) {
        }
    }
}
