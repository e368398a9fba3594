/*
 * Room entity keyed by hash and category together, so one hash may carry several categories.
 */
package com.av.avapplication.web_shield.rooms_database

import androidx.room.Entity

@Entity(primaryKeys = ["hash", "category"] )
data class WSUrl(val id: Int, val hash: String, val category: String)
