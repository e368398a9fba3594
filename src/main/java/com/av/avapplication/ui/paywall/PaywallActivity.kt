/*
 * Shows a paywall screen whose layout, images and texts depend on a view model class named in the
 * launching intent. A device-licensing variant shows one button that opens the upgrade link in a
 * browser and returns early. Otherwise the expired variant picks its header image and wording by
 * whether the class name contains "vpn" and whether the account is on a free scan. Its action
 * button either opens a tracked browser link on Amazon-made devices or sends a local
 * "in_app_purchase" broadcast, then closes the screen. generateTracking reads viewModel, so it
 * works only after onCreate has assigned it.
 */
package com.av.avapplication.ui.paywall

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.UserAccount
import com.quavero.utilizr.openUrlInBrowser
import com.quavero.utilizr.setOnClickListenerWithUiLock
import com.quavero.utilizr.GetText.L
import unnamed.Brand

class PaywallActivity : AppCompatActivity() {

    private lateinit var viewModel: PaywallViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The APP_FEATURE extra must hold a fully qualified class name; a missing extra throws
        // here and ends onCreate.
        val viewModelNameArg = intent.getStringExtra(PaywallActivity.APP_FEATURE)!!
        // Falls back to a fixed price string when the launcher sends no price.
        val productPrice = intent.getStringExtra(PaywallActivity.ARG_PRICE) ?: "\u00A37.99"

        @Suppress("UNCHECKED_CAST")
        val target = Class.forName(viewModelNameArg) as? Class<PaywallViewModel>

        // Getting the instance through ViewModelProvider keeps the same view model for this
        // activity across configuration changes.
        viewModel = ViewModelProvider(this).get(target!!)

        val isDeviceVM = viewModel is DevicePaywallViewModel
        // Case-insensitive, so a manufacturer reported as "Amazon" matches.
        val isAmazon = Build.MANUFACTURER.contains("amazon", true)

        // The early return skips the whole expired layout, so none of the views or listeners below
        // exist in this variant.
        if (isDeviceVM) {
            setContentView(R.layout.activity_paywall_na)
            findViewById<TextView>(R.id.paywall_title_text).text =
                L.t("This Device is not Licensed")
            findViewById<TextView>(R.id.paywall_subtitle_text).text =
                L.t(
                    "All of your licenses are allocated, either buy a new license or reassign an existing one to protect this device."
                )
            findViewById<ImageView>(R.id.close_btn)?.setOnClickListenerWithUiLock { finish() }

            findViewById<Button>(R.id.paywall_action_button).apply {
                text = L.t("Manage Licenses")
                setOnClickListenerWithUiLock {
                    // This link carries no tracking parameters, unlike the expired variant's
                    // button.
                    openUrlInBrowser(this@PaywallActivity, MyAppSettings.usersUpgradeLink)
                    finish()
                }
            }
            return
        }

        setContentView(R.layout.activity_paywall_expired)
        val actionButton = findViewById<Button>(R.id.paywall_action_button)
        val line1 = findViewById<TextView>(R.id.paywall_line1)
        val line2 = findViewById<TextView>(R.id.paywall_line2)
        val line3 = findViewById<TextView>(R.id.paywall_line3)
        val line4 = findViewById<TextView>(R.id.paywall_line4)
        val line5 = findViewById<TextView>(R.id.paywall_line5)
        val closeBtn = findViewById<ImageView>(R.id.imageView6)
        val headerImg = findViewById<ImageView>(R.id.imageView3)

        actionButton?.setText(L.t("Get Protected for Free"), TextView.BufferType.NORMAL)
        line4.text = L.t("7-days FREE Premium Protection")
        // The {0} placeholder is filled with productPrice, e.g. "Premium protection only £7.99/mo
        // after" with the default price.
        line5.text = L.t("Premium protection only {0}/mo after", productPrice)

        // Hide line5 (pricing info) on Amazon devices
        line5.visibility = if (!isAmazon) View.VISIBLE else View.GONE

        // Matched against the class name from the intent, ignoring case, so any name containing
        // "Vpn" selects the VPN image and texts.
        if (viewModelNameArg.contains("vpn", true))
        {
            headerImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PaywallActivity,
                    R.drawable.backgroung_paywall_vpn
                )
            )
            
            // Free-scan users get the headline line hidden and promotional copy instead of the
            // expired-protection message.
            if (UserAccount.isFreeScan()) {
                line1.visibility = View.GONE
                line2.text = L.t("Stop Hackers & Snoopers Watching Your Every Move!")
                line3.text = L.t("Benefit from immediate anonymity by encrypting your connection keeping your personal information, personal.")
            } else {
                line1.text = L.t("Your Protection Has Expired")
                line2.text = L.t("Reactivate Your Protection For Free!")
                line3.text = L.t("Reactivate your {0} protection today for free & safe guard yourself against harmful threats, snoopers & hackers.", Brand.instance.brandName)
            }
        }
        else
        {
            headerImg.setImageDrawable(
                ContextCompat.getDrawable(
                    this@PaywallActivity,
                    R.drawable.background_paywall_expired
                )
            )
            
            if (UserAccount.isFreeScan()) {
                line1.visibility = View.GONE
                line2.text = L.t("Get Protected Against Harmful Threats!")
                line3.text = L.t("Instantly block harmful threats, malicious sites and cybercriminals to keep your personal information safe & secure.")
            } else {
                line1.text = L.t("Your Antivirus Has Expired!")
                line2.text = L.t("Reactivate Your Antivirus For Free!")
                line3.text = L.t("Your Android device is no longer protected against harmful threats & viruses. Reactivate your antivirus protection now ")
            }
        }



        if (isAmazon) {
            line5.visibility = View.GONE
        }

        closeBtn?.setOnClickListenerWithUiLock { finish() }
        actionButton?.setOnClickListenerWithUiLock {
            var redirectTo: String
            // For example, the upgrade link followed by
            // "&action=upgrade&sourceGroup=android&source=TAV_android_paywall_" and the view
            // model's sourceName.
            redirectTo = MyAppSettings.usersUpgradeLink + generateTracking()

            val intent = Intent("in_app_purchase")
            intent.putExtra("product_type", "purchase_premium")

            if (isAmazon) {
                if (viewModelNameArg.contains("vpn", true))
                {
                    // VPN paywalls on Amazon devices replace the default link with a login URL
                    // carrying the auto-login token, the tracking fragment and a destination of
                    // the addons page.
                    redirectTo = "https://login.${Brand.instance.brandNameLower}.com/?loginToken=${MyAppSettings.autoLoginToken}${generateTracking()}&" +
                            "destination=https://my.${Brand.instance.brandNameLower}.com/addons?mobile=VPN"
                }

                openUrlInBrowser(this@PaywallActivity, redirectTo)

            } else {
                // Non-Amazon devices open no browser; the purchase request goes out as a broadcast
                // delivered only inside this app's process.
                LocalBroadcastManager.getInstance(this@PaywallActivity).sendBroadcast(intent)
            }
            finish()
        }
    }

    /**
     * Builds a query fragment that starts with "&", so it is meant to be appended to a URL that
     * already has a query string; action is "renewal" for expired paid users and "upgrade" for
     * everyone else.
     */
    private fun generateTracking(): String {
        var action = "upgrade"
        if (UserAccount.isExpiredPaidUser()) {
            action = "renewal"
        }

        return "&action=${action}&sourceGroup=android&source=" + "TAV_android_paywall_${viewModel.sourceName}"
    }

    /**
     * The dismiss item closes the screen, and the item is still passed to the superclass either
     * way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.dismiss_activity) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Keys for the intent extras that onCreate reads.
     */
    companion object {
        const val ARG_PRODUCT = "inapp_product"
        const val ARG_CLASS_NAME = "viewModelName"
        const val ARG_PRICE = "inapp_price"
        const val APP_FEATURE = "app_feature"
    }
}
