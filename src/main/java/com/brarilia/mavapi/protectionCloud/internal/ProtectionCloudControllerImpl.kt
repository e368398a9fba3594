/*
 * Sends package APK hashes to the protection cloud in one JSON POST and writes the returned
 * verdicts onto those packages and into the shared local cache. Construction sets the status: on
 * success it publishes the config, opens the cache file under the asset path and loads or creates
 * a saved random user id in GlobalData. reset() withdraws these and returns to NOT_INITIALIZED.
 * query() sends nothing unless the status is SUCCESS.
 */
package com.brarilia.mavapi.protectionCloud.internal

import android.content.Context
import com.brarilia.mavapi.GlobalData
import com.brarilia.mavapi.InitStatus
import com.brarilia.mavapi.db.AntivirusPackageInfo
import com.brarilia.mavapi.db.AntivirusPackageRepository
import com.brarilia.mavapi.log.NLOKLog
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig
import com.brarilia.mavapi.protectionCloud.ProtectionCloudController
import com.brarilia.mavapi.protectionCloud.internal.data_models.ApcPackageInfoModel
import com.brarilia.mavapi.protectionCloud.internal.data_models.RequestBaseModel
import com.brarilia.mavapi.protectionCloud.internal.data_models.ResponseBaseModel
import com.google.gson.Gson
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/** Without a context, a config or an initialised library the controller is FAILED. */
internal class ProtectionCloudControllerImpl(ctx: Context?, private val config: ProtectionCloudConfig?) : ProtectionCloudController {

    private val plugins = mutableListOf<String>()
    private val gson = Gson()

    override var initializationStatus = InitStatus.NOT_INITIALIZED
        private set

    init {
        val prefs = GlobalData.sharedPrefs
        val assetsPath = GlobalData.config?.assetPath
        // The library must already be initialised with its preferences and asset path, because the
        // cache file and the user id depend on them.
        if (ctx == null || config == null || prefs == null || assetsPath == null || !GlobalData.isInitialized) {
            initializationStatus = InitStatus.FAILED
        } else {
            GlobalData.protectionCloudConfig = config
            GlobalData.repository = AntivirusPackageRepository(File(assetsPath, "packages.json"))
            GlobalData.userId = prefs.getString("user_randid", null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString("user_randid", it).apply() }
            initializationStatus = InitStatus.SUCCESS
        }
    }

    fun addPlugin(pluginCtrlName: String) {
        plugins.add(pluginCtrlName)
        NLOKLog.d("Plugin '$pluginCtrlName' attached to ProtectionCloudController")
    }

    /** deep also empties the local package cache. */
    fun reset(deep: Boolean = false) {
        // A deep reset also deletes the cache file; in either case this controller's later queries
        // return an empty list.
        if (deep) GlobalData.repository?.clear()
        GlobalData.repository = null
        GlobalData.protectionCloudConfig = null
        initializationStatus = InitStatus.NOT_INITIALIZED
    }

    override fun query(packages: List<AntivirusPackageInfo>): List<AntivirusPackageInfo> {
        val url = config?.apcUrl?.url
        // Packages without a hash are left out; with no hashes, no URL or no successful setup, no
        // request is made.
        val hashed = packages.filter { it.sha256.isNotEmpty() }
        if (initializationStatus != InitStatus.SUCCESS || url.isNullOrEmpty() || hashed.isEmpty()) return emptyList()

        // The body maps each hash to its package model; when two packages share a hash, the later
        // one wins.
        val request = RequestBaseModel(hashed.associate { it.sha256 to ApcPackageInfoModel.fromPackageInfo(it) })
        val response = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.connectTimeout = 10_000
                connection.readTimeout = 20_000
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(gson.toJson(request).toByteArray()) }
                // Any status other than 200 is logged and counts as no verdicts; the finally block
                // still disconnects.
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    NLOKLog.w("ProtectionCloud answered ${connection.responseCode}")
                    return emptyList()
                }
                connection.inputStream.reader().use { gson.fromJson(it, ResponseBaseModel::class.java) }
            } finally {
                connection.disconnect()
            }
        } catch (ex: IOException) {
            NLOKLog.w("ProtectionCloud query failed: ${ex.message}")
            return emptyList()
        }

        // A body that parses to null or lacks the sha256 map also gives no results.
        val verdicts = response?.sha256 ?: return emptyList()
        // Hashes missing from the answer are dropped, and each matched package is changed in
        // place, so the caller's objects change as well. For example, a ttl of 3600 sets apcTTL to
        // now plus 3,600,000 ms.
        return hashed.filter { item ->
            val verdict = verdicts[item.sha256] ?: return@filter false
            item.apcDetection = verdict.detection
            item.apcCategory = verdict.category
            item.apcTTL = System.currentTimeMillis() + verdict.ttl * 1000
            GlobalData.repository?.insert(item)
            true
        }
    }
}
