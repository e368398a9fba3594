package com.brarilia.mavapi.localScanner.internal

import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.internal.utils.Hashes
import java.io.File

/**
 * The engine's licence key file at keyPath: it must be there and readable, and a key the engine
 * refused (markFailed) is not tried again until clear().
 */
internal class KeyStatus(keyPath: String) {
    private val keyFile = File(keyPath)

    private fun failedKey(): String = "key_failed:" + (Hashes.sha256File(keyFile) ?: "")

    fun check(): Boolean =
        keyFile.isFile && keyFile.canRead() && keyFile.length() > 0 &&
            GlobalData.sharedPrefs?.getBoolean(failedKey(), false) != true

    fun clear() {
        GlobalData.sharedPrefs?.edit()?.remove(failedKey())?.apply()
    }

    fun markFailed() {
        GlobalData.sharedPrefs?.edit()?.putBoolean(failedKey(), true)?.apply()
    }
}
