/*
 * Bookmark list item model that decodes its Base64 favicon text into a Bitmap on first read and
 * keeps LiveData flags for selection and edit mode.
 */
package com.av.avapplication.browser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.MutableLiveData

data class BookmarkInfoItem(

    val Id: Int,
    var url: String,
    var title: String,
    var faviconData: String) {

    @Transient private var _favicon: Bitmap? = null
    val favicon: Bitmap?
        get () = run {

            // Decodes only while no bitmap is cached. Empty text leaves the bitmap null. A thrown
            // exception or a null decode result also leaves it null, so the decode is tried again
            // on the next read.
            if (_favicon == null && faviconData.isNotEmpty()) {
                try {
                    val array = Base64.decode(faviconData, Base64.DEFAULT)
                    _favicon = BitmapFactory.decodeByteArray(array, 0, array.size)
                } catch (e: Exception) {
                }
            }

            _favicon
        }

    /**
     * Both flags start false. They sit outside the constructor, so data class equality ignores
     * them.
     */
    var selected: MutableLiveData<Boolean?> = MutableLiveData(false)
    var inEditMode: MutableLiveData<Boolean?> = MutableLiveData(false)

}
