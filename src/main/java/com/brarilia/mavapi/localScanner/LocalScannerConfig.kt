package com.brarilia.mavapi.localScanner

import android.content.Context
import java.io.File

/** vdfPath: the folder of the definition files (ends with a separator); keyPath: the licence key file. */
class LocalScannerConfig private constructor(val vdfPath: String, val keyPath: String) {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private var vdfPath = File(context.filesDir, "antivirus").absolutePath + File.separator
        private var keyPath = vdfPath + "mavapi.key"

        fun setVdfPath(path: String) = apply { vdfPath = if (path.endsWith(File.separator)) path else path + File.separator }

        fun setKeyPath(path: String) = apply { keyPath = path }

        override fun build(): Any = LocalScannerConfig(vdfPath, keyPath)
    }
}
