package standin.webshield

import com.google.gson.Gson
import com.google.gson.JsonObject
import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayOutputStream
import java.net.URI
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream

/**
 * Stand-in for Web Shield's blacklist service, which can't be reached here. It listens on loopback
 * (the app's MyAppSettings.webShieldUrl points at it) and works from its own list of harmful
 * domains: POST /blacklist names the master file; GET /files/ serves the files it builds from the
 * list (categories.csv, two gzip buckets of "sha256(domain),category" lines, and master.csv giving
 * each file's number, name, compression, MD5 of the sent and of the unpacked bytes, and line count);
 * POST /check classifies one URL against the same list.
 */
class BlacklistServer : NanoHTTPD("127.0.0.1", 0) {
    private class Category(val id: Int, val catId: String, val name: String, val desc: String)

    private val categories = listOf(
        Category(1, "1", "Malware", "Sites that spread malware"),
        Category(2, "2", "Phishing", "Sites that steal passwords"),
        Category(3, "3", "Scam", "Fraudulent shops and offers")
    )

    /** Harmful domain to category id; a test may add to it. */
    val domains = mutableMapOf(
        "malware-test.example" to "1", "bad-download.example" to "1",
        "phishing-test.example" to "2", "login-verify.example" to "2", "prize-winner.example" to "3"
    )

    val url get() = "http://127.0.0.1:$listeningPort/"

    override fun serve(session: IHTTPSession): Response {
        val body = HashMap<String, String>().also { session.parseBody(it) }["postData"].orEmpty()
        return when {
            session.uri == "/blacklist" -> {
                val request = Gson().fromJson(body, JsonObject::class.java)
                val errors = if (request?.get("version")?.asInt == 1) emptyList() else listOf("unsupported version")
                json(mapOf("errors" to errors, "baseUrl" to "${url}files/", "masterFileName" to "master.csv"))
            }
            session.uri == "/check" -> {
                val asked = Gson().fromJson(body, JsonObject::class.java)?.get("url")?.asString.orEmpty()
                val host = URI(if ("://" in asked) asked else "http://$asked").host.orEmpty().lowercase().removePrefix("www.")
                val category = categories.firstOrNull { it.catId == domains[host] }
                json(mapOf("data" to mapOf("url" to asked, "category" to category?.let { row(it) })))
            }
            session.uri.startsWith("/files/") -> {
                val file = files()[session.uri.removePrefix("/files/")]
                    ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, session.uri)
                newFixedLengthResponse(Response.Status.OK, "application/octet-stream", file.inputStream(), file.size.toLong())
            }
            else -> newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, session.uri)
        }
    }

    private fun row(category: Category) =
        mapOf("id" to category.id, "desc" to category.desc, "cat_id" to category.catId, "name" to category.name, "subcategory" to null)

    /** The files as they are now: a bucket holds the domains whose hash starts with 0-7, or 8-f. */
    private fun files(): Map<String, ByteArray> {
        val lines = domains.map { (domain, category) -> sha256(domain) to category }
        val parts = listOf(
            "categories.csv" to categories.map { "${it.id},${it.catId},${it.name},${it.desc}," },
            "bucket-1.gz" to lines.filter { it.first[0] < '8' }.map { "${it.first},${it.second}" },
            "bucket-2.gz" to lines.filter { it.first[0] >= '8' }.map { "${it.first},${it.second}" }
        )
        val files = mutableMapOf<String, ByteArray>()
        val master = StringBuilder()
        parts.forEachIndexed { number, (name, content) ->
            val plain = content.joinToString("\n").toByteArray()
            val sent = if (name.endsWith(".gz")) ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(plain) } }.toByteArray() else plain
            files[name] = sent
            master.append("$number,$name,${if (name.endsWith(".gz")) "gzip" else "none"},${md5(sent)},${md5(plain)},${content.size}\n")
        }
        files["master.csv"] = master.toString().toByteArray()
        return files
    }

    private fun json(body: Any) = newFixedLengthResponse(Response.Status.OK, "application/json", Gson().toJson(body))

    private fun sha256(text: String) = MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
