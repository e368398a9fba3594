/*
 * Holds the library's process-wide state: one cached instance per controller type, plus the flags,
 * preferences and config stored in GlobalData. initializeLib extracts assets and loads the native
 * library, and only then marks GlobalData as initialized. Each getter returns the cached
 * controller, or replaces it when a config is passed, so a call without a config reuses whatever
 * exists. reset tears down the scanner, cloud and certificate controllers, along with the stored
 * preferences and extracted files. updateLocalCache keeps the package repository and the
 * certificate store in step with package install and removal events.
 */
package com.brarilia.mavapi.internal

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.InitStatus
import com.brarilia.mavapi.MavapiConfig
import com.brarilia.mavapi.MavapiLibController
import com.brarilia.mavapi.db.AntivirusPackageInfo
import com.brarilia.mavapi.internal.utils.AssetExtractionManager
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.localScanner.LocalScannerController
import com.brarilia.mavapi.localScanner.internal.LocalScannerControllerImpl
import com.brarilia.mavapi.log.NLOKLog
import com.brarilia.mavapi.plugins.AVKCCertConfig
import com.brarilia.mavapi.plugins.AVKCCertController
import com.brarilia.mavapi.plugins.internal.AVKCCertControllerImpl
import com.brarilia.mavapi.plugins.internal.AVKCCertImpl
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig
import com.brarilia.mavapi.protectionCloud.ProtectionCloudController
import com.brarilia.mavapi.protectionCloud.internal.ProtectionCloudControllerImpl
import com.brarilia.mavapi.updater.UpdaterConfig
import com.brarilia.mavapi.updater.UpdaterController
import com.brarilia.mavapi.updater.internal.Updater
import com.brarilia.mavapi.updater.internal.UpdaterControllerImpl
import com.brarilia.mavapi.updater.module.Module
import java.io.File
import java.io.IOException
import java.util.LinkedList
import kotlin.io.deleteRecursively

internal object MavapiLibControllerInternal {

    /**
     * These four fields are filled lazily by the getters below. A non-null config passed to a
     * getter discards the existing instance first.
     */
    private var localScannerController: LocalScannerController? = null
    private var protectionCloudController: ProtectionCloudController? = null
    private var avkCertController: AVKCCertController? = null
    private var updaterController: UpdaterController? = null

    internal fun checkIfRecoveryIsRequired() {
        // GlobalData.sharedPrefs is assigned at the start of initializeLib, so this guard ensures
        // the !! below only runs after that assignment.
        if(!GlobalData.isInitialized) return

        // Entries may be null: a controller not yet created contributes null, e.g. with only the
        // scanner built the list is [scannerModule, null].
        val updateModules = LinkedList<Module?>()
        updateModules.add(localScannerController?.updateModule)
        updateModules.add(avkCertController?.getUpdateModule())
        Updater.tryRecover(GlobalData.sharedPrefs!!, updateModules)
    }

    internal fun getAVKCCertController(ctx: Context?=null, config: AVKCCertConfig?=null): AVKCCertController {
        // A config signals reconfiguration, so the old instance is reset and dropped. Calls with a
        // null config, such as those from updateLocalCache, keep the existing one.
        if (avkCertController != null && config != null) {
            (avkCertController as AVKCCertControllerImpl).reset()
            avkCertController = null
        }

        // Reached with a null config when nothing was configured earlier, so the controller is
        // then constructed with null arguments.
        if (avkCertController == null) {
            avkCertController = AVKCCertControllerImpl(ctx, config)
        }
        return avkCertController!!
    }

    fun getLocalScannerController(config: LocalScannerConfig?=null): LocalScannerController {
        if (localScannerController != null && config != null){
            (localScannerController as LocalScannerControllerImpl).reset()
            localScannerController = null
        }

        if (localScannerController == null) {
            localScannerController = LocalScannerControllerImpl(config)
        }
        return localScannerController!!
    }

    fun getProtectionCloudController(ctx: Context?=null, config: ProtectionCloudConfig?=null): ProtectionCloudController {
        if (protectionCloudController != null && config != null) {
            (protectionCloudController as ProtectionCloudControllerImpl).reset()
            protectionCloudController = null
        }

        if (protectionCloudController == null) {
            protectionCloudController = ProtectionCloudControllerImpl(ctx, config)
        }

        return protectionCloudController!!
    }

    fun getUpdaterController(ctx: Context?=null, config: UpdaterConfig?=null): UpdaterController {
        if (updaterController != null && config != null) {
            (updaterController as UpdaterControllerImpl).reset()
            updaterController = null
        }

        // Follows the same replace-then-reuse rule as the other getters, written as an early
        // return.
        if (updaterController != null) {
            return updaterController as UpdaterController
        }

        updaterController = UpdaterControllerImpl(ctx, config)
        return updaterController!!
    }

    internal fun initializeLib(ctx: Context, config: MavapiConfig) {
        // Only the first successful call takes effect. A failed attempt leaves isInitialized
        // false, so a later call can retry.
        if (GlobalData.isInitialized) {
            NLOKLog.w("MavapiLibController already initialized. New configuration is ignore.")
            return
        }

        // Assigned before extraction because extract receives the preferences. The assignment
        // remains even if extraction or loading below fails.
        GlobalData.sharedPrefs = ctx.getSharedPreferences("mavapi_prefs", Context.MODE_PRIVATE)
        try {
            // A relative assetPath is resolved against the process working directory.
            val assetsPath = File(config.assetPath).absolutePath
            AssetExtractionManager.extract(ctx.assets, "antivirus", assetsPath, GlobalData.sharedPrefs!!)
            // UnsatisfiedLinkError is an Error, not an IOException, which is why it needs its own
            // catch.
            System.loadLibrary("antivirus")
        } catch (ex: IOException) {
            NLOKLog.w("Failed to extract assets files: ${ex.message}")
            return
        } catch (ex: UnsatisfiedLinkError) {
            NLOKLog.e("Unable to load native av lib: ${ex.message}")
            return
        }

        // Set only after both extraction and library loading succeed. The config is stored so that
        // reset can locate the asset directory to delete.
        GlobalData.isInitialized = true
        GlobalData.config = config
    }

    /**
     * deep is passed unchanged to each controller's reset. The controllers are reset before the
     * stored preferences are cleared.
     */
    internal fun reset(deep: Boolean=false) {
        (localScannerController as? LocalScannerControllerImpl)?.reset(deep)
        localScannerController = null

        (protectionCloudController as? ProtectionCloudControllerImpl)?.reset(deep)
        protectionCloudController = null

        (avkCertController as? AVKCCertControllerImpl)?.reset(deep)
        avkCertController = null

        // commit writes synchronously, so the preferences are empty when reset returns.
        GlobalData.sharedPrefs?.edit()?.clear()?.commit()
        // Deletes the extracted asset directory using the stored config's path. GlobalData.config
        // itself is left set.
        GlobalData.config?.let { config ->
            File(config.assetPath).deleteRecursively()
        }

        GlobalData.isInitialized = false
    }

    fun updateLocalCache(context: Context, packageName: String, action: String) {
        // Only the FAILED status stops processing; any other status lets the event through.
        if (MavapiLibController.getProtectionCloudController().initializationStatus == InitStatus.FAILED) {
            NLOKLog.e("ProtectionCloud is not initialized")
            return
        }

        NLOKLog.d("Received action '$action' for package '$packageName'")

        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                val pkgManager = context.packageManager
                try {
                    // The signing-certificate flag is used from API 28 (P) onward; older versions
                    // use GET_SIGNATURES.
                    val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else PackageManager.GET_SIGNATURES // Signing info flag depends on the API level
                    // Throws NameNotFoundException if the package is no longer installed. The
                    // catch below logs it, and the repository is then left unchanged.
                    val pkgInfo = pkgManager.getPackageInfo(packageName, flags)
                    val item = AntivirusPackageInfo.fromPackageInfo(context, pkgManager, pkgInfo)

                    // If the repository is null this throws, and the certificate insert below is
                    // skipped. The error is logged by the catch.
                    GlobalData.repository!!.insert(item)

                    (getAVKCCertController().getAVKCert() as? AVKCCertImpl)?.insert(pkgInfo)
                } catch (ex: Exception) {
                    NLOKLog.e("Unexpected error: $ex")
                }
            }

            Intent.ACTION_PACKAGE_REMOVED -> {
                try {
                    // The repository delete runs first, so if it throws, the certificate entry is
                    // not removed either.
                    GlobalData.repository!!.deleteByPackageName(packageName)
                    (getAVKCCertController().getAVKCert() as? AVKCCertImpl)?.remove(packageName)
                } catch (ex: Exception) {
                    NLOKLog.e("Unexpected error: $ex")
                }
            }

            else -> {
                // Any action other than added or removed is only logged.
                NLOKLog.w("Unknown action: '$action'")
            }
        }
    }
}
