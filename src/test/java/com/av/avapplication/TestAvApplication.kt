package com.av.avapplication

import android.content.Context
import fi.iki.elonen.NanoHTTPD
import standin.account.AccountServer
import standin.breach.BreachLookupServer
import standin.cloud.ProtectionCloudServer
import standin.update.DefinitionsUpdateServer
import standin.vpn.VpnApiServer
import standin.webshield.BlacklistServer
import java.io.File
import java.nio.file.Files

/**
 * Robolectric starts this in place of AvApplication (a Test<name> class beside it): before the app
 * starts, the servers it asks run as their stand-ins on loopback and its address settings point at
 * them, as a setting points them at this machine.
 */
class TestAvApplication : AvApplication() {
    override fun onCreate() {
        StandIns.serve(this)
        super.onCreate()
    }
}

/** The stand-ins of stubs/ that the started app asks, one of each while they run. */
object StandIns {
    private val servers = mutableMapOf<String, NanoHTTPD>()

    fun serve(context: Context) {
        if (servers.isEmpty()) {
            // The update server offers the shipped definitions.
            val served = Files.createTempDirectory("definitions").toFile()
            File(served, "axvdf-common-int").mkdirs()
            File(served, "axvdf-common-int/local001.vdf").writeBytes(context.assets.open("antivirus/local001.vdf").use { it.readBytes() })
            servers += mapOf("account" to AccountServer(), "breach" to BreachLookupServer(), "vpn" to VpnApiServer(),
                "shield" to BlacklistServer(), "cloud" to ProtectionCloudServer(emptyMap()), "update" to DefinitionsUpdateServer(served))
            servers.values.forEach { it.start() }
        }
        val url = { name: String -> "http://127.0.0.1:${servers[name]!!.listeningPort}" }
        context.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit()
            .putString("protection_cloud_url", url("cloud") + "/v1/query").putString("definitions_update_url", url("update"))
            .putString("vpn_api_url", url("vpn") + "/").putString("web_shield_url", url("shield") + "/")
            .putString("data_breach_url", url("breach") + "/").commit()
        context.getSharedPreferences("user_account", Context.MODE_PRIVATE).edit().putString("server_url", url("account")).commit()
    }

    fun stop() {
        servers.values.forEach { it.stop() }
        servers.clear()
    }
}
