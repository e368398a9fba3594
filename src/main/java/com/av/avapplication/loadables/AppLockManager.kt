package com.av.avapplication.loadables

import android.content.Context
import android.content.SharedPreferences
import com.av.avapplication.AvApplication
import com.av.avapplication.services.AppLockService
import com.av.avapplication.ui.appLock.input.InputMode

/**
 * The app lock's state, kept in SharedPreferences: the locked apps and the PIN or pattern.
 */
object AppLockManager {
    private val prefs: SharedPreferences
        get() = AvApplication.applicationContext().getSharedPreferences("app_lock", Context.MODE_PRIVATE)

    /** Packages offered first for locking: messages, mail, photos, contacts, the store, settings. */
    val recommendedPackages = setOf(
        "com.whatsapp", "com.facebook.orca", "org.telegram.messenger", "com.google.android.apps.messaging",
        "com.android.mms", "com.google.android.gm", "com.google.android.apps.photos", "com.android.gallery3d",
        "com.android.contacts", "com.android.vending", "com.android.settings"
    )

    var lockedPackages: Set<String>
        get() = prefs.getStringSet("locked_packages", null)?.toSet() ?: emptySet()
        set(value) {
            prefs.edit().putStringSet("locked_packages", value).apply()
            AppLockService.update(AvApplication.applicationContext())
        }

    /** SHA-256 of the PIN or pattern; empty until one is set. */
    val pinHash: String
        get() = prefs.getString("pin_hash", "") ?: ""

    val inputMode: InputMode
        get() = InputMode.valueOf(prefs.getString("input_mode", null) ?: InputMode.Pin.name)

    fun setPin(hash: String, inputMode: InputMode) =
        prefs.edit().putString("pin_hash", hash).putString("input_mode", inputMode.name).apply()

    /** The locked app let through by its PIN, until another app comes to the front. */
    var unlockedPackage: String? = null

    fun isEnabled(): Boolean = pinHash.isNotEmpty() && lockedPackages.isNotEmpty()
}
