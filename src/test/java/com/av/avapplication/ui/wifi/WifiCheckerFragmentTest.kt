/*
 * Tests the Wi-Fi Checker screen under Robolectric by faking the active network's transport, the
 * connected SSID and the scan results, then reading the texts the screen shows. network() sets
 * these shadows before each start, and checkerShows() opens the checker and advances the main
 * looper before reading. The second test calls the registered NetworkChangeCallback by hand to
 * raise the open-network notification, then starts that notification's saved intent to see where
 * it leads.
 */
package com.av.avapplication.ui.wifi

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.av.avapplication.AppTest
import com.av.avapplication.R
import com.av.avapplication.services.NetworkChangeCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WifiCheckerFragmentTest : AppTest() {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** The device is on the Wi-Fi network ssid with these capabilities, or on mobile data when ssid is null. */
    private fun network(ssid: String?, capabilities: String = "") {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val transport = ShadowNetworkCapabilities.newInstance()
        // Only the transport type is set, Wi-Fi when an SSID is given and cellular otherwise, and
        // it is attached to whatever network is currently active.
        shadowOf(transport).addTransportType(if (ssid != null) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, transport)
        // For mobile data the Wi-Fi connection info and scan results are not touched, so any set
        // by an earlier call stay in place.
        if (ssid == null) return
        val wifi = context.getSystemService(WifiManager::class.java)
        shadowOf(wifi).setConnectionInfo(ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(ssid) })
        // The scan result is where the security capabilities reach the checker, such as
        // [WPA2-PSK-CCMP][ESS] or a bare [ESS]. Its BSSID, frequency of 2412 MHz and level of -50
        // dBm are fixed for every call.
        shadowOf(wifi).setScanResults(listOf(ShadowScanResult.newInstance(ssid, "02:00:00:00:00:01", capabilities, 2412, -50)))
    }

    private fun checkerShows(): List<String> {
        val activity = start().get()
        click(activity.window.decorView, "Wi-Fi Checker")
        // Three seconds of fake time are run on the main looper, so any work the checker posts
        // with a delay up to then has finished before the texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return texts(activity)
    }

    @Test
    fun wifiTileJudgesTheNetworkTheDeviceIsOn() {
        network("Home", "[WPA2-PSK-CCMP][ESS]")
        assertTrue(checkerShows().containsAll(listOf("Home\n\nThis network is safe to use", "Turn on VPN")))
        network("Cafe", "[ESS]")
        assertTrue("Cafe\n\nThis network is unsafe to use" in checkerShows())
        // a network the scan results don't show can't be judged safe
        network("Lobby", "[WPA2-PSK-CCMP][ESS]")
        shadowOf(context.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        assertTrue("Lobby\n\nThis network is unsafe to use" in checkerShows())
        // On mobile data the expected text is "No issues found" with its trailing space before the
        // line breaks.
        network(null)
        assertTrue("No issues found \n\nThis network is safe to use" in checkerShows())
    }

    @Test
    fun joiningAnOpenNetworkAlertsAndTheAlertOpensTheVpn() {
        network("Cafe", "[ESS]")
        start()
        val connectivity = shadowOf(context.getSystemService(ConnectivityManager::class.java))
        // The callback is invoked directly, standing for the system reporting a new network.
        // filterIsInstance skips the other registered callbacks, and single() fails unless exactly
        // one NetworkChangeCallback is registered.
        connectivity.networkCallbacks.filterIsInstance<NetworkChangeCallback>().single().onAvailable(ShadowNetwork.newInstance(1))
        idle()
        val alert = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("\"Cafe\" Wi-Fi network is not safe!", alert.extras.getString("android.title"))

        // The notification's PendingIntent is unwrapped to the intent it saved, and that intent
        // starts the main activity, which shows where tapping the alert leads.
        val opened = start(intent = shadowOf(alert.contentIntent).savedIntent).get()
        assertEquals(R.id.nav_featureSplash, opened.navController.currentDestination?.id)
        assertTrue("Secure VPN" in texts(opened))
    }
}
