package com.brarilia.mavapi

import android.content.Context
import java.io.File

/** Where the library extracts its assets (engine data and definitions). */
class MavapiConfig private constructor(val assertPath: String) {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private var assertPath = File(context.filesDir, "antivirus").absolutePath

        fun setAssertPath(path: String) = apply { assertPath = path }

        override fun build(): Any = MavapiConfig(assertPath)
    }
}
