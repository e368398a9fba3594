package com.brarilia.mavapi.updater

import android.content.Context

/** url: the definitions update server. */
class UpdaterConfig private constructor(val url: String) {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        private var url = ""

        fun setUrl(value: String) = apply { url = value }

        override fun build(): Any = UpdaterConfig(url)
    }
}
