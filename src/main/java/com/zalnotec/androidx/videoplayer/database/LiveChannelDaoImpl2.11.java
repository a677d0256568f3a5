/*
 * Reads channel rows from the LiveChannelModel table into model objects, always filtered by
 * connection and archive flag. One query returns favourite channels, each paired with a list of
 * EPGModel entries keyed by its epg_channel_id. The other returns the radio streams of one
 * category as plain channel models. Both bind their arguments in placeholder order, check the
 * transaction state on __db and resolve column positions once. They then map every row field by
 * field and, in a finally block, close the cursor and release the statement even when mapping
 * throws.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import roomutil.CursorUtil;
import roomutil.DbUtil;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl2 extends AppDatabase.LiveChannelModelDao {

    // Database that both queries run against; each method checks that it is not inside a
    // suspending transaction before it opens a cursor on it.
    public final RoomDatabase __db;

    public LiveChannelDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
    }

    // Returns one LiveChannelWithEpgModel per matching row, in cursor order, by reading the cursor
    // twice: once to gather EPG keys and once to build items. favourite is compared with the text
    // '1', while channelarchive is compared with a bound integer. So connectionId 5 with archive
    // true queries with (5, 1), and archive false queries with (5, 0).
    @Override
	public List<LiveChannelWithEpgModel> getFavouritesArchived(final long connectionId, final boolean archive) {
		final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND channelarchive=?";
		// Two placeholders are declared, matching the two bindLong calls below; binding indices
		// start at 1, so connectionId goes to 1 and the archive flag to 2.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connectionId);
		_argIndex ++;
		// The boolean is turned into 1 or 0 so it can be compared with the integer stored in
		// channelarchive.
		_statement.bindLong(_argIndex, archive ? 1L:0L);

		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DbUtil.query(__db, _statement, true, null);
		try {
			// Column positions are looked up once by name here and reused for every row in both
			// passes over the cursor.
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
			final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
			final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
			final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
			final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
			final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
			final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
			final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
			final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
			final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
			final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
			final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
			final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
			final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
			final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
			final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
			final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
			final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
			final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
			final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTs = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");

			// first pass: collect EPG channel ids, then load their programmes in one go
			final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<>();
			// Only distinct, non-null epg_channel_id values become keys, each with its own empty
			// list; for example, rows with ids "a", null, "a" give the single key "a".
			while (_cursor.moveToNext()) {
				final String _tmpKey = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
				if (_tmpKey != null && !_collectionEpgList.containsKey(_tmpKey)) {
					_collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
				}
			}
			// Rewinds to before the first row; without this the second moveToNext loop would start
			// on an exhausted cursor and the method would return an empty list.
			_cursor.moveToPosition(-1);
			// The map is handed over with every key already in place, so one call covers all
			// channels instead of one lookup per row.
			fillEpgLists(_collectionEpgList);
			// Presized to the row count, since every row, even an all-null one, adds exactly one
			// item.
			final List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
			while(_cursor.moveToNext()) {
				final LiveChannelModel _tmpLiveTVModel;
				// a row with every column null yields no channel model
				if (! (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTs))) {
					// Only string columns get a null check; uid, connection_id, num, the counts
					// and the flags are read straight from the cursor.
					_tmpLiveTVModel = new LiveChannelModel();
					_tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
					_tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
					_tmpLiveTVModel.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
					_tmpLiveTVModel.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
					_tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
					_tmpLiveTVModel.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
					_tmpLiveTVModel.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
					_tmpLiveTVModel.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
					_tmpLiveTVModel.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
					_tmpLiveTVModel.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
					_tmpLiveTVModel.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
					_tmpLiveTVModel.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
					_tmpLiveTVModel.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
					_tmpLiveTVModel.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
					_tmpLiveTVModel.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
					_tmpLiveTVModel.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
					final boolean _tmp;
					// A flag is true for any nonzero integer, so a stored 2 reads as true just
					// like 1; the same rule applies to the four flags below.
					_tmp = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
					_tmpLiveTVModel.setParental_control(_tmp);
					final boolean _tmp_1;
					_tmp_1 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
					_tmpLiveTVModel.setFavourite(_tmp_1);
					_tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
					_tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
					final boolean _tmp_2;
					_tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
					_tmpLiveTVModel.setSet_as_default(_tmp_2);
					final boolean _tmp_3;
					_tmp_3 = _cursor.getInt(_cursorIndexOfArchive) != 0;
					_tmpLiveTVModel.setArchive(_tmp_3);
					final boolean _tmp_4;
					_tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
					_tmpLiveTVModel.setChannelarchive(_tmp_4);
					_tmpLiveTVModel.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
					_tmpLiveTVModel.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTs) ? null : _cursor.getString(_cursorIndexOfLinkTs));
				} else {
					_tmpLiveTVModel = null;
				}
				final ArrayList<EPGModel> _tmpEpg_listCollection;
				// The key is read again from the current row because the first pass kept nothing
				// per row, only the set of distinct keys.
				final String _tmpKey_1 = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
				// Rows with the same epg id share one list object from the map. In the "a", null,
				// "a" example, the first and third items get the same list and the second gets a
				// fresh empty one, so changing a shared list changes it for every channel with
				// that id.
				if (_tmpKey_1 != null) {
					_tmpEpg_listCollection = _collectionEpgList.get(_tmpKey_1);
				} else {
					_tmpEpg_listCollection = new ArrayList<EPGModel>();
				}
				final LiveChannelWithEpgModel _item;
				_item = new LiveChannelWithEpgModel();
				// liveTVModel is null for an all-null row, yet the item is still added together
				// with its list, so callers must check it.
				_item.liveTVModel = _tmpLiveTVModel;
				_item.epg_list = _tmpEpg_listCollection;
				_result.add(_item);
			}
			return _result;
		} finally {
			// Runs on normal return and on any exception, so each call closes its cursor and
			// releases its statement once.
			_cursor.close();
			_statement.release();
		}
	}

	// Returns the channels of one category whose stream_type is 'radio_streams' for a connection
	// and archive state. They map straight to LiveChannelModel, with no EPG data and no all-null
	// row check, so every row yields a non-null model.
	@Override
	public List<LiveChannelModel> getRadioByGroupArchived(final long connectionId, final String groupName, final boolean isarchive) {
		final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'";
		// Three placeholders are declared, bound in order: connectionId at 1, groupName at 2,
		// isarchive at 3.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
		int _argIndex = 1;
		_statement.bindLong(_argIndex, connectionId);
		_argIndex ++;
		// A null groupName binds SQL NULL. Since category_name = NULL is never true in SQL, that
		// call returns an empty list rather than the channels that have no category.
		if (groupName == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, groupName);
		}
		_argIndex ++;
		// For example, connectionId 7, group "News" and isarchive false bind as (7, "News", 0).
		_statement.bindLong(_argIndex, isarchive ? 1L:0L);

		__db.assertNotSuspendingTransaction();
		final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
		try {
			// Positions are resolved once before the loop; the same 25 columns are read as in the
			// favourites query.
			final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
			final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
			final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
			final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
			final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
			final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
			final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
			final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
			final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
			final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
			final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
			final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
			final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
			final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
			final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
			final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
			final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
			final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
			final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
			final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
			final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
			final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
			final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
			final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
			final int _cursorIndexOfLinkTs = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
			// Presized to the row count; one model is added per row, in the order the cursor
			// returns them.
			final List<LiveChannelModel> _result = new ArrayList<>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final LiveChannelModel _item;
				_item = new LiveChannelModel();
				_item.setUid(_cursor.getLong(_cursorIndexOfUid));
				_item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
				// Nullable text columns keep null instead of an empty string, so callers must
				// handle a missing category id, name or link.
				_item.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
				_item.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
				_item.setNum(_cursor.getLong(_cursorIndexOfNum));
				_item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
				_item.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
				_item.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
				_item.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
				_item.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
				_item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
				_item.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
				_item.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
				_item.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
				_item.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
				_item.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
				final boolean _tmp;
				// Flags are decoded as nonzero means true, matching how the archive argument was
				// bound as 1 or 0.
				_tmp = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
				_item.setParental_control(_tmp);
				final boolean _tmp_1;
				_tmp_1 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
				_item.setFavourite(_tmp_1);
				_item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
				_item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
				final boolean _tmp_2;
				_tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
				_item.setSet_as_default(_tmp_2);
				final boolean _tmp_3;
				_tmp_3 = _cursor.getInt(_cursorIndexOfArchive) != 0;
				_item.setArchive(_tmp_3);
				final boolean _tmp_4;
				_tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
				_item.setChannelarchive(_tmp_4);
				// Both playback link columns are copied as stored, and either may be null.
				_item.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
				_item.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTs) ? null : _cursor.getString(_cursorIndexOfLinkTs));
				_result.add(_item);
			}
			return _result;
		} finally {
			// Closing and releasing sit in finally, so a failing column lookup or mapping step
			// still frees the cursor and statement before the exception propagates.
			_cursor.close();
			_statement.release();
		}
	}
}
