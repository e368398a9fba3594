package standin.vpn

import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Stand-in for the VPN provider's API server (licences and server regions), which can't be
 * reached here. It listens on loopback (port 0: see url); the app reaches it through
 * MyAppSettings.vpnApiUrl. It keeps the devices it has seen and gives each a free licence (never a
 * subscription), and serves the regions of its own list that the asked licence type may use.
 */
class VpnApiServer : NanoHTTPD("127.0.0.1", 0) {
    private class Region(val id: String, val name: String, val host: String, val premium: Boolean)

    private val regions = listOf(
        Region("us-ny", "United States - New York", "us-ny.vpn.test", false),
        Region("uk-lon", "United Kingdom - London", "uk-lon.vpn.test", false),
        Region("de-fra", "Germany - Frankfurt", "de-fra.vpn.test", true),
        Region("jp-tok", "Japan - Tokyo", "jp-tok.vpn.test", true)
    )
    private val firstSeen = mutableMapOf<String, String>()

    val url get() = "http://127.0.0.1:$listeningPort/"

    override fun serve(session: IHTTPSession): Response {
        val params = session.parameters.mapValues { it.value.firstOrNull().orEmpty() }
        val deviceId = params["device_id"].orEmpty()
        if (deviceId.isEmpty()) return json(Response.Status.BAD_REQUEST, mapOf("error" to "device_id missing"))
        return when (session.uri.trimEnd('/')) {
            "/license" -> {
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())
                val since = synchronized(firstSeen) { firstSeen.getOrPut(deviceId) { today } }
                json(Response.Status.OK, mapOf("traffic_limit" to 0, "expiration_date" to since, "type" to "free",
                    "subscription" to false, "grace_period" to 0, "eval" to false, "app_id" to "", "campaign_id" to ""))
            }
            "/regions" -> {
                val type = params["type"] ?: "free"
                val list = regions.filter { type == "premium" || !it.premium }
                    .map { mapOf("id" to it.id, "name" to it.name, "host" to it.host) }
                json(Response.Status.OK, mapOf("regions" to list, "lang" to params["lang"].orEmpty(), "type" to type, "ttl" to 3600))
            }
            else -> json(Response.Status.NOT_FOUND, mapOf("error" to session.uri))
        }
    }

    private fun json(status: Response.Status, body: Any) =
        newFixedLengthResponse(status, "application/json", Gson().toJson(body))
}
