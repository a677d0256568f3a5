package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

// Room DAO queries that read and update connection info rows, mapping cursor columns onto
// ConnectionInfoModel objects.
public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement deleteStatement;
    /**
     * Shared compiled statement used by updateVodUpdatedTime. Each use is bracketed by acquire and
     * release.
     */
    public final SharedSQLiteStatement fifthStatement;
    public final SharedSQLiteStatement flagUpdateAdapter;

    /**
     * Returns one connection whose live-update time has been set, or null.
     */
    @Override
    public ConnectionInfoModel getFirstLiveUpdated() {
        // Rows whose last_live_updated_time is -1 are excluded. The query has no ORDER BY, so when
        // several rows qualify, which one comes first is left to SQLite.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        // The second argument is the number of bind parameters, 0 here because the SQL has no
        // placeholders. The acquired query is pooled and must be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room rejects this blocking call when made from inside a suspending transaction on this
        // thread.
        database.assertNotSuspendingTransaction();
        // The third argument (false) asks Room not to copy the cursor into memory. The null is the
        // cancellation signal, so this query cannot be cancelled.
        final Cursor _result = DbUtil.query(database, _statement, false, null);
        try {
            // Every column index is looked up once, before any row is read. A column missing from
            // the result makes getColumnIndexOrThrow throw, and the finally block still closes the
            // cursor.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_result, "uid");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_result, "friendly_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_result, "online");
            final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "domain_url");
            final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_result, "epg_url");
            final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_result, "vod_url");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_result, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_result, "password");
            final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_result, "epg_mode");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_result, "expire_date");
            final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_result, "epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_result, "group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time");
            final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time247");
            final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_series_updated_time");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_login");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_result, "user_agent");
            final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_result, "resolvebeforedomain");
            final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_result, "codelogindata");
            final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_result, "iscodemode");
            final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_result, "codemodetoken");
            final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_login_profile");
            final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_main_profile");
            final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_sub_profile");
            final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_result, "parent_profile_id");
            final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_id");
            final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_name");
            final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_sub_login_profile");
            final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_sub_profile_login");
            final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_ic_name");
            final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_result, "deviceActiveCode");
            final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndexOrThrow(_result, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_result, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_result, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_result, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "subDomainUrl");
            final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSTitle");
            final ConnectionInfoModel _result_1;
            // Only the first qualifying row is mapped and any further rows are ignored; with no
            // qualifying row the method returns null, so callers must handle null.
            if (_result.moveToFirst()) {
                _result_1 = new ConnectionInfoModel();
                // Long and int columns are read without an isNull check, unlike the string
                // columns, so a NULL in them never becomes null on the model.
                _result_1.setUid(_result.getLong(_cursorIndexOfUid));
                // String columns go through isNull so that SQL NULL becomes Java null instead of
                // whatever getString would return for it.
                _result_1.setFriendly_name(_result.isNull(_cursorIndexOfFriendlyName) ? null : _result.getString(_cursorIndexOfFriendlyName));
                _result_1.setType(_result.isNull(_cursorIndexOfType) ? null : _result.getString(_cursorIndexOfType));
                // Boolean columns are stored as integers: any non-zero value maps to true, and 0
                // maps to false. A NULL here is not turned into a null Boolean.
                _result_1.setOnline(_result.getInt(_cursorIndexOfOnline) != 0);
                _result_1.setDomain_url(_result.isNull(_cursorIndexOfDomainUrl) ? null : _result.getString(_cursorIndexOfDomainUrl));
                _result_1.setEpg_url(_result.isNull(_cursorIndexOfEpgUrl) ? null : _result.getString(_cursorIndexOfEpgUrl));
                _result_1.setVod_url(_result.isNull(_cursorIndexOfVodUrl) ? null : _result.getString(_cursorIndexOfVodUrl));
                _result_1.setUsername(_result.isNull(_cursorIndexOfUsername) ? null : _result.getString(_cursorIndexOfUsername));
                _result_1.setPassword(_result.isNull(_cursorIndexOfPassword) ? null : _result.getString(_cursorIndexOfPassword));
                _result_1.setEpg_mode(_result.isNull(_cursorIndexOfEpgMode) ? null : _result.getString(_cursorIndexOfEpgMode));
                _result_1.setExpire_date(_result.getLong(_cursorIndexOfExpireDate));
                _result_1.setEpg_offset(_result.isNull(_cursorIndexOfEpgOffset) ? null : _result.getString(_cursorIndexOfEpgOffset));
                _result_1.setGroup_channel_numbering(_result.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _result.getString(_cursorIndexOfGroupChannelNumbering));
                _result_1.setLast_live_updated_time(_result.getLong(_cursorIndexOfLastLiveUpdatedTime));
                _result_1.setLast_live_updated_time247(_result.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                _result_1.setLast_vod_updated_time(_result.getLong(_cursorIndexOfLastVodUpdatedTime));
                _result_1.setLast_series_updated_time(_result.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                _result_1.setLast_login(_result.getInt(_cursorIndexOfLastLogin) != 0);
                _result_1.setUser_agent(_result.isNull(_cursorIndexOfUserAgent) ? null : _result.getString(_cursorIndexOfUserAgent));
                _result_1.setResolvebeforedomain(_result.isNull(_cursorIndexOfResolvebeforedomain) ? null : _result.getString(_cursorIndexOfResolvebeforedomain));
                _result_1.setCodelogindata(_result.isNull(_cursorIndexOfCodelogindata) ? null : _result.getString(_cursorIndexOfCodelogindata));
                _result_1.setIscodemode(_result.isNull(_cursorIndexOfIscodemode) ? null : _result.getString(_cursorIndexOfIscodemode));
                _result_1.setCodemodetoken(_result.isNull(_cursorIndexOfCodemodetoken) ? null : _result.getString(_cursorIndexOfCodemodetoken));
                _result_1.setIs_default_login_profile(_result.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                _result_1.setIs_main_profile(_result.getInt(_cursorIndexOfIsMainProfile) != 0);
                _result_1.setIs_sub_profile(_result.getInt(_cursorIndexOfIsSubProfile) != 0);
                _result_1.setParent_profile_id(_result.getLong(_cursorIndexOfParentProfileId));
                _result_1.setSub_profile_id(_result.isNull(_cursorIndexOfSubProfileId) ? null : _result.getString(_cursorIndexOfSubProfileId));
                _result_1.setSub_profile_name(_result.isNull(_cursorIndexOfSubProfileName) ? null : _result.getString(_cursorIndexOfSubProfileName));
                _result_1.setIs_default_sub_login_profile(_result.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                _result_1.setLast_sub_profile_login(_result.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                _result_1.setSub_profile_ic_name(_result.isNull(_cursorIndexOfSubProfileIcName) ? null : _result.getString(_cursorIndexOfSubProfileIcName));
                _result_1.setDeviceActiveCode(_result.isNull(_cursorIndexOfDeviceActiveCode) ? null : _result.getString(_cursorIndexOfDeviceActiveCode));
                // The column is named isMacKey but feeds setMacKey, and isOneStream likewise feeds
                // setOneStream. The string literal is what must match the table, not the setter
                // name.
                _result_1.setMacKey(_result.getInt(_cursorIndexOfIsMacKey) != 0);
                _result_1.setDefaultLiveCategoryL19(_result.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultLiveCategoryL19));
                _result_1.setDefaultVodCategoryL19(_result.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultVodCategoryL19));
                _result_1.setDefaultSeriesCategoryL19(_result.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultSeriesCategoryL19));
                _result_1.setOneStream(_result.getInt(_cursorIndexOfIsOneStream) != 0);
                _result_1.setOneStreamToken(_result.isNull(_cursorIndexOfOneStreamToken) ? null : _result.getString(_cursorIndexOfOneStreamToken));
                _result_1.setXstreamTimeZone(_result.isNull(_cursorIndexOfXstreamTimeZone) ? null : _result.getString(_cursorIndexOfXstreamTimeZone));
                _result_1.setXstreamDNSID(_result.isNull(_cursorIndexOfXstreamDNSID) ? null : _result.getString(_cursorIndexOfXstreamDNSID));
                _result_1.setSubDomainUrl(_result.isNull(_cursorIndexOfSubDomainUrl) ? null : _result.getString(_cursorIndexOfSubDomainUrl));
                _result_1.setXstreamDNSTitle(_result.isNull(_cursorIndexOfXstreamDNSTitle) ? null : _result.getString(_cursorIndexOfXstreamDNSTitle));
            } else {
                _result_1 = null;
            }
            return _result_1;
        } finally {
            // The cursor is closed before the query object is released, on both the found and
            // not-found paths and when mapping throws.
            _result.close();
            _statement.release();
        }
    }

    /**
     * Sets last-VOD-update time for the row with the given uid. A uid that matches no row changes
     * nothing and raises no error.
     */
    @Override
    public void updateVodUpdatedTime(final long vod_updatedTime, final long uid) {
        this.database.assertNotSuspendingTransaction();
        // Acquiring the shared statement gives this call exclusive use of the single compiled
        // UPDATE until release.
        final SupportSQLiteStatement _stmt = this.fifthStatement.acquire();
        // Parameters are bound by position: the first placeholder takes the new time and the
        // second takes the uid. Swapping the arguments would write the uid as the time and target
        // the row whose uid equals the time.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, vod_updatedTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            // The single UPDATE runs inside its own transaction. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the change back.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The compiled statement goes back to the shared holder even when the update or the
            // transaction throws. Otherwise the next acquire could not reuse it.
            this.fifthStatement.release(_stmt);
        }
    }

    /**
     * Returns every connection with the given device active code, in the order SQLite yields them,
     * or an empty list when none match.
     */
    @Override
    public List<ConnectionInfoModel> getByDeviceActiveCode(final String deviceActiveCode) {
        final String _sql = "SELECT * From ConnectionInfoModel where deviceActiveCode= ?";
        // The 1 is the placeholder count and must stay equal to the number of "?" in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code is bound as SQL NULL, and "deviceActiveCode = NULL" never matches in SQLite,
        // so a null argument always yields an empty list rather than rows whose code is NULL.
        if (deviceActiveCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceActiveCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _result = DbUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_result, "uid");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_result, "friendly_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_result, "online");
            final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "domain_url");
            final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_result, "epg_url");
            final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_result, "vod_url");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_result, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_result, "password");
            final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_result, "epg_mode");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_result, "expire_date");
            final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_result, "epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_result, "group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time");
            final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time247");
            final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_series_updated_time");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_login");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_result, "user_agent");
            final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_result, "resolvebeforedomain");
            final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_result, "codelogindata");
            final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_result, "iscodemode");
            final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_result, "codemodetoken");
            final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_login_profile");
            final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_main_profile");
            final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_sub_profile");
            final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_result, "parent_profile_id");
            final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_id");
            final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_name");
            final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_sub_login_profile");
            final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_sub_profile_login");
            final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_ic_name");
            final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_result, "deviceActiveCode");
            final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndexOrThrow(_result, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_result, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_result, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_result, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "subDomainUrl");
            final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSTitle");
            // Pre-sized from the row count. The list is returned empty, never null, when nothing
            // matches.
            final List<ConnectionInfoModel> _result_1 = new ArrayList<ConnectionInfoModel>(_result.getCount());
            // moveToNext starts from before the first row, so the loop visits every row exactly
            // once and skips the body for an empty cursor.
            while (_result.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                _item.setUid(_result.getLong(_cursorIndexOfUid));
                _item.setFriendly_name(_result.isNull(_cursorIndexOfFriendlyName) ? null : _result.getString(_cursorIndexOfFriendlyName));
                _item.setType(_result.isNull(_cursorIndexOfType) ? null : _result.getString(_cursorIndexOfType));
                _item.setOnline(_result.getInt(_cursorIndexOfOnline) != 0);
                _item.setDomain_url(_result.isNull(_cursorIndexOfDomainUrl) ? null : _result.getString(_cursorIndexOfDomainUrl));
                _item.setEpg_url(_result.isNull(_cursorIndexOfEpgUrl) ? null : _result.getString(_cursorIndexOfEpgUrl));
                _item.setVod_url(_result.isNull(_cursorIndexOfVodUrl) ? null : _result.getString(_cursorIndexOfVodUrl));
                _item.setUsername(_result.isNull(_cursorIndexOfUsername) ? null : _result.getString(_cursorIndexOfUsername));
                _item.setPassword(_result.isNull(_cursorIndexOfPassword) ? null : _result.getString(_cursorIndexOfPassword));
                _item.setEpg_mode(_result.isNull(_cursorIndexOfEpgMode) ? null : _result.getString(_cursorIndexOfEpgMode));
                _item.setExpire_date(_result.getLong(_cursorIndexOfExpireDate));
                _item.setEpg_offset(_result.isNull(_cursorIndexOfEpgOffset) ? null : _result.getString(_cursorIndexOfEpgOffset));
                _item.setGroup_channel_numbering(_result.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _result.getString(_cursorIndexOfGroupChannelNumbering));
                _item.setLast_live_updated_time(_result.getLong(_cursorIndexOfLastLiveUpdatedTime));
                _item.setLast_live_updated_time247(_result.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                _item.setLast_vod_updated_time(_result.getLong(_cursorIndexOfLastVodUpdatedTime));
                _item.setLast_series_updated_time(_result.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                _item.setLast_login(_result.getInt(_cursorIndexOfLastLogin) != 0);
                _item.setUser_agent(_result.isNull(_cursorIndexOfUserAgent) ? null : _result.getString(_cursorIndexOfUserAgent));
                _item.setResolvebeforedomain(_result.isNull(_cursorIndexOfResolvebeforedomain) ? null : _result.getString(_cursorIndexOfResolvebeforedomain));
                _item.setCodelogindata(_result.isNull(_cursorIndexOfCodelogindata) ? null : _result.getString(_cursorIndexOfCodelogindata));
                _item.setIscodemode(_result.isNull(_cursorIndexOfIscodemode) ? null : _result.getString(_cursorIndexOfIscodemode));
                _item.setCodemodetoken(_result.isNull(_cursorIndexOfCodemodetoken) ? null : _result.getString(_cursorIndexOfCodemodetoken));
                _item.setIs_default_login_profile(_result.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                _item.setIs_main_profile(_result.getInt(_cursorIndexOfIsMainProfile) != 0);
                _item.setIs_sub_profile(_result.getInt(_cursorIndexOfIsSubProfile) != 0);
                _item.setParent_profile_id(_result.getLong(_cursorIndexOfParentProfileId));
                _item.setSub_profile_id(_result.isNull(_cursorIndexOfSubProfileId) ? null : _result.getString(_cursorIndexOfSubProfileId));
                _item.setSub_profile_name(_result.isNull(_cursorIndexOfSubProfileName) ? null : _result.getString(_cursorIndexOfSubProfileName));
                _item.setIs_default_sub_login_profile(_result.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                _item.setLast_sub_profile_login(_result.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                _item.setSub_profile_ic_name(_result.isNull(_cursorIndexOfSubProfileIcName) ? null : _result.getString(_cursorIndexOfSubProfileIcName));
                _item.setDeviceActiveCode(_result.isNull(_cursorIndexOfDeviceActiveCode) ? null : _result.getString(_cursorIndexOfDeviceActiveCode));
                _item.setMacKey(_result.getInt(_cursorIndexOfIsMacKey) != 0);
                _item.setDefaultLiveCategoryL19(_result.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultLiveCategoryL19));
                _item.setDefaultVodCategoryL19(_result.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultVodCategoryL19));
                _item.setDefaultSeriesCategoryL19(_result.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultSeriesCategoryL19));
                _item.setOneStream(_result.getInt(_cursorIndexOfIsOneStream) != 0);
                _item.setOneStreamToken(_result.isNull(_cursorIndexOfOneStreamToken) ? null : _result.getString(_cursorIndexOfOneStreamToken));
                _item.setXstreamTimeZone(_result.isNull(_cursorIndexOfXstreamTimeZone) ? null : _result.getString(_cursorIndexOfXstreamTimeZone));
                _item.setXstreamDNSID(_result.isNull(_cursorIndexOfXstreamDNSID) ? null : _result.getString(_cursorIndexOfXstreamDNSID));
                _item.setSubDomainUrl(_result.isNull(_cursorIndexOfSubDomainUrl) ? null : _result.getString(_cursorIndexOfSubDomainUrl));
                _item.setXstreamDNSTitle(_result.isNull(_cursorIndexOfXstreamDNSTitle) ? null : _result.getString(_cursorIndexOfXstreamDNSTitle));
                _result_1.add(_item);
            }
            return _result_1;
        } finally {
            // The cursor and the pooled query are freed whether the loop finishes or a column
            // lookup throws.
            _result.close();
            _statement.release();
        }
    }
}
