package com.av.sscore

import com.google.gson.Gson
import com.quavero.utilizr.Extensions
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A known data breach that exposed an account, as the breach lookup server describes it. */
data class DataBreach(
    val name: String,
    val domain: String,
    val breachDate: String,
    val pwnCount: Long,
    val dataClasses: List<String>,
    val description: String
) : Serializable {

    companion object {
        /**
         * Asks the breach lookup server at serverUrl which breaches exposed email. The address
         * leaves the device only as the SHA-256 of its trimmed lower-case form. Blocking; throws
         * IOException when the server can't be reached or answers with an error.
         */
        fun lookup(serverUrl: String, email: String): List<DataBreach> {
            val account = Extensions.getHashSHA256(email.trim().lowercase())
            val answer = request(URL("${serverUrl.removeSuffix("/")}/breaches?account=$account"), null)
            return Gson().fromJson(answer, Array<DataBreach>::class.java).toList()
        }

        /** Asks the server to e-mail email when the address appears in a new breach. */
        fun requestAlerts(serverUrl: String, email: String) {
            request(URL("${serverUrl.removeSuffix("/")}/alerts"), "email=" + URLEncoder.encode(email.trim(), "UTF-8"))
        }

        /** GETs url, or POSTs form to it; returns the answer's body. */
        private fun request(url: URL, form: String?): String {
            val connection = url.openConnection() as HttpURLConnection
            try {
                if (form != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    connection.outputStream.use { it.write(form.toByteArray()) }
                }
                return connection.inputStream.bufferedReader().use { it.readText() }
            } finally {
                connection.disconnect()
            }
        }
    }
}
