/*
 * Keeps the browser's bookmarks as one JSON array string in SharedPreferences, with a PIN hash and
 * input mode under their own keys. Each read of bookmarks parses the stored string afresh and each
 * write replaces it whole, so a list can only be changed by assigning a new one, as addBookmark
 * does.
 */
package com.av.avapplication.loadables

import android.content.Context
import android.content.SharedPreferences
import com.av.avapplication.AvApplication
import com.av.avapplication.browser.BookmarkInfo
import com.av.avapplication.ui.appLock.input.InputMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * The secure browser's bookmarks and the PIN that guards them, kept in SharedPreferences.
 */
object BrowserSettings {
    private val prefs: SharedPreferences
        get() = AvApplication.applicationContext().getSharedPreferences("browser", Context.MODE_PRIVATE)

    var bookmarks: List<BookmarkInfo>
        get() {
            val array = JSONArray(prefs.getString("bookmarks", "[]"))
            return (0 until array.length()).map { array.getJSONObject(it) }.map {
                // A bookmark stored without a favicon key reads back with an empty string from
                // optString rather than failing.
                BookmarkInfo(it.getInt("id"), it.getString("url"), it.getString("title")).apply { faviconData = it.optString("favicon") }
            }
        }
        set(value) {
            val array = JSONArray(value.map {
                JSONObject().put("id", it.Id).put("url", it.url).put("title", it.title).put("favicon", it.faviconData)
            })
            prefs.edit().putString("bookmarks", array.toString()).apply()
        }

    /** Adds bookmark's page under a new id. */
    fun addBookmark(bookmark: BookmarkInfo) {
        val all = bookmarks
        // The new id is one above the highest stored id, or 1 for an empty list: stored ids 1, 2
        // and 5 give 6.
        val added = BookmarkInfo((all.maxOfOrNull { it.Id } ?: 0) + 1, bookmark.url, bookmark.title)
        added.faviconData = bookmark.faviconData
        bookmarks = all + added
    }

    /** SHA-256 of the bookmarks PIN or pattern; empty until one is set. */
    val pinHash: String
        get() = prefs.getString("pin_hash", "") ?: ""

    /**
     * With no mode stored yet, the mode defaults to Pin.
     */
    val inputMode: InputMode
        get() = InputMode.valueOf(prefs.getString("input_mode", null) ?: InputMode.Pin.name)

    fun setPin(hash: String, inputMode: InputMode) =
        prefs.edit().putString("pin_hash", hash).putString("input_mode", inputMode.name).apply()
}
