/*
 * Supplies Room with the open helper and invalidation tracker for the web-shield database and
 * hands out its three DAOs. createOpenHelper wires a RoomOpenHelper delegate, version 1, that
 * creates or drops the four tables and compares each table's columns with the expected ones. The
 * DAOs are built on first request and then reused for this database object. clearAllTables empties
 * every table in one transaction.
 */
package com.av.avapplication.web_shield.rooms_database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room database behind WebShieldDatabase: the tables of its four entities, checked against
 * the entities when an existing file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebShieldDatabase_Impl extends WebShieldDatabase {
  private volatile BucketDao _bucketDao;

  private volatile CategoryDao _categoryDao;

  private volatile WSUrlDao _wSUrlDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; RoomOpenHelper calls the delegate's hooks as the file is created, opened
    // or migrated.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // hash and category together form the key, so one hash can be listed under several
        // categories, and id (the bucket number) repeats across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WSUrl` (`id` INTEGER NOT NULL, `hash` TEXT NOT NULL, `category` TEXT NOT NULL, PRIMARY KEY(`hash`, `category`))");
        // Category is keyed by its numeric id; cat_id, the value WSUrl.category refers to, has no
        // unique constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `desc` TEXT, `cat_id` TEXT NOT NULL, `name` TEXT NOT NULL, `subcategory` TEXT, PRIMARY KEY(`id`))");
        // Bucket's id is the key; idx, the bucket name findByIndex searches, is not unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Bucket` (`id` INTEGER NOT NULL, `idx` TEXT NOT NULL, `hash` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserWhiteListedDomain` (`domain` TEXT NOT NULL, PRIMARY KEY(`domain`))");
        // room_master_table holds the schema identity string that RoomOpenHelper checks when the
        // file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c13fccf5636856ed9e5e3d6885c9cfe9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops every table for a destructive migration, after which each registered callback gets
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `WSUrl`");
        _db.execSQL("DROP TABLE IF EXISTS `Category`");
        _db.execSQL("DROP TABLE IF EXISTS `Bucket`");
        _db.execSQL("DROP TABLE IF EXISTS `UserWhiteListedDomain`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored and the invalidation tracker set up before the callbacks
        // run, so a callback can already query through Room.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives name, type, NOT NULL and position in the primary key, 0 meaning not in
        // it. WSUrl has hash at 1 and category at 2, matching PRIMARY KEY(hash, category).
        final HashMap<String, TableInfo.Column> _columnsWSUrl = new HashMap<String, TableInfo.Column>(3);
        _columnsWSUrl.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWSUrl.put("hash", new TableInfo.Column("hash", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWSUrl.put("category", new TableInfo.Column("category", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Tables are checked in turn and the first mismatch is returned, so later tables go
        // unchecked.
        final RoomOpenHelper.ValidationResult _wSUrl = validate(_db, "WSUrl", _columnsWSUrl);
        if (!_wSUrl.isValid) {
          return _wSUrl;
        }
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("cat_id", new TableInfo.Column("cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("subcategory", new TableInfo.Column("subcategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _category = validate(_db, "Category", _columnsCategory);
        if (!_category.isValid) {
          return _category;
        }
        final HashMap<String, TableInfo.Column> _columnsBucket = new HashMap<String, TableInfo.Column>(4);
        _columnsBucket.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBucket.put("idx", new TableInfo.Column("idx", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBucket.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBucket.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _bucket = validate(_db, "Bucket", _columnsBucket);
        if (!_bucket.isValid) {
          return _bucket;
        }
        final HashMap<String, TableInfo.Column> _columnsUserWhiteListedDomain = new HashMap<String, TableInfo.Column>(1);
        _columnsUserWhiteListedDomain.put("domain", new TableInfo.Column("domain", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        return validate(_db, "UserWhiteListedDomain", _columnsUserWhiteListedDomain);
      }

      private RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String _table,
          HashMap<String, TableInfo.Column> _columns) {
        // The expected table has no foreign keys and no indices.
        final TableInfo _info = new TableInfo(_table, _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, _table);
        // A mismatch returns both descriptions, expected and found, as the error message.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, _table + "(com.av.avapplication.web_shield.rooms_database." + _table + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c13fccf5636856ed9e5e3d6885c9cfe9", "e19ff14cadb7e71fdf3e86d47158b4b4");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The SQLite helper itself comes from the factory in the configuration, with this callback
    // attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All four tables are watched, so Room can notify observers when any of them changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "WSUrl","Category","Bucket","UserWhiteListedDomain");
  }

  @Override
  public void clearAllTables() {
    // Works on the database directly, so it refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit or roll back together.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WSUrl`");
      _db.execSQL("DELETE FROM `Category`");
      _db.execSQL("DELETE FROM `Bucket`");
      _db.execSQL("DELETE FROM `UserWhiteListedDomain`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint and VACUUM give the freed space back to the
      // file. VACUUM cannot run inside a transaction, so it is skipped while a caller's
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO reports its converter classes; here every list is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BucketDao.class, BucketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WSUrlDao.class, WSUrlDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public BucketDao bucketDao() {
    // Lazy creation with a double check: the volatile field lets the unsynchronised read see a
    // fully built DAO, and the lock makes sure only one is ever created.
    if (_bucketDao != null) {
      return _bucketDao;
    } else {
      synchronized(this) {
        if(_bucketDao == null) {
          _bucketDao = new BucketDao_Impl(this);
        }
        return _bucketDao;
      }
    }
  }

  @Override
  public CategoryDao categoryDao() {
    // Same lazy, once-only creation as bucketDao.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public WSUrlDao urlDao() {
    // Same lazy creation; WebShield reaches the WSUrl and whitelist queries through this DAO.
    if (_wSUrlDao != null) {
      return _wSUrlDao;
    } else {
      synchronized(this) {
        if(_wSUrlDao == null) {
          _wSUrlDao = new WSUrlDao_Impl(this);
        }
        return _wSUrlDao;
      }
    }
  }
}
