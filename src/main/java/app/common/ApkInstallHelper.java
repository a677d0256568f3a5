package app.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Helpers around installing app updates and upgrading the app's database.
 */
public class ApkInstallHelper {

    /**
     * True when the database already stands at or past the version this migration leads to, so
     * its statements must not run again.
     */
    public static boolean skipMigration(SupportSQLiteDatabase database, Migration migration) {
        return database.getVersion() >= migration.endVersion;
    }

    /**
     * True when the app's manifest asks for REQUEST_INSTALL_PACKAGES, without which the system
     * never lets it install a downloaded update.
     */
    public static boolean hasInstallPermission(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (Manifest.permission.REQUEST_INSTALL_PACKAGES.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }
}
