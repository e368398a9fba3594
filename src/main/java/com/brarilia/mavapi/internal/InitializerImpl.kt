/*
 * Collects configuration objects and plugin name pairs, then applies them in a fixed order when
 * build runs. MavapiConfig entries go first, because the library must be initialized before any
 * controller is created. If none of them succeeded, a default config is tried, and build stops if
 * that also fails. The remaining configs are dispatched by runtime type to the controller getters
 * on MavapiLibControllerInternal. Plugins are attached after that, and the recovery check runs
 * last.
 */
package com.brarilia.mavapi.internal

import android.content.Context
import com.brarilia.mavapi.Builder
import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.Initializer
import com.brarilia.mavapi.MavapiConfig
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.log.NLOKLog
import com.brarilia.mavapi.plugins.AVKCCertConfig
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig
import com.brarilia.mavapi.protectionCloud.internal.ProtectionCloudControllerImpl
import com.brarilia.mavapi.updater.UpdaterConfig

internal class InitializerImpl(private val context: Context) : Initializer {
    /**
     * Holds whatever builder.build() returns, so entries are typed Any and are sorted by runtime
     * type in build.
     */
    private val configs = ArrayList<Any>()
    /**
     * Each pair is the target controller name followed by the plugin controller name. Only
     * "ProtectionCloudController" is recognised as a target in build.
     */
    private val pluginPairs = ArrayList<Pair<String, String>>()

    fun getCtx(): Context {
        return this.context
    }

    override fun add(builder: Builder): Initializer {
        configs.add(builder.build())
        return this
    }

    override fun attachPlugin(targetCtrlName: String, pluginCtrlName: String): Initializer {
        pluginPairs.add(Pair(targetCtrlName, pluginCtrlName))
        return this
    }

    override fun build() {
        // Call the configurations needed to be done first:
        configs.filterIsInstance<MavapiConfig>().forEach {
            // initializeLib ignores calls once initialization has succeeded, so with several
            // MavapiConfig entries only the first one that initializes takes effect.
            MavapiLibControllerInternal.initializeLib(context, it)
        }

        if (!GlobalData.isInitialized) {
            NLOKLog.i("No configuration was set for MavapiConfig. Using the default one")
            MavapiLibControllerInternal.initializeLib(context, MavapiConfig.Builder(context).build() as MavapiConfig)
            if (!GlobalData.isInitialized) {
                NLOKLog.e("Failed to initialize MavapiLib. Aborting the initialization process")
                return
            }
        }

        // Call the others configurations:
        for (conf in configs) {
            // Passing a config to a getter resets any existing controller of that type and builds
            // a new one, so a second config of the same type replaces the first.
            when (conf) {
                is MavapiConfig -> continue
                is LocalScannerConfig -> MavapiLibControllerInternal.getLocalScannerController(conf)
                is ProtectionCloudConfig -> MavapiLibControllerInternal.getProtectionCloudController(context, conf)
                is UpdaterConfig -> MavapiLibControllerInternal.getUpdaterController(context, conf)
                is AVKCCertConfig -> MavapiLibControllerInternal.getAVKCCertController(context, conf)
                else -> NLOKLog.e("Unknown configuration '${conf.javaClass.name}'. Ignored")
            }
        }

        // Attach plugins to corresponding target controllers
        for (endpoint in pluginPairs) {
            // The target is fetched without a config, so if no ProtectionCloudConfig was added, a
            // controller is created here with a null context and config.
            when (endpoint.first) {
                "ProtectionCloudController" -> {
                    (MavapiLibControllerInternal.getProtectionCloudController() as ProtectionCloudControllerImpl).addPlugin(endpoint.second)
                }
                else -> NLOKLog.e("Unknown target controller name '${endpoint.first}'. Ignored")
            }
        }

        // Runs after every controller has been created, so their update modules are available to
        // the recovery step.
        MavapiLibControllerInternal.checkIfRecoveryIsRequired()
    }

}
