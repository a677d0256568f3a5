package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.Locale;

/** Applies the app language saved in the preferences (getLanguageCode) to a context. */
public class NavigationUtil {

    private static Locale savedLocale() {
        MyApplication app = MyApplication.getInstance();
        String code = app == null ? null : app.getPrefManager().getLanguageCode();
        return code == null || code.isEmpty() ? null : new Locale(code);
    }

    /** Sets the saved language on the context's own resources (no saved language: unchanged). */
    @SuppressWarnings("deprecation")
    public static void setLocale(Context context) {
        Locale locale = savedLocale();
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /** Sets the given language on the context's own resources (the caller saves the code). */
    @SuppressWarnings("deprecation")
    public static void applyLocale(Context context, String code) {
        if (code == null || code.isEmpty()) {
            return;
        }
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /** Returns a context that uses the saved language (no saved language: the context itself). */
    public static Context applyLocale(Context context) {
        Locale locale = savedLocale();
        if (locale == null) {
            return context;
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static void applyLanguage(Context context) { setLocale(context); }

    /** A language picked on a screen that stays open: shown at once (the caller saves the code). */
    public static void changeLocale(Context context, String code) { applyLocale(context, code); }

    /** Before a screen inflates its layout: the saved language. */
    public static void initNavigation(Activity activity) { setLocale(activity); }

    /** A full-screen player window (no system bars, screen kept on). */
    public static void setupWindow(Activity activity) { UtilMethods.setupFullScreen(activity); }

    /** Playback reached its end: the player screen closes, unless it is already closing. */
    public static void attemptExitModeOnEnd(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
