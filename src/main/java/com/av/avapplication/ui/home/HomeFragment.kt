/*
 * Drives the home dashboard: it fills the feature tiles from HomeViewModel, turns tile taps into
 * navigation or the paywall, and shows a status card for the account and real-time protection. The
 * view binding is created in onCreateView, and every later view access depends on it. The
 * real-time switch calls AvApplication.enableRealtime only when PaywallHelper.canUseRealtime holds
 * and notifications are on; otherwise it opens the paywall or asks for notification permission.
 * While the fragment is resumed, a local receiver for "realtime_state" redraws the status card on
 * the UI thread; onStop unregisters it.
 */
package com.av.avapplication.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.AvApplication
import com.av.avapplication.MainActivity
import com.av.avapplication.PaywallHelper
import com.av.avapplication.R
import com.av.avapplication.RxMessages.RequestNotificationPermMessage
import com.av.avapplication.databinding.FragmentHomeBinding
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.services.NotificationsHelper
import com.av.avapplication.ui.paywall.AvPaywallViewModel
import com.av.sscore.UserAccount
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.setOnClickListenerWithUiLock
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.Brand

class HomeFragment : Fragment() {

    private lateinit var homeViewModel: HomeViewModel
    private lateinit var binding : FragmentHomeBinding
    /**
     * onStop sets this to true, and onDestroy calls unregisterReceiver only while it is still
     * false.
     */
    var unregistered = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun launchSecureSearch() {
        // Navigation happens only when the fragment is attached and home is still the current
        // destination, so a tap that arrives after the screen has already left home does nothing.
        if (!isAdded) return
        val navController = findNavController()
        if (navController.currentDestination?.id != R.id.nav_home) return
        navController.navigate(HomeFragmentDirections.actionNavHomeToBrowserActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance
        // outlives configuration changes.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        // updateButtons finds the tiles through getView(), which is already set once onCreateView
        // has returned, so the tiles can be filled here.
        updateButtons()

        view.findViewById<ViewGroup>(R.id.search_bar)?.setOnClickListenerWithUiLock {
            launchSecureSearch()
        }

        binding.secureSearchBox.text = L.t("Secure Search")

        val scanAgo =
            System.currentTimeMillis() - EngineInfo.lastScan
        TimeUnit.MINUTES.convert(scanAgo, TimeUnit.MILLISECONDS)

        if (PaywallHelper.canUseRealtime) {
            EngineInfo.realtimeEnabled
        }

        binding.realtimeDashboardLabel.text = L.t("Real-Time Protection")

        binding.realtimeDashboardSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                // The switch stays disabled while the request is handled, so a second toggle can't
                // start in the middle.
                button.isEnabled = false
                if (isChecked) {
                    val notificationsOn =
                        NotificationsHelper.areNotificationsEnabled()
                    // Enabling needs both checks to pass. With no realtime entitlement the paywall
                    // opens; with the entitlement but notifications off, a permission request is
                    // published on RxBus instead.
                    if (PaywallHelper.canUseRealtime && notificationsOn) {
                        AvApplication.instance?.enableRealtime(true)
                    } else {
                        if (!PaywallHelper.canUseRealtime) {
                            MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
                        } else {
                            RxBus.publish(RequestNotificationPermMessage())
                        }
                        // Real-time was not turned on in either case, so the switch goes back to
                        // off to match.
                        button.isChecked = false
                    }
                } else {

                    AvApplication.instance?.enableRealtime(false)
                }
                button.isEnabled = true
            }
        }

        val expiredButton = binding.expiredDashboardButton
        expiredButton.setOnClickListenerWithUiLock {
            MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
        }

        // This icon shows only briefly, because updateProtectedState on the next call replaces it
        // for every account state.
        binding.statusIcon.setImageResource(R.drawable.ic_notifi_logo)

        updateProtectedState()
    }

    /**
     * Binds each tile's title, subtitle, icon and ribbon from the view model, keyed by the tile's
     * id, and skips any id the layout does not contain.
     */
    private fun updateButtons() {
        var buttonIds = listOf(
            R.id.dashboard_button_databreach,
            R.id.dashboard_button_scan,
            R.id.dashboard_button_tuneup,
            R.id.dashboard_button_vpn,
            R.id.dashboard_button_protect_devices,
            R.id.dashboard_button_webshield,
            R.id.dashboard_button_wifi_checker
        )
        // Above Android 10 (API 29) the tune-up tile is hidden and removed from the list, so it
        // gets neither text nor a click handler.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            buttonIds = buttonIds.minus(R.id.dashboard_button_tuneup)
            val tuneUpButton = getView()?.findViewById(R.id.dashboard_button_tuneup) as ViewGroup?
            tuneUpButton?.visibility = View.GONE
        }

        for (buttonId in buttonIds) {
            val childView = getView()?.findViewById(buttonId) as ViewGroup? ?: continue
            (childView.findViewById(R.id.dashboard_button_item_title) as TextView).text = homeViewModel.getButtonTitle(buttonId)

            (childView.findViewById(R.id.dashboard_button_item_subtitle) as TextView).text = homeViewModel.getButtonSubtitle(buttonId)

            (childView.findViewById(R.id.dashboard_button_item_icon) as ImageView).setImageResource(homeViewModel.getButtonImage(buttonId))

            if (buttonId == R.id.dashboard_button_scan) {
                Log.i("HomeFragmentRibbon", "Button Scan (id:$buttonId), is ribbon visible :${homeViewModel.getRibbonVisibleForButton(buttonId)}")
            }
            (childView.findViewById(R.id.ribbon) as ImageView).visibility = homeViewModel.getRibbonVisibleForButton(buttonId)
            (childView.findViewById(R.id.ribbon_text) as TextView).visibility = homeViewModel.getRibbonVisibleForButton(buttonId)

            val ribbonText = (childView.findViewById(R.id.ribbon_text) as TextView)
            // For example, "New" becomes "NEW". The translated word is uppercased in the default
            // locale and cut to 4 characters so a longer translation still fits the ribbon.
            ribbonText.text = L.t("New").uppercase(Locale.getDefault()).take(4)

            // updateButtons runs again after some taps, so the old listener is cleared before the
            // UI-locked one is attached.
            childView.setOnClickListener(null)
            childView.setOnClickListenerWithUiLock {
                handleTapped(buttonId)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // reset last scan result
        MyAppSettings.avScanResult = null
        // This flag is reset each time home comes back to the foreground.
        MyAppSettings.shownRealtimePrompt = false
        // The receiver is registered on each resume and unregistered in onStop, so it hears
        // "realtime_state" broadcasts only while the fragment is visible.
        val intentFilter = IntentFilter("realtime_state")
        LocalBroadcastManager.getInstance(AvApplication.applicationContext()).registerReceiver(
            realtimeReceiver, intentFilter)
        // Redraws the card in case the account or real-time state changed while another screen was
        // shown.
        updateProtectedState()
    }

    private val realtimeReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val scanAgo =
                System.currentTimeMillis() - EngineInfo.lastScan
            val scanAgoMinutes = TimeUnit.MINUTES.convert(scanAgo, TimeUnit.MILLISECONDS)

            if (PaywallHelper.canUseRealtime && EngineInfo.realtimeEnabled) {
                scanAgoMinutes.compareTo(5L)
            }
            // activity is null once the fragment is detached, and then the redraw is skipped.
            // Otherwise the views are updated on the main thread.
            activity?.runOnUiThread {

                updateProtectedState()

            }

        }
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(AvApplication.applicationContext()).unregisterReceiver(realtimeReceiver)
        unregistered = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // This covers a destroy that was not preceded by onStop, so the receiver is not
        // unregistered twice.
        if (!unregistered) LocalBroadcastManager.getInstance(AvApplication.applicationContext()).unregisterReceiver(realtimeReceiver)
    }

    /**
     * Maps a tile id to its destination. The databreach, devices, web-shield and wifi tiles first
     * remove their id, as a string, from MyAppSettings.unusedNewFeatures.
     */
    private fun handleTapped(buttonId: Int) {
        val navController = NavHostFragment.findNavController(this)
        when (buttonId) {

            R.id.dashboard_button_databreach -> {
                MyAppSettings.unusedNewFeatures.remove(buttonId.toString())
                if (!isAdded) return
                if (findNavController().currentDestination?.id != R.id.nav_home) return
                MainActivity.doNavigation(R.id.nav_search_databreach, navController)
            }

            R.id.dashboard_button_scan -> {
                // The scan tile uses the same entitlement as real-time protection; without it the
                // paywall opens instead.
                if (!PaywallHelper.canUseRealtime) {
                    MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
                    return
                }
                MainActivity.doNavigation(R.id.nav_scan, navController)

            }

            R.id.dashboard_button_tuneup -> {
                MainActivity.doNavigation(R.id.nav_tuneup, navController)
            }

            R.id.dashboard_button_vpn -> {
                MainActivity.doNavigation(R.id.nav_vpn, navController)
            }

            R.id.dashboard_button_protect_devices -> {
                MyAppSettings.unusedNewFeatures.remove(buttonId.toString())
                if (!isAdded) return
                // Navigation happens only from home, but updateButtons still runs so the tiles
                // reflect the changed unusedNewFeatures.
                if (findNavController().currentDestination?.id == R.id.nav_home) {
                    MainActivity.doNavigation(R.id.nav_my_devices, navController)
                }
                updateButtons()
            }

            R.id.dashboard_button_webshield -> {
                MyAppSettings.unusedNewFeatures.remove(buttonId.toString())
                if (!isAdded) return
                if (findNavController().currentDestination?.id == R.id.nav_home) {
                    MainActivity.doNavigation(R.id.nav_web_shield, navController)
                }
                updateButtons()
            }

            R.id.dashboard_button_wifi_checker -> {
                MyAppSettings.unusedNewFeatures.remove(buttonId.toString())
                if (!isAdded) return
                if (findNavController().currentDestination?.id == R.id.nav_home) {
                    MainActivity.doNavigation(R.id.nav_wifi_checker, navController)
                }
                updateButtons()
            }

        }
    }

    /**
     * Chooses one of four cards. Free scan gives the keyhole and welcome text and returns early,
     * with the switch row and re-activate button hidden. An expired non-trial account shows the
     * warning and re-activate button. Otherwise a green tick appears when real-time is on, and a
     * red cross with the switch row when it is off.
     */
    private fun updateProtectedState() {

        var statusIcon = R.drawable.dashboard_red_cross
        binding.realtimeContainer.visibility = View.GONE
        binding.expiredDashboardButton.visibility = View.GONE
        // This sets the switch from code without isPressed, so the change listener ignores it.
        binding.realtimeDashboardSwitch.isChecked = EngineInfo.realtimeEnabled

        if (UserAccount.isFreeScan()) {
            binding.statusIcon.setImageResource(R.drawable.dashboard_red_keyhole)
            binding.titleText.text = L.t("Welcome to {0}", Brand.instance.brandName)
            binding.subtitleText.text = L.t("Let's protect your Device")
            return
        }

        // An expired evaluation trial fails this test and falls through to the real-time branch.
        if (UserAccount.isExpired() && !UserAccount.isEvaluationTrial) {

            statusIcon = R.drawable.dashboard_red_warning
            binding.statusIcon.setImageResource(statusIcon)

            binding.titleText.text = L.t("Your Antivirus Has Expired")
            binding.subtitleText.text = L.t("Your devices could be vulnerable to malware, re-activate now")
            binding.expiredDashboardButton.visibility = View.VISIBLE
            binding.expiredDashboardButton.text = L.t("Re-Activate Now")


        } else {
            binding.realtimeDashboardLabel.text = L.t("Real-Time Protection")
            if (EngineInfo.realtimeEnabled)  {
                statusIcon =  R.drawable.dashboard_green_tick
                binding.titleText.text = L.t("Your Device is Protected")
                binding.subtitleText.text = L.t("Real-Time Antivirus Protection is Active")
            } else {
                binding.realtimeContainer.visibility = View.VISIBLE
                statusIcon = R.drawable.dashboard_red_cross
                binding.titleText.text = L.t("Your Device is not Protected")
                binding.subtitleText.text = L.t("Activate Real-Time to Protect your Device")
            }
            binding.statusIcon.setImageResource(statusIcon)


        }


    }

}
