/*
 * Room entity keyed by integer id, holding an idx string, a hash and a completed flag.
 */
package com.av.avapplication.web_shield.rooms_database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Bucket(
        @PrimaryKey val id: Int,
        val idx: String,
        val hash:String,
        val completed:Boolean
)
