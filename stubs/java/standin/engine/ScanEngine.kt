package standin.engine

import com.brarilia.mavapi.internal.utils.Hashes
import java.io.File

/**
 * Stand-in for the antivirus engine's scanner (native code that can't be had): it matches an APK's
 * SHA-256 and package name against the definition files (*.vdf) under a folder. A definition file
 * is plain text, one entry a line ('#' starts a comment):
 *   version <v>                    the definitions' version
 *   engine <v>                     the oldest engine version that reads them
 *   package <name> <detection>     a package name and the threat it is
 *   sha256 <hex> <detection>       an APK hash and the threat it is
 */
class ScanEngine private constructor(
    val vdfVersion: String,
    private val byPackage: Map<String, String>,
    private val byHash: Map<String, String>
) {
    class EngineError(val code: Int, message: String) : Exception(message)

    fun scan(apkPath: String, packageName: String): String? {
        byPackage[packageName]?.let { return it }
        val file = File(apkPath)
        if (byHash.isEmpty() || !file.isFile) return null
        return byHash[Hashes.sha256File(file)]
    }

    companion object {
        const val VDF_NOT_FOUND = 1
        const val VDF_READ_ERROR = 2
        const val WRONG_ENGINE_VERSION = 3
        const val KEY_OK = 0
        const val KEY_NO_KEYFILE = 4
        const val KEY_FILE_INVALID = 5

        /**
         * The engine's check of its licence key file. The maker's signed keys can't be verified
         * here, so a key file is always refused.
         */
        fun checkKey(keyPath: String): Int = if (File(keyPath).isFile) KEY_FILE_INVALID else KEY_NO_KEYFILE

        fun engineVersion(): String = NativeEngine.version().let { v ->
            listOf(24, 16, 8, 0).joinToString(".") { ((v shr it) and 0xff).toString() }
        }

        private fun parts(version: String) = version.split('.').map { it.toIntOrNull() ?: -1 }

        private fun older(a: String, b: String): Boolean {
            val (x, y) = parts(a) to parts(b)
            for (i in 0 until maxOf(x.size, y.size)) {
                val diff = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
                if (diff != 0) return diff < 0
            }
            return false
        }

        /** Reads every definition file under vdfPath. */
        fun open(vdfPath: String): ScanEngine {
            val files = File(vdfPath).listFiles { f -> f.isFile && f.name.endsWith(".vdf") }?.sortedBy { it.name }
            if (files.isNullOrEmpty()) throw EngineError(VDF_NOT_FOUND, "No definitions in $vdfPath")
            val engine = engineVersion()
            var version = "0"
            val byPackage = HashMap<String, String>()
            val byHash = HashMap<String, String>()
            for (file in files) {
                val lines = try { file.readLines() } catch (ex: java.io.IOException) {
                    throw EngineError(VDF_READ_ERROR, "${file.name}: ${ex.message}")
                }
                for (line in lines.map { it.substringBefore('#').trim() }.filter { it.isNotEmpty() }) {
                    val words = line.split(Regex("\\s+"), limit = 3)
                    when {
                        words[0] == "version" && words.size == 2 -> if (older(version, words[1])) version = words[1]
                        words[0] == "engine" && words.size == 2 -> if (older(engine, words[1]))
                            throw EngineError(WRONG_ENGINE_VERSION, "${file.name} needs engine ${words[1]}, this is $engine")
                        words[0] == "package" && words.size == 3 -> byPackage[words[1]] = words[2]
                        words[0] == "sha256" && words.size == 3 -> byHash[words[1].lowercase()] = words[2]
                        else -> throw EngineError(VDF_READ_ERROR, "${file.name}: bad line '$line'")
                    }
                }
            }
            return ScanEngine(version, byPackage, byHash)
        }
    }
}

/** The stand-in native library's entry points (stubs/native/antivirus.c). */
object NativeEngine {
    @JvmStatic
    external fun version(): Int
}
