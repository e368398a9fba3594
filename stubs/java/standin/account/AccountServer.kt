package standin.account

import fi.iki.elonen.NanoHTTPD
import org.json.JSONObject
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the account service (sign-up, log-in, password change, install-link mail), a server
 * that can't run here. It listens on loopback, keeps its accounts and sessions in memory and
 * answers from them. It holds no licences of its own: an account it signs in is never made paid;
 * only a test may give an account a licence, which a sign-in then reports with whether one of its
 * devices is left for the device signing in.
 */
class AccountServer : NanoHTTPD("127.0.0.1", 0) {
    /** A licence for devices devices until expiresAt; deviceIds are the devices that use one. */
    class Licence(val expiresAt: Long, val devices: Int, val deviceIds: MutableSet<String>)

    class Account(val name: String, val email: String, var passwordHash: String, var licence: Licence? = null)

    val accounts = ConcurrentHashMap<String, Account>()
    private val sessions = ConcurrentHashMap<String, String>()

    /** The addresses the install link was mailed to, in order. */
    val sentInstallLinks = CopyOnWriteArrayList<String>()

    val url: String get() = "http://127.0.0.1:$listeningPort"

    override fun serve(session: IHTTPSession): Response {
        val files = HashMap<String, String>()
        session.parseBody(files)
        val request = JSONObject(files["postData"] ?: "{}")
        val answer = when (session.uri.trim('/')) {
            "signup" -> signUp(request)
            "login" -> accounts[request.optString("email")]
                ?.takeIf { it.passwordHash == hash(request.optString("password")) }
                ?.let { signedIn(it, request) }
                ?: error("Wrong e-mail address or password", "password")
            "refresh" -> session(request)?.let { signedIn(it, request) } ?: error("Please log in again", "token")
            "password" -> changePassword(request)
            "install-link" -> request.optString("email").let { email ->
                if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) error("Please enter a valid e-mail address", "email")
                else JSONObject().also { sentInstallLinks += email }
            }
            else -> return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found")
        }
        val status = if (answer.has("error")) Response.Status.BAD_REQUEST else Response.Status.OK
        return newFixedLengthResponse(status, "application/json", answer.toString())
    }

    private fun signUp(request: JSONObject): JSONObject {
        val email = request.optString("email")
        if (accounts.containsKey(email)) return error("An account with this e-mail address exists already", "email")
        val account = Account(request.optString("name"), email, hash(request.optString("password")))
        accounts[email] = account
        return signedIn(account, request)
    }

    private fun changePassword(request: JSONObject): JSONObject {
        val account = session(request) ?: return error("Please log in again", "token")
        if (account.passwordHash != hash(request.optString("current"))) return error("The current password is wrong", "current")
        account.passwordHash = hash(request.optString("password"))
        return JSONObject()
    }

    private fun session(request: JSONObject): Account? = sessions[request.optString("token")]?.let { accounts[it] }

    private fun signedIn(account: Account, request: JSONObject): JSONObject {
        val token = UUID.randomUUID().toString()
        sessions[token] = account.email
        val answer = JSONObject().put("name", account.name).put("email", account.email).put("token", token)
            .put("autoLoginToken", UUID.randomUUID().toString())
        val device = request.optString("device")
        account.licence?.run {
            val left = device in deviceIds || deviceIds.size < devices && deviceIds.add(device)
            answer.put("licence", JSONObject().put("expiresAt", expiresAt).put("device", left))
        }
        return answer
    }

    private fun error(message: String, field: String) = JSONObject().put("error", message).put("field", field)

    private fun hash(password: String) =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }
}
