package com.brarilia.mavapi.localScanner.internal

import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.internal.utils.Hashes
import standin.engine.ScanEngine
import java.io.File

/**
 * The engine's licence key file at keyPath: the engine must accept it, and a key the engine
 * refused (markFailed) is not tried again until clear().
 */
internal class KeyStatus(keyPath: String) {
    private val keyFile = File(keyPath)

    private fun failedKey(): String = "key_failed:" + (Hashes.sha256File(keyFile) ?: "")

    fun check(): Boolean =
        ScanEngine.checkKey(keyFile.path) == ScanEngine.KEY_OK &&
            GlobalData.sharedPrefs?.getBoolean(failedKey(), false) != true

    fun clear() {
        GlobalData.sharedPrefs?.edit()?.remove(failedKey())?.apply()
    }

    fun markFailed() {
        GlobalData.sharedPrefs?.edit()?.putBoolean(failedKey(), true)?.apply()
    }
}
