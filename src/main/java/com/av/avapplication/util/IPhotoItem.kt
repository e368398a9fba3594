package com.av.avapplication.util

/** A row of the duplicate photo results: "header" for a DroidPhotoGroup, "other" for a DroidPhoto. */
interface IPhotoItem {
    fun getViewType(): String
}
