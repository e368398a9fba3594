package com.av.avapplication.web_shield.rooms_database

import androidx.room.Embedded
import androidx.room.Relation

// URL row joined with its category: WSUrl.category matches Category.cat_id
data class WSUrlWithCategory (
    @Embedded val wsurl: WSUrl,
    @Relation(
        parentColumn = "category",
        entityColumn = "cat_id"
    )
    val category: Category?
)
