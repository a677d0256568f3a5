// Plain stand-in for the analytics SDK's start settings (the analytics SDK isn't served by a
// registry): holds the app key, server and switches that the app sets.
package app.analytics;

import android.content.Context;

public class DialogCallbacks {
    public final Context context;
    public final String appKey;
    public final String serverUrl;
    public boolean logEnabled;
    public boolean deviceIdEnabled;
    public boolean pushEnabled;
    public boolean viewTracking;
    public boolean eventTracking;
    public boolean locationTracking;

    public DialogCallbacks(Context context, String appKey, String serverUrl) {
        this.context = context;
        this.appKey = appKey;
        this.serverUrl = serverUrl;
    }

    public void setLogEnabled(boolean v) { logEnabled = v; }
    public void setDeviceIdEnabled(boolean v) { deviceIdEnabled = v; }
    public void setPushEnabled(boolean v) { pushEnabled = v; }
    public void setViewTracking(boolean v) { viewTracking = v; }
    public void setEventTracking(boolean v) { eventTracking = v; }
    public void setLocationTracking(boolean v) { locationTracking = v; }
}
