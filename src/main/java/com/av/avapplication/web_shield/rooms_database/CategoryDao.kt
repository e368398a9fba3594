/*
 * Room DAO for categories; inserting a category whose id already exists replaces that row.
 */
package com.av.avapplication.web_shield.rooms_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface CategoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg categories: Category)
}
