package com.av.avapplication.loadables

import android.content.Context
import android.content.SharedPreferences
import com.av.avapplication.AvApplication

/**
 * The antivirus engine's state as the app shows it: when the last scan ran and whether real-time
 * protection is on.
 */
object EngineInfo {
    private val prefs: SharedPreferences
        get() = AvApplication.applicationContext().getSharedPreferences("engine_info", Context.MODE_PRIVATE)

    var lastScan: Long
        get() = prefs.getLong("last_scan", 0L)
        set(value) = prefs.edit().putLong("last_scan", value).apply()

    var realtimeEnabled: Boolean
        get() = prefs.getBoolean("realtime_enabled", false)
        set(value) = prefs.edit().putBoolean("realtime_enabled", value).apply()
}
