/*
 * Exercises the tune-up tools, memory boost, junk and cache cleaning and duplicate photos, and
 * FileScanner on its own. The hub tests first open the tune-up hub with storage permissions
 * granted. Each then runs a tool, waits for its result list, may uncheck rows and runs the action.
 * Finally it checks the device: running processes, files on disk, or MediaStore rows. The uncheck
 * and finish helpers work on visible text, so they depend on row titles and on the hub listing
 * each section label directly before its status.
 */
package com.av.avapplication.ui.tuneup

import android.Manifest
import android.app.ActivityManager
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.util.FileScanner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaStore
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class TuneupTest : AppTest() {

    private fun openHub(): MainActivity {
        val activity = start().get()
        // Storage permissions are granted before the hub opens, ahead of any tool reading files.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.navController.navigate(R.id.action_global_tuneupFragment)
        idle()
        return activity
    }

    /** Clicks the check box of the result row titled title. */
    private fun uncheck(activity: MainActivity, title: String) {
        // find gives the view showing the title; walking up parents until one holds the check box
        // reaches the row, and the cast throws if the walk passes the view tree's root.
        var row = find(activity.window.decorView, title)!!
        while (row.findViewById<View>(R.id.tuneup_item_check) == null) row = row.parent as View
        row.findViewById<View>(R.id.tuneup_item_check).performClick()
        idle()
    }

    /** Waits out the complete screen showing message; the hub follows with the section marked. */
    private fun finish(activity: MainActivity, message: String, section: String) {
        waitFor(activity, message)
        // Idling the main looper for 3 s lets the complete screen's timed return to the hub run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(R.id.nav_tuneup, activity.navController.currentDestination?.id)
        val shown = texts(activity)
        // In the hub's shown order, the text right after the section label must read Completed.
        assertEquals("Completed", shown[shown.indexOf(section) + 1])
    }

    @Test
    fun boostClosesTheChosenRunningApps() {
        val activity = openHub()
        for ((name, label) in listOf("com.example.game" to "Game", "com.example.chat" to "Chat", "com.example.mail" to "Mail")) {
            installApp(name, label)
        }
        val activityManager = activity.getSystemService(ActivityManager::class.java)
        // Six processes: this app, three installed apps (chat also has a :sync process with no
        // package list), and com.example.gone, which was never installed.
        shadowOf(activityManager).setProcesses(listOf(
            ActivityManager.RunningAppProcessInfo(activity.packageName, 1, arrayOf(activity.packageName)),
            ActivityManager.RunningAppProcessInfo("com.example.game", 101, arrayOf("com.example.game")),
            ActivityManager.RunningAppProcessInfo("com.example.chat:sync", 102, null),
            ActivityManager.RunningAppProcessInfo("com.example.chat", 103, arrayOf("com.example.chat")),
            ActivityManager.RunningAppProcessInfo("com.example.mail", 104, arrayOf("com.example.mail")),
            ActivityManager.RunningAppProcessInfo("com.example.gone", 105, arrayOf("com.example.gone"))))

        click(activity.window.decorView, "Boost Memory")
        waitFor(activity, "Boost Performance")
        val shown = texts(activity)
        // Only installed apps are listed, each once and in process order; com.example.gone is not
        // shown.
        assertEquals(listOf("Game", "Chat", "Mail"), shown.filter { it in listOf("Game", "Chat", "Mail", "com.example.gone") })
        assertEquals("one row per app, not per process", 1, shown.count { it == "Chat" })

        uncheck(activity, "Mail")
        click(activity.window.decorView, "Boost Performance")
        // the last app closed is the last one chosen: Mail was left running
        finish(activity, "Memory boosted", "Boost Memory")
        // The shadow keeps only the last package passed to killBackgroundProcesses, so with Mail
        // unchecked it is chat.
        assertEquals("com.example.chat", shadowOf(activityManager).backgroundPackage)
    }

    @Test
    fun cacheCleaningDeletesTheChosenCacheFiles() {
        val activity = openHub()
        val cache = activity.externalCacheDir!!
        val junk = listOf(File(cache, "a.tmp"), File(cache, "b.tmp"))
        junk.forEach { it.writeBytes(ByteArray(1024)) }
        // The 512-byte file under cache/thumbnails is expected in its own Thumbnails Cache row.
        val thumbnail = File(cache, "thumbnails/t1.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(512)) }

        click(activity.window.decorView, "Clean Junk Files")
        waitFor(activity, "Clean Junk")
        val shown = texts(activity)
        assertEquals("512 B", shown[shown.indexOf("Thumbnails Cache") + 1])
        assertTrue("Junk Files" in shown)

        uncheck(activity, "Thumbnails Cache")
        click(activity.window.decorView, "Clean Junk")
        finish(activity, "Junk files cleaned", "Clean Junk Files")
        // With that row unchecked, both 1 KB junk files are deleted and the thumbnail survives.
        assertFalse(junk.any { it.exists() })
        assertTrue(thumbnail.exists())
    }

    @Test
    fun anAppsCacheCountsItsFilesBelowItsCacheFolderAndCleaningLeavesTheFolders() {
        val activity = openHub()
        installApp("com.example.gallery", "Gallery")
        // The volume root is the part of the external cache path before Android, so the gallery's
        // folder is built beside this app's own.
        val volume = activity.externalCacheDir!!.path.split("Android")[0]
        val cache = File(volume, "Android/data/com.example.gallery/cache")
        val files = listOf(File(cache, "a") to 3000, File(cache, "b") to 2000, File(cache, "img/c") to 1500)
            .map { (file, size) -> file.apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) } }
        // a music app's own cache is listed but not chosen for cleaning
        installApp("com.spotify.music", "Music")
        val music = File(volume, "Android/data/com.spotify.music/files/spotifycache/d").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(1000)) }

        click(activity.window.decorView, "Clean Junk Files")
        waitFor(activity, "Clean Junk")
        val shown = texts(activity)
        // 3000 + 2000 + 1500 = 6500 bytes, and 6500 / 1024 ≈ 6.35 is shown as 6.3 KB, so the file
        // in img/ is counted too.
        assertEquals("6.3 KB", shown[shown.indexOf("Gallery") + 1])
        // The music app's 1000-byte file under files/ still counts toward its row.
        assertEquals("1000 B", shown[shown.indexOf("Music") + 1])
        click(activity.window.decorView, "Clean Junk")
        finish(activity, "Junk files cleaned", "Clean Junk Files")
        assertFalse(files.any { it.exists() })
        // The files are gone but the img folder they lived in stays.
        assertTrue(File(cache, "img").isDirectory)
        assertTrue(music.exists())
    }

    @Test
    fun aScannerCancelledOnceScansAgainFromZero() {
        val activity = start().get()
        installApp("com.example.gallery", "Gallery")
        val cache = File(activity.externalCacheDir!!.path.split("Android")[0], "Android/data/com.example.gallery/cache")
        val scanner = FileScanner()
        // The scanner is cancelled before its first scan; each startScan below must still run in
        // full.
        scanner.cancel()
        var cached = 0
        // Each round adds one cache file to the gallery folder and one 100-byte junk file to this
        // app's cache, scans, and keeps the file count from the last progress report.
        val counted = listOf(3000, 2000).map { size ->
            File(cache, "$size").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }
            File(activity.externalCacheDir, "junk$size").writeBytes(ByteArray(100))
            var files = 0L
            runBlocking { scanner.startScan { (progress, _) -> files = progress.fileCount } }
            cached += size
            // the cache total leaves out the Junk Files
            assertEquals(cached.toDouble(), scanner.getTotalCacheSize(), 0.0)
            // clear() resets the totals between rounds, so round two reads 5000 from a new scan
            // instead of 8000 added onto round one.
            scanner.clear()
            files
        }
        // Round two sees two more files than round one: the new cache file and the new junk file.
        assertEquals(counted[0] + 2, counted[1])
    }

    @Test
    fun duplicatesDeletesAllButOneCopyOfEachPhoto() {
        val activity = openHub()
        ShadowMediaStore.setStubBitmapForThumbnails(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val resolver = activity.contentResolver
        // a and b are 2 and 3 copies of a photo; c and d are alone, d with c's size in other dimensions
        val ids = listOf("a" to 1000, "a" to 1000, "b" to 2000, "b" to 2000, "b" to 2000, "c" to 3000, "d" to 3000)
            .mapIndexed { index, (name, size) ->
                resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, "$name$index.jpg")
                    put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    put(MediaStore.Images.Media.SIZE, size)
                    put(MediaStore.Images.Media.WIDTH, if (name == "d") 30 else 40)
                    put(MediaStore.Images.Media.HEIGHT, if (name == "d") 40 else 30)
                })!!.lastPathSegment!!.toLong()
            }

        click(activity.window.decorView, "Duplicate Photos")
        waitFor(activity, "Delete Selected")
        val list = activity.findViewById<RecyclerView>(R.id.tuneup_result_list_recycle_view)
        // Eight items: one header, a group row for a and for b, and their 5 photos; c and d form
        // no group.
        assertEquals("header, 2 groups, 5 photos", 8, list.adapter!!.itemCount)
        // 1000 + 2 × 2000 = 5000 bytes, one copy beyond the first in a plus two in b, and 5000 /
        // 1024 ≈ 4.88 is shown as 4.9 KB.
        assertTrue("4.9 KB Found" in texts(activity))

        click(activity.window.decorView, "Delete Selected")
        finish(activity, "Duplicate photos deleted", "Duplicate Photos")
        val left = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID), null, null, null)!!
            .use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getLong(0) } }
        // Exactly one id survives from a's 2 rows, from b's 3, and from c's and d's single rows.
        assertEquals(listOf(1, 1, 1, 1), listOf(ids.take(2), ids.subList(2, 5), ids.subList(5, 6), ids.subList(6, 7)).map { copies -> copies.count { it in left } })
    }
}
