/*
 * Keeps one process-wide Room database, named web-shield-database, over the URL, category, bucket
 * and whitelisted-domain tables, and hands out their DAOs. getDatabase returns the cached instance
 * when it is set. Otherwise it deletes files of an older database from the app's databases
 * directory, then builds the instance under a lock and caches it.
 */
package com.av.avapplication.web_shield.rooms_database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.av.avapplication.AvApplication
import java.io.File

@Database(entities = arrayOf(WSUrl::class, Category::class, Bucket::class, UserWhiteListedDomain::class), version = 1)
abstract class WebShieldDatabase : RoomDatabase() {
    abstract fun bucketDao(): BucketDao
    abstract fun categoryDao(): CategoryDao
    abstract fun urlDao(): WSUrlDao

    companion object {

        /**
         * Volatile, so an instance written by the building thread is seen by the unlocked read in
         * getDatabase.
         */
        @Volatile
        private var INSTANCE: WebShieldDatabase? = null

        fun getDatabase(context: Context): WebShieldDatabase {

            var tmpInstance = INSTANCE
            if (tmpInstance != null) {
                return tmpInstance
            }

            clearOldDatabaseFiles()
            synchronized(this) {
                // Another thread may have built it while this one waited for the lock.
                tmpInstance = INSTANCE
                if (tmpInstance != null) {
                    return tmpInstance
                }

                // Uses the application context, so the static cache does not hold the caller's
                // context.
                val instance = Room.databaseBuilder(context.applicationContext,
                            WebShieldDatabase::class.java, "web-shield-database").build()
                INSTANCE = instance
                return instance
            }

        }

        // Deletes leftover files of the former "web_shield_database" from the app's databases directory
        fun clearOldDatabaseFiles() {
            try {
                val applicationInfo = AvApplication.applicationContext().applicationInfo


                // The trailing slash is dropped so the joined path never has a double slash.
                val dbDirectory  = applicationInfo.dataDir.removeSuffix("/")+"/databases"
                val databasesDir = File(dbDirectory)
                val children = databasesDir.listFiles()

                if (children != null && children.isNotEmpty()) {
                    for (item in children) {
                        val path = item.path

                        // Matches the substring anywhere in the path, so every file with that name
                        // in it is removed, while the current hyphenated name never matches.
                        if (path.contains("web_shield_database")) {
                            item.delete()
                        }
                    }
                }
            } catch (ex: Exception) {

                Log.e("clearOldDatabaseFiles", ex.message ?: "")
            }

        }
    }
}
