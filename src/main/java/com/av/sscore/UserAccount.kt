package com.av.sscore

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import unnamed.Brand
import java.net.HttpURLConnection
import java.net.URL

/**
 * The signed-in account's licence as the account service last reported it, kept across starts.
 * An account that never had a licence is on the free scan.
 */
object UserAccount {
    private var prefs: SharedPreferences? = null

    fun init(context: Context) {
        prefs = context.getSharedPreferences("user_account", Context.MODE_PRIVATE)
    }

    private val paid: Boolean get() = prefs?.getBoolean("paid", false) ?: false
    private val expiresAt: Long get() = prefs?.getLong("expires_at", 0L) ?: 0L

    val isEvaluationTrial: Boolean get() = prefs?.getBoolean("evaluation_trial", false) ?: false

    /** The account holds licences but none is left for this device. */
    val noLicenceLeft: Boolean get() = prefs?.getBoolean("no_licence_left", false) ?: false

    /** Stores the licence the account service or the store reported. */
    fun update(paid: Boolean, expiresAt: Long, evaluationTrial: Boolean) {
        prefs?.edit()?.putBoolean("paid", paid)?.putLong("expires_at", expiresAt)
            ?.putBoolean("evaluation_trial", evaluationTrial)?.apply()
    }

    fun isPaid(): Boolean = paid

    fun isFreeScan(): Boolean = !paid && expiresAt == 0L

    fun isExpired(): Boolean = expiresAt != 0L && expiresAt < System.currentTimeMillis()

    fun isExpiredPaidUser(): Boolean = isPaid() && isExpired()

    fun isPaidAndNotExpiredAvApps(): Boolean = isPaid() && !isExpired()

    /** The account service's address; tests point it at the service's stand-in. */
    var serverUrl: String
        get() = prefs?.getString("server_url", null) ?: "https://my.${Brand.instance.brandNameLower}.com/api"
        set(value) { prefs?.edit()?.putString("server_url", value)?.apply() }

    val fullName: String get() = prefs?.getString("full_name", "") ?: ""
    val email: String get() = prefs?.getString("email", "") ?: ""
    private val token: String get() = prefs?.getString("token", "") ?: ""
    val isLoggedIn: Boolean get() = token.isNotEmpty()

    /**
     * The account service's answer: error (its message) is null on success, field names the form
     * field the error is about, autoLoginToken signs the user in on the account web pages.
     */
    class Reply(val error: String? = null, val field: String? = null, val autoLoginToken: String = "")

    // The calls below wait for the service: run them off the main thread.
    fun signUp(fullName: String, email: String, password: String, deviceId: String): Reply = signIn("signup",
        JSONObject().put("name", fullName).put("email", email).put("password", password).put("device", deviceId))

    fun logIn(email: String, password: String, deviceId: String): Reply =
        signIn("login", JSONObject().put("email", email).put("password", password).put("device", deviceId))

    /** Signs the stored session in again; a session the service no longer knows is logged out. */
    fun autoLogin(deviceId: String): Reply = signIn("refresh", JSONObject().put("token", token).put("device", deviceId))
        .also { if (it.field == "token") logOut() }

    fun changePassword(currentPassword: String, newPassword: String): Reply =
        send("password", JSONObject().put("token", token).put("current", currentPassword).put("password", newPassword))

    /** Asks the service to mail email a link that installs the app on another device. */
    fun sendInstallLink(email: String): Reply = send("install-link", JSONObject().put("email", email))

    fun logOut() {
        prefs?.edit()?.remove("full_name")?.remove("email")?.remove("token")?.remove("no_licence_left")?.apply()
    }

    private fun signIn(path: String, request: JSONObject): Reply {
        val answer = post(path, request)
        if (answer.has("error")) return reply(answer)
        // The account's licence, when it holds one: this device is paid while one is left for it (by the device id sent).
        val licence = answer.optJSONObject("licence")
        val left = licence?.getBoolean("device") != false
        prefs?.edit()?.putString("full_name", answer.getString("name"))?.putString("email", answer.getString("email"))
            ?.putString("token", answer.getString("token"))?.putBoolean("no_licence_left", !left)?.apply()
        if (licence != null) update(left, if (left) licence.getLong("expiresAt") else 0L, false)
        return Reply(autoLoginToken = answer.optString("autoLoginToken"))
    }

    private fun send(path: String, request: JSONObject): Reply = reply(post(path, request))

    private fun reply(answer: JSONObject) =
        Reply(answer.optString("error").ifEmpty { null }, answer.optString("field").ifEmpty { null })

    private fun post(path: String, request: JSONObject): JSONObject = try {
        val connection = URL("$serverUrl/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(request.toString().toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        JSONObject(stream.bufferedReader().use { it.readText() })
    } catch (e: Exception) {
        JSONObject().put("error", "The account service can't be reached")
    }
}
