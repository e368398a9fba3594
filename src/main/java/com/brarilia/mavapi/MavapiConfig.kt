package com.brarilia.mavapi

import android.content.Context
import java.io.File

/** Where the library extracts its assets (engine data and definitions). */
class MavapiConfig private constructor(val assetPath: String) {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private val assetPath = File(context.filesDir, "antivirus").absolutePath

        override fun build(): Any = MavapiConfig(assetPath)
    }
}
