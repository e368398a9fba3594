package com.av.avapplication.util

import android.graphics.drawable.Drawable
import java.io.File
import java.util.concurrent.CancellationException

/** A storage volume's cache directory (cacheDir) and the name it is shown under. */
class StorageInfo(val label: String, val cacheDir: File)

/**
 * The cache files found for one installed package (name is its package name) or, with
 * isFileGroup, for a group of files that belongs to no app (name is shown as it is, with icon).
 */
class PackageCacheSummary(val name: String, val isFileGroup: Boolean = false, val icon: Drawable? = null) {
    val cacheFiles = mutableListOf<String>()
    var cacheSize = 0.0
    var shouldClear = false
}

class CancellationToken {
    @Volatile
    private var cancelled = false

    fun tryCancel() {
        cancelled = true
    }

    fun isCancellationRequested() = cancelled

    fun throwIfCancellationRequested() {
        if (cancelled) throw CancellationException("scan cancelled")
    }
}

/** How far a cache scan is: files seen of maxFileCount, progress from 0.0 to 1.0. */
class CacheScanProgress(var maxFileCount: Long, var progress: Double) {
    var fileCount = 0L
    var directoryCount = 0L

    fun setFileStatus(files: Long, directories: Long) {
        fileCount = files
        directoryCount = directories
        if (maxFileCount > 0) progress = minOf(1.0, files.toDouble() / maxFileCount)
    }
}

/** The subdirectories of dir that the scan descends into: none whose name is one of SkipPatterns. */
internal fun FileScanner.getDirectories(dir: File): List<File> =
    dir.listFiles()?.filter { it.isDirectory && it.name.lowercase() !in SkipPatterns }.orEmpty()
