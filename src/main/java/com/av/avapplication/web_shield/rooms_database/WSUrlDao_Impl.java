/*
 * Reads and writes the blacklist's hash rows and the user's whitelist through Room. findByHash
 * reads matching WSUrl rows in a transaction and collects their distinct category keys. The fetch
 * helper fills those keys with one IN query, and each row is then paired with its Category. The
 * three writes each run in their own transaction through CoroutinesRoom; deleteBucket reuses one
 * shared prepared statement.
 */
package com.av.avapplication.web_shield.rooms_database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the WSUrl table with each row's Category, and to UserWhiteListedDomain. The writes
 * are suspend calls; findByHash and findWhitelisted block the caller.
 */
public final class WSUrlDao_Impl implements WSUrlDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WSUrl> __insertionAdapterOfWSUrl;

  private final EntityInsertionAdapter<UserWhiteListedDomain> __insertionAdapterOfUserWhiteListedDomain;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBucket;

  public WSUrlDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWSUrl = new EntityInsertionAdapter<WSUrl>(__db) {
      @Override
      public String createQuery() {
        // WSUrl's primary key is hash plus category, so a pair already stored is replaced and
        // takes the id (bucket number) of the newer row.
        return "INSERT OR REPLACE INTO `WSUrl` (`id`,`hash`,`category`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WSUrl value) {
        stmt.bindLong(1, value.getId());
        if (value.getHash() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHash());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
      }
    };
    this.__insertionAdapterOfUserWhiteListedDomain = new EntityInsertionAdapter<UserWhiteListedDomain>(__db) {
      @Override
      public String createQuery() {
        // Whitelisting a domain already stored replaces it instead of failing.
        return "INSERT OR REPLACE INTO `UserWhiteListedDomain` (`domain`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserWhiteListedDomain value) {
        if (value.getDomain() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDomain());
        }
      }
    };
    // One compiled DELETE shared across calls, acquired and released around each use.
    this.__preparedStmtOfDeleteBucket = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM WSUrl WHERE id = ?";
      }
    };
  }

  @Override
  public Object insertAll(final WSUrl[] urls, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfWSUrl.insert(urls);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteBucket(final int id, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The argument is bound before the transaction begins; the statement is released only
        // after endTransaction, once the delete is committed or rolled back.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBucket.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteBucket.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object whitelist(final UserWhiteListedDomain domain, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserWhiteListedDomain.insert(domain);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<WSUrlWithCategory> findByHash(final String hash) {
    final String _sql = "SELECT * FROM WSUrl WHERE hash = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null hash binds NULL, and since "hash = NULL" is never true in SQL the result is then
    // empty.
    if (hash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hash);
    }
    // Room refuses this blocking read inside a suspending transaction unless it runs on that
    // transaction's thread.
    __db.assertNotSuspendingTransaction();
    // The rows and their categories are read in one transaction, so they agree.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
        final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
        // First pass: the distinct non-null category keys, each mapped to null until the fetch
        // fills it; a key on several rows is stored once.
        final ArrayMap<String, Category> _collectionCategory = new ArrayMap<String, Category>();
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfCategory)) {
            _collectionCategory.put(_cursor.getString(_cursorIndexOfCategory), null);
          }
        }
        // Rewinds to before the first row so the second pass's moveToNext starts at row one again.
        _cursor.moveToPosition(-1);
        // One query loads every needed Category instead of one per row.
        __fetchRelationshipCategoryAscomAvAvapplicationWebShieldRoomsDatabaseCategory(_collectionCategory);
        final List<WSUrlWithCategory> _result = new ArrayList<WSUrlWithCategory>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpHash;
          if (_cursor.isNull(_cursorIndexOfHash)) {
            _tmpHash = null;
          } else {
            _tmpHash = _cursor.getString(_cursorIndexOfHash);
          }
          final String _tmpCategory;
          if (_cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
          }
          // Example: cursor rows (1, H, "a") and (2, H, "b") with only cat_id "a" in Category give
          // row 1 with Category a and row 2 with null, in cursor order; WebShield.check uses the
          // first entry that has a category.
          final WSUrl _tmpWsurl = new WSUrl(_cursor.getInt(_cursorIndexOfId), _tmpHash, _tmpCategory);
          // A row whose category has no Category row gets a null category.
          final Category _tmpCategory_1 = _tmpCategory == null ? null : _collectionCategory.get(_tmpCategory);
          _result.add(new WSUrlWithCategory(_tmpWsurl, _tmpCategory_1));
        }
        // The read transaction is marked successful only after every row is built; an exception
        // before this rolls it back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserWhiteListedDomain findWhitelisted(final String domain) {
    final String _sql = "SELECT * FROM UserWhiteListedDomain WHERE domain = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (domain == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, domain);
    }
    __db.assertNotSuspendingTransaction();
    // Reads one table only, so unlike findByHash it opens no transaction.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDomain = CursorUtil.getColumnIndexOrThrow(_cursor, "domain");
      final UserWhiteListedDomain _result;
      // domain is the primary key, so at most one row matches; an unknown domain gives null.
      if (_cursor.moveToFirst()) {
        _result = new UserWhiteListedDomain(_cursor.isNull(_cursorIndexOfDomain) ? null : _cursor.getString(_cursorIndexOfDomain));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Replaces each null value in the map with the Category whose cat_id equals the key; keys with
   * no such row stay null.
   */
  private void __fetchRelationshipCategoryAscomAvAvapplicationWebShieldRoomsDatabaseCategory(
      final ArrayMap<String, Category> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fill, and the query is skipped.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`desc`,`cat_id`,`name`,`subcategory` FROM `Category` WHERE `cat_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key: for keys "a" and "b" the SQL ends with IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cat_id");
      // Without a cat_id column no row can be matched to a key, so every value stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndex(_cursor, "desc");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSubcategory = CursorUtil.getColumnIndex(_cursor, "subcategory");
      while (_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // cat_id is not unique in Category, so when several rows share a key the one read last
          // wins.
          if (_map.containsKey(_tmpKey)) {
            final String _tmpDesc = _cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc);
            final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
            final String _tmpSubcategory = _cursor.isNull(_cursorIndexOfSubcategory) ? null : _cursor.getString(_cursorIndexOfSubcategory);
            _map.put(_tmpKey, new Category(_cursor.getInt(_cursorIndexOfId), _tmpDesc, _tmpKey, _tmpName, _tmpSubcategory));
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  /**
   * No type converters: every column maps to a plain int or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
