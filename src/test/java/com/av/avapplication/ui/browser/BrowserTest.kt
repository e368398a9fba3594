/*
 * Tests the in-app browser opened from the dashboard. It checks how typed text becomes a loaded
 * URL, how back walks the page history before leaving, and how bookmarks sit behind a PIN. That
 * PIN is chosen once, checked by later browsers and reset through the account password. Each test
 * opens a fresh BrowserActivity from the intent that the "Secure Search" tile starts. The go
 * helper submits a query and reads back the last URL the shadow WebView was asked to load, while
 * menu opens the popup menu and fires the item with a given title. BrowserSettings holds the PIN
 * hash and the bookmarks, which the tests check directly.
 */
package com.av.avapplication.ui.browser

import android.view.View
import android.widget.EditText
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import com.av.avapplication.AppTest
import com.av.avapplication.R
import com.av.avapplication.loadables.BrowserSettings
import com.av.avapplication.ui.appLock.input.InputMode
import com.av.sscore.UserAccount
import com.quavero.utilizr.Extensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import standin.account.AccountServer

@RunWith(RobolectricTestRunner::class)
class BrowserTest : AppTest() {

    /** The browser, opened by the dashboard's search bar. */
    private fun browser(): BrowserActivity {
        val home = start().get()
        click(home.window.decorView, "Secure Search")
        // The tap only records the intent; the activity is built from it by hand, and idle lets
        // its content load.
        val intent = shadowOf(home.application).nextStartedActivity
        return Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().also { idle() }
    }

    private val BrowserActivity.root: View get() = window.decorView

    private fun BrowserActivity.go(query: String): String? {
        // Passing true as the second argument submits the query, as pressing enter would.
        findViewById<SearchView>(R.id.ib_searchview).setQuery(query, true)
        idle()
        // lastLoadedUrl is the URL last passed to loadUrl, or null if nothing was loaded.
        return shadowOf(findViewById<WebView>(R.id.webView1)).lastLoadedUrl
    }

    private fun BrowserActivity.menu(item: String) {
        findViewById<View>(R.id.action_menu).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu().menu
        // Items are matched by title; first() throws if no item has that title.
        // performIdentifierAction with flags 0 runs the item as a tap would.
        menu.performIdentifierAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == item }.itemId, 0)
        idle()
    }

    private fun enter(root: View, pin: String) = pin.forEach { click(root, it.toString()) }

    @Test
    fun searchBarOpensTheBrowserWhereAnAddressOpensAndOtherTextIsSearched() {
        val browser = browser()
        assertEquals("https://example.com", browser.go("example.com"))
        assertEquals("http://localhost:8080/a", browser.go("http://localhost:8080/a"))
        assertEquals(BrowserActivityFragment.SEARCH_URL + "kittens", browser.go("kittens"))
        assertEquals(BrowserActivityFragment.SEARCH_URL + "two%20words.com", browser.go("two words.com"))
    }

    @Test
    fun backGoesBackAPageThenLeaves() {
        val browser = browser()
        val webView = browser.findViewById<WebView>(R.id.webView1)
        // the engine keeps the pages loaded in its history; Robolectric's is kept by hand
        for (page in listOf("example.com", "other.org")) shadowOf(webView).pushEntryToHistory(browser.go(page))
        // The first back returns to example.com and keeps the activity open; the second finds no
        // history left and finishes it.
        browser.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://example.com", webView.url)
        assertFalse(browser.isFinishing)
        browser.onBackPressedDispatcher.onBackPressed()
        assertTrue(browser.isFinishing)
    }

    @Test
    fun bookmarksAreAddedThroughANewPinListedOpenedAndDeleted() {
        val browser = browser()
        browser.go("example.com")
        browser.menu("Add Bookmark")
        // With no PIN set, adding a bookmark first asks for a new PIN.
        assertTrue("Choose a 4-digit PIN" in texts(browser.root))
        enter(browser.root, "1234")
        enter(browser.root, "5678")
        // A second entry that differs shows a toast and restarts the choice from the first prompt.
        assertEquals("That didn't match. Choose again.", ShadowToast.getTextOfLatestToast())
        assertTrue("Choose a 4-digit PIN" in texts(browser.root))
        enter(browser.root, "1234")
        assertTrue("Enter the PIN again" in texts(browser.root))
        enter(browser.root, "1234")
        // Once the PIN is confirmed, the page is added and the bookmark list is shown.
        assertTrue(texts(browser.root).containsAll(listOf("Bookmarks", "https://example.com")))

        browser.onBackPressed()
        idle()
        browser.go("other.org")
        browser.menu("Add Bookmark")
        // A second add in the same browser goes straight through, without asking for the PIN
        // again.
        assertTrue("the PIN was passed in this browser", texts(browser.root).contains("https://other.org"))

        click(browser.root, "Edit")
        click(browser.root, "https://example.com")
        click(browser.root, "Delete")
        assertFalse("https://example.com" in texts(browser.root))
        // In edit mode, tapping a row and then Delete removes that bookmark from the screen and
        // from BrowserSettings.
        assertEquals(listOf("https://other.org"), BrowserSettings.bookmarks.map { it.url })

        click(browser.root, "https://other.org")
        // Tapping the remaining bookmark loads its URL into the WebView.
        assertEquals("https://other.org", shadowOf(browser.findViewById<WebView>(R.id.webView1)).lastLoadedUrl)
    }

    @Test
    fun withAPinSetTheBookmarksOpenOnlyAfterTheRightPin() {
        val first = browser()
        first.menu("Bookmarks")
        // Opening bookmarks with no PIN set chooses one, here 2468, entered twice.
        enter(first.root, "2468")
        enter(first.root, "2468")
        assertTrue("Bookmarks" in texts(first.root))

        // A new browser instance no longer counts as having passed the PIN, so it asks for the one
        // stored.
        val browser = browser()
        browser.menu("Bookmarks")
        assertTrue(texts(browser.root).containsAll(listOf("Enter your PIN", "Forgot your PIN?")))
        enter(browser.root, "1357")
        assertTrue("Wrong PIN, try again" in texts(browser.root))
        assertFalse("Bookmarks" in texts(browser.root))
        enter(browser.root, "2468")
        assertTrue("Bookmarks" in texts(browser.root))
    }

    @Test
    fun aForgottenBookmarksPinIsResetWithTheAccountPassword() {
        val server = AccountServer().apply { start() }
        try {
            UserAccount.serverUrl = server.url
            UserAccount.signUp("Ann", "ann@example.com", "secret1", "device")
            // The browser PIN is stored on BrowserSettings, apart from the app lock PIN.
            BrowserSettings.setPin(Extensions.getHashSHA256("2468"), InputMode.Pin)
            val browser = browser()
            browser.go("example.com")
            browser.menu("Add Bookmark")
            click(browser.root, "Forgot your PIN?")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            dialog.findViewById<EditText>(R.id.password_entry).setText("secret1")
            click(dialog, "Verify")
            waitUntil { find(browser.root, "Choose a 4-digit PIN") != null }
            enter(browser.root, "1111")
            enter(browser.root, "1111")
            // The add that opened the PIN screen completes once the new PIN is set.
            assertTrue("the page is added once the new PIN is set", "https://example.com" in texts(browser.root))
            assertEquals(Extensions.getHashSHA256("1111"), BrowserSettings.pinHash)
        } finally {
            server.stop()
        }
    }
}
