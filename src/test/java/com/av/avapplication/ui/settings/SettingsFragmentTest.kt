/*
 * Covers the Settings screen reached from the right drawer: its list entries, the language picker,
 * the VPN location entry and the rating prompt. The settings helper opens the screen and asserts
 * its destination, so the tests that use it start there. The language-switch test instead keeps
 * the ActivityController and calls get() again after every pick, because the activity is recreated
 * and older references stop showing the new state. Results are read back from MyAppSettings, the
 * started-activity queue and the RxBus message stream.
 */
package com.av.avapplication.ui.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.widget.RatingBar
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.RxMessages.LanguageChangedMessage
import com.av.avapplication.brariliaVpn.VpnAPIClient
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.VpnLocation
import com.quavero.utilizr.eventBus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : AppTest() {

    private fun settings(): MainActivity {
        val activity = start().get()
        openDrawer(activity)
        click(activity.findViewById(R.id.right_nav_header), "Settings")
        assertEquals(R.id.nav_settings, activity.navController.currentDestination?.id)
        return activity
    }

    @Test
    fun settingsListItsEntriesAndAPickedLanguageIsKeptAndAnnounced() {
        val activity = settings()
        assertTrue(texts(activity.findViewById(R.id.recycler_view)).containsAll(listOf("Language", "Device language", "VPN Location", "Rate Security")))

        val announced = mutableListOf<LanguageChangedMessage>()
        // The subscription is made before the pick so the announcement is caught, and disposed
        // after idle so only this pick is recorded.
        val listening = RxBus.subscribe<LanguageChangedMessage> { announced += it }
        click(activity.findViewById(R.id.recycler_view), "Language")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 2 of the language dialog stores the code 'de', and exactly one message carrying it
        // is sent.
        dialog.listView.performItemClick(null, 2, 2L)
        idle()
        listening.dispose()
        assertEquals("de", MyAppSettings.language)
        assertEquals(listOf(LanguageChangedMessage("de")), announced)
    }

    @Test
    fun vpnLocationOpensThePickerForTheDefaultLocation() {
        val activity = settings()
        click(activity.findViewById(R.id.recycler_view), "VPN Location")
        val picker = activity.navController.currentBackStackEntry!!
        assertEquals(R.id.nav_vpn_servers, picker.destination.id)
        // The picker is told where it was opened from through the requestingFragment argument,
        // here settings_frag.
        assertEquals("settings_frag", picker.arguments?.getString("requestingFragment"))
    }

    @Test
    fun onlyAGoodRatingGoesToTheStore() {
        val activity = settings()
        // A 2-star rating is given, then a 5-star one; afterwards the queue holds exactly one
        // store Intent and then nothing.
        for (stars in listOf(2f, 5f)) {
            click(activity.findViewById(R.id.recycler_view), "Rate Security")
            val prompt = ShadowDialog.getLatestDialog() as Dialog
            prompt.findViewById<RatingBar>(R.id.ratingBar1).rating = stars
            click(prompt.window!!.decorView, "Rate")
        }
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store Intent opens the market details page for the app's own package id.
        assertEquals("market://details?id=com.av.avapplication", store.dataString)
        assertNull("a poor rating stays in the app", shadowOf(activity.application).nextStartedActivity)
    }

    /** Picks the language at index in the Settings list; the activity is made again in it. */
    private fun pickLanguage(app: ActivityController<MainActivity>, index: Int): MainActivity {
        // Child 0 of the list is taken to be the Language row; the dialog item index picks the
        // language.
        app.get().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, index, index.toLong())
        idle()
        // app.get() is read again after idle because the controller then holds the recreated
        // activity.
        return app.get()
    }

    @Test
    fun aPickedLanguageShowsDashboardDrawerAndSettingsInItTillEnglishOrTheDeviceLanguage() {
        val app = start()
        openDrawer(app.get())
        click(app.get().findViewById(R.id.right_nav_header), "Settings")
        // The picks run German, English, then Device language. Each list holds three Settings
        // entries, then the dashboard scan tile label, then the drawer's Settings label, all in
        // that language.
        for ((index, shown) in listOf(2 to listOf("Sprache", "Deutsch", "VPN-Standort", "Sicherheitsscan", "Einstellungen"),
                1 to listOf("Language", "English", "VPN Location", "Security Scan", "Settings"),
                0 to listOf("Language", "Device language", "VPN Location", "Security Scan", "Settings"))) {
            val activity = pickLanguage(app, index)
            assertTrue(texts(activity.findViewById(R.id.recycler_view)).containsAll(shown.take(3)))
            // Back returns to the dashboard so its tile can be checked; the drawer then reopens
            // Settings by its label in the current language for the next round.
            activity.onBackPressed()
            idle()
            assertTrue(shown[3] in texts(activity))
            openDrawer(activity)
            click(activity.findViewById(R.id.right_nav_header), shown[4])
        }
    }

    @Test
    fun vpnLocationShowsTheStoredLocationAfterARestart() {
        // The stored location id is set before the Settings screen is created.
        MyAppSettings.vpnLocationId = "uk-lon"
        // a new process: no VPN screen has loaded the locations yet
        VpnAPIClient::class.java.getDeclaredField("locations").apply { isAccessible = true }.set(null, emptyList<VpnLocation>())
        val activity = settings()
        // The name is waited for rather than checked once.
        waitUntil { "United Kingdom - London" in texts(activity.findViewById(R.id.recycler_view)) }
    }

    @Test
    fun theRatingPromptsEmptyStarsShowOnItsBackground() {
        val activity = settings()
        click(activity.findViewById(R.id.recycler_view), "Rate Security")
        val stars = (ShadowDialog.getLatestDialog() as Dialog).findViewById<RatingBar>(R.id.ratingBar1)
        assertEquals(5, stars.numStars)
        val empty = stars.progressBackgroundTintList!!.defaultColor
        // The empty-star tint must reach a contrast ratio of at least 3:1 against colorBackground;
        // calculateContrast returns a ratio between 1 and 21.
        assertTrue(ColorUtils.calculateContrast(empty, activity.getColor(R.color.colorBackground)) >= 3)
    }
}
