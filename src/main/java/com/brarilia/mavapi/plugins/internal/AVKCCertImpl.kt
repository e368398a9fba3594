/*
 * Keeps, per package name, the SHA-256 hex of each signing certificate; insert replaces the entry
 * and remove drops it.
 */
package com.brarilia.mavapi.plugins.internal

import android.content.pm.PackageInfo
import android.os.Build
import com.brarilia.mavapi.internal.utils.Hashes

/** The SHA-256 of each installed package's signing certificates, by package name. */
internal class AVKCCertImpl {
    private val certificates = HashMap<String, List<String>>()

    @Suppress("DEPRECATION")
    @Synchronized
    fun insert(pkgInfo: PackageInfo) {
        // From Android P the content signers come from signingInfo, and earlier releases use
        // signatures; a null result stores an empty list.
        val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkgInfo.signingInfo?.apkContentsSigners else pkgInfo.signatures
        certificates[pkgInfo.packageName] = signers.orEmpty().map { Hashes.sha256(it.toByteArray()) }
    }

    @Synchronized
    fun remove(packageName: String) {
        certificates.remove(packageName)
    }
}
