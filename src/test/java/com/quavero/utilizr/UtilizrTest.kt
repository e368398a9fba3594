package com.quavero.utilizr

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
class UtilizrTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun deviceIdIsTheStoredOneAndStable() {
        DeviceUuidFactory::class.java.getDeclaredField("uuid").apply { isAccessible = true }.set(null, null)
        val stored = "0b5c7f3e-0000-4000-8000-000000000001"
        context.getSharedPreferences(DeviceUuidFactory.PREFS_FILE, 0).edit().putString(DeviceUuidFactory.PREFS_DEVICE_ID, stored).commit()
        assertEquals(stored, DeviceUuidFactory(context).deviceUuid.toString())
        assertEquals(stored, DeviceUuidFactory(context).deviceUuid.toString())
    }

    @Test
    fun clipboardReadsWhatWasWritten() {
        MyClipboardManager().writeToClipboard(context, "copied text")
        assertEquals("copied text", MyClipboardManager().readFromClipboard(context))
    }

    @Test
    fun fromHtmlOfNullIsEmptyAndMarkupIsRendered() {
        assertEquals("", Utils.fromHtml(null).toString())
        assertEquals("safe network", Utils.fromHtml("<b>safe</b> network").toString())
    }

    @Test
    fun readLinesNumbersFromZeroAndAMissingFileThrows() {
        val file = File.createTempFile("lines", ".txt").apply { writeText("a\nb\nc") }
        val lines = mutableListOf<String>()
        Utils.readLinesWithCallback(file.path) { n, line -> lines += "$n:$line" }
        assertEquals(listOf("0:a", "1:b", "2:c"), lines)
        assertTrue(runCatching { Utils.readLinesWithCallback(file.path + ".missing") { _, _ -> } }.exceptionOrNull() is FileNotFoundException)
    }

    @Test
    fun generatedPasswordHas32AlphanumericCharacters() {
        val password = Utils.generateRandomPassword()
        assertTrue(password, password.length == 32 && password.all { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' })
    }

    @Test
    fun sha256AndMergePaths() {
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Extensions.getHashSHA256("abc"))
        assertEquals("https://host/lists/b.txt", Extensions.mergePaths("https://host/lists/a.txt", "b.txt"))
        assertEquals("not a uri", Extensions.mergePaths("not a uri", "b.txt"))
    }

    @Test
    fun rxBusDeliversByType() {
        val got = mutableListOf<Any>()
        val strings = RxBus.listen(String::class.java).subscribe { got += it }
        RxBus.publish(1)
        RxBus.publish("event")
        strings.dispose()
        assertEquals(listOf<Any>("event"), got)
    }
}
