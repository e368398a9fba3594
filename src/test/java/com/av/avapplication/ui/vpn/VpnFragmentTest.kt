/*
 * Runs the VPN screen against a local API server started before each test, with the app's API URL
 * pointed at it. Tests open the VPN screen from the dashboard, then drive the server picker, the
 * connect button and the Settings default location. They check the tunnel's state and host.
 * Teardown disconnects the tunnel and idles the looper before stopping the server, so no
 * connection carries into the next test.
 */
package com.av.avapplication.ui.vpn

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.paywall.PaywallActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import standin.vpn.VpnApiServer
import standin.vpn.VpnTunnel

@RunWith(RobolectricTestRunner::class)
class VpnFragmentTest : AppTest() {
    private val server = VpnApiServer()

    @Before
    fun startServer() {
        server.start()
        // a device has an Android ID; Robolectric's has none
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a1f00d2c3b4e6f7")
        // Set after start(), so server.url is already known.
        MyAppSettings.vpnApiUrl = server.url
    }

    @After
    fun stopServer() {
        VpnTunnel.disconnect()
        idle()
        server.stop()
    }

    private fun openVpn(): MainActivity {
        val activity = start().get()
        click(activity.window.decorView, "VPN")
        if (!MyAppSettings.seenVpnSplash) click(activity.window.decorView, "Get Started")
        // Waiting for the default location name means the screen has had data from the server
        // before the test continues.
        waitFor(activity) { "United States - New York" in it }
        return activity
    }

    @Test
    fun pickerListsTheServedRegionsAndAPickChangesTheLocation() {
        val activity = openVpn()
        val root = activity.window.decorView
        assertTrue("Not Connected" in texts(activity))
        click(root, "United States - New York")
        waitFor(activity) { "United Kingdom - London" in it }
        // the licence the API gives this device is free: the premium regions are not offered
        assertFalse("Germany - Frankfurt" in texts(activity))
        click(root, "United Kingdom - London")
        // Picking a region returns to the VPN screen, which then shows it.
        assertEquals(R.id.nav_vpn, activity.navController.currentDestination?.id)
        assertTrue("United Kingdom - London" in texts(activity))
    }

    @Test
    fun connectingNeedsALicenceAndAsksAndroidFirst() {
        var activity = openVpn()
        activity.findViewById<android.view.View>(R.id.vpnConnectButton).performClick()
        val paywall = shadowOf(activity.application).nextStartedActivity
        assertEquals(PaywallActivity::class.java.name, paywall.component?.className)
        // The paywall Intent carries the VPN paywall model's class name as its APP_FEATURE extra.
        assertEquals(VpnPaywallViewModel::class.java.name, paywall.getStringExtra(PaywallActivity.APP_FEATURE))
        // Without a licence no tunnel is started.
        assertEquals(VpnTunnel.State.DISCONNECTED, VpnTunnel.state)

        buy()
        // A new activity is started after buy().
        activity = openVpn()
        val ask = Intent("android.net.vpn.SETTINGS")
        // A non-null prepare result means Android must ask the user first, so the app starts that
        // Intent for a result; the next test sets null, meaning consent is already given.
        ShadowVpnService.setPrepareResult(ask)
        activity.findViewById<android.view.View>(R.id.vpnConnectButton).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ask.action, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        // Connecting… shows before idle and Connected after, with the host of the default New York
        // region.
        assertTrue("Connecting…" in texts(activity))
        idle()
        assertTrue("Connected" in texts(activity))
        assertEquals("us-ny.vpn.test", VpnTunnel.host)

        // A second press on the same button disconnects.
        activity.findViewById<android.view.View>(R.id.vpnConnectButton).performClick()
        idle()
        assertTrue("Not Connected" in texts(activity))
    }

    @Test
    fun onlyItsOwnPickOfAnotherServerDropsTheTunnel() {
        buy()
        val activity = openVpn()
        val root = activity.window.decorView
        ShadowVpnService.setPrepareResult(null)
        activity.findViewById<android.view.View>(R.id.vpnConnectButton).performClick()
        idle()
        assertEquals(VpnTunnel.State.CONNECTED, VpnTunnel.state)
        // a default chosen in Settings
        openDrawer(activity)
        click(activity.findViewById(R.id.right_nav_header), "Settings")
        click(activity.findViewById(R.id.recycler_view), "VPN Location")
        waitFor(activity) { "United Kingdom - London" in it }
        click(root, "United Kingdom - London")
        activity.onBackPressed()
        idle()
        // A new default chosen in Settings leaves the running tunnel and the location shown on the
        // VPN screen as they were.
        assertEquals(VpnTunnel.State.CONNECTED, VpnTunnel.state)
        assertTrue("United States - New York" in texts(activity))
        // Picking the current server again keeps the tunnel; picking London drops it.
        for ((pick, state) in listOf("United States - New York" to VpnTunnel.State.CONNECTED, "United Kingdom - London" to VpnTunnel.State.DISCONNECTED)) {
            activity.findViewById<android.view.View>(R.id.vpnPickerButton).performClick()
            waitFor(activity) { pick in it }
            click(root, pick)
            idle()
            assertEquals(state, VpnTunnel.state)
        }
    }

    private fun waitFor(activity: MainActivity, shown: (List<String>) -> Boolean) {
        // Up to 250 tries with 20 ms sleeps, about 5 s, then error() fails the test and lists what
        // was shown.
        repeat(250) {
            idle()
            if (shown(texts(activity))) return
            Thread.sleep(20)
        }
        error("not shown: ${texts(activity)}")
    }
}
