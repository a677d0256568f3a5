package app.common;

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
}
