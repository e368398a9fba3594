/*
 * Builds flat records that describe an Android app, either from an APK path alone or from an
 * installed package plus system services. Both factories measure the archive, hash its bytes, sum
 * the uncompressed sizes of its .dex entries and join the SHA-256 hashes of its signing
 * certificates with commas. Fields the source cannot supply get fixed placeholder values: null,
 * empty, -1, -2 or 0. Both factories leave the apc fields null and apcTTL at 0.
 */
package com.brarilia.mavapi.db

import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import com.brarilia.mavapi.internal.utils.Hashes
import java.io.File
import java.util.zip.ZipFile

/**
 * The Int? flags hold 1 for yes and 0 for no; fromFile leaves them null.
 */
data class AntivirusPackageInfo(
    var packageName: String,
    var versionName: String?,
    var versionCode: Int,
    var packageInstaller: String?,
    var installDate: Long,
    var lastUpdateDate: Long,
    var homeActivity: String?,
    var launcherActivity: String?,
    var launcherIconPresent: Int?,
    var deviceAdmin: Int?,
    var systemApp: Int?,
    var sdkMinVersion: Int,
    var sdkTargetVersion: Int,
    var sha256: String,
    var certificateHash: String,
    var dexSize: Long,
    var size: Long,
    var apcDetection: String?,
    var apcCategory: Int?,
    var apcTTL: Long
) {
    companion object {
        /**
         * Create a package info with only important parts being filled.
         * Does not require Android context.
         */
        @JvmStatic
        fun fromFile(path: String, info: PackageInfo?): AntivirusPackageInfo {
            val file = File(path)
            // When the file is absent, size stays 0, the hash stays empty and the dex scan below
            // is skipped.
            val size = if (file.exists()) file.length() else 0
            val sha256 = if (file.exists()) Hashes.sha256File(file) else ""

            var dexSize = 0L
            if (file.exists()) {
                try {
                    // Any exception, such as a file that is not a zip, is swallowed; dexSize keeps
                    // whatever was summed before the failure, or 0 if opening failed.
                    ZipFile(file.canonicalFile).use { zipFile ->
                        val entries = zipFile.entries()
                        while (entries.hasMoreElements()) {
                            val entry = entries.nextElement()
                            // Every entry whose path ends in .dex is counted, in any folder, so
                            // classes.dex and classes2.dex of 3000 and 500 bytes give a dexSize of
                            // 3500.
                            val name = File(entry.name).canonicalPath
                            if (name.endsWith(".dex"))  
                                dexSize += entry.size
                        }
                    }
                } catch (ignored: Exception) {}
            }

            val certificateHashes = StringBuilder()

            // With null info or no signatures the result is an empty string; two certificates give
            // "hashA,hashB" in array order.
            info?.signatures?.forEach {
                if (certificateHashes.isNotEmpty()) certificateHashes.append(',')
                certificateHashes.append(Hashes.sha256(it.toByteArray()))
            }

            // The path is stored as packageName, and the install dates are -2, which separates
            // these file-only records from installed packages.
            return AntivirusPackageInfo(
                packageName = path,
                versionName = info?.versionName,
                versionCode = info?.versionCode ?: -1,
                packageInstaller = null,
                installDate = -2,
                lastUpdateDate = -2,
                homeActivity = null,
                launcherActivity = null,
                launcherIconPresent = null,
                deviceAdmin = null,
                systemApp = null,
                sdkMinVersion = if (info == null || Build.VERSION.SDK_INT < 24) -1 else info.applicationInfo.minSdkVersion,
                sdkTargetVersion = info?.applicationInfo?.targetSdkVersion ?: -1,
                sha256 = sha256!!,
                certificateHash = certificateHashes.toString(),
                dexSize = dexSize,
                size = size,
                apcDetection = null,
                apcCategory = null,
                apcTTL = 0
            )
        }

        /**
         * Parse information from PackageInfo object, specified package manager.
         * Accesses package zip archive if available to measure
         * the original dex size (uncompressed).
         */
        @JvmStatic
        fun fromPackageInfo(
            context: Context,
            packageManager: PackageManager,
            pkgInfo: PackageInfo
        ): AntivirusPackageInfo {
            val applicationInfo = pkgInfo.applicationInfo

            var launchActivity = ""
            // A package with no launch intent keeps an empty launchActivity, which later becomes
            // launcherIconPresent 0.
            val launchIntent = packageManager.getLaunchIntentForPackage(pkgInfo.packageName)
            if (launchIntent != null) {
                launchActivity = launchIntent.component?.className ?: ""
            }

            val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            // activeAdmins can be null when no admin is active; the == true comparison turns that
            // null into false.
            val deviceAdmin = dpm.activeAdmins?.any { it.packageName == pkgInfo.packageName  } == true

            var size = 0L
            var sha256: String? = ""
            var dexSize = 0L

            // The public APK path is used for size, hash, dex scan and the /system test below.
            val file = File(applicationInfo.publicSourceDir)
            if (file.exists()) {
                size = file.length()
                try {
                    ZipFile(file.canonicalFile).use { zipFile ->
                        val entries = zipFile.entries()
                        while (entries.hasMoreElements()) {
                            val entry = entries.nextElement()
                            val name = File(entry.name).canonicalPath
                            if (name.endsWith(".dex")) {
                                dexSize += entry.size
                            }
                        }
                    }
                } catch (ignored: Exception) {
                }
                // The hash is computed even when the zip scan failed, as long as the file exists.
                sha256 = Hashes.sha256File(file)
            }

            // Starts as "" and stays "" if the lookup throws; a null result from the lookup is
            // stored as null.
            var installer: String? = ""
            try {
                installer = packageManager.getInstallerPackageName(pkgInfo.packageName)
            } catch (ignored: Exception) {
            }

            val certificateHashes = StringBuilder()
            @Suppress("DEPRECATION")
            val certs = when {
                // From Android P the current signers come from signingInfo; older releases fall
                // back to the signatures array. The safe call on certs below gives an empty hash
                // list when either source is null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    pkgInfo.signingInfo.apkContentsSigners
                }
                else -> pkgInfo.signatures
            }
            certs?.forEach {
                if (certificateHashes.isNotEmpty()) certificateHashes.append(',')
                certificateHashes.append(Hashes.sha256(it.toByteArray()))
            }

            // homeActivity is always "", and systemApp is set only by whether the APK path starts
            // with /system.
            return AntivirusPackageInfo(
                packageName = pkgInfo.packageName,
                versionName = pkgInfo.versionName,
                versionCode = pkgInfo.versionCode,
                packageInstaller = installer,
                installDate = pkgInfo.firstInstallTime,
                lastUpdateDate = pkgInfo.lastUpdateTime,
                homeActivity = "",
                launcherActivity = launchActivity,
                launcherIconPresent = if (launchActivity.isEmpty()) 0 else 1,
                deviceAdmin = if (deviceAdmin) 1 else 0,
                systemApp = if (applicationInfo.publicSourceDir.startsWith("/system")) 1 else 0,
                sdkMinVersion = if (Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion else -1,
                sdkTargetVersion = applicationInfo.targetSdkVersion,
                sha256 = sha256!!,
                certificateHash = certificateHashes.toString(),
                dexSize = dexSize,
                size = size,
                apcDetection = null,
                apcCategory = null,
                apcTTL = 0
            )
        }
    }
}
