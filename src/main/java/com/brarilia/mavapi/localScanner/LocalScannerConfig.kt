package com.brarilia.mavapi.localScanner

import android.content.Context
import java.io.File

/** vdfPath: the folder of the definition files (ends with a separator); keyPath: the licence key file. */
class LocalScannerConfig private constructor(val vdfPath: String, val keyPath: String) {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private val vdfPath = File(context.filesDir, "antivirus").absolutePath + File.separator
        private val keyPath = vdfPath + "mavapi.key"

        override fun build(): Any = LocalScannerConfig(vdfPath, keyPath)
    }
}
