/*
 * Checks which dashboard texts the home screen shows for a free, a paid and an expired account,
 * and that a paid-only tile sends a free account to the paywall. Account state is set with buy
 * before start, and EngineInfo.realtimeEnabled is changed between two starts to compare the
 * unprotected and protected states.
 */
package com.av.avapplication.ui.home

import android.app.Notification
import android.app.NotificationManager
import com.av.avapplication.AppTest
import com.av.avapplication.ui.paywall.AvPaywallViewModel
import com.av.avapplication.ui.paywall.PaywallActivity
import com.av.avapplication.loadables.EngineInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : AppTest() {

    @Test
    fun freeAccountIsWelcomedWithTheTilesOfThisAndroid() {
        val activity = start().get()
        val shown = texts(activity)
        assertTrue(shown.containsAll(listOf("Welcome to Security", "Let's protect your Device", "Security Scan",
            "Data Breach Check", "VPN", "WebShield", "Wi-Fi Checker", "Protect My Devices")))
        // Device Tune-Up must be absent; the assertion message ties this to the Android version
        // under test.
        assertFalse("tune-up is hidden above Android 10", "Device Tune-Up" in shown)
        assertFalse("Real-Time Protection" in shown)
    }

    @Test
    fun paidAccountIsProtectedOnlyWithRealtime() {
        buy()
        val activity = start().get()
        assertTrue("Your Device is not Protected" in texts(activity))
        assertTrue("Real-Time Protection" in texts(activity))

        // Only with real-time protection on does the status read Protected, and the Real-Time
        // Protection tile then disappears.
        EngineInfo.realtimeEnabled = true
        val again = start().get()
        assertTrue("Your Device is Protected" in texts(again))
        assertFalse("Real-Time Protection" in texts(again))
    }

    @Test
    fun expiredAccountIsAskedToReactivate() {
        // A negative day count gives an expired account, as the texts below show.
        buy(days = -1)
        val activity = start().get()
        assertTrue(texts(activity).containsAll(listOf("Your Antivirus Has Expired", "Re-Activate Now")))
        // Expiry also posts a notification, found here by its title extra.
        val posted = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
        assertTrue(posted.any { it.extras.getString(Notification.EXTRA_TITLE) == "Your Antivirus Protection Has Expired!" })
    }

    @Test
    fun aPaidTileTapOpensThePaywallForAFreeAccount() {
        val activity = start().get()
        click(activity.window.decorView, "Security Scan")
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, next.component?.className)
        // The APP_FEATURE extra carries the class name of the paywall view model for the feature
        // tapped.
        assertEquals(AvPaywallViewModel::class.java.name, next.getStringExtra(PaywallActivity.APP_FEATURE))
    }
}
