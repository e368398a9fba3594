/*
 * Computes SHA-256 digests of byte arrays or files and renders them as lower-case hex.
 */
package com.brarilia.mavapi.internal.utils

import java.io.File
import java.security.MessageDigest

internal object Hashes {

    fun sha256(data: ByteArray): String = hex(MessageDigest.getInstance("SHA-256").digest(data))

    /** The file's SHA-256 in lower-case hex, or null when it can't be read. */
    fun sha256File(file: File): String? = try {
        val digest = MessageDigest.getInstance("SHA-256")
        // The file is read in 64 KiB chunks, so large files are never held whole in memory; only
        // an IOException turns into null.
        file.inputStream().use { input ->
            val buffer = ByteArray(64 * 1024)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        hex(digest.digest())
    } catch (ex: java.io.IOException) {
        null
    }

    /**
     * Each byte becomes two hex digits, so every digest is 64 characters.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}
