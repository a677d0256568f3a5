/*
 * Static helpers for the media player: screen size queries, string encoding, a Media3 renderer
 * factory, a running-service check, and lazily created process-wide objects for HTTP, database,
 * download directory and cache. The getters are synchronized on the class and build each object
 * once. getCacheDataSourceFactory pulls in the others, nesting the HTTP factory inside a default
 * data source factory and wrapping that with a read-only view of the download cache. The first
 * HTTP factory call also installs a default cookie handler for the whole process.
 */
package app.player;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.List;
import java.util.Random;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

import androidx.media3.common.util.UnstableApi;

import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;

import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;

@UnstableApi
public class PlayerUtils {

    public static final String TAG = "VastUtil";
    public static final String DOWNLOAD_DIR_NAME = "vast_downloads";
    public static String packageName = "com.example.mediaplayer";
    /**
     * 用户代理
     */
    public static final String USER_AGENT =
        "VastPLayer/1.4.0 (Android " + Build.VERSION.RELEASE + ") AndroidXMedia3/1.4.0";
    /**
     * These start null and are filled on first use by the matching synchronized getter.
     */
    public static HttpDataSource.Factory httpDataSourceFactory;
    public static DatabaseProvider databaseProvider;
    public static File downloadDirectory;
    public static Cache downloadCache;
    public static DataSource.Factory cacheDataSourceFactory;

    /**
     * 获取屏幕宽高
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.x;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        return point.y;
    }

    public static String getAppName(Context context) {
        return "ExampleMedia";
    }

    public static boolean isHashTag(String str) {
        return str != null && str.equalsIgnoreCase("#");
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Returns an empty string for null or empty input and also when encoding throws, so callers
     * never receive null.
     */
    public static String urlEncode(String value) {
        String url = "";
        try {
            if (!isNullOrEmpty(value)) {
                url = URLEncoder.encode(value, "UTF-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "encodeMe: catch:" + e.getMessage());
        }
        return url;
    }

    public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
        int extensionRendererMode;
        // isExtensionRendererEnabled always returns true, so the mode is PREFER or ON and never
        // OFF. PREFER ranks extension renderers ahead of the built-in ones.
        if (!isExtensionRendererEnabled()) {
            extensionRendererMode = DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
        } else {
            extensionRendererMode =
                    preferExtensionRenderer
                            ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                            : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON;
        }
        // Uses the application context so the factory does not keep a short-lived context alive.
        return new DefaultRenderersFactory(context.getApplicationContext())
                .setExtensionRendererMode(extensionRendererMode);
    }

    public static boolean isExtensionRendererEnabled() {
        return 2 > 0;
    }

    public static boolean isServiceRunning(Context context, Class<?> cls) {
        boolean isExist = false;
        // On Android 8 and later,
        // getRunningServices lists only the caller's own services.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningServices = activityManager.getRunningServices(Integer.MAX_VALUE);
        // Matches on the fully qualified class name and keeps scanning after a hit; the result is
        // true if any entry matches.
        for (int i = 0; i < runningServices.size(); i++) {
            if ((cls.getName()).equals(runningServices.get(i).service.getClassName())) {
                isExist = true;
            }
        }
        return isExist;
    }

    public static synchronized File getDownloadDirectory(Context context) {
        if (downloadDirectory == null) {
            // Prefers app-specific external storage and falls back to internal storage when that
            // returns null. The first result is kept for the process.
            downloadDirectory = context.getExternalFilesDir(null);
            if (downloadDirectory == null) {
                downloadDirectory = context.getFilesDir();
            }
        }
        return downloadDirectory;
    }

    public static synchronized Cache getDownloadCache(Context context) {
        if (downloadCache == null) {
            File downloadContentDirectory = new File(getDownloadDirectory(context), DOWNLOAD_DIR_NAME);
            // SimpleCache allows only one instance per folder at a time, so building it once here
            // avoids a second instance over the same directory. NoOpCacheEvictor means entries are
            // never evicted.
            downloadCache =  new SimpleCache(downloadContentDirectory, new NoOpCacheEvictor(), getDatabaseProvider(context));
        }
        return downloadCache;
    }

    public static synchronized DataSource.Factory getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            // Switched to the application context before it reaches the HTTP, cache and database
            // getters, so the singletons built here hold no short-lived context.
            context = context.getApplicationContext();
            cacheDataSourceFactory = buildCacheDataSourceFactory(
                    new DefaultDataSourceFactory(
                            context,
                            getHttpDataSourceFactory(context)),
                    getDownloadCache(context));
        }
        return cacheDataSourceFactory;
    }

    public static CacheDataSource.Factory buildCacheDataSourceFactory(
            DataSource.Factory upstreamFactory, Cache cache) {
        // A null write sink makes the cache read-only for this factory: playback reads cached data
        // but adds nothing to it. FLAG_IGNORE_CACHE_ON_ERROR switches to upstream once a cache
        // read fails.
        return new CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstreamFactory)
                .setCacheWriteDataSinkFactory(null)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
    }

    public static synchronized HttpDataSource.Factory getHttpDataSourceFactory(
            Context context) {
        if (httpDataSourceFactory == null) {
            // Enable cookies via a CookieManager
            CookieManager cookieManager = new CookieManager();
            // Accepts cookies only from the server that sent them. setDefault replaces the
            // process-wide handler, and only the first call reaches it.
            cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
            CookieHandler.setDefault(cookieManager);

            // Redirects that switch between HTTP and HTTPS are followed.
            httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                    .setUserAgent(USER_AGENT)
                    .setAllowCrossProtocolRedirects(true);
        }
        return httpDataSourceFactory;
    }

    public static synchronized DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            databaseProvider =
                    new StandaloneDatabaseProvider(context);
        }
        return databaseProvider;
    }

    public static String generateRandomNumber() {
        // nextInt(899999) yields 0 to 899998, so the result runs from 100000 to 999998 and always
        // has six digits.
        int randomPIN = new Random().nextInt(899999) + 100000;
        return String.valueOf(randomPIN);
    }
}
