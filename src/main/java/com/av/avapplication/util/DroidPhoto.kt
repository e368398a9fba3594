/*
 * Represents one photo in the photo list, with view type "other" and mutable selection, id, file
 * and group fields; getBytes loads the MediaStore mini thumbnail for photoId and copies out its
 * raw pixels.
 */
package com.av.avapplication.util

import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.av.avapplication.AvApplication
import java.nio.ByteBuffer
import java.util.Date

data class DroidPhoto(
    var uri: Uri,
    var date: Date,
    var size: Long,
    val dimen: Pair<Int, Int> = Pair(120,120)): IPhotoItem {
    var selected: Boolean = false
    var photoId: Long = -1
    var fileUri: String = ""
    var groupIndex: Int = -1

    override fun getViewType() = "other"

    /**
     * Returns an empty array if the thumbnail lookup or copy throws, for example when no thumbnail
     * exists; otherwise it returns rowBytes × height bytes, such as 512 × 384 = 196608.
     */
    fun getBytes():ByteArray {

        var bytes = ByteArray(0)
        try {
            val thumbnail =
                MediaStore.Images.Thumbnails.getThumbnail(AvApplication.applicationContext().contentResolver, photoId, MediaStore.Images.Thumbnails.MINI_KIND, null)
            val numBytes = thumbnail.rowBytes * thumbnail.height
            val buffer = ByteBuffer.allocate(numBytes)
            thumbnail.copyPixelsToBuffer(buffer)
            // copyPixelsToBuffer advances the buffer position, so it is rewound before reading.
            buffer.rewind()
            bytes = ByteArray(numBytes)
            buffer.get(bytes)
        } catch (ex: Exception) {
            Log.e("DroidPhoto", ex.message ?: "")
        }
        return bytes
    }


}
