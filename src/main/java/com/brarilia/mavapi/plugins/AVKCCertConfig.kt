/*
 * A marker configuration with no settings; its builder ignores the context.
 */
package com.brarilia.mavapi.plugins

import android.content.Context

/** Turns on the known-certificates plugin. */
class AVKCCertConfig private constructor() {

    class Builder(context: Context) : com.brarilia.mavapi.Builder {
        override fun build(): Any = AVKCCertConfig()
    }
}
