/*
 * Reads every image row from MediaStore into DroidPhoto objects, oldest added first. It then
 * narrows them in two passes: first by equal size and dimensions, then by equal bytes from
 * getBytes. Each set of two or more matches becomes a DroidPhotoGroup dated by its first photo,
 * and its members record that group's index in the returned list. delete removes the given photos
 * one by one through their uri.
 */
package com.av.avapplication.util

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import java.nio.ByteBuffer
import java.text.DateFormat
import java.util.Date

/**
 * Finds the photos in MediaStore that are copies of each other: photos of the same file size and
 * dimensions whose thumbnails hold the same pixels. In each group every photo but the first is
 * selected for deletion.
 */
object DuplicatePhotoFinder {

    fun findGroups(resolver: ContentResolver): List<DroidPhotoGroup> {
        val photos = mutableListOf<DroidPhoto>()
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT)
        // Sorting by DATE_ADDED in ascending order, with groupBy keeping that order, makes the
        // unselected first photo of each group the earliest one added.
        resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
            MediaStore.Images.Media.DATE_ADDED)?.use { cursor ->
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                val photo = DroidPhoto(
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id),
                    Date(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000),
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)),
                    Pair(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)),
                        cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT))))
                photo.photoId = id
                // A null DATA is stored as an empty string.
                photo.fileUri = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) ?: ""
                photos.add(photo)
            }
        }

        val groups = mutableListOf<DroidPhotoGroup>()
        // Grouping by the cheap size-and-dimensions key first means getBytes is called only for
        // photos that share that key with another photo.
        photos.groupBy { Pair(it.size, it.dimen) }.values.filter { it.size > 1 }.forEach { candidates ->
            candidates.groupBy { ByteBuffer.wrap(it.getBytes()) }
                .filter { (pixels, copies) -> pixels.hasRemaining() && copies.size > 1 }
                .values.forEach { copies ->
                    val group = DroidPhotoGroup(DateFormat.getDateInstance().format(copies[0].date), copies[0].date)
                    // groups.size, taken before the add, is this group's index in the result; for
                    // example, the third group found gets 2.
                    copies.forEach { it.groupIndex = groups.size }
                    group.addAll(copies)
                    // All copies but the first are marked for deletion; the first one is kept.
                    group.drop(1).forEach { it.selected = true }
                    groups.add(group)
                }
        }
        return groups
    }

    fun delete(resolver: ContentResolver, photos: List<DroidPhoto>) {
        photos.forEach { resolver.delete(it.uri, null, null) }
    }
}
