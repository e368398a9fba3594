package com.av.avapplication.ui.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.widget.RatingBar
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.RxMessages.LanguageChangedMessage
import com.av.avapplication.loadables.MyAppSettings
import com.quavero.utilizr.eventBus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
        val listening = RxBus.subscribe<LanguageChangedMessage> { announced += it }
        click(activity.findViewById(R.id.recycler_view), "Language")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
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
        assertEquals("settings_frag", picker.arguments?.getString("requestingFragment"))
    }

    @Test
    fun onlyAGoodRatingGoesToTheStore() {
        val activity = settings()
        for (stars in listOf(2f, 5f)) {
            click(activity.findViewById(R.id.recycler_view), "Rate Security")
            val prompt = ShadowDialog.getLatestDialog() as Dialog
            prompt.findViewById<RatingBar>(R.id.ratingBar1).rating = stars
            click(prompt.window!!.decorView, "Rate")
        }
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.av.avapplication", store.dataString)
        assertNull("a poor rating stays in the app", shadowOf(activity.application).nextStartedActivity)
    }
}
