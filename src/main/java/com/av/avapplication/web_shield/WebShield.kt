/*
 * Checks browser URLs against a local copy of the blacklist and keeps that copy current. register
 * sends each local "new_url_detected" broadcast to check. check skips whitelisted domains, then
 * takes a verdict from a 30-minute in-memory cache, the WSUrl rows or the blacklist service. For a
 * listed category it opens the block page in that browser or posts a notification. updateBlacklist
 * fills the tables that check reads, from the master file and its changed buckets; the cache,
 * scope and receiver are shared by all callers.
 */
package com.av.avapplication.web_shield

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.android.volley.Request
import com.android.volley.toolbox.StringRequest
import com.av.avapplication.AvApplication
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.services.NotificationsHelper
import com.av.avapplication.web_shield.requests.BlackListRequest
import com.av.avapplication.web_shield.requests.BlackListResponse
import com.av.avapplication.web_shield.requests.WebBlacklistRequest
import com.av.avapplication.web_shield.requests.WebBlacklistResponse
import com.av.avapplication.web_shield.rooms_database.Bucket
import com.av.avapplication.web_shield.rooms_database.Category
import com.av.avapplication.web_shield.rooms_database.UserWhiteListedDomain
import com.av.avapplication.web_shield.rooms_database.WSUrl
import com.av.avapplication.web_shield.rooms_database.WSUrlWithCategory
import com.av.avapplication.web_shield.rooms_database.WebShieldDatabase
import com.av.sscore.UserAccount
import com.google.gson.Gson
import com.quavero.utilizr.Extensions
import com.quavero.utilizr.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.zip.GZIPInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Web Shield: keeps the blacklist from the blacklist service in WebShieldDatabase and checks the
 * URLs that BrowserAccessibilityService sees in the browsers.
 */
object WebShield {
    private const val TAG = "WebShield"
    private const val CACHE_MILLIS = 30 * 60 * 1000L
    private val gson = Gson()
    /**
     * Verdicts keyed by the SHA-256 of the domain, the same key findByHash is given; an entry
     * whose category is null records a site that is not listed.
     */
    private val cache = ConcurrentHashMap<String, CacheItem>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // URLs are checked one at a time, in the order the browser showed them.
    private val checks = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private var receiver: BroadcastReceiver? = null

    private val database get() = WebShieldDatabase.getDatabase(AvApplication.applicationContext())

    /** At the app's start: receives the detected URLs, and renews the blacklist of a shield that is on. */
    fun register(context: Context) {
        val broadcasts = LocalBroadcastManager.getInstance(context)
        // A second call drops the earlier receiver first, so one broadcast does not start two
        // checks.
        receiver?.let { broadcasts.unregisterReceiver(it) }
        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A broadcast without a URL is ignored; a missing browser becomes an empty package
                // name.
                val url = intent.getStringExtra("the_url") ?: return
                val browser = intent.getStringExtra("source_browser").orEmpty()
                scope.launch(checks) { check(url, browser) }
            }
        }.also { broadcasts.registerReceiver(it, IntentFilter("new_url_detected")) }
        cache.clear()
        if (MyAppSettings.webShieldEnabled) scope.launch { updateBlacklist() }
    }

    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val service = ComponentName(context, BrowserAccessibilityService::class.java)
        // The setting is a colon-separated list of flattened component names. When it is unset it
        // becomes an empty string, whose single empty entry does not parse, so the result is
        // false.
        val enabled = Settings.Secure.getString(context.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES).orEmpty()
        return enabled.split(':').any { ComponentName.unflattenFromString(it) == service }
    }

    fun setEnabled(enabled: Boolean) {
        MyAppSettings.webShieldEnabled = enabled
        BrowserAccessibilityService.instance?.enabled = enabled
        if (enabled) scope.launch { updateBlacklist() }
    }

    /** The host a URL bar shows, without "www.": what the blacklist and the whitelist hold. */
    fun domainOf(url: String): String? =
        Uri.parse(if (url.contains("://")) url else "http://$url").host?.lowercase()?.removePrefix("www.")

    fun whitelist(domain: String, done: () -> Unit) {
        scope.launch {
            try {
                domainOf(domain)?.let { database.urlDao().whitelist(UserWhiteListedDomain(it)) }
            } finally {
                done()
            }
        }
    }

    /**
     * The whitelist is read before the cache, so a domain whitelisted after being cached as listed
     * is let through at once. Only a verdict that was found is cached, even one with no category;
     * a failed service call caches nothing, so the next visit asks again.
     */
    private suspend fun check(url: String, browser: String) {
        val domain = domainOf(url) ?: return
        val urls = database.urlDao()
        if (urls.findWhitelisted(domain) != null) return
        val hash = Extensions.getHashSHA256(domain)
        val now = System.currentTimeMillis()
        // Example: an entry cached at t = 0 is used until t = 1,799,999 ms and is stale from
        // 1,800,000 (30 × 60 × 1000). A table row counts only when its category resolved to a
        // Category row; otherwise the service is asked.
        val result = cache[hash]?.takeIf { now - it.timestamp < CACHE_MILLIS }?.result
            ?: (urls.findByHash(hash).firstOrNull { it.category != null } ?: classify(url, hash))
                ?.also { cache[hash] = CacheItem(now, it) }
        val category = result?.category ?: return
        withContext(Dispatchers.Main) { block(domain, url, category.name, browser) }
    }

    /** Asks the blacklist service about a URL the local lists don't hold; null when it can't answer. */
    private suspend fun classify(url: String, hash: String): WSUrlWithCategory? {
        val answer = post("check", WebBlacklistRequest(url, UserAccount.isPaidAndNotExpiredAvApps()), WebBlacklistResponse::class.java)
            ?: return null
        val category = answer.data.category
        // The row is only cached, never stored: id 0, the key hash, and the service's cat_id, or
        // an empty string when it gave none.
        return WSUrlWithCategory(WSUrl(0, hash, category?.cat_id.orEmpty()), category)
    }

    private fun block(domain: String, url: String, category: String, browser: String) {
        val server = BrowserAccessibilityService.instance?.myServer
        // Firefox can't be sent to the block page: the user is told instead.
        if (browser == BrowserAccessibilityService.FIREFOX || server == null) {
            NotificationsHelper.sendWebShieldAlert(domain, category)
            return
        }
        // The block page comes from the accessibility service's server, and setPackage keeps it in
        // the browser the URL was seen in. FLAG_ACTIVITY_NEW_TASK is needed to start an activity
        // from the application context.
        val page = Intent(Intent.ACTION_VIEW, Uri.parse(server.blockPageUrl(url, category)))
            .setPackage(browser).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        AvApplication.applicationContext().startActivity(page)
    }

    /**
     * Downloads the blacklist: the service names the master file, whose lines list the buckets;
     * a bucket already loaded with the same content is not fetched again.
     */
    suspend fun updateBlacklist(): Boolean {
        val request = BlackListRequest("android", 1, UserAccount.isPaidAndNotExpiredAvApps())
        val answer = post("blacklist", request, BlackListResponse::class.java) ?: return false
        if (!answer.errors.isNullOrEmpty()) {
            Log.e(TAG, answer.errors.joinToString())
            return false
        }
        val dir = File(AvApplication.applicationContext().cacheDir, "web_shield").apply { mkdirs() }
        return try {
            val master = download(Extensions.mergePaths(answer.baseUrl, answer.masterFileName), File(dir, answer.masterFileName))
            val buckets = mutableListOf<Masterinfo>()
            Utils.readLinesWithCallback(master.path) { _, line -> if (line.isNotBlank()) buckets += Masterinfo(line.split(',')) }
            val bucketDao = database.bucketDao()
            for (info in buckets) {
                val stored = bucketDao.findByIndex(info.name)
                // A bucket is skipped only when its marker says it finished and the stored sum
                // equals the master file's sum of the uncompressed data.
                if (stored != null && stored.completed && stored.hash == info.md5Uncompressed) continue
                val lines = read(download(Extensions.mergePaths(answer.baseUrl, info.name), File(dir, info.name)), info)
                    ?: return false
                if (info.name.startsWith("categories")) {
                    // Category lines are id, cat_id, name, desc, subcategory, placed into
                    // Category(id, desc, cat_id, name, subcategory); an empty fifth field becomes
                    // null. A short line or a non-numeric id throws and ends the update with
                    // false.
                    database.categoryDao().insertAll(*lines.map { Category(it[0].toInt(), it[3], it[1], it[2], it[4].ifEmpty { null }) }.toTypedArray())
                } else {
                    // Old rows of the bucket go before the new ones come in, so hashes dropped
                    // from a bucket disappear; each row is hash and category, with the bucket
                    // number as id.
                    database.urlDao().deleteBucket(info.number)
                    database.urlDao().insertAll(*lines.map { WSUrl(info.number, it[0], it[1]) }.toTypedArray())
                }
                // The marker is written last, so a bucket interrupted earlier keeps its old sum
                // and is fetched again; the old marker is removed first because this insert does
                // not replace.
                stored?.let { bucketDao.delete(it) }
                bucketDao.insertAll(Bucket(info.number, info.name, info.md5Uncompressed, true))
            }
            true
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
            false
        }
    }

    /** A bucket's comma-separated lines, or null when its sums or count don't match the master file. */
    private fun read(file: File, info: Masterinfo): List<List<String>>? {
        // With any compression other than gzip the bytes are used as they are, so both sums in the
        // master file must then be the same value.
        val compressed = file.readBytes()
        val bytes = if (info.compression == "gzip") GZIPInputStream(compressed.inputStream()).readBytes() else compressed
        val lines = String(bytes, Charsets.UTF_8).lines().filter { it.isNotBlank() }.map { it.split(',') }
        if (md5(compressed) != info.md5Compressed || md5(bytes) != info.md5Uncompressed || lines.size != info.count) {
            Log.e(TAG, "${info.name} does not match the master file")
            return null
        }
        return lines
    }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    private suspend fun download(url: String, file: File): File = suspendCoroutine { continuation ->
        AvApplication.instance!!.requestQueue.add(InputStreamRequest(url, file.path, continuation))
    }

    /**
     * Base and path are joined with exactly one slash, so "base/" and "base" both give
     * "base/check". Both listeners resume; a network error or a body Gson cannot parse gives null.
     */
    private suspend fun <T> post(path: String, body: Any, type: Class<T>): T? = suspendCancellableCoroutine { continuation ->
        val url = MyAppSettings.webShieldUrl.removeSuffix("/") + "/" + path
        val request = object : StringRequest(Request.Method.POST, url,
            { continuation.resume(runCatching { gson.fromJson(it, type) }.getOrNull()) },
            { error ->
                Log.e(TAG, "$url: ${error.message}")
                continuation.resume(null)
            }) {
            override fun getBody() = gson.toJson(body).toByteArray()
            override fun getBodyContentType() = "application/json; charset=utf-8"
        }
        AvApplication.instance!!.requestQueue.add(request)
    }
}
