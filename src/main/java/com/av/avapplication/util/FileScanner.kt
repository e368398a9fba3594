/*
 * Scans device storage for cache files and groups their paths and sizes per installed app package,
 * plus "Junk Files" and "Thumbnails Cache" buckets. startScan first counts every entry under each
 * storage root to set the progress maximum. It then seeds CacheDict and walks each root
 * recursively, reporting progress through the callback. Scan state (counters, CacheDict, current
 * directory) lives in fields shared across calls, and the counting and walking run under padlock.
 * cancel flips the current scan's token, which walk and startScan poll.
 */
package com.av.avapplication.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import com.av.avapplication.AvApplication
import com.av.avapplication.R
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.toSizeSuffix
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileScanner {

    companion object {
        const val TAG = "FileScanner"
    }

    /**
     * True only from just after the counting pass until startScan's finally block; it is still
     * false while counting runs.
     */
    var IsBusy: Boolean = false
    private var FileCount: Long = 0
    private var DirectoryCount: Long = 0

    private var totalFileSize: Long = 0

    private val CurrentDirectory: String = ""

    /**
     * Cached result of getTotalCacheSize, where 0.0 means not yet computed; clear resets it.
     */
    var _TotalCacheSize: Double = 0.0

    private val padlock: Any = Any()

    /**
     * Keyed by package name or a bucket label. The instance is a LinkedHashMap, which is what
     * keeps "Junk Files" first.
     */
    var CacheDict: HashMap<String, PackageCacheSummary> = linkedMapOf()

    /**
     * Name of the folder walk is visiting, and a running count of folders visited; startScan
     * resets neither.
     */
    var mCurrentDirectory: String = ""
    var mDirectoryCount: Long = 0

    /**
     * Tally written only by the one-argument countFiles.
     */
    private var counter: Long = 0

     var StorageDrives : MutableList<StorageInfo> = mutableListOf();
     /**
      * Runs during construction, before the properties declared below it are initialised; it needs
      * only the application context.
      */
     init {
         initStorageDrives()
     }

    val SkipPatterns = hashSetOf("dcim", "song", "music", "lost.dir", "media", "spotify")

    /**
     * Finds the first path segment shaped like a dotted package name. For
     * "/storage/emulated/0/Android/data/com.example.app/cache" the segments "storage" to "data"
     * have no dot, so the match is "/com.example.app/", giving the key "com.example.app" once
     * slashes are removed.
     */
    private val packageRegex = ("/(\\w+)\\.[(.\\w+)]{1,}?/").toRegex()

    var cancellationToken: CancellationToken?

    private val scanProgress = CacheScanProgress(0, 0.0)

    init {
        // Initial token so cancel works before any scan; startScan replaces it.
        cancellationToken = CancellationToken()
    }


    fun getTotalCacheSize():Double
    {
        // Recomputed only while the stored total is zero. After a scan, the first call sums and
        // later calls return the stored value until clear.
        if (_TotalCacheSize == 0.0)
        {
            // The first entry, "Junk Files" (CacheDict keeps insertion order), is left out of the
            // sum. The scan totals use the same rule through drop(1).
            var skipFirst =  true
            CacheDict.entries
                .forEach {
                    if (skipFirst)
                    {
                        skipFirst = false
                    }
                    else {
                        _TotalCacheSize += it.value.cacheSize
                    }
                }
        }
        return _TotalCacheSize
    }

    fun clear()
    {
        CacheDict.clear()
        _TotalCacheSize = 0.0
    }

    fun hasFiles(): Boolean {

        // True when at least one bucket recorded a cache file path.
        val withFiles = CacheDict
            .filter { data -> data.value.cacheFiles.isNotEmpty() }

        if (withFiles.isNotEmpty()) {
            return true
        }
        return false
    }

    private fun GetCacheDirs(): Array<File?> {
        // On KitKat and later each storage volume reports its own app-specific cache folder, while
        // older versions report only the primary one; entries may be null.
        return if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AvApplication.applicationContext().externalCacheDirs
        } else arrayOf<File?>(AvApplication.applicationContext().externalCacheDir)
    }

    private fun getInstalledApps(includingSystemApps: Boolean = false): HashMap<String, ApplicationInfo> {
        val apps = hashMapOf<String, ApplicationInfo>()
        // startScan passes true, so every package, system ones included, becomes a CacheDict key.
        val packages = AvApplication.applicationContext().packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
        for (appInfo in packages) {
            // Skip system and updated system apps unless they are requested
            if (!includingSystemApps && ((appInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0)
                    || appInfo.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP != 0))
                continue

            apps[appInfo.packageName] = appInfo
        }
        return apps
    }

    private fun initStorageDrives()
    {
        val cacheDirs = GetCacheDirs()

        var i = 0

        while (i < cacheDirs.size)
        {
            cacheDirs[i]?.let { dir ->

                val shortcut = dir.path.split(AvApplication.applicationContext().packageName)[0]
                // Index 0 is phone storage, and the rest are external, numbered only when there
                // are more than two folders. Three folders give "Phone Storage", "External SD 2"
                // and "External SD 3", while two give "Phone Storage" and "External SD".
                val storageText = if (i >= 1) "External SD" + (if (cacheDirs.size > 2) " ${i + 1}" else "") else "Phone Storage"
                val sInfo = StorageInfo(storageText, dir)
                Log.d(TAG, "$storageText : ${dir.totalSpace.toSizeSuffix()}  - $shortcut")
                StorageDrives.add(sInfo)
            }
            i++
        }
    }

    suspend fun startScan(onProgress: (Pair<CacheScanProgress, Boolean>) -> Unit) : Any {
        // Each scan has its own token, so cancelling one scan leaves the next one running.
        cancellationToken = CancellationToken()
        return withContext(Dispatchers.IO) {

            clear()
            try {
                synchronized(padlock) {
                    totalFileSize = 0
                    FileCount = 0

                    var maxFileCount = 0L

                    StorageDrives.forEach { drv ->

                        try {

                           var filepath = drv.cacheDir.path
                            // Cutting at the Android folder turns
                            // "/storage/emulated/0/Android/data/pkg/cache" into
                            // "/storage/emulated/0/", so the whole volume is counted and walked,
                            // not just this app's cache.
                            filepath = filepath.split("Android", "android")[0]

                            // Counts folders as well as files, while walk's FileCount counts files
                            // only.
                            maxFileCount += this@FileScanner.countFiles(filepath, 0)
                        } catch (ex: Exception) {
                            Log.e(TAG, ex.message ?: "")
                        }

                    }

                    scanProgress.maxFileCount = maxFileCount
                    Log.i(TAG, "max files: $maxFileCount")

                    IsBusy = true
                    val installedApps = getInstalledApps(true)

                    // Inserted before any package so Junk Files is first in insertion order, which
                    // the totals rely on; Thumbnails Cache is second and is summed.
                    CacheDict["Junk Files"] = PackageCacheSummary(
                        L.t("Junk Files"),
                        true,
                        AvApplication.instance?.resources?.getDrawable(R.drawable.icon_24px_device)
                    )

                    CacheDict["Thumbnails Cache"] = PackageCacheSummary(
                        L.t("Thumbnails Cache"),
                        true,
                        AvApplication.instance?.resources?.getDrawable(R.drawable.icon_24px_photo)
                    )

                    // Each package starts with an empty summary, so walk can route files under
                    // that package's folder to it.
                    installedApps.entries.forEach {
                        if (!CacheDict.containsKey(it.key)) {
                            CacheDict[it.key] = PackageCacheSummary(it.key)
                        }
                    }

                    StorageDrives.forEach { drv ->
                        if (cancellationToken!!.isCancellationRequested())
                            cancellationToken!!.throwIfCancellationRequested()

                        var filepath = drv.cacheDir.path
                        filepath = filepath.split("Android", "android")[0]

                        walk(cancellationToken!!, File(filepath), onProgress)
                    }


                    // Junk Files 10 MB, Thumbnails 2 MB and one app 3 MB give 5 MB.
                    val totalCacheSize = CacheDict.entries.map {
                        // The first entry, "Junk Files", is excluded, matching getTotalCacheSize.
                        it.value.cacheSize
                    }.drop(1).sum()

                    Log.i(TAG, "Junk Files: ${CacheDict["Junk Files"]?.cacheSize?.toLong()?.toSizeSuffix()}")
                    Log.i(TAG, "Cache Size Total: ${totalCacheSize.toLong().toSizeSuffix()}")
                    Log.i(TAG, "Overall Size Total:  ${totalFileSize.toSizeSuffix()}")

                    scanProgress.progress = 1.0

                    // The callback runs on the IO dispatcher, and the flag is true only for this
                    // final report or after cancellation.
                    onProgress(Pair(scanProgress, true)) // true to end
                }
            }
            catch (e: CancellationException)
            {
                Log.e(TAG, e.message ?: "")
                // A cancelled scan ends too.
                onProgress(Pair(scanProgress, true))
            }
            finally {
                // Runs however the block exits, so IsBusy is false again even when an exception
                // other than CancellationException leaves startScan.
                IsBusy = false
            }
        }
    }

    /** inCache: rootDir lies below a cache folder, whose files all count as that cache's. */
    private fun walk(token: CancellationToken, rootDir: File, onProgress: (Pair<CacheScanProgress, Boolean>) -> Unit, inCache: Boolean = false) {

        var files: Array<File>  = arrayOf()
        var folders: List<File> = listOf()

        mCurrentDirectory = rootDir.name
        mDirectoryCount++
        val isCache = inCache || mCurrentDirectory.indexOf("cache", 0, true) >= 0

        if (token.isCancellationRequested()) token.throwIfCancellationRequested()

        try {
            val selfName = rootDir.absolutePath
            val packageMatch = packageRegex.find(selfName)
            val detectedPackage = packageMatch?.value?.replace("/", "") ?: "";
            // Files go to the detected package's bucket only when that package is installed.
            // Otherwise, or when no segment matches, they go to Junk Files.
            val cacheKey =  if (CacheDict.containsKey(detectedPackage)) detectedPackage else "Junk Files"

            var isThumbNails = false

            // Thumbnail status comes from this folder's name only and, unlike isCache, is not
            // passed to subfolders.
            if (rootDir.name.indexOf("thumb", 0, true) >= 0 )
            {
                isThumbNails = true
            }

            val cacheSummary: PackageCacheSummary? = if (isThumbNails) CacheDict["Thumbnails Cache"] else CacheDict[cacheKey]

            // listFiles returns null when the path is not a readable directory, and the empty
            // array is kept in that case. Only files are counted; folders are walked below.
            files = rootDir.listFiles()?.filter { it.isFile }?.toTypedArray() ?: files

            if (files.isNotEmpty()) {
                files.forEach { f ->

                        if (token.isCancellationRequested()) token.throwIfCancellationRequested()

                        // Files outside cache and thumbnail folders still add to totalFileSize and
                        // FileCount but are listed in no bucket.
                        if (isCache || isThumbNails) {
                            cacheSummary!!.cacheFiles.add(f.absolutePath)
                            cacheSummary.cacheSize += f.length()
                            // A file from a folder whose name contains "spotify" marks the bucket
                            // not to clear, and a later file from another folder sets it back to
                            // true.
                            cacheSummary.shouldClear = rootDir.name.indexOf("spotify", 0, true) < 0
                        }
                        totalFileSize += f.length()
                        FileCount++
                        scanProgress.setFileStatus(FileCount, DirectoryCount)
                        onProgress(Pair(scanProgress, false))
                }
            }

            // Reached only when nothing above threw. Otherwise folders stays empty and this
            // subtree is skipped.
            folders = getDirectories(rootDir)

        } catch (ioe: IOException) {
            // Failures while listing or recording are logged, and the caller continues with the
            // sibling folders.
            Log.e(TAG, ioe.message ?: "")
        } catch (e: Exception) {
            Log.e(TAG, e.message ?: "")
        }

        if (folders.isNotEmpty())
            folders.forEach { f ->
                  walk(token, f, onProgress, isCache)
            }
    }

    /**
     * Adds one to counter for every entry under dirPath, recursing into folders.
     */
    private fun countFiles(dirPath: String) {
        var dir = File(dirPath)
        var files = dir.listFiles()
        if (files != null)
            for (fl in files) {
                counter++

            if (fl.isDirectory)
                countFiles(fl.absolutePath)
        }
    }

    /**
     * Returns count plus the number of entries, files and folders, under dirPath, threading c
     * through the recursion. A folder with two files and one subfolder of three files gives 6 from
     * a start of 0.
     */
    private fun countFiles(dirPath: String, count : Long = 0): Long {
        var c : Long = count
        var dir = File(dirPath)
        var files = dir.listFiles()
        if (files != null)
            if (files.isNotEmpty())
                for (fl in files) {
                    ++c
                    if (fl.isDirectory)
                        c = countFiles(fl.absolutePath, c)
                }
        return c
    }

    fun cancel()
    {
        // Only sets the flag. The scan stops at its next check, before a file, a folder or a
        // drive.
        cancellationToken?.tryCancel()
    }

    suspend fun getAppTotalSize(packageName: String): Long {
        return withContext(Dispatchers.IO) {
            var totalSize = 0L
            StorageDrives.forEach { drv ->

                    var f = File(drv.cacheDir.absolutePath.replace(AvApplication.applicationContext().packageName, packageName))
                    if (f.exists())
                        totalSize += f.walkTopDown().filter { it.isFile }.sumOf { it.length() }
            }
            return@withContext totalSize
        }
    }
}
