/*
 * Holds stateless helpers reached through the companion object: HTML parsing into styled text on
 * every API level, reading a file line by line with each line handed to a callback, and generating
 * random 32-character passwords.
 */
package com.quavero.utilizr

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import java.io.File
import java.security.SecureRandom
import java.util.Scanner

class Utils {
    companion object {
        fun fromHtml(html: String?): Spanned =
            if (html == null) {
                // return an empty spannable if the html is null
                SpannableString("")
            } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
                // we are using this flag to give a consistent behaviour
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }

        fun readLinesWithCallback(filePath: String, callback: (Int, String) -> Unit) {
            val scanner = Scanner(File(filePath), "UTF-8")
            scanner.use { scanner ->
                var lineNum = 0
                while (scanner.hasNextLine()) {
                    val line: String = scanner.nextLine()
                    // Line numbers start at zero, and the Scanner is still closed by use if the
                    // callback throws.
                    callback(lineNum++, line)
                }
                // Scanner hides read errors, so hasNextLine returns false; rethrowing the stored
                // exception keeps a failed read distinct from end of file.
                scanner.ioException()?.let { throw it }
            }
        }


        fun generateRandomPassword(): String {
            var result = ""
            var sourceString = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            val random = SecureRandom()
            // 32 picks from 62 symbols give about 32 × 5.95 ≈ 190 bits of randomness.
            for (i in 0..31) {
                val randomIndex = random.nextInt(sourceString.length)
                result += sourceString[randomIndex]
            }
            return result
        }
    }
}
