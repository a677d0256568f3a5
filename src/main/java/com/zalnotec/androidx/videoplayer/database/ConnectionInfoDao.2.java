/*
 * Declares a final subclass that adds nothing to DatabaseDaos.ConnectionInfoModelDao.
 */
package com.zalnotec.androidx.videoplayer.database;

public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
}
