package com.brarilia.mavapi.plugins.internal

import android.content.Context
import com.brarilia.mavapi.plugins.AVKCCertConfig
import com.brarilia.mavapi.plugins.AVKCCertController
import com.brarilia.mavapi.updater.module.Module

internal class AVKCCertControllerImpl(ctx: Context?, config: AVKCCertConfig?) : AVKCCertController {

    private var cert: AVKCCertImpl? = if (config != null) AVKCCertImpl() else null

    override fun getUpdateModule(): Module? = null

    override fun getAVKCert(): Any? = cert

    /** The store is only held in memory, so deep has nothing more to delete. */
    fun reset(deep: Boolean = false) {
        cert = null
    }
}
