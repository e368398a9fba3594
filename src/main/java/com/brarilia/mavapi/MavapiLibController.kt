/*
 * Public entry point of the library: it hands out an initializer bound to the context and forwards
 * each controller getter to the internal registry, so callers never touch internal types.
 */
package com.brarilia.mavapi

import android.content.Context
import com.brarilia.mavapi.internal.InitializerImpl
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import com.brarilia.mavapi.localScanner.LocalScannerController
import com.brarilia.mavapi.protectionCloud.ProtectionCloudController
import com.brarilia.mavapi.updater.UpdaterController

/** The library's entry: initialise it through an Initializer, then use its controllers. */
object MavapiLibController {

    /**
     * Each call returns a new InitializerImpl for the given context.
     */
    fun initializer(context: Context): Initializer = InitializerImpl(context)

    fun getLocalScannerController(): LocalScannerController =
        MavapiLibControllerInternal.getLocalScannerController()

    fun getProtectionCloudController(): ProtectionCloudController =
        MavapiLibControllerInternal.getProtectionCloudController()

    fun getUpdaterController(): UpdaterController =
        MavapiLibControllerInternal.getUpdaterController()
}
