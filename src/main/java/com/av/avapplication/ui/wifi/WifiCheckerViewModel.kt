/*
 * Drives a Wi-Fi safety check screen through LiveData fields that the UI observes. checkWifi picks
 * a connectivity test by API level. On Wi-Fi it sets isScanning and runs a two-second animation
 * that feeds progress; when the animation ends, showResults clears isScanning, waits 500 ms in
 * viewModelScope, then judges the current network by the capabilities in its scan result. showSafe
 * or showUnsafe then fill the icon, colour and texts. Without Wi-Fi, showSafeNonWifi reports the
 * network as safe straight away, with progress set to 1.
 */
package com.av.avapplication.ui.wifi

import android.animation.ValueAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.av.avapplication.AvApplication
import com.av.avapplication.R
import com.quavero.utilizr.GetText.L
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WifiCheckerViewModel() : ViewModel() {

    val isScanning = MutableLiveData<Boolean>()
    val currentSSID = MutableLiveData<String?>()
    val progress = MutableLiveData<Float?>(0f)
    val info = MutableLiveData("")
    val loadedText = MutableLiveData<String?>("")
    val loadingText = MutableLiveData(L.t("Checking your Wi-Fi network connection…"))
    val buttonText = MutableLiveData(L.t("Turn on VPN"))
    val statusIcon = MutableLiveData<Int>()
    val textColor = MutableLiveData<Int>()

    fun isWifiSecure(): Boolean {
        val wifiManager = AvApplication.applicationContext().applicationContext.getSystemService(
            Context.WIFI_SERVICE
        ) as WifiManager
        val results = wifiManager.scanResults
        val wifiInfo = wifiManager.connectionInfo
        // Stays false when scanResults is null or no scan result matches the current SSID: only a
        // network seen to use WPA is reported as safe.
        var isSecure = false

        // connectionInfo gives the SSID wrapped in double quotes, so "\"Home\"" becomes Home and
        // can equal ScanResult.SSID; the stored value is also what showSafe and showUnsafe put in
        // loadedText.
        currentSSID.value = wifiInfo.ssid.replace("\"", "")

        // Only the first scan result with a matching SSID decides, since both branches return on
        // it.
        results?.forEach { network ->
            if (currentSSID.value == network.SSID) {
                val caps = network.capabilities
                Log.d("WifiCheckerViewModel", "${network.SSID} capabilities : $caps")
                // Any capability string containing WPA counts as secure, so "[WPA2-PSK-CCMP][ESS]"
                // passes while "[WEP][ESS]" or "[ESS]" does not.
                if (caps.contains("WPA2") || caps.contains("WPA")) {
                    return true
                }
                // WEP and open networks are both treated as unsafe
                isSecure = false
                return isSecure
            }
        }

        return isSecure
    }

    /**
     * Used below API M: true only when an active network exists, is connected and has type Wi-Fi;
     * cellular or no network gives false.
     */
    fun isWifiOn(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected
                && networkInfo.type == ConnectivityManager.TYPE_WIFI
            ) {
                // is connected to a wifi
                return true
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun isWifiOnNewer(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            )
            if (network != null && capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // is connected to a wifi
                    return true
                }
            }
        }
        return false
    }

    /**
     * The animation moves progress from 0 to 1 over 2000 ms, and the update where the value
     * reaches 1 hands off to showResults.
     */
    private fun scanWifi() {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.duration = 2000
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            progress.value = value
            if (value >= 1f) {
                showResults()
            }
        }
        valueAnimator.start()
    }

    private fun showResults() {
        isScanning.value = false
        viewModelScope.launch {
            delay(500)
            // scanResults are read only now, half a second after scanning was marked finished.
            if (isWifiSecure()) {
                showSafe()
            } else {
                showUnsafe()
            }
        }
    }

    fun showSafe() {
        statusIcon.value = R.drawable.wifi_green
        textColor.value = R.color.colorPositiveText
        // loadedText becomes null if no SSID was recorded; on the showResults path isWifiSecure
        // has just set it.
        loadedText.value = currentSSID.value?.let { ssid ->
            L.t("<b>{0}</b><br/><br/>This network is safe to use", ssid)
        }
        info.value = L.t("For extra security, connect to our secure VPN and browse the internet securely.")
    }

    /**
     * No animation runs on this path, so scanning is cleared and progress is forced to its end
     * value here.
     */
    private fun showSafeNonWifi() {
        isScanning.value = false
        progress.value = 1.0f
        statusIcon.value = R.drawable.wifi_green;
        textColor.value = R.color.colorPositiveText
        loadedText.value = L.t("<b>No issues found</b> <br/><br/> This network is safe to use")
        info.value = L.t("For extra security, connect to our secure VPN and browse the internet securely.")
    }

    fun showUnsafe() {
        statusIcon.value = R.drawable.wifi_red;
        textColor.value = R.color.colorNegativeText
        loadedText.value = currentSSID.value?.let { ssid ->
            L.t("<b>{0}</b><br/><br/>This network is unsafe to use", ssid)
        }
        info.value = L.t(
            "Stay safe on public Wi-Fi. Connect to our secure VPN and browse the internet " +
                    "securely."
        )
    }

    fun checkWifi(context: Context) {
        // activeNetwork and getNetworkCapabilities need API M, so older devices use the
        // NetworkInfo check.
        val isWifiOn = if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            isWifiOn(AvApplication.applicationContext())
        } else {
            isWifiOnNewer(AvApplication.applicationContext())
        }
        if (isWifiOn) {
            isScanning.value = true
            scanWifi()
        } else {
            showSafeNonWifi()
        }
    }
}
