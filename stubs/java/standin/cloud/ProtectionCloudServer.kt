package standin.cloud

import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD

/**
 * Stand-in for the protection cloud, a server that can't run here. It listens on loopback and
 * answers the hash query (POST of {"sha256": {hash: package info}, "metadata": ..., "flags": n})
 * from its own list of known threats, hash -> detection name: each asked hash gets its detection,
 * or none with category 0 (clean). Verdicts may be cached for ttl seconds.
 */
class ProtectionCloudServer(private val threats: Map<String, String>) : NanoHTTPD("127.0.0.1", 0) {
    private val gson = Gson()

    val url: String get() = "http://127.0.0.1:$listeningPort/v1/query"

    override fun serve(session: IHTTPSession): Response {
        if (session.method != Method.POST || session.uri != "/v1/query") {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "not found")
        }
        val body = HashMap<String, String>()
        session.parseBody(body)
        val request = gson.fromJson(body["postData"], JsonObject::class.java)
            ?: return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "no body")
        val verdicts = JsonObject()
        for (hash in request.getAsJsonObject("sha256")?.keySet().orEmpty()) {
            verdicts.add(hash, JsonObject().apply {
                val detection = threats[hash]
                addProperty("detection", detection)
                addProperty("category", if (detection == null) 0 else 1)
                addProperty("ttl", 86_400)
            })
        }
        val answer = JsonObject().apply {
            add("sha256", verdicts)
            add("metadata", request.get("metadata"))
            addProperty("flags", 0)
        }
        return newFixedLengthResponse(Response.Status.OK, "application/json", gson.toJson(answer))
    }
}
