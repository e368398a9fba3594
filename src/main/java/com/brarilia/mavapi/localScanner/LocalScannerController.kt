package com.brarilia.mavapi.localScanner

import com.brarilia.mavapi.updater.module.Module

/** The on-device scanner and the update module of its definitions. */
interface LocalScannerController {
    val updateModule: Module?

    /** A scanner on the current definitions; destroy it when done, as updates wait for that. */
    fun createScanner(): LocalScanner
}

interface LocalScanner {
    /** The detection name for the package's APK at apkPath, or null when it is clean. */
    fun scan(apkPath: String, packageName: String): String?

    fun destroy()
}
