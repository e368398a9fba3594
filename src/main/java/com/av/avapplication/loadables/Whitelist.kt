package com.av.avapplication.loadables

import android.content.Context
import android.content.SharedPreferences
import com.av.avapplication.AvApplication

/** The packages the user chose to keep although a scan found a threat in them; scans skip them. */
object Whitelist {
    private val prefs: SharedPreferences
        get() = AvApplication.applicationContext().getSharedPreferences("whitelist", Context.MODE_PRIVATE)

    fun add(packageName: String) = prefs.edit().putBoolean(packageName, true).apply()

    fun contains(packageName: String): Boolean = prefs.getBoolean(packageName, false)
}
