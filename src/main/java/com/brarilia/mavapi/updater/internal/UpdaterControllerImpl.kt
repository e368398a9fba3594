package com.brarilia.mavapi.updater.internal

import android.content.Context
import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import com.brarilia.mavapi.updater.UpdaterConfig
import com.brarilia.mavapi.updater.UpdaterController
import com.brarilia.mavapi.updater.UpdaterResult

internal class UpdaterControllerImpl(ctx: Context?, private val config: UpdaterConfig?) : UpdaterController {

    override fun update(): UpdaterResult {
        if (config == null) return UpdaterResult.ERROR_BAD_CONFIGURATION
        if (!GlobalData.isInitialized) return UpdaterResult.ERROR_INITIALIZATION_REQUIRED
        val modules = listOfNotNull(
            MavapiLibControllerInternal.getLocalScannerController().updateModule,
            MavapiLibControllerInternal.getAVKCCertController().getUpdateModule()
        )
        var result = UpdaterResult.DONE
        for (module in modules) {
            val moduleResult = Updater.update(config.url, GlobalData.sharedPrefs!!, module)
            if (result == UpdaterResult.DONE) result = moduleResult
        }
        return result
    }

    /** Nothing is kept between runs. */
    fun reset() {}
}
