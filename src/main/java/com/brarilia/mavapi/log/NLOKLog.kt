/*
 * Forwards debug, info, warning and error messages to the Android log under the fixed tag mavapi.
 */
package com.brarilia.mavapi.log

import android.util.Log

/** The library's log, under one tag. */
internal object NLOKLog {
    private const val TAG = "mavapi"

    fun d(message: String) = Log.d(TAG, message)
    fun i(message: String) = Log.i(TAG, message)
    fun w(message: String) = Log.w(TAG, message)
    fun e(message: String) = Log.e(TAG, message)
}
