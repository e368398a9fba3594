/*
 * Holds a bookmark's id, url, title and favicon text, and can travel as Serializable or through a
 * Parcel. The parcel constructor reads the fields in the same order that writeToParcel writes
 * them.
 */
package com.av.avapplication.browser

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

data class BookmarkInfo constructor(

    val Id: Int,
    var url: String,
    var title: String

) : Serializable, Parcelable {

    /**
     * Declared outside the primary constructor, so the data class equals, hashCode and copy ignore
     * it.
     */
    var faviconData: String = ""

    /**
     * Not written to the parcel, so a copy rebuilt from a parcel takes the time of its own
     * construction.
     */
    val added: Date = Date()

    /**
     * Any null string read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "") {
        faviconData = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(Id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeString(faviconData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BookmarkInfo> {
        override fun createFromParcel(parcel: Parcel): BookmarkInfo {
            return BookmarkInfo(parcel)
        }

        override fun newArray(size: Int): Array<BookmarkInfo?> {
            return arrayOfNulls(size)
        }
    }
}
