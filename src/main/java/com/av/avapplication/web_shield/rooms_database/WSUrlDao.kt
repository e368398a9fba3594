package com.av.avapplication.web_shield.rooms_database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

/** The blacklisted hosts, by the SHA-256 of the host, and the domains the user whitelisted. */
@Dao
interface WSUrlDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg urls: WSUrl)

    /** A bucket's rows, by its number (the rows' id). */
    @Query("DELETE FROM WSUrl WHERE id = :id")
    suspend fun deleteBucket(id: Int)

    @Transaction
    @Query("SELECT * FROM WSUrl WHERE hash = :hash")
    fun findByHash(hash: String): List<WSUrlWithCategory>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun whitelist(domain: UserWhiteListedDomain)

    @Query("SELECT * FROM UserWhiteListedDomain WHERE domain = :domain")
    fun findWhitelisted(domain: String): UserWhiteListedDomain?
}
