package com.av.avapplication.web_shield

import android.util.Log
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Bridges a Volley GET to a coroutine. It resumes with the saved file on success, or with an
 * exception on a Volley error or when the file can't be written.
 */
class InputStreamRequest(
    url: String,
    private val savePath: String,
    private val cont: Continuation<File>
): Request<ByteArray>(
    Method.GET, url, Response.ErrorListener { e: VolleyError -> cont.resumeWithException(Exception(e.message)) }) {

    var responseHeaders: Map<String, String>? = null
    private val mListener: Response.Listener<ByteArray> = Response.Listener<ByteArray> { bytes ->
        try {
            //write the response to savePath
            val fileObj = File(savePath)
            // The whole body is written in one call and replaces any existing file at savePath.
            FileOutputStream(fileObj).use { it.write(bytes) }
            cont.resume(fileObj)
        } catch (e: Exception) {
            Log.e("", e.message ?: "")
            cont.resumeWithException(e)
        }

    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<ByteArray> {
        // Headers are captured on Volley's parsing step so callers can read them later.
        responseHeaders = response?.headers
        return Response.success(response?.data, HttpHeaderParser.parseCacheHeaders(response))
    }

    override fun deliverResponse(response: ByteArray?) {
        mListener.onResponse(response)
    }
}
