/*
 * Drives the paywall from the places that open it: the Security Scan tile, each feature splash,
 * the VPN connect button and the realtime dashboard switch. Each test starts MainActivity through
 * the shared AppTest helpers and reads the Intent the app started from the shadow application. It
 * then builds PaywallActivity from that same Intent, so the screen gets the extras the app chose.
 * Licence state is changed between steps with buy(), and every check made after a purchase runs
 * against an activity built after it.
 */
package com.av.avapplication.ui.paywall

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.av.avapplication.AppTest
import com.av.avapplication.MobileNavigationDirections
import com.av.avapplication.R
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.FamilyAndFriends.FamilyAndFriendsSplashModel
import com.av.avapplication.ui.appLock.AppLockSplashViewModel
import com.av.avapplication.ui.home.RealtimeStartAction
import com.av.avapplication.ui.security.SecuritySplashViewModel
import com.av.avapplication.ui.tuneup.TuneupSplashViewModel
import com.av.avapplication.ui.vpn.VPNSplashViewModel
import com.av.avapplication.ui.webShield.WebShieldSplashViewModel
import com.av.sscore.UserAccount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaywallTest : AppTest() {

    @Test
    fun paywallPurchaseGoesThroughTheStore() {
        val home = start().get()
        click(home.window.decorView, "Security Scan")
        // nextStartedActivity takes the most recent Intent off the application's started-activity
        // queue, so the tile click above must be what launched the paywall; this Intent is reused
        // below to build the paywall twice.
        val paywallIntent = shadowOf(home.application).nextStartedActivity
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
        val shown = texts(paywall.window.decorView)
        assertTrue(shown.containsAll(listOf("Get Protected Against Harmful Threats!", "Get Protected for Free")))

        click(paywall.window.decorView, "Get Protected for Free")
        // Before any purchase the button closes the paywall while the account still reports a free
        // scan; the message names that unpaid answer.
        assertTrue("the store answers unpaid", paywall.isFinishing && UserAccount.isFreeScan())

        buy()
        // A second PaywallActivity is built from the same Intent because the first is already
        // finishing; after buy() the same button leaves the account paid and not expired.
        val again = Robolectric.buildActivity(PaywallActivity::class.java, paywallIntent).setup().get()
        click(again.window.decorView, "Get Protected for Free")
        assertTrue(UserAccount.isPaidAndNotExpiredAvApps())
    }

    @Test
    fun eachFeatureSplashShowsItsTextsAndFamilySplashAsksAFreeAccountToPay() {
        val activity = start().get()
        // Each model is opened by its class name and compared with a fresh instance made through
        // its no-argument constructor, so every listed model needs one and its texts must match
        // what the splash renders.
        for (model in listOf(SecuritySplashViewModel::class.java, VPNSplashViewModel::class.java,
            AppLockSplashViewModel::class.java, TuneupSplashViewModel::class.java,
            WebShieldSplashViewModel::class.java, FamilyAndFriendsSplashModel::class.java)) {
            activity.navController.navigate(MobileNavigationDirections.actionGlobalSplashFragment(model.name))
            idle()
            val shown = texts(activity)
            val expected = model.getDeclaredConstructor().newInstance()
            assertTrue(shown.containsAll(listOf(expected.title, expected.subtitle, expected.buttonTitle) +
                    expected.bulletTitles.map { it.title }))
            // Popping back after each model returns to the dashboard, so every navigate starts
            // from the same place.
            activity.navController.popBackStack()
        }
        // No purchase is made in this test, so Share Protection on the Family & Friends splash is
        // expected to start PaywallActivity; only the started component's class name is checked.
        openDrawer(activity)
        click(activity.findViewById(R.id.nav_right), "Family & Friends")
        click(activity.window.decorView, "Share Protection")
        assertEquals(PaywallActivity::class.java.name, shadowOf(activity.application).nextStartedActivity.component?.className)
    }

    @Test
    fun theExpiredVpnPaywallNamesTheApp() {
        // buy(-1) runs before start(), so the dashboard and VPN screen are created with that
        // licence state already set.
        buy(-1)
        val activity = start().get()
        click(activity.window.decorView, "VPN")
        // Get Started is clicked only while seenVpnSplash is false; otherwise the tile leads
        // straight to the VPN screen.
        if (!MyAppSettings.seenVpnSplash) click(activity.window.decorView, "Get Started")
        activity.findViewById<View>(R.id.vpnConnectButton).performClick()
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, shadowOf(activity.application).nextStartedActivity).setup().get()
        // 'in' compares whole strings in the shown list, so the sentence must match exactly,
        // punctuation included.
        assertTrue("Reactivate your Security protection today for free & safe guard yourself against harmful threats, snoopers & hackers."
                in texts(paywall.window.decorView))
    }

    @Test
    fun realtimeSwitchNeedsTheLicenceThenNotificationsThenStarts() {
        // With no licence, constructing RealtimeStartAction alone is expected to queue a
        // PaywallActivity start.
        RealtimeStartAction()
        assertEquals("no licence: paywall", PaywallActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)

        buy()
        val notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // Notifications are reported off before the activity starts, so the first switch press has
        // to pass through the permission flow.
        shadowOf(notifications).setNotificationsEnabled(false)
        val activity = start().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.realtimeDashboardSwitch)
        // isPressed is set before each performClick, as a finger would, ahead of the click.
        switch.isPressed = true
        switch.performClick()
        idle()
        // The rationale is looked up by its 'rationale' tag; requireView throws if the dialog's
        // view was never created.
        val rationale = (activity.supportFragmentManager.findFragmentByTag("rationale") as DialogFragment).requireView()
        // lastRequestedPermission still being null shows the rationale comes before any system
        // request.
        assertTrue("explained before it is asked", "Allow Notifications" in texts(rationale) && shadowOf(activity).lastRequestedPermission == null)
        click(rationale, "Continue")
        // Continue leads to a POST_NOTIFICATIONS request, but with notifications still off the
        // switch stays unchecked and real-time stays disabled.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        assertFalse(switch.isChecked || EngineInfo.realtimeEnabled)

        // Once notifications are on, the same pressed click turns real-time on and the dashboard
        // shows the protected text.
        shadowOf(notifications).setNotificationsEnabled(true)
        switch.isPressed = true
        switch.performClick()
        idle()
        assertTrue(EngineInfo.realtimeEnabled)
        assertTrue("Your Device is Protected" in texts(activity))
    }
}
