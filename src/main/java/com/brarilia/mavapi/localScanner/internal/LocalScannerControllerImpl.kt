/*
 * Exposes the definitions update module and builds scanners from the local scanner config;
 * creating a scanner without a config throws NOT_INITIALIZED.
 */
package com.brarilia.mavapi.localScanner.internal

import com.brarilia.mavapi.internal.MavapiException
import com.brarilia.mavapi.localScanner.LocalScanner
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.localScanner.LocalScannerController
import com.brarilia.mavapi.localScanner.LocalScannerErrorCodes
import com.brarilia.mavapi.updater.module.Module
import java.io.File

internal class LocalScannerControllerImpl(private val config: LocalScannerConfig?) : LocalScannerController {

    /**
     * The module is built even when config is null.
     */
    override val updateModule: Module = VDFModuleUpdate(config)

    override fun createScanner(): LocalScanner =
        LocalScannerImpl(config ?: throw MavapiException(LocalScannerErrorCodes.NOT_INITIALIZED, "No LocalScannerConfig was set"))

    /** deep also deletes the definitions. */
    fun reset(deep: Boolean = false) {
        // A shallow reset does nothing; a deep one removes the whole folder at vdfPath.
        if (deep) config?.let { File(it.vdfPath).deleteRecursively() }
    }
}
