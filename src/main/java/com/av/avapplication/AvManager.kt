package com.av.avapplication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import android.os.Build
import com.av.avapplication.RxMessages.PackageUninstalledMessage
import com.av.avapplication.loadables.Whitelist
import com.brarilia.mavapi.MavapiLibController
import com.brarilia.mavapi.db.AntivirusPackageInfo
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import com.brarilia.mavapi.localScanner.LocalScanner
import com.quavero.utilizr.eventBus.RxBus

/** The app's scans of installed packages through the antivirus engine library. */
object AvManager {

    enum class ItemStatus { Malware, Adware }

    /** A package the scan found a threat in; threatName is the engine's detection name. */
    class AntiVirusResultItem(val packageName: String, val appName: String, val status: ItemStatus, val threatName: String) {
        var packageImage: Drawable? = null
        /** Selected for "Remove All". */
        var shouldHandle = true
        /** Removed or whitelisted. */
        var isResolved = false
    }

    /**
     * Scans the package's APK on the device, then asks the protection cloud about its hash; the
     * result item when either finds a threat.
     */
    fun scanPackage(context: Context, packageInfo: PackageInfo, scanner: LocalScanner): AntiVirusResultItem? {
        val apkPath = packageInfo.applicationInfo?.sourceDir ?: ""
        val threat = scanner.scan(apkPath, packageInfo.packageName)
            ?: MavapiLibController.getProtectionCloudController()
                .query(listOf(AntivirusPackageInfo.fromFile(apkPath, packageInfo).apply { packageName = packageInfo.packageName })).firstOrNull()?.apcDetection
            ?: return null
        val pm = context.packageManager
        val status = if (threat.contains("Adware", ignoreCase = true)) ItemStatus.Adware else ItemStatus.Malware
        return AntiVirusResultItem(packageInfo.packageName, appName(context, packageInfo), status, threat).apply {
            packageImage = packageInfo.applicationInfo?.let { pm.getApplicationIcon(it) }
        }
    }

    /** Scans one package with a scanner of its own; throws MavapiException when the engine can't scan. */
    fun scanPackage(context: Context, packageInfo: PackageInfo): AntiVirusResultItem? {
        val scanner = MavapiLibController.getLocalScannerController().createScanner()
        try {
            return scanPackage(context, packageInfo, scanner)
        } finally {
            scanner.destroy()
        }
    }

    fun appName(context: Context, packageInfo: PackageInfo): String =
        packageInfo.applicationInfo?.let { context.packageManager.getApplicationLabel(it).toString() } ?: packageInfo.packageName

    /**
     * Scans the installed packages that are not whitelisted; progress gets each one's index, the
     * count and the package before it is scanned. Throws MavapiException when the engine can't
     * scan.
     */
    fun scanInstalledApps(context: Context, progress: (index: Int, count: Int, packageInfo: PackageInfo) -> Unit): MutableList<AntiVirusResultItem> {
        val packages = context.packageManager.getInstalledPackages(0).filterNot { Whitelist.contains(it.packageName) }
        val scanner = MavapiLibController.getLocalScannerController().createScanner()
        try {
            return packages.mapIndexedNotNull { index, packageInfo ->
                progress(index, packages.size, packageInfo)
                scanPackage(context, packageInfo, scanner)
            }.toMutableList()
        } finally {
            scanner.destroy()
        }
    }

    /**
     * Each uninstalled package leaves the engine's local cache and is published as a
     * PackageUninstalledMessage.
     */
    fun registerUninstallReceiver(context: Context) {
        registerPackageReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                intent.data?.schemeSpecificPart?.let {
                    MavapiLibControllerInternal.updateLocalCache(context, it, Intent.ACTION_PACKAGE_REMOVED)
                    RxBus.publish(PackageUninstalledMessage(it))
                }
            }
        }, Intent.ACTION_PACKAGE_REMOVED)
    }

    /** Registers receiver for the system's package broadcasts of actions. */
    fun registerPackageReceiver(context: Context, receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter().apply {
            actions.forEach { addAction(it) }
            addDataScheme("package")
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
