/*
 * Checks the toggles in MainActivity's right drawer. Real-Time Protection leads an unpaid user to
 * the paywall. Once buy() adds a purchase, the same toggle switches the engine on and off. App
 * Lock and VPN open their own screens without switching on by themselves. Each case first opens
 * the drawer with openDrawer, because the toggles are clicked by their visible labels.
 */
package com.av.avapplication

import androidx.appcompat.widget.SwitchCompat
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.appLock.AppLockActivity
import com.av.avapplication.ui.appLock.input.InputMode
import com.av.avapplication.ui.paywall.PaywallActivity
import com.quavero.utilizr.Extensions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RightNavigationDrawerTest : AppTest() {

    /**
     * Each drawer row holds a view with the id R.id.nav_toggle_switch, so a row's switch is found
     * inside that row's id and not by a unique id.
     */
    private fun MainActivity.toggle(id: Int) = findViewById<android.view.View>(id).findViewById<SwitchCompat>(R.id.nav_toggle_switch)

    @Test
    fun realtimeToggleNeedsTheLicenceThenTurnsProtectionOnAndOff() {
        val free = start().get()
        openDrawer(free)
        click(free.findViewById(R.id.nav_right), "Real-Time Protection")
        // Without a purchase the click opens PaywallActivity and the switch stays off.
        assertEquals(PaywallActivity::class.java.name, shadowOf(free.application).nextStartedActivity.component?.className)
        assertFalse(free.toggle(R.id.right_nav_realtime).isChecked)

        // The account reads the purchase when the app starts, so a new activity is started after
        // buy().
        buy()
        val paid = start().get()
        openDrawer(paid)
        click(paid.findViewById(R.id.nav_right), "Real-Time Protection")
        assertTrue(EngineInfo.realtimeEnabled && paid.toggle(R.id.right_nav_realtime).isChecked)
        assertTrue("Your Device is Protected" in texts(paid))
        click(paid.findViewById(R.id.nav_right), "Real-Time Protection")
        // A second click turns both the engine flag and the switch off.
        assertFalse(EngineInfo.realtimeEnabled || paid.toggle(R.id.right_nav_realtime).isChecked)
    }

    @Test
    fun appLockAndVpnTogglesOpenTheirScreens() {
        // The splashes are marked seen, and a PIN and a locked package are set before start, so
        // the click is expected to open AppLockActivity itself.
        MyAppSettings.seenApplockSplash = true
        MyAppSettings.seenVpnSplash = true
        AppLockManager.setPin(Extensions.getHashSHA256("1234"), InputMode.Pin)
        AppLockManager.lockedPackages = setOf("com.whatsapp")
        val activity = start().get()
        openDrawer(activity)
        click(activity.findViewById(R.id.nav_right), "App Lock")
        val appLock = shadowOf(activity.application).nextStartedActivity
        assertEquals(AppLockActivity::class.java.name, appLock.component?.className)
        Robolectric.buildActivity(AppLockActivity::class.java, appLock).setup()
        // The user is still unpaid, so AppLockActivity sends them on to the paywall.
        assertEquals("unpaid: the paywall", PaywallActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
        assertFalse("on only as the lock runs", activity.toggle(R.id.right_nav_applock).isChecked)

        openDrawer(activity)
        click(activity.findViewById(R.id.nav_right), "VPN")
        // VPN is a destination of MainActivity's navigation graph, not an activity of its own.
        assertEquals(R.id.nav_vpn, activity.navController.currentDestination?.id)
        assertFalse("not connected until the VPN screen connects", activity.toggle(R.id.right_nav_vpn).isChecked)
    }
}
