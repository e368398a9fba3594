/*
 * Tests helpers of the utilizr package under Robolectric: the stored device UUID, random passwords
 * with the clipboard, the RxBus event bus, HTML rendering, line reading, SHA-256 hashing and path
 * merging. The device-id test clears a static cache by reflection before reading, and each bus
 * subscription is disposed before the test ends.
 */
package com.quavero.utilizr

import android.provider.Settings
import com.av.avapplication.AppTest
import com.quavero.utilizr.eventBus.FunctionConsumer
import com.quavero.utilizr.eventBus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class UtilizrTest : AppTest() {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdIsTheStoredOneAndStable() {
        // The static uuid field is reset to null so the factory has to read the preferences
        // instead of reusing a value cached earlier in the same JVM.
        DeviceUuidFactory::class.java.getDeclaredField("uuid").apply { isAccessible = true }.set(null, null)
        val stored = "0b5c7f3e-0000-4000-8000-000000000001"
        // The id is stored in the factory's own preferences file beforehand, and two separately
        // built factories must both return it unchanged.
        context.getSharedPreferences(DeviceUuidFactory.PREFS_FILE, 0).edit().putString(DeviceUuidFactory.PREFS_DEVICE_ID, stored).commit()
        assertEquals(stored, DeviceUuidFactory(context).deviceUuid.toString())
        assertEquals(stored, DeviceUuidFactory(context).deviceUuid.toString())
    }

    /** The README's example of the calls no job of the app makes, as written there. */
    @Test
    fun readmeExample() {
        // --- README example ---
        val password = Utils.generateRandomPassword()            // 32 characters from 0-9, a-z, A-Z
        MyClipboardManager().writeToClipboard(context, password)
        val pasted = MyClipboardManager().readFromClipboard(context)   // == password
        val seen = mutableListOf<Any>()
        // This subscriber takes everything the publisher emits, whereas listen(String) in
        // rxBusDeliversByType filters by class.
        val listener = RxBus.publisher.subscribe(FunctionConsumer { seen += it })
        RxBus.publish(pasted)                                     // seen == [password]
        listener.dispose()
        val legacyId = DeviceUuidFactory(context).getLegacyHardwareId(null)   // the Android ID when none is stored
        // --- end ---
        assertTrue(password, password.length == 32 && password.all { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' })
        assertEquals(listOf<Any>(password), seen)
        assertEquals(Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID), legacyId)
    }

    @Test
    fun fromHtmlOfNullIsEmptyAndMarkupIsRendered() {
        // A null input gives an empty result rather than an exception. Markup is dropped and its
        // text is kept.
        assertEquals("", Utils.fromHtml(null).toString())
        assertEquals("safe network", Utils.fromHtml("<b>safe</b> network").toString())
    }

    @Test
    fun readLinesNumbersFromZeroAndAMissingFileThrows() {
        val file = File.createTempFile("lines", ".txt").apply { writeText("a\nb\nc") }
        val lines = mutableListOf<String>()
        // The callback gets a zero-based line number and the line without its break. The file has
        // no final newline and still yields three lines.
        Utils.readLinesWithCallback(file.path) { n, line -> lines += "$n:$line" }
        assertEquals(listOf("0:a", "1:b", "2:c"), lines)
        // runCatching turns the throw into a result so that its exception type can be checked.
        assertTrue(runCatching { Utils.readLinesWithCallback(file.path + ".missing") { _, _ -> } }.exceptionOrNull() is FileNotFoundException)
    }

    @Test
    fun sha256AndMergePaths() {
        // This is the standard SHA-256 test vector for "abc", and the hash is expected as
        // lower-case hex with no separators.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Extensions.getHashSHA256("abc"))
        // mergePaths replaces the last path segment with the second argument. Input that is not a
        // URI, or a second part containing a space, gives back the first argument unchanged.
        assertEquals("https://host/lists/b.txt", Extensions.mergePaths("https://host/lists/a.txt", "b.txt"))
        assertEquals("not a uri", Extensions.mergePaths("not a uri", "b.txt"))
        assertEquals("https://host/lists/a.txt", Extensions.mergePaths("https://host/lists/a.txt", "b c.txt"))
    }

    @Test
    fun rxBusDeliversByType() {
        val got = mutableListOf<Any>()
        // listen(String) delivers only String events, so the Int 1 published next never reaches
        // got.
        val strings = RxBus.listen(String::class.java).subscribe { got += it }
        RxBus.publish(1)
        RxBus.publish("event")
        strings.dispose()
        assertEquals(listOf<Any>("event"), got)
    }
}
