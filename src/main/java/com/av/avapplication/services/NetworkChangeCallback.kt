/*
 * For each network that becomes available, posts a check to the main thread that reads the current
 * Wi-Fi name and whether it is secure, then sends one alert per network name. Losing a network
 * clears the remembered name, so rejoining the same network alerts again.
 */
package com.av.avapplication.services

import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper
import com.av.avapplication.ui.wifi.WifiCheckerViewModel

/** Tells the user whether each Wi-Fi network the device joins is safe. */
class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
    private var alertedSsid: String? = null

    override fun onAvailable(network: Network) {
        Handler(Looper.getMainLooper()).post {
            val wifi = WifiCheckerViewModel()
            val isSafe = wifi.isWifiSecure()
            val ssid = wifi.currentSSID.value
            if (ssid.isNullOrEmpty() || ssid == alertedSsid) return@post
            alertedSsid = ssid
            NotificationsHelper.sendNetworkAlert(ssid, isSafe)
        }
    }

    override fun onLost(network: Network) {
        alertedSsid = null
    }
}
