/*
 * Pairs a WSUrlWithCategory result with a Long timestamp.
 */
package com.av.avapplication.web_shield

import com.av.avapplication.web_shield.rooms_database.WSUrlWithCategory

data class CacheItem(
    val timestamp: Long,
    val result: WSUrlWithCategory
)
