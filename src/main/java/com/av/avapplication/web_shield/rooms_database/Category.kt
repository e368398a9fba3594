/*
 * Room entity keyed by integer id; cat_id is the column that a WSUrl row's category value links
 * to.
 */
package com.av.avapplication.web_shield.rooms_database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Category(
    @PrimaryKey val id: Int,
    val desc: String?,
    val cat_id: String,
    val name: String,
    val subcategory: String?
)
