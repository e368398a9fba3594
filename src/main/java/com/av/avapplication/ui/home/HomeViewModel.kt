/*
 * Supplies the dashboard with each button's localized title and subtitle, its icon drawable, and
 * whether its "new" ribbon shows. The dashboard button layout id is the key for all of them. The
 * text and icon lookups are fixed tables, while the ribbon depends on the stored set of features
 * not yet used. None of the methods keep state, so they can be called in any order.
 */
package com.av.avapplication.ui.home

import android.view.View
import androidx.lifecycle.ViewModel
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.quavero.utilizr.GetText.L

class HomeViewModel : ViewModel() {

    /**
     * Each title is an English key translated by L.t. An id outside the table gives an empty
     * string, which is not translated.
     */
    fun getButtonTitle(buttonId: Int): String {
        return when (buttonId) {
            R.id.dashboard_button_scan -> L.t("Security Scan")
            R.id.dashboard_button_databreach -> L.t("Data Breach Check")
            R.id.dashboard_button_protect_devices -> L.t("Protect My Devices")
            R.id.dashboard_button_wifi_checker -> L.t("Wi-Fi Checker")
            R.id.dashboard_button_vpn -> L.t("VPN")
            R.id.dashboard_button_tuneup -> L.t("Device Tune-Up")
            R.id.dashboard_button_webshield -> L.t("WebShield")
            else -> ""
        }
    }

    /**
     * Uses the same keys as getButtonTitle. A button added to one table needs a matching entry
     * here, in getButtonImage, and usually in the ribbon set; otherwise it shows an empty
     * subtitle.
     */
    fun getButtonSubtitle(buttonId: Int): String {
        return when (buttonId) {
            R.id.dashboard_button_scan -> L.t("Scan installed apps for threats")
            R.id.dashboard_button_databreach -> L.t("Has your data been stolen?")
            R.id.dashboard_button_protect_devices -> L.t("Keep your digital world safe")
            R.id.dashboard_button_wifi_checker -> L.t("Is your Wi-Fi network safe ?")
            R.id.dashboard_button_vpn -> L.t("Connect to our VPN service")
            R.id.dashboard_button_tuneup -> L.t("Improve speed & remove junk")
            R.id.dashboard_button_webshield -> L.t("Block Rogue Websites")
            else -> ""
        }
    }

    /**
     * The ribbon shows when the button id, as a decimal string such as "2131230845", is stored in
     * unusedNewFeatures.
     */
    fun getRibbonVisibleForButton(buttonId: Int) : Int {
        // GONE, not INVISIBLE, so a hidden ribbon takes no layout space.
        return if (MyAppSettings.unusedNewFeatures.contains(buttonId.toString())) View.VISIBLE else View.GONE
    }

    /**
     * An unknown id gives 0, which Android treats as no resource. The caller must handle 0 before
     * loading a drawable from it.
     */
    fun getButtonImage(buttonId: Int) : Int {
        return when (buttonId) {
            R.id.dashboard_button_scan -> R.drawable.dashboard_button_icon_antivirus
            R.id.dashboard_button_databreach -> R.drawable.icon_fingerprint_white
            R.id.dashboard_button_protect_devices -> R.drawable.dashboard_icon_protect_devices
            R.id.dashboard_button_wifi_checker -> R.drawable.dashboard_button_icon_wifi
            R.id.dashboard_button_vpn -> R.drawable.dashboard_button_icon_pin
            R.id.dashboard_button_tuneup -> R.drawable.dashboard_button_icon_tune_up
            R.id.dashboard_button_webshield -> R.drawable.ic_nav_webshield
            else -> 0
        }
    }

}
