/*
 * Stateless helpers that hash a string to hex SHA-256 and resolve one URI path against another.
 */
package com.quavero.utilizr

import java.net.URI
import java.net.URISyntaxException
import java.security.MessageDigest

object Extensions
{
        fun getHashSHA256(source: String): String
        {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
                // characters; byte 10 becomes "0a".
                fun ByteArray.toHex() : String = fold("") { str, it -> str + "%02x".format(it) }
                return MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8)).toHex()
        }


        fun mergePaths(oldPath: String, newPath: String): String
        {
                return try {

                        URI(oldPath).resolve(newPath).toString()

                        }catch (e: URISyntaxException){
                                oldPath
                        }catch (e: IllegalArgumentException){
                                // resolve(String) reports an unparsable newPath this way.
                                oldPath
                }
        }

}
