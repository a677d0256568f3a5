package start;

import com.zalnotec.androidx.videoplayer.MyApplication;

/**
 * For tests that run without the app's start-up: the app object as Android creates it (its context is
 * set when it is attached, before the manifest's receivers are made), with none of onCreate's work.
 */
public class BareApplication extends MyApplication {
    @Override
    public void onCreate() {
    }
}
