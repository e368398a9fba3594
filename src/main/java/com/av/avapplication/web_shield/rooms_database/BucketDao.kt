package com.av.avapplication.web_shield.rooms_database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

/** The blacklist's downloaded files (buckets), by the name the master file gives them. */
@Dao
interface BucketDao {
    @Insert
    suspend fun insertAll(vararg buckets: Bucket)

    @Delete
    suspend fun delete(bucket: Bucket)

    @Query("SELECT * FROM Bucket")
    fun getAll(): List<Bucket>

    @Query("SELECT * FROM Bucket WHERE idx = :index")
    fun findByIndex(index: String): Bucket?
}
