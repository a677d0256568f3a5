package app.helper;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.activities.SplashActivity;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an APK (an app update or a plugin) into the app's storage folder and hands it to the
 * package installer. In the foreground it shows a progress dialog and opens the installer when the
 * file is complete; in the background (the update file Splash offers on the next start) it only
 * stores the file. A failed or cancelled download calls the cancel listener.
 */
public class ApkDownloader {
    public static final int STORAGE_PERMISSION_REQUEST = 5101;

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final String url;
    private final String fileName;
    private final boolean background;
    private final DialogCallbacks.OnDialogCancelListener cancelListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;
    private Call call;

    /**
     * @param background true stores the file without a dialog and without opening the installer
     * @param fileName   name of the stored file; null takes the last segment of the URL
     */
    public ApkDownloader(Context context, String url, boolean background, String fileName, int unused,
                         DialogCallbacks.OnDialogCancelListener cancelListener, boolean isPlugin) {
        this.context = context;
        this.url = url;
        this.background = background;
        this.fileName = fileName;
        this.cancelListener = cancelListener;
        if (needsStoragePermission()) {
            ((Activity) context).requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST);
        } else {
            start();
        }
    }

    /** Background download of an update into fileName. */
    public ApkDownloader(Context context, String url, String fileName, int unused,
                         DialogCallbacks.OnDialogCancelListener cancelListener, boolean isPlugin) {
        this(context, url, true, fileName, unused, cancelListener, isPlugin);
    }

    public void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != STORAGE_PERMISSION_REQUEST) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            start();
        } else {
            failed();
        }
    }

    private boolean needsStoragePermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    public File getTargetFile() {
        String name = fileName != null ? fileName : Uri.parse(url).getLastPathSegment();
        String folder = UtilMethods.getStorageDirectory(context, "/" + context.getString(R.string.app_name));
        return new File(folder, name);
    }

    private void start() {
        if (url == null || url.isEmpty()) {
            failed();
            return;
        }
        if (!background) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(context.getString(R.string.str_downloading));
            progressDialog.setMax(100);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(dialog -> {
                if (call != null) call.cancel();
            });
            progressDialog.show();
        }
        File target = getTargetFile();
        call = CLIENT.newCall(new Request.Builder().url(url).build());
        new Thread(() -> {
            File part = new File(target.getPath() + ".part");
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
                long total = response.body().contentLength();
                target.getParentFile().mkdirs();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            int percent = (int) (done * 100 / total);
                            mainHandler.post(() -> {
                                if (progressDialog != null) progressDialog.setProgress(percent);
                            });
                        }
                    }
                }
                if (!part.renameTo(target)) throw new java.io.IOException("rename failed: " + target);
                mainHandler.post(() -> finished(target));
            } catch (Exception e) {
                part.delete();
                mainHandler.post(this::failed);
            }
        }).start();
    }

    private void finished(File apk) {
        dismiss();
        if (background) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apk),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, SplashActivity.installRequestCode);
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        } catch (Exception e) {
            failed();
        }
    }

    private void failed() {
        dismiss();
        if (!background) {
            Toast.makeText(context, R.string.str_download_failed, Toast.LENGTH_SHORT).show();
        }
        if (cancelListener != null) cancelListener.onCancel();
    }

    private void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }
}
