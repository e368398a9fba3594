/*
 * Wraps one engine opened on the definitions folder, refuses to open before the library is
 * initialised, and turns engine failures into MavapiException codes. A shared count of live
 * instances goes up once a construction succeeds and down on the first destroy().
 */
package com.brarilia.mavapi.localScanner.internal

import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.internal.MavapiException
import com.brarilia.mavapi.localScanner.LocalScanner
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.localScanner.LocalScannerErrorCodes
import standin.engine.ScanEngine

/** One scanner instance of the engine, on the definitions under config.vdfPath. */
internal class LocalScannerImpl(config: LocalScannerConfig) : LocalScanner {

    private var engine: ScanEngine? = null

    init {
        if (!GlobalData.isInitialized) {
            throw MavapiException(LocalScannerErrorCodes.NOT_INITIALIZED, "MavapiLib is not initialized")
        }
        // A failed open throws before the count changes, so only opened scanners are counted; a
        // missing native library becomes ENGINE_NOT_FOUND.
        engine = try {
            ScanEngine.open(config.vdfPath)
        } catch (ex: ScanEngine.EngineError) {
            throw MavapiException(errorCode(ex.code), ex.message ?: "")
        } catch (ex: UnsatisfiedLinkError) {
            throw MavapiException(LocalScannerErrorCodes.ENGINE_NOT_FOUND, ex.message ?: "")
        }
        synchronized(Companion) { scannerCount++ }
    }

    val engineVersion: String
        get() = ScanEngine.engineVersion()

    val vdfVersion: String
        get() = engine?.vdfVersion ?: ""

    /**
     * After destroy() any further scan throws NOT_INITIALIZED.
     */
    override fun scan(apkPath: String, packageName: String): String? =
        (engine ?: throw MavapiException(LocalScannerErrorCodes.NOT_INITIALIZED, "Scanner was destroyed"))
            .scan(apkPath, packageName)

    override fun destroy() {
        // The early return keeps a second destroy() from lowering the count again.
        if (engine == null) return
        engine = null
        synchronized(Companion) { scannerCount-- }
    }

    /**
     * Engine codes without a mapping here become INTERNAL_ERROR.
     */
    private fun errorCode(code: Int) = when (code) {
        ScanEngine.VDF_NOT_FOUND -> LocalScannerErrorCodes.VDF_NOT_FOUND
        ScanEngine.VDF_READ_ERROR -> LocalScannerErrorCodes.VDF_READ_ERROR
        ScanEngine.WRONG_ENGINE_VERSION -> LocalScannerErrorCodes.WRONG_ENGINE_VERSION
        else -> LocalScannerErrorCodes.INTERNAL_ERROR
    }

    companion object {
        /** Scanner instances not destroyed yet. */
        @Volatile
        var scannerCount = 0
            private set
    }
}
