/*
 * Stores and reads workout records in the tab_sport table for the SportDataDao interface. save
 * writes entities through an insertion adapter inside one blocking transaction, turning eight JSON
 * fields into text with the two converters. The two query methods bind their arguments, run on
 * Room's coroutine executor and turn each cursor row back into a SportEntity, using the same
 * converters in reverse. The database handle and the converters are shared by all methods. The
 * column list, the bind positions and the constructor argument order must therefore stay in step
 * across the insert statement and both row mappers.
 */
package com.tormeria.module.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tormeria.module.data.entity.SportEntity;
import com.tormeria.module.data.entity.convert.JsonArrConverter;
import com.tormeria.module.data.entity.convert.JsonObjConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SportDataDao_Impl implements SportDataDao {
  // Database handle used to open transactions, build the insert adapter and run both queries.
  private final RoomDatabase __db;

  // Built once in the constructor. It compiles the INSERT OR REPLACE statement and binds each
  // SportEntity to it by position.
  private final EntityInsertionAdapter<SportEntity> __insertionAdapterOfSportEntity;

  // Turns the five JSONArray fields into column text and back. The same instance serves the insert
  // binder and both row mappers.
  private final JsonArrConverter __jsonArrConverter = new JsonArrConverter();

  // Does the same work for the three JSONObject fields: second, courseRecord and expand.
  private final JsonObjConverter __jsonObjConverter = new JsonObjConverter();

  public SportDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSportEntity = new EntityInsertionAdapter<SportEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores NULL instead of an id of 0, so id 0 becomes NULL while id 7 stays 7.
        // A NULL key lets SQLite choose one if id is an integer primary key. OR REPLACE deletes
        // any existing row that clashes on a key or unique constraint and writes the new one in
        // its place.
        return "INSERT OR REPLACE INTO `tab_sport` (`id`,`uid`,`mac`,`time`,`type`,`distance`,`step`,`duration`,`kcal`,`altitudes`,`paces`,`heartRates`,`locations`,`stepFrequencs`,`second`,`courseRecord`,`expand`,`syncState`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Bind positions 1 to 18 follow the column order in createQuery. Adding or reordering a
      // column means changing both places, or values land in the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SportEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getUid());
        // mac can be null. bindString would reject null, so the null case binds NULL explicitly.
        if (entity.getMac() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMac());
        }
        statement.bindLong(4, entity.getTime());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getDistance());
        statement.bindLong(7, entity.getStep());
        statement.bindLong(8, entity.getDuration());
        // kcal is bound as a double here but read back with getFloat, so values that need more
        // than float precision come back rounded.
        statement.bindDouble(9, entity.getKcal());
        // Each JSON field goes through the converter first. When storeValue returns null, the
        // column is bound as NULL rather than as text.
        final String _tmp = __jsonArrConverter.storeValue(entity.getAltitudes());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        final String _tmp_1 = __jsonArrConverter.storeValue(entity.getPaces());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        final String _tmp_2 = __jsonArrConverter.storeValue(entity.getHeartRates());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        final String _tmp_3 = __jsonArrConverter.storeValue(entity.getLocations());
        if (_tmp_3 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_3);
        }
        final String _tmp_4 = __jsonArrConverter.storeValue(entity.getStepFrequencs());
        if (_tmp_4 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_4);
        }
        final String _tmp_5 = __jsonObjConverter.storeValue(entity.getSecond());
        if (_tmp_5 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_5);
        }
        final String _tmp_6 = __jsonObjConverter.storeValue(entity.getCourseRecord());
        if (_tmp_6 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_6);
        }
        final String _tmp_7 = __jsonObjConverter.storeValue(entity.getExpand());
        if (_tmp_7 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_7);
        }
        // syncState is the flag that queryDeviceNoUpload filters on, where 0 selects rows still to
        // be sent.
        statement.bindLong(18, entity.getSyncState());
      }
    };
  }

  // A blocking insert of any number of entities. An empty array opens and commits a transaction
  // that writes nothing.
  @Override
  public void save(final SportEntity... datas) {
    // Throws if the calling thread is inside a suspending Room transaction, where this blocking
    // transaction must not be nested.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // setTransactionSuccessful is only reached if every insert succeeds. If any insert throws,
    // endTransaction in finally rolls back the whole batch, so no partial set is committed.
    try {
      __insertionAdapterOfSportEntity.insert(datas);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The Object return follows Kotlin's continuation-passing convention: it is either the finished
  // list or the suspension marker. The result is passed to $completion when the query finishes.
  @Override
  public Object queryDeviceNoUpload(final int uid,
      final Continuation<? super List<SportEntity>> $completion) {
    // LENGTH(mac) > 0 drops rows whose mac is NULL, because LENGTH(NULL) is NULL and the
    // comparison is not true, and it also drops rows with a zero-length mac. syncState = 0 keeps
    // only rows not yet marked as synced.
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND LENGTH(mac) > 0 AND syncState = 0";
    // The statement comes from a shared pool with room for one argument. It must be released after
    // use, which the finally block in call does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    // The cancellation signal lets a cancelled coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means the query runs without a surrounding transaction. The Callable runs
    // on Room's query executor, not on the caller's thread.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      @NonNull
      public List<SportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row loop. getColumnIndexOrThrow
          // throws if the table lacks a column, so a schema without, say, expand fails here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          // Sized to the row count, so the list never grows during the loop. An empty result gives
          // an empty list, not null.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            // mac is the only plain text column, and it is null-checked because it is nullable in
            // the entity.
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            // Each JSON column is read as text, or as null when the cell is NULL, and then passed
            // to the converter's getValue. The converter decides what null or malformed text
            // becomes.
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONObject _tmpSecond;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSecond)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSecond);
            }
            _tmpSecond = __jsonObjConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            // The arguments are positional and must match SportEntity's constructor order, which
            // is the same column order used by the insert binder.
            _result.add(new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSecond,_tmpCourseRecord,_tmpExpand,_tmpSyncState));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Looks up a record by owner, mac, type and time. The result is a list with at most one entry,
  // so callers test it for emptiness rather than receiving a boolean.
  @Override
  public Object hasData(final int uid, final String mac, final int type, final long time,
      final Continuation<? super List<SportEntity>> $completion) {
    // LIMIT 1 stops after the first match, so duplicate rows with the same four values still yield
    // one entity.
    final String _sql = "SELECT * FROM tab_sport WHERE uid = ? AND mac = ? AND type = ? AND time = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uid);
    _argIndex = 2;
    // A null mac binds NULL. In SQL, mac = NULL is never true, so a null mac always returns an
    // empty list, even if rows with a NULL mac exist.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    _argIndex = 4;
    // time is bound as a long and matched exactly. A timestamp that differs by one unit finds
    // nothing.
    _statement.bindLong(_argIndex, time);
    // A separate signal per call, so cancelling one lookup does not affect another.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SportEntity>>() {
      @Override
      @NonNull
      public List<SportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
          final int _cursorIndexOfAltitudes = CursorUtil.getColumnIndexOrThrow(_cursor, "altitudes");
          final int _cursorIndexOfPaces = CursorUtil.getColumnIndexOrThrow(_cursor, "paces");
          final int _cursorIndexOfHeartRates = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRates");
          final int _cursorIndexOfLocations = CursorUtil.getColumnIndexOrThrow(_cursor, "locations");
          final int _cursorIndexOfStepFrequencs = CursorUtil.getColumnIndexOrThrow(_cursor, "stepFrequencs");
          final int _cursorIndexOfSecond = CursorUtil.getColumnIndexOrThrow(_cursor, "second");
          final int _cursorIndexOfCourseRecord = CursorUtil.getColumnIndexOrThrow(_cursor, "courseRecord");
          final int _cursorIndexOfExpand = CursorUtil.getColumnIndexOrThrow(_cursor, "expand");
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncState");
          // Uses the same row mapping as queryDeviceNoUpload. A change to columns or converters
          // must be made in both loops.
          final List<SportEntity> _result = new ArrayList<SportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpDistance;
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final float _tmpKcal;
            // kcal is narrowed to float here as well, matching the constructor's float parameter.
            _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            final JSONArray _tmpAltitudes;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAltitudes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAltitudes);
            }
            _tmpAltitudes = __jsonArrConverter.getValue(_tmp);
            final JSONArray _tmpPaces;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPaces)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPaces);
            }
            _tmpPaces = __jsonArrConverter.getValue(_tmp_1);
            final JSONArray _tmpHeartRates;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfHeartRates)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfHeartRates);
            }
            _tmpHeartRates = __jsonArrConverter.getValue(_tmp_2);
            final JSONArray _tmpLocations;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocations)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocations);
            }
            _tmpLocations = __jsonArrConverter.getValue(_tmp_3);
            final JSONArray _tmpStepFrequencs;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfStepFrequencs)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfStepFrequencs);
            }
            _tmpStepFrequencs = __jsonArrConverter.getValue(_tmp_4);
            final JSONObject _tmpSecond;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfSecond)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfSecond);
            }
            _tmpSecond = __jsonObjConverter.getValue(_tmp_5);
            final JSONObject _tmpCourseRecord;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCourseRecord)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCourseRecord);
            }
            _tmpCourseRecord = __jsonObjConverter.getValue(_tmp_6);
            final JSONObject _tmpExpand;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfExpand)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfExpand);
            }
            _tmpExpand = __jsonObjConverter.getValue(_tmp_7);
            final int _tmpSyncState;
            _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            // With LIMIT 1 this add runs at most once.
            _result.add(new SportEntity(_tmpId,_tmpUid,_tmpMac,_tmpTime,_tmpType,_tmpDistance,_tmpStep,_tmpDuration,_tmpKcal,_tmpAltitudes,_tmpPaces,_tmpHeartRates,_tmpLocations,_tmpStepFrequencs,_tmpSecond,_tmpCourseRecord,_tmpExpand,_tmpSyncState));
          }
          return _result;
        } finally {
          // The same cleanup as the first query, run whether the lookup finds a row, finds none or
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The two converters are created directly as fields of this class, so the list of converters
  // that must be supplied from outside is always empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
