package com.quavero.utilizr

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.os.Build
import android.util.Log
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

class MyClipboardManager {

    /**
     * Replaces the current primary clip. The fixed "label" is the clip description's label and is
     * not part of the pasted text.
     */
    fun writeToClipboard(context: Context, data: String) {
        val clipboard: ClipboardManager
        val clip: ClipData
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        } else {
            clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        clip = ClipData.newPlainText("label", data)
        clipboard.setPrimaryClip(clip)
    }
    /**
     * Returns an empty string when there is no clip or when converting the first item throws. The
     * error is only logged.
     */
    fun readFromClipboard(context: Context): String {
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.text.toString()
        } else {
            val clipboard: ClipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            // Gets the ClipData from the Clipboard
            val clip = clipboard.primaryClip

            var pasteData: String? = ""
            if (clip != null) {
                // Only the first item is read, and any further items in the clip are ignored.
                val item = clip.getItemAt(0)

                // Gets the text from ClipData
                pasteData = try {
                    coerceToText(context, item).toString()
                } catch (e: Exception) {
                    Log.e(TAG, e.message ?: "")
                    null
                }
            }
            pasteData ?: ""
        }
    }

    /**
     * Sources are tried in order: explicit text, then text read from the URI, then the intent's
     * URI form, otherwise an empty string.
     */
    fun coerceToText(context: Context, item: ClipData.Item): CharSequence {
        // If this Item has an explicit textual value, simply return that.
        item.text?.let { return it }
        item.uri?.let { uri ->
            // If this Item has a URI value, try using that.
            var stream: FileInputStream? = null
            try {
                val descriptor: AssetFileDescriptor? =
                    context.contentResolver.openTypedAssetFileDescriptor(
                        uri, "text/*", null
                    )
                if (descriptor != null) {
                    stream = descriptor.createInputStream()
                }
                val reader = InputStreamReader(
                    stream, "UTF-8"
                )
                val builder = StringBuilder(128)
                var readChars: Int
                val buffer = CharArray(8192)
                // read returns -1 at end of stream. That, or a zero-length read, ends the loop.
                while (reader.read(buffer).also { readChars = it } > 0) {
                    builder.append(buffer, 0, readChars)
                }
                return builder.toString()
            } catch (e: FileNotFoundException) {
                // Unable to open content URI, fall through and return URI string.
            } catch (e: IOException) {
                // Unlike the not-found case, which returns the URI string, a read failure returns
                // the exception text as the result.
                Log.w("ClippedData", "Failure loading text", e)
                return e.toString()
            } finally {
                // Errors from closing are ignored so they cannot replace the value already
                // returned.
                if (stream != null) {
                    try {
                        stream.close()
                    } catch (e: IOException) {
                    }
                }
            }
            return uri.toString()
        }
        item.intent?.let { intent ->
            // If this Item has an Intent value, return its URI formatting.
            return intent.toUri(Intent.URI_INTENT_SCHEME)
        }

        return ""
    }

    fun readPasteData(context: Context): String {
        var pasteData = ""
        val clipboard: ClipboardManager
        clipboard = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        } else {
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        // A null description compares unequal to false, so it counts as plain text.
        if (clipboard.hasPrimaryClip() &&
            clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) != false
        ) {

            // Examines the item on the clipboard. If getText() does not return null, the clip item contains the
            // text. Assumes that this application can only handle one item at a time.
            val item: ClipData.Item? = clipboard.primaryClip?.getItemAt(0)

            // Gets the clipboard as text.
            pasteData = item?.text?.toString() ?: ""

        } else {
            pasteData = ""
        }
        // An item with no text, or no item, gives an empty string.
        return pasteData
    }

    companion object {
        const val TAG = "MyClipboardManager"
    }
}
