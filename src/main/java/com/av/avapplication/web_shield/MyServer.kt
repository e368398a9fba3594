package com.av.avapplication.web_shield

import android.text.TextUtils
import com.quavero.utilizr.GetText.L
import fi.iki.elonen.NanoHTTPD
import unnamed.Brand

/**
 * Serves Web Shield's block page on this device (loopback, a free port): a browser showing a
 * blocked site is sent to /?url=...&category=...
 */
class MyServer : NanoHTTPD("127.0.0.1", 0) {
    /**
     * Because the server is created with port 0, listeningPort holds the real port only after the
     * server has started.
     */
    fun blockPageUrl(url: String, category: String): String =
        "http://127.0.0.1:$listeningPort/?url=${android.net.Uri.encode(url)}&category=${android.net.Uri.encode(category)}"

    override fun serve(session: IHTTPSession): Response {
        // htmlEncode keeps a url or category that contains markup from becoming part of the page.
        val url = TextUtils.htmlEncode(session.parameters["url"]?.firstOrNull().orEmpty())
        val category = TextUtils.htmlEncode(session.parameters["category"]?.firstOrNull().orEmpty())
        val title = TextUtils.htmlEncode(L.t("{0} blocked this website", Brand.instance.brandName))
        val page = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>$title</title></head>" +
            "<body style=\"background:#102A43;color:#FFFFFF;font-family:sans-serif\"><h2>$title</h2><p>$url</p>" +
            "<p>${TextUtils.htmlEncode(L.t("{0} website", category))}</p></body></html>"
        // The answer is the same 200 page whatever the request's path; a missing parameter shows
        // as empty.
        return newFixedLengthResponse(Response.Status.OK, "text/html", page)
    }
}
