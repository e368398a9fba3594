package standin.breach

import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.security.MessageDigest

/**
 * Stand-in for the data breach lookup server, which can't be reached here. It listens on loopback
 * (port 0: see url); the app reaches it through MyAppSettings.dataBreachUrl. It holds its own list
 * of breaches with the addresses each exposed, and answers
 * - GET /breaches?account=<SHA-256 of the lower-case address>: the breaches that exposed it ([] if none);
 * - POST /alerts with form field email: keeps the address for alerts about new breaches.
 */
class BreachLookupServer : NanoHTTPD("127.0.0.1", 0) {
    private class Breach(val details: Map<String, Any>, val accounts: Set<String>)

    private val breaches = listOf(
        Breach(mapOf("name" to "ShopRight", "domain" to "shopright.example", "breachDate" to "2019-03-14",
            "pwnCount" to 2_400_000, "dataClasses" to listOf("Email addresses", "Passwords", "Names"),
            "description" to "The customer records of an online store were copied from a database left open."),
            setOf("jane.doe@example.com", "sam@example.org")),
        Breach(mapOf("name" to "PhotoCloud", "domain" to "photocloud.example", "breachDate" to "2021-07-02",
            "pwnCount" to 830_000, "dataClasses" to listOf("Email addresses", "Usernames", "IP addresses"),
            "description" to "A backup of a photo sharing site's user table was published on a forum."),
            setOf("jane.doe@example.com")),
        Breach(mapOf("name" to "GameHub", "domain" to "gamehub.example", "breachDate" to "2016-11-20",
            "pwnCount" to 5_100_000, "dataClasses" to listOf("Email addresses", "Passwords", "Dates of birth"),
            "description" to "Player accounts of a gaming forum were stolen through an unpatched plugin."),
            setOf("sam@example.org"))
    )

    /** The addresses alerts were asked for. */
    val alerts: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    val url get() = "http://127.0.0.1:$listeningPort/"

    override fun serve(session: IHTTPSession): Response {
        return when {
            session.method == Method.GET && session.uri == "/breaches" -> {
                val account = session.parameters["account"]?.firstOrNull()?.lowercase()
                    ?: return json(Response.Status.BAD_REQUEST, mapOf("error" to "account missing"))
                json(Response.Status.OK, breaches.filter { breach -> breach.accounts.any { sha256(it) == account } }.map { it.details })
            }
            session.method == Method.POST && session.uri == "/alerts" -> {
                session.parseBody(HashMap())
                val email = session.parameters["email"]?.firstOrNull()?.trim()?.lowercase()
                if (email.isNullOrEmpty() || '@' !in email) return json(Response.Status.BAD_REQUEST, mapOf("error" to "email missing"))
                alerts.add(email)
                json(Response.Status.OK, mapOf("email" to email, "alerts" to true))
            }
            else -> json(Response.Status.NOT_FOUND, mapOf("error" to session.uri))
        }
    }

    private fun sha256(text: String) =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun json(status: Response.Status, body: Any) =
        newFixedLengthResponse(status, "application/json", Gson().toJson(body))
}
