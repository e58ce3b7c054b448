package com.tormeria.module.data;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tormeria.module.data.dao.EventDataDao;
import com.tormeria.module.data.dao.EventDataDao_Impl;
import com.tormeria.module.data.dao.HealthDataDao;
import com.tormeria.module.data.dao.HealthDataDao_Impl;
import com.tormeria.module.data.dao.SportDataDao;
import com.tormeria.module.data.dao.SportDataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataDatabase_Impl extends DataDatabase {
  private volatile HealthDataDao _healthDataDao;

  private volatile EventDataDao _eventDataDao;

  private volatile SportDataDao _sportDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_health` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `type` INTEGER NOT NULL, `value` TEXT, `otherValue` TEXT, `syncState` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `optKey` TEXT NOT NULL, `value` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `tab_sport` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `distance` INTEGER NOT NULL, `step` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `kcal` REAL NOT NULL, `altitudes` TEXT, `paces` TEXT, `heartRates` TEXT, `locations` TEXT, `stepFrequencs` TEXT, `second` TEXT, `courseRecord` TEXT, `expand` TEXT, `syncState` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6c0b1f4e2d7a9c35b8e4f1a2d3c5e7f9')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `tab_health`");
        db.execSQL("DROP TABLE IF EXISTS `tab_event`");
        db.execSQL("DROP TABLE IF EXISTS `tab_sport`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTabHealth = new HashMap<String, TableInfo.Column>(9);
        _columnsTabHealth.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("otherValue", new TableInfo.Column("otherValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabHealth.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabHealth = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabHealth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabHealth = new TableInfo("tab_health", _columnsTabHealth, _foreignKeysTabHealth, _indicesTabHealth);
        final TableInfo _existingTabHealth = TableInfo.read(db, "tab_health");
        if (!_infoTabHealth.equals(_existingTabHealth)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_health(com.tormeria.module.data.entity.HealthEntity).\n"
                  + " Expected:\n" + _infoTabHealth + "\n"
                  + " Found:\n" + _existingTabHealth);
        }
        final HashMap<String, TableInfo.Column> _columnsTabEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsTabEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("optKey", new TableInfo.Column("optKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabEvent.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabEvent = new TableInfo("tab_event", _columnsTabEvent, _foreignKeysTabEvent, _indicesTabEvent);
        final TableInfo _existingTabEvent = TableInfo.read(db, "tab_event");
        if (!_infoTabEvent.equals(_existingTabEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_event(com.tormeria.module.data.entity.EventEntity).\n"
                  + " Expected:\n" + _infoTabEvent + "\n"
                  + " Found:\n" + _existingTabEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsTabSport = new HashMap<String, TableInfo.Column>(18);
        _columnsTabSport.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("distance", new TableInfo.Column("distance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("kcal", new TableInfo.Column("kcal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("altitudes", new TableInfo.Column("altitudes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("paces", new TableInfo.Column("paces", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("heartRates", new TableInfo.Column("heartRates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("locations", new TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("stepFrequencs", new TableInfo.Column("stepFrequencs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("second", new TableInfo.Column("second", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("courseRecord", new TableInfo.Column("courseRecord", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("expand", new TableInfo.Column("expand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTabSport.put("syncState", new TableInfo.Column("syncState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabSport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabSport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabSport = new TableInfo("tab_sport", _columnsTabSport, _foreignKeysTabSport, _indicesTabSport);
        final TableInfo _existingTabSport = TableInfo.read(db, "tab_sport");
        if (!_infoTabSport.equals(_existingTabSport)) {
          return new RoomOpenHelper.ValidationResult(false, "tab_sport(com.tormeria.module.data.entity.SportEntity).\n"
                  + " Expected:\n" + _infoTabSport + "\n"
                  + " Found:\n" + _existingTabSport);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6c0b1f4e2d7a9c35b8e4f1a2d3c5e7f9", "3e8d5a1c7b9f2e4d6a8c0b1f3e5d7a9c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tab_health","tab_event","tab_sport");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_health`");
      _db.execSQL("DELETE FROM `tab_event`");
      _db.execSQL("DELETE FROM `tab_sport`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HealthDataDao.class, HealthDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDataDao.class, EventDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SportDataDao.class, SportDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public HealthDataDao healthDataDao() {
    if (_healthDataDao != null) {
      return _healthDataDao;
    } else {
      synchronized(this) {
        if(_healthDataDao == null) {
          _healthDataDao = new HealthDataDao_Impl(this);
        }
        return _healthDataDao;
      }
    }
  }

  @Override
  public EventDataDao eventDataDao() {
    if (_eventDataDao != null) {
      return _eventDataDao;
    } else {
      synchronized(this) {
        if(_eventDataDao == null) {
          _eventDataDao = new EventDataDao_Impl(this);
        }
        return _eventDataDao;
      }
    }
  }

  @Override
  public SportDataDao sportDataDao() {
    if (_sportDataDao != null) {
      return _sportDataDao;
    } else {
      synchronized(this) {
        if(_sportDataDao == null) {
          _sportDataDao = new SportDataDao_Impl(this);
        }
        return _sportDataDao;
      }
    }
  }
}
