package com.brarilia.mavapi.plugins

import com.brarilia.mavapi.updater.module.Module

/** The known-certificates plugin: the signing certificates of the installed packages. */
interface AVKCCertController {
    /** Null: the plugin has nothing to update. */
    fun getUpdateModule(): Module?

    /** The certificate store, or null when the plugin was not configured. */
    fun getAVKCert(): Any?
}
