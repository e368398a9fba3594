/*
 * Serves as a dated header row that is also a set of DroidPhoto, and sums photo sizes for display.
 */
package com.av.avapplication.util

import java.util.Date

data class DroidPhotoGroup(var title: String, var date: Date) : HashSet<DroidPhoto>(), IPhotoItem {
    override fun getViewType() = "header"

    fun getSelectedSize(): Long {
        return this.filter { photo -> photo.selected }.sumOf { p -> p.size.toDouble() }.toLong()
    }

    /**
     * HashSet order is not fixed, so the skipped photo is whichever one iteration yields first;
     * sizes are summed as Double and then truncated.
     */
    fun getFreeableSize(): Long {
        // ignore the first item
        return this.drop(1).sumOf { p -> p.size.toDouble() }.toLong()
    }

    /**
     * On an empty group this is true while anySelected is false.
     */
    val allSelected: Boolean
        get() = all { photo -> photo.selected }

    val anySelected: Boolean
        get() = any { photo -> photo.selected }

}
