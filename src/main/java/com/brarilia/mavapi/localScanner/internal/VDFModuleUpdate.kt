/*
 * Wires the local scanner's definition (VDF) files into the updater's module lifecycle.
 * beforeUpdate checks that no scanner is alive and the key is valid, then reads the current engine
 * and VDF versions. beforeDownload records the target files and rejects updates that need a newer
 * engine. afterDownload starts a scanner to verify the new files, and afterUpdate restores the
 * .bak copies on failure or deletes them on success. The fields are filled by earlier hooks and
 * read by later ones, so beforeUpdate must run before afterDownload, which dereferences keyStatus
 * with !!.
 */
package com.brarilia.mavapi.localScanner.internal

import com.brarilia.mavapi.internal.MavapiException
import com.brarilia.mavapi.internal.utils.FileUtils
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.localScanner.LocalScannerErrorCodes
import com.brarilia.mavapi.log.NLOKLog
import com.brarilia.mavapi.updater.UpdaterResult
import com.brarilia.mavapi.updater.module.FileEntry
import com.brarilia.mavapi.updater.module.Module
import com.brarilia.mavapi.updater.module.Version
import com.brarilia.mavapi.updater.module.VersionController
import java.io.File

/**
 * With a null config every lifecycle hook returns ERROR_BAD_CONFIGURATION or does nothing, and
 * installPath reports "N/A".
 */
internal class VDFModuleUpdate(private val config: LocalScannerConfig?) : Module {

    /**
     * Stays null until beforeUpdate sets it; afterDownload clears it on success and marks it
     * failed on a license error.
     */
    private var keyStatus: KeyStatus? = null
    /**
     * Rebuilt by each beforeDownload call; afterUpdate uses it to find the matching .bak files.
     */
    private val updatedFiles = mutableListOf<File>()

    /**
     * Set when beforeUpdate could not start a scanner because of an invalid VDF, so a failed
     * update keeps the downloaded files instead of reverting.
     */
    private var noVdfPresent = false
    /**
     * Both versions stay INVALID until checkScanner succeeds; beforeDownload skips its engine
     * check while engineVersion is still that INVALID instance.
     */
    private var engineVersion: Version = VersionController.INVALID
    private var vdfVersion: Version = VersionController.INVALID

    override fun getModuleName(): String {
        return "LocalScannerController"
    }

    override fun getRemoteModuleName(): String {
        return "axvdf-common-int"
    }

    override fun installPath(): String {
        return if (config != null) config.vdfPath else "N/A"
    }

    /**
     * Creates a scanner only to read its versions and destroys it straight away; on a
     * MavapiException the version fields keep their previous values.
     */
    private fun checkScanner(): UpdaterResult {
        try {
            val scannerInstance = LocalScannerImpl(config!!)
            engineVersion = VersionController.parse(scannerInstance.engineVersion)
            vdfVersion = VersionController.parse(scannerInstance.vdfVersion)
            scannerInstance.destroy()
            NLOKLog.d("Mavapi engine version $engineVersion vdf version $vdfVersion")
        } catch (mavapiException: MavapiException) {
            return mavapiReturnCodeMap(mavapiException.code as LocalScannerErrorCodes)
        }

        return UpdaterResult.DONE
    }

    /**
     * Groups scanner error codes into updater results; any code not listed falls through to
     * ERROR_INTERNAL.
     */
    private fun mavapiReturnCodeMap(rc: LocalScannerErrorCodes): UpdaterResult {
        return when(rc) {
            LocalScannerErrorCodes.VDF_NOT_FOUND,
            LocalScannerErrorCodes.VDF_READ_ERROR,
            LocalScannerErrorCodes.VDF_CRC_ERROR,
            LocalScannerErrorCodes.VDF_INCONSISTENT_VDF_VERSION -> UpdaterResult.ERROR_INVALID_VDF

            LocalScannerErrorCodes.WRONG_ENGINE_VERSION -> UpdaterResult.ERROR_INCOMPATIBLE_VDF

            LocalScannerErrorCodes.ENGINE_NOT_FOUND,
            LocalScannerErrorCodes.WRONG_MAVAPI,
            LocalScannerErrorCodes.SELFCHK_PATCHED,
            LocalScannerErrorCodes.SELFCHK_FILE_ERR,
            LocalScannerErrorCodes.SELFCHK_FILE_CRC -> UpdaterResult.ERROR_INVALID_ENGINE

            LocalScannerErrorCodes.KEY_NO_KEYFILE,
            LocalScannerErrorCodes.KEY_ACCESS_DENIED,
            LocalScannerErrorCodes.KEY_INVALID_HEADER,
            LocalScannerErrorCodes.KEY_KEYFILE_VERSION,
            LocalScannerErrorCodes.KEY_NO_LICENSE,
            LocalScannerErrorCodes.KEY_FILE_INVALID,
            LocalScannerErrorCodes.KEY_RECORD_INVALID,
            LocalScannerErrorCodes.KEY_EVAL_VERSION,
            LocalScannerErrorCodes.KEY_DEMO_VERSION,
            LocalScannerErrorCodes.KEY_ILLEGAL_LICENSE,
            LocalScannerErrorCodes.KEY_NO_FUP_LICENSE,
            LocalScannerErrorCodes.KEY_NO_FUP2_KEYFILE,
            LocalScannerErrorCodes.KEY_EXPIRED,
            LocalScannerErrorCodes.KEY_READ,
            LocalScannerErrorCodes.LICENSE_RESTRICTION -> UpdaterResult.ERROR_INVALID_LICENSE

            LocalScannerErrorCodes.NOT_INITIALIZED -> UpdaterResult.ERROR_INITIALIZATION_REQUIRED

            LocalScannerErrorCodes.OK -> UpdaterResult.DONE

            else -> UpdaterResult.ERROR_INTERNAL
        }
    }

    override fun afterDownload(): UpdaterResult {
        if (config == null) return UpdaterResult.ERROR_BAD_CONFIGURATION
        // Captured before checkScanner overwrites vdfVersion, so the log can show both the old and
        // the new version.
        val oldVersion: Version = vdfVersion
        // The file name is appended to the vdfPath string as it is, with no separator added.
        val tmpFile = File(installPath() + "local000.vdf")
        if (tmpFile.exists()){
            tmpFile.delete()
        }

        // Starting a scanner against the freshly downloaded files is the verification step; its
        // result becomes the download result.
        val returnCode = checkScanner()
        if (returnCode == UpdaterResult.DONE) {
            NLOKLog.d("Updated and verified definitions. Updated from $oldVersion to $vdfVersion")
            // Throws if beforeUpdate has not run, because keyStatus is still null then.
            keyStatus!!.clear()
        } else if (returnCode == UpdaterResult.ERROR_INVALID_LICENSE) {
            keyStatus!!.markFailed()
        }
        return returnCode
    }

    override fun afterUpdate(result: UpdaterResult) {
        if (config == null) return

        if (result != UpdaterResult.DONE) {
            NLOKLog.w("Update failed, reverting back changed files")

            // On a first install there are no backups to restore, so the downloaded files stay for
            // the next attempt.
            if (noVdfPresent) {
                NLOKLog.i("No VDF files where present before update. " + "Keeping the downloaded files to avoid downloading them again next time.")
            } else {
                // Only files with a .bak sibling are restored; the new file is deleted first so
                // the rename does not collide with it.
                updatedFiles.forEach { myFile ->
                    val myBackupFile = File(myFile.absolutePath + ".bak")
                    if (myBackupFile.exists()) {
                        FileUtils.deleteFile(myFile)
                        if (!myBackupFile.renameTo(myFile)) {
                            NLOKLog.w("Failed to remove extension .bak from ${myFile.absolutePath}")
                        }
                    }
                }
            }
        } else {
            // On success the backups are no longer needed, and cleanup then removes any remaining
            // .bak or .tmp files in the install directory.
            updatedFiles.forEach { myFile ->
                val myBackupFile = File(myFile.absolutePath + ".bak")
                FileUtils.deleteFile(myBackupFile)
            }
            cleanup()
        }
    }

    override fun beforeDownload(remoteFiles: Map<String, FileEntry>): UpdaterResult {
        if (config == null) return UpdaterResult.ERROR_BAD_CONFIGURATION
        // Becomes the highest reqMinEngine over all remote files; for example, entries requiring
        // 1.2 and 1.5 give 1.5. An empty map leaves it at ZERO, and the result is DONE.
        var vdfEngineVersionRequired: Version = VersionController.ZERO
        updatedFiles.clear()
        for ((_, remoteFile) in remoteFiles) {
            val reqEngine = VersionController.parse(remoteFile.reqMinEngine)
            if (reqEngine > vdfEngineVersionRequired) {
                vdfEngineVersionRequired = reqEngine
            }
            // Only the part after the last slash of the remote name is kept, so every file lands
            // directly in the install path.
            updatedFiles.add(File(installPath(), remoteFile.name.substringAfterLast("/")))
        }

        NLOKLog.d("This update requires engine version >= $vdfEngineVersionRequired, the local engine version is $engineVersion")

        // The identity check on INVALID lets the update proceed when the local engine version is
        // unknown.
        if (vdfEngineVersionRequired > engineVersion && engineVersion !== VersionController.INVALID) {
            return UpdaterResult.ERROR_INCOMPATIBLE_VDF
        }
        return UpdaterResult.DONE
    }

    override fun beforeUpdate(): UpdaterResult {
        if (config == null) return UpdaterResult.ERROR_BAD_CONFIGURATION
        // Definitions must not be replaced while any scanner instance is still alive.
        if (LocalScannerImpl.scannerCount != 0) {
            NLOKLog.e("All scanners must be destroyed before updating the VDFs ")
            return UpdaterResult.ERROR_UPDATE_DURING_SCAN
        }

        keyStatus = KeyStatus(config.keyPath)
        if (!keyStatus!!.check()) {
            NLOKLog.e("Aborting the update, there is a problem with the key (probably missing, expired or invalid)")
            return UpdaterResult.ERROR_INVALID_LICENSE
        }

        val rc     = checkScanner()
        // An invalid VDF is taken to mean that no definitions are installed yet, so the update
        // goes ahead and noVdfPresent is set; any other error is returned unchanged.
        if (rc == UpdaterResult.ERROR_INVALID_VDF) {
            noVdfPresent = true;
            NLOKLog.d("Couldn't start scanner to get versions. probably no vdf present")
            return UpdaterResult.DONE
        }

        noVdfPresent = false
        return rc
    }

    override fun cleanup() {
        if (config == null) return
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // deleted.
        File(installPath()).listFiles()?.forEach { file ->
            if (file.absolutePath.endsWith(".bak") || file.absolutePath.endsWith(".tmp")) {
                FileUtils.deleteFile(file)
            }
        }
    }

    override fun toString(): String {
        return getModuleName()
    }

    /**
     * Restores every .bak file in the install directory, not only those in updatedFiles.
     */
    override fun tryRecover() {
        if (config == null) return
        File(installPath()).listFiles()?.forEach { file ->
            if (file.absolutePath.endsWith(".bak")) {
                // Removes the four-character ".bak" suffix, so "x.vdf.bak" becomes "x.vdf".
                val normalFile = File(file.absolutePath.substring(0, file.absolutePath.length - 4))
                val success = file.renameTo(normalFile)
                if (!success) {
                    NLOKLog.e("Failed to recover ${normalFile.name}. Run Updater to fix '${getModuleName()}' module")
                }
            }
        }
    }
}
