package com.brarilia.mavapi.updater.internal

import android.content.SharedPreferences
import com.brarilia.mavapi.log.NLOKLog
import com.brarilia.mavapi.updater.UpdaterResult
import com.brarilia.mavapi.updater.module.FileEntry
import com.brarilia.mavapi.updater.module.Module
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Runs a module's update against the update server: <url>/<remote module>/index.json lists the
 * files (name -> FileEntry), each downloaded from <url>/<remote module>/<name>. A replaced file is
 * kept as <file>.bak until the module's afterUpdate; a run that did not end marks the module so
 * that tryRecover restores its files at the next start.
 */
internal object Updater {

    private fun runningKey(module: Module) = "update_running:" + module.getModuleName()

    fun tryRecover(prefs: SharedPreferences, modules: List<Module?>) {
        for (module in modules.filterNotNull()) {
            if (!prefs.getBoolean(runningKey(module), false)) continue
            NLOKLog.w("The last update of '$module' did not end, recovering its files")
            module.tryRecover()
            prefs.edit().remove(runningKey(module)).commit()
        }
    }

    fun update(url: String, prefs: SharedPreferences, module: Module): UpdaterResult {
        prefs.edit().putBoolean(runningKey(module), true).commit()
        var result = module.beforeUpdate()
        if (result == UpdaterResult.DONE) {
            result = try {
                download(url, module)
            } catch (ex: IOException) {
                NLOKLog.e("Download of '$module' failed: ${ex.message}")
                UpdaterResult.ERROR_NETWORK
            }
        }
        module.afterUpdate(result)
        prefs.edit().remove(runningKey(module)).commit()
        return result
    }

    private fun download(url: String, module: Module): UpdaterResult {
        if (url.isEmpty()) return UpdaterResult.ERROR_BAD_CONFIGURATION
        val base = url.trimEnd('/') + "/" + module.getRemoteModuleName() + "/"
        val files: Map<String, FileEntry> = Gson().fromJson(
            String(fetch(base + "index.json")), object : TypeToken<Map<String, FileEntry>>() {}.type
        ) ?: emptyMap()
        val result = module.beforeDownload(files)
        if (result != UpdaterResult.DONE) return result
        for (entry in files.values) {
            val data = fetch(base + entry.name)
            val target = File(module.installPath(), entry.name.substringAfterLast("/"))
            if (target.exists()) target.renameTo(File(target.absolutePath + ".bak"))
            target.writeBytes(data)
        }
        return module.afterDownload()
    }

    private fun fetch(address: String): ByteArray {
        val connection = URL(address).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10_000
            connection.readTimeout = 30_000
            if (connection.responseCode != HttpURLConnection.HTTP_OK) throw IOException("$address: ${connection.responseCode}")
            return connection.inputStream.use { it.readBytes() }
        } finally {
            connection.disconnect()
        }
    }
}
