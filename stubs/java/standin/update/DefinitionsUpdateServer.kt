package standin.update

import com.google.gson.Gson
import fi.iki.elonen.NanoHTTPD
import java.io.File

/**
 * Stand-in for the definitions update server, which can't run here. It listens on loopback and
 * serves the files of the folder root/<module>: GET /<module>/index.json lists them (name ->
 * {name, reqMinEngine, size}, reqMinEngine read from a definition file's "engine" line), GET
 * /<module>/<name> sends one.
 */
class DefinitionsUpdateServer(private val root: File) : NanoHTTPD("127.0.0.1", 0) {

    val url: String get() = "http://127.0.0.1:$listeningPort"

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri.trim('/').split('/')
        val dir = File(root, path.first())
        if (path.size != 2 || path.any { it.isEmpty() || it == ".." } || !dir.isDirectory) return notFound()
        if (path[1] == "index.json") {
            val files = dir.listFiles()!!.filter { it.isFile }.associate { file ->
                val engine = file.readLines().map { it.trim() }.firstOrNull { it.startsWith("engine ") }
                file.name to mapOf("name" to file.name, "reqMinEngine" to (engine?.substringAfter(' ') ?: "0"), "size" to file.length())
            }
            return newFixedLengthResponse(Response.Status.OK, "application/json", Gson().toJson(files))
        }
        val file = File(dir, path[1])
        if (!file.isFile) return notFound()
        return newFixedLengthResponse(Response.Status.OK, "application/octet-stream", file.inputStream(), file.length())
    }

    private fun notFound() = newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "not found")
}
