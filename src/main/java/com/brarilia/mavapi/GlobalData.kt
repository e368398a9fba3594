/*
 * Holds the library-wide mutable state that controllers set during setup and read later, and
 * splits the platform release string into numeric version parts.
 */
package com.brarilia.mavapi

import android.content.SharedPreferences
import android.os.Build
import com.brarilia.mavapi.db.AntivirusPackageRepository
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig

/** State shared by the library's controllers. */
internal object GlobalData {
    var isInitialized = false
    var sharedPrefs: SharedPreferences? = null
    var config: MavapiConfig? = null
    var protectionCloudConfig: ProtectionCloudConfig? = null
    var repository: AntivirusPackageRepository? = null
    var userId: String? = null

    /**
     * Splits the release at dots and parses the part at index; a missing or non-numeric part gives
     * 0, so release "14" yields minor 0 and build 0.
     */
    private fun osVersionPart(index: Int): Int =
        Build.VERSION.RELEASE.split('.').getOrNull(index)?.toIntOrNull() ?: 0

    fun osMajorVersion(): Int = osVersionPart(0)

    fun osMinorVersion(): Int = osVersionPart(1)

    fun osBuildVersion(): Int = osVersionPart(2)
}
