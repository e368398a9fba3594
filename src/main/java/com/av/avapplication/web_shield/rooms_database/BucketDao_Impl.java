/*
 * Maps Bucket rows, which hold an int id, nullable idx and hash strings and a completed flag
 * stored as 0 or 1, to and from SQLite through Room. The constructor builds two statement adapters
 * once, and they are reused for every write. Writes run through CoroutinesRoom.execute, each
 * inside its own transaction. Reads open a cursor and rebuild Bucket objects from it, closing the
 * cursor and releasing the pooled query in finally blocks.
 */
package com.av.avapplication.web_shield.rooms_database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the Bucket table. The writes are suspend calls. getAll and findByIndex block the
 * caller and must not run inside a suspending transaction.
 */
public final class BucketDao_Impl implements BucketDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<Bucket> __insertionAdapterOfBucket;

  private final EntityDeletionOrUpdateAdapter<Bucket> __deletionAdapterOfBucket;

  public BucketDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfBucket = new EntityInsertionAdapter<Bucket>(__db) {
      @Override
      public String createQuery() {
        // Under OR ABORT, a row that breaks a table constraint raises an error; since insertAll
        // wraps the batch in one transaction, none of the batch is committed.
        return "INSERT OR ABORT INTO `Bucket` (`id`,`idx`,`hash`,`completed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bucket value) {
        // Bind positions are 1-based and follow the column list: id, idx, hash, completed.
        stmt.bindLong(1, value.getId());
        if (value.getIdx() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdx());
        }
        if (value.getHash() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHash());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the reads map any
        // nonzero value back to true.
        _tmp = value.getCompleted() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__deletionAdapterOfBucket = new EntityDeletionOrUpdateAdapter<Bucket>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so differing idx, hash or completed values do not matter,
        // and an id with no row deletes nothing.
        return "DELETE FROM `Bucket` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Bucket value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Object insertAll(final Bucket[] buckets, Continuation<? super Unit> continuation) {
    // The true flag runs the callable in a transaction context; the result reaches the coroutine
    // through the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __insertionAdapterOfBucket.insert(buckets);
          // Reached only if every insert succeeded; otherwise endTransaction in the finally block
          // rolls back the whole array.
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final Bucket bucket, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          __deletionAdapterOfBucket.handle(bucket);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public List<Bucket> getAll() {
    final String _sql = "SELECT * FROM Bucket";
    // Pooled query with zero bind arguments; the finally block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are looked up by name once per query; a missing column throws instead of reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      // The list is presized to the row count, and an empty table yields an empty list, never
      // null.
      final List<Bucket> _result = new ArrayList<Bucket>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bucket _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getString(_cursorIndexOfIdx);
        }
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _item = new Bucket(_tmpId,_tmpIdx,_tmpHash,_tmpCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Bucket findByIndex(final String index) {
    final String _sql = "SELECT * FROM Bucket WHERE idx = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null index binds NULL, and because idx = NULL matches no row in SQL, findByIndex(null)
    // returns null.
    if (index == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, index);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdx = CursorUtil.getColumnIndexOrThrow(_cursor, "idx");
      final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
      final int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
      final Bucket _result;
      // Only the first matching row is read; with duplicate idx values, which row that is depends
      // on SQLite's row order.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpIdx;
        if (_cursor.isNull(_cursorIndexOfIdx)) {
          _tmpIdx = null;
        } else {
          _tmpIdx = _cursor.getString(_cursorIndexOfIdx);
        }
        final String _tmpHash;
        if (_cursor.isNull(_cursorIndexOfHash)) {
          _tmpHash = null;
        } else {
          _tmpHash = _cursor.getString(_cursorIndexOfHash);
        }
        final boolean _tmpCompleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCompleted);
        _tmpCompleted = _tmp != 0;
        _result = new Bucket(_tmpId,_tmpIdx,_tmpHash,_tmpCompleted);
      } else {
        // No match gives null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps to an int, String or boolean converted
    // inline.
    return Collections.emptyList();
  }
}
