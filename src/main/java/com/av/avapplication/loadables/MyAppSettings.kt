package com.av.avapplication.loadables

import android.content.Context
import android.content.SharedPreferences
import com.av.avapplication.AvApplication
import com.av.avapplication.AvManager
import com.av.avapplication.R
import unnamed.Brand

/**
 * The app's settings, kept in SharedPreferences so they outlive the process.
 */
object MyAppSettings {
    private val prefs: SharedPreferences
        get() = AvApplication.applicationContext().getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    private fun bool(key: String) = prefs.getBoolean(key, false)
    private fun setBool(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /** The result of the last scan, until the dashboard shows again. */
    var avScanResult: MutableList<AvManager.AntiVirusResultItem>? = null
        set(value) {
            field = value
            avResultRemoveCount = 0
            avResultIgnoreCount = 0
        }

    /** Threats of the last scan removed and ignored. */
    var avResultRemoveCount = 0

    var avResultIgnoreCount = 0

    /**
     * The dashboard tiles, by view id, whose feature is new and not used yet. Removing an id
     * stores the set at once.
     */
    val unusedNewFeatures: MutableSet<String>
        get() {
            val defaults = listOf(
                R.id.dashboard_button_databreach, R.id.dashboard_button_protect_devices,
                R.id.dashboard_button_webshield, R.id.dashboard_button_wifi_checker
            ).map { it.toString() }.toSet()
            return object : LinkedHashSet<String>(prefs.getStringSet("new_features", defaults)!!) {
                override fun remove(element: String): Boolean =
                    super.remove(element).also { if (it) prefs.edit().putStringSet("new_features", HashSet(this)).apply() }
            }
        }

    var seenSecuritySplash: Boolean
        get() = bool("seen_security_splash")
        set(value) = setBool("seen_security_splash", value)

    var seenVpnSplash: Boolean
        get() = bool("seen_vpn_splash")
        set(value) = setBool("seen_vpn_splash", value)

    var seenApplockSplash: Boolean
        get() = bool("seen_applock_splash")
        set(value) = setBool("seen_applock_splash", value)

    var seenTuneUpSplash: Boolean
        get() = bool("seen_tuneup_splash")
        set(value) = setBool("seen_tuneup_splash", value)

    var seenWebShieldSplash: Boolean
        get() = bool("seen_webshield_splash")
        set(value) = setBool("seen_webshield_splash", value)

    /** The first run's welcome was seen to its end. */
    var welcomeShown: Boolean
        get() = bool("welcome_shown")
        set(value) = setBool("welcome_shown", value)

    /** The language the user picked in the settings, as a language code; empty: the device's. */
    var language: String
        get() = prefs.getString("language", "") ?: ""
        set(value) = prefs.edit().putString("language", value).apply()

    var shownRealtimePrompt: Boolean
        get() = bool("shown_realtime_prompt")
        set(value) = setBool("shown_realtime_prompt", value)

    /** The protection cloud the antivirus engine asks about APK hashes; empty: not asked. */
    var protectionCloudUrl: String
        get() = prefs.getString("protection_cloud_url", null) ?: "https://cloud.${Brand.instance.brandNameLower}.com/v1/query"
        set(value) = prefs.edit().putString("protection_cloud_url", value).apply()

    /** The server the antivirus definitions are updated from; empty: no updates. */
    var definitionsUpdateUrl: String
        get() = prefs.getString("definitions_update_url", null) ?: "https://update.${Brand.instance.brandNameLower}.com/"
        set(value) = prefs.edit().putString("definitions_update_url", value).apply()

    /** Token that signs the user in on the account web pages. */
    var autoLoginToken: String
        get() = prefs.getString("auto_login_token", "") ?: ""
        set(value) = prefs.edit().putString("auto_login_token", value).apply()

    /** The VPN API's address (tests point it at the stand-in). */
    var vpnApiUrl: String
        get() = prefs.getString("vpn_api_url", null) ?: "https://vpn-api.${Brand.instance.brandNameLower}.com/"
        set(value) = prefs.edit().putString("vpn_api_url", value).apply()

    /** The VPN location picked in the settings, by region id; empty for the first one served. */
    var vpnLocationId: String
        get() = prefs.getString("vpn_location_id", "") ?: ""
        set(value) = prefs.edit().putString("vpn_location_id", value).apply()

    var webShieldEnabled: Boolean
        get() = bool("web_shield_enabled")
        set(value) = setBool("web_shield_enabled", value)

    /** The Web Shield blacklist service's address (tests point it at the stand-in). */
    var webShieldUrl: String
        get() = prefs.getString("web_shield_url", null) ?: "https://webshield.${Brand.instance.brandNameLower}.com/"
        set(value) = prefs.edit().putString("web_shield_url", value).apply()

    /** The data breach lookup server's address (tests point it at the stand-in). */
    var dataBreachUrl: String
        get() = prefs.getString("data_breach_url", null) ?: "https://breach.${Brand.instance.brandNameLower}.com/"
        set(value) = prefs.edit().putString("data_breach_url", value).apply()

    val usersUpgradeLink: String
        get() = "https://my.${Brand.instance.brandNameLower}.com/upgrade?loginToken=$autoLoginToken"
}
