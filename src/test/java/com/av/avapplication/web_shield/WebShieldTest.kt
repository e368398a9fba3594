/*
 * Tests WebShield end to end against a local BlacklistServer. Before each test the server is
 * started and MyAppSettings.webShieldUrl points at it; after each test the server is stopped and
 * the Room tables are emptied. Turning the shield on needs this app's accessibility service
 * enabled in secure settings, and the download then fills the database with domain hashes.
 * BrowserAccessibilityService is fed fake URL-bar events. It is expected to notify on listed
 * domains, whitelist a domain through the notification action, and open a block page for a domain
 * the server lists only after the download.
 */
package com.av.avapplication.web_shield

import android.app.NotificationManager
import android.content.ComponentName
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.web_shield.rooms_database.WebShieldDatabase
import com.quavero.utilizr.Extensions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAccessibilityRecord
import standin.webshield.BlacklistServer
import java.io.File
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class WebShieldTest : AppTest() {
    /**
     * Each test gets a fresh server, because JUnit builds a new instance of the class per test.
     * Tests edit its domains map to change what later requests return.
     */
    private val server = BlacklistServer()
    private val context get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @Before
    fun startServer() {
        server.start()
        MyAppSettings.webShieldUrl = server.url
    }

    @After
    fun stopServer() {
        server.stop()
        // The tables are cleared through db(), off the main thread, so buckets and whitelist
        // entries don't carry over into the next test.
        db { it.clearAllTables() }
    }

    /** Room refuses the main thread. */
    private fun <T> db(query: (WebShieldDatabase) -> T): T =
        Executors.newSingleThreadExecutor().submit(Callable { query(WebShieldDatabase.getDatabase(context)) }).get()

    /**
     * Polls up to 250 times, running pending main-thread work before each check and sleeping 20 ms
     * after a failed one. A condition therefore gets about 250 × 20 ms = 5 s of real time before
     * "timed out" is thrown.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            idle()
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Writes this app's service as the whole value of the enabled-services setting, replacing any
     * value that was there.
     */
    private fun allowAccessibility() = Settings.Secure.putString(context.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, ComponentName(context, BrowserAccessibilityService::class.java).flattenToString())

    /**
     * Opens the WebShield tab and then its enable screen, and returns the controller so tests can
     * also pause and resume the activity.
     */
    private fun openShield() = start().also {
        click(it.get().window.decorView, "WebShield")
        click(it.get().window.decorView, "Enable WebShield")
    }

    private fun turnOnAndDownload(): MainActivity {
        allowAccessibility()
        val activity = openShield().get()
        click(activity.window.decorView, "Turn On")
        // The download counts as done once exactly three bucket rows exist, the number these tests
        // expect from this server.
        waitFor { db { it.bucketDao().getAll().size } == 3 }
        return activity
    }

    @Test
    fun turningOnWithoutTheAccessibilityServiceAsksForItFirst() {
        val controller = openShield()
        val activity = controller.get()
        assertTrue("OFF" in texts(activity))
        click(activity.window.decorView, "Turn On")
        // Without the accessibility setting, Turn On leads to the permission screen instead of
        // switching the shield on.
        assertEquals(R.id.nav_shield_permission, activity.navController.currentDestination?.id)
        click(activity.window.decorView, "Open Settings")
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity.application).nextStartedActivity.action)

        allowAccessibility()
        // The setting is only written after the permission screen is shown. Once the activity is
        // paused, resumed and idled, it must be back on the WebShield screen showing ON and Turn
        // Off.
        controller.pause().resume()
        idle()
        assertEquals(R.id.nav_web_shield, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).containsAll(listOf("ON", "Turn Off")))
    }

    @Test
    fun blacklistDownloadFillsTheDatabaseFromTheService() {
        turnOnAndDownload()
        assertTrue(db { it.bucketDao().getAll() }.all { it.completed })
        // Lookups go by the SHA-256 of the bare domain. The phishing domain must be present with
        // category Phishing, and good.example must be absent.
        val found = db { it.urlDao().findByHash(Extensions.getHashSHA256("phishing-test.example")) }.single()
        assertEquals("Phishing", found.category?.name)
        assertTrue(db { it.urlDao().findByHash(Extensions.getHashSHA256("good.example")) }.isEmpty())
    }

    @Test
    fun aDomainDroppedFromTheBlacklistIsGoneAfterTheNextDownload() {
        val activity = turnOnAndDownload()
        // The domain is removed from the server before the shield is turned off and on again. The
        // wait passes only when the removed domain is gone and another one is still listed, so a
        // database that was simply emptied would not pass.
        server.domains.remove("phishing-test.example")
        click(activity.window.decorView, "Turn Off")
        click(activity.window.decorView, "Turn On")
        val listed = { domain: String -> db { it.urlDao().findByHash(Extensions.getHashSHA256(domain)) }.isNotEmpty() }
        waitFor { !listed("phishing-test.example") && listed("login-verify.example") }
    }

    @Test
    fun aDownloadThatCannotBeSavedEndsTheUpdate() {
        start()
        // A directory standing at master.csv's path makes saving the download fail. If
        // updateBlacklist threw instead of returning false, update.get() would throw and the test
        // would fail.
        File(context.cacheDir, "web_shield/master.csv").mkdirs() // a folder stands where the file goes
        // runBlocking runs the suspend call on a worker thread, which leaves the main thread free
        // for waitFor to idle the looper.
        val update = Executors.newSingleThreadExecutor().submit(Callable { kotlinx.coroutines.runBlocking { WebShield.updateBlacklist() } })
        waitFor { update.isDone }
        assertFalse(update.get())
    }

    @Test
    fun browserUrlsOfListedDomainsAreBlockedUntilWhitelisted() {
        turnOnAndDownload()
        val service = Robolectric.buildService(BrowserAccessibilityService::class.java).create()
        fun visit(browser: String, urlBar: String, url: String) {
            Thread.sleep(120) // the service handles one content change per 100 ms
            // Each visit sends a focus event and then a content-change event. Both carry a source
            // node whose view id is the browser package plus the URL-bar suffix and whose text is
            // the URL.
            for (type in listOf(AccessibilityEvent.TYPE_VIEW_FOCUSED, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)) {
                val event = AccessibilityEvent.obtain(type).apply { packageName = browser }
                Shadow.extract<ShadowAccessibilityRecord>(event).setSourceNode(AccessibilityNodeInfo.obtain().apply {
                    packageName = browser
                    viewIdResourceName = browser + urlBar
                    text = url
                })
                service.get().onAccessibilityEvent(event)
            }
        }
        val firefox = BrowserAccessibilityService.FIREFOX
        val chrome = BrowserAccessibilityService.CHROME

        visit(firefox, BrowserAccessibilityService.FIREFOX_URL_BAR, "www.malware-test.example/download")
        waitFor { notifications.allNotifications.isNotEmpty() }
        val alert = notifications.allNotifications.single()
        assertEquals("Malware website detected!", alert.extras.getString("android.title"))
        assertEquals("Whitelist domain", alert.actions[1].title)
        // Sending the second action, titled Whitelist domain, must store the domain in the
        // whitelist and remove the alert.
        alert.actions[1].actionIntent.send()
        waitFor { db { it.urlDao().findWhitelisted("malware-test.example") } != null }
        assertTrue(notifications.allNotifications.isEmpty())

        // checked in turn: the whitelisted and the unlisted domain come before the block page
        visit(firefox, BrowserAccessibilityService.FIREFOX_URL_BAR, "malware-test.example")
        visit(chrome, BrowserAccessibilityService.CHROME_URL_BAR_RES_NAME, "good.example")
        server.domains["new-threat.example"] = "3" // listed after the download: the service is asked
        visit(chrome, BrowserAccessibilityService.CHROME_URL_BAR_RES_NAME, "new-threat.example/offer")
        var blockPage: android.content.Intent? = null
        // The block page is taken as the next activity started on the context. Its intent must
        // target the browser's package, and the page read from its data URL must contain the full
        // visited URL and the Scam website category.
        waitFor { shadowOf(context).nextStartedActivity?.also { blockPage = it } != null }
        assertEquals(chrome, blockPage!!.`package`)
        val page = URL(blockPage!!.dataString).readText()
        assertTrue(page.contains("new-threat.example/offer") && page.contains("Scam website"))
        // Blocking this domain must not leave a notification behind.
        assertTrue(notifications.allNotifications.isEmpty())
        service.destroy()
    }
}
