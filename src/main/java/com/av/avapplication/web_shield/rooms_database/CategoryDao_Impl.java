/*
 * Writes categories for the suspend insertAll, running the insert in a transaction through
 * CoroutinesRoom.
 */
package com.av.avapplication.web_shield.rooms_database;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room access to the Category table. A category whose id is already stored replaces the stored row.
 */
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Category> __insertionAdapterOfCategory;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategory = new EntityInsertionAdapter<Category>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`id`,`desc`,`cat_id`,`name`,`subcategory`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Category value) {
        // Values are bound in the query's column order: id, desc, cat_id, name, subcategory; null
        // fields are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getDesc() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDesc());
        }
        if (value.getCat_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCat_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getSubcategory() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubcategory());
        }
      }
    };
  }

  @Override
  public Object insertAll(final Category[] categories, Continuation<? super Unit> continuation) {
    // The true argument marks the work as transactional, so Room runs it on its transaction
    // executor while the caller suspends until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction covers the whole array: if any row fails, none of them is kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfCategory.insert(categories);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed; the database collects this list for each DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
