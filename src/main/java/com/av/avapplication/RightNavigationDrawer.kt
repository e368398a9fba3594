/*
 * Keeps MainActivity's right drawer in step with the account and the features it switches. The
 * constructor fills in titles, icons and click handlers. It then subscribes to account and
 * auto-login messages on RxBus, to the "realtime_state" local broadcast and to the VPN tunnel, and
 * each of these, like every opening of the drawer, leads to update(). update() rereads the state
 * from UserAccount, EngineInfo, AppLockService and VpnTunnel. Every switch click runs its action
 * and then update(), so a switch always ends up showing the real state rather than the user's tap.
 * destroy() removes the subscriptions, the receiver and the tunnel listener registered here.
 */
package com.av.avapplication

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.av.avapplication.RxMessages.AutoLoginMessage
import com.av.avapplication.RxMessages.UserChangedMessage
import com.av.avapplication.databinding.ItemNavToggleBinding
import com.av.avapplication.databinding.NavRightBinding
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.services.AppLockService
import com.av.avapplication.ui.FamilyAndFriends.FamilyAndFriendsSplashModel
import com.av.avapplication.ui.home.RealtimeStartAction
import com.av.sscore.UserAccount
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.setOnClickListenerWithUiLock
import io.reactivex.disposables.CompositeDisposable
import standin.vpn.VpnTunnel

/**
 * MainActivity's right navigation drawer: the account header, which opens the account and the
 * settings, the real-time, app-lock and VPN switches, which show their feature's state, and the
 * Family & Friends item.
 */
class RightNavigationDrawer(private val activity: MainActivity, private val binding: NavRightBinding) {
    /**
     * Looked up in the activity's own view hierarchy, so the activity's content view must already
     * be set when this drawer is built.
     */
    private val drawerLayout: DrawerLayout = activity.findViewById(R.id.drawer_layout)
    private val subscriptions = CompositeDisposable()

    /**
     * Held as a field so destroy() can unregister the same receiver instance that init registered.
     */
    private val realtimeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = update()
    }
    /**
     * Kept in a field so addListener in init and removeListener in destroy() receive the same
     * lambda instance.
     */
    private val tunnelListener: (VpnTunnel.State) -> Unit = { update() }

    init {
        val header = binding.rightNavHeader
        header.headerSettingsButton.text = L.t("Settings")
        header.headerAccountButton.setOnClickListenerWithUiLock { open(R.id.nav_my_account) }
        header.headerSettingsButton.setOnClickListenerWithUiLock { open(R.id.nav_settings) }
        // Turning the switch on starts real-time protection through RealtimeStartAction, and
        // turning it off disables it through the application. The update() that follows then sets
        // the switch to whatever EngineInfo reports.
        toggle(binding.rightNavRealtime, L.t("Real-Time Protection"), R.drawable.dashboard_button_icon_antivirus) { on ->
            if (on) RealtimeStartAction() else AvApplication.instance?.enableRealtime(false)
        }
        // App lock and the VPN are switched on their own screens.
        toggle(binding.rightNavApplock, L.t("App Lock"), R.drawable.icon_fingerprint_white) { open(R.id.nav_applock_activity) }
        // The new switch value is ignored here. Because toggle() calls update() afterwards, the
        // switch flips back to the tunnel's actual state and only changes once the VPN screen
        // connects or disconnects.
        toggle(binding.rightNavVpn, L.t("VPN"), R.drawable.dashboard_button_icon_pin) { open(R.id.nav_vpn) }
        // Family & Friends has no state to switch: its item opens its splash.
        binding.rightNavFamily.navToggleSwitch.visibility = View.GONE
        // The switch is hidden, but a tap on the row still calls performClick on it, which runs
        // its click listener, so this action fires.
        toggle(binding.rightNavFamily, L.t("Family & Friends"), R.drawable.ic_nav_family) {
            drawerLayout.closeDrawer(GravityCompat.END)
            // Navigates directly, not through doNavigation, passing the Family & Friends model's
            // class name as the splash argument.
            activity.navController.navigate(MobileNavigationDirections.actionGlobalSplashFragment(FamilyAndFriendsSplashModel::class.java.name))
        }

        // Views may only be touched on the UI thread, so both handlers post their work through
        // runOnUiThread.
        subscriptions.addAll(
            RxBus.subscribe<UserChangedMessage> { activity.runOnUiThread { update() } },
            RxBus.subscribe<AutoLoginMessage> { message ->
                activity.runOnUiThread { header.headerProgress.visibility = if (message.isBusy) View.VISIBLE else View.GONE }
            }
        )
        // Any sender of "realtime_state", PurchaseFlow among them, makes the drawer refresh.
        LocalBroadcastManager.getInstance(activity).registerReceiver(realtimeReceiver, IntentFilter("realtime_state"))
        VpnTunnel.addListener(tunnelListener)
        // Refreshing on every opening also catches changes that send no message, such as app lock
        // starting or stopping.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = update()
        })
        // Initial fill, so the drawer is right before any event arrives.
        update()
    }

    /**
     * Wires one row. A tap anywhere on the row is passed to the switch so both take one path. The
     * switch has already flipped isChecked when its listener runs, so action receives the new
     * value.
     */
    private fun toggle(item: ItemNavToggleBinding, title: String, icon: Int, action: (Boolean) -> Unit) {
        item.navToggleTitle.text = title
        item.navToggleIcon.setImageResource(icon)
        item.root.setOnClickListener { item.navToggleSwitch.performClick() }
        item.navToggleSwitch.setOnClickListener {
            action(item.navToggleSwitch.isChecked)
            // Resyncs every switch with the real state, undoing the flip whenever the action did
            // not actually change the feature.
            update()
        }
    }

    /** Shows the account and each feature's state as they are now. */
    fun update() {
        val header = binding.rightNavHeader
        // When logged out, the name becomes a placeholder, while the email line is still set from
        // UserAccount.email.
        header.headerName.text = if (UserAccount.isLoggedIn) UserAccount.fullName else L.t("Not logged in")
        header.headerEmail.text = UserAccount.email
        // The same button reads "Log In" or "My Account" and opens nav_my_account either way.
        header.headerAccountButton.text = if (UserAccount.isLoggedIn) L.t("My Account") else L.t("Log In")
        binding.rightNavRealtime.navToggleSwitch.isChecked = EngineInfo.realtimeEnabled
        binding.rightNavApplock.navToggleSwitch.isChecked = AppLockService.shouldRun()
        // Only CONNECTED shows as on; every other tunnel state shows off.
        binding.rightNavVpn.navToggleSwitch.isChecked = VpnTunnel.state == VpnTunnel.State.CONNECTED
    }

    /**
     * Public entry that opens the drawer from the end side, unlike the private overload below that
     * closes it.
     */
    fun open() = drawerLayout.openDrawer(GravityCompat.END)

    /**
     * Closes the drawer before navigating so it is not left open over the new screen.
     */
    private fun open(destinationId: Int) {
        drawerLayout.closeDrawer(GravityCompat.END)
        MainActivity.doNavigation(destinationId, activity.navController)
    }

    /**
     * Undoes the subscriptions, receiver and listener added in init. clear() disposes the
     * subscriptions but keeps the container usable.
     */
    fun destroy() {
        subscriptions.clear()
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(realtimeReceiver)
        VpnTunnel.removeListener(tunnelListener)
    }
}
