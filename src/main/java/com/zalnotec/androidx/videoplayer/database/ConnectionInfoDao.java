package com.zalnotec.androidx.videoplayer.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/**
 * Room DAO for ConnectionInfoModel rows. Every field is final, so the database, adapters and
 * statements stay fixed for the object's life.
 */
public final class ConnectionInfoDao extends Daos.ConnectionInfoModelDao {
  public final RoomDatabase __db;

  /**
   * Room entity adapters bind a ConnectionInfoModel's columns to one insert, delete or update
   * statement per call.
   */
  public final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deleteAdapterOfConnectionInfoModel;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;

  /**
   * Each SharedSQLiteStatement compiles its SQL once and reuses it. Room hands out a fresh
   * statement while the cached one is acquired, so every acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncIds;

  public final SharedSQLiteStatement __preparedStmtOfSetPaused;

  public final SharedSQLiteStatement __preparedStmtOfSetDeletedState;

  public final SharedSQLiteStatement __preparedStmtOfClearAdPartner;

  public final SharedSQLiteStatement __preparedStmtOfSetAdPartnerByDomain;

  public final SharedSQLiteStatement __preparedStmtOfSetHitFilterByDomain;

  public final SharedSQLiteStatement __preparedStmtOfSetDetectorBlockedByDomain;

  public final SharedSQLiteStatement __preparedStmtOfClearCookies;

  public final SharedSQLiteStatement __preparedStmt13;

  public final SharedSQLiteStatement __preparedStmt14;

  public final SharedSQLiteStatement __preparedStmt15;

  public final SharedSQLiteStatement __preparedStmt16;

  public final SharedSQLiteStatement __preparedStmt17;

  public final SharedSQLiteStatement __preparedStmt18;

  public final SharedSQLiteStatement __preparedStmt19;

  public final SharedSQLiteStatement __preparedStmt20;

  public final SharedSQLiteStatement __preparedStmt21;

}
