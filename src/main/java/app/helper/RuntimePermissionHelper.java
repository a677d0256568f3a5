/*
 * Checks and requests Android runtime permissions for one activity, then interprets the system's
 * answer. checkAndRequest stores the permission list that requestMissingPermissions and
 * hasMissingPermissions both read, so it must be called before either of them. If any permission
 * is missing, it requests only the ungranted ones under PERMISSION_REQUEST_CODE and returns false.
 * The activity then hands the system's result to handleRequestResult, which reports granted or
 * denied to a PermissionCallback. Below API 23 nothing is requested, and every permission counts
 * as granted.
 */
package app.helper;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class RuntimePermissionHelper {
    public static final String TAG = "RuntimePermissionClass";
    public final static int PERMISSION_REQUEST_CODE = 1001;

    public String[] permissions;
    public static RuntimePermissionHelper instance;
    public Activity activity;

    public RuntimePermissionHelper(Activity mActivity)
    {
        this.activity = mActivity;
    }

    /**
     * Each call builds a new helper and replaces the static instance rather than reusing the
     * previous one.
     */
    public static RuntimePermissionHelper getInstance(Activity activity) {
        instance = new RuntimePermissionHelper(activity);
        return instance;
    }


    public void handleRequestResult(int requestCode, String[] permissions, int[] grantResults, PermissionCallback listener)
    {
        // Results that carry any other request code are ignored, and neither callback runs.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // stops at the first permission that was not granted
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        listener.onPermissionDenied();
                        return;
                    }
                }
                // An empty grantResults array skips the loop and this branch, so neither callback
                // is called.
                if (grantResults.length > 0) {
                    listener.onPermissionGranted();
                }
        }
    }


    /**
     * For example, with {CAMERA, RECORD_AUDIO} where only CAMERA is granted, this returns false
     * and requests RECORD_AUDIO alone; the answer arrives later through handleRequestResult.
     */
    public boolean checkAndRequest(String[] PERMISSION_LIST)
    {
        permissions = PERMISSION_LIST;

        if (hasMissingPermissions())
        {
            requestMissingPermissions();
            return false;
        } else {
            return true;
        }
    }

    public final void requestMissingPermissions()
    {
        List<String> missingList = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missingList.add(permission);
                }
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the permissions found ungranted above are requested, under the code that
            // handleRequestResult checks for.
            activity.requestPermissions(missingList.toArray(new String[missingList.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    public final boolean hasMissingPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        }
        return false;
    }

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }
}
