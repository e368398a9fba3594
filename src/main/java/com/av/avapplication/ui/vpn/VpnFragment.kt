/*
 * Drives the VPN screen: it shows the state of the shared VpnTunnel and the chosen server, and its
 * button connects or disconnects. A location comes from a RxBus pick or, failing that, from the
 * loaded location list. Connecting checks the paid licence first, then the system's VPN consent,
 * and then calls VpnTunnel.connect with the location's host. The tunnel listener is added in
 * onViewCreated and removed in onDestroyView, so tunnel updates reach showState only while the
 * binding is set. The bus subscription lives from onCreate to onDestroy.
 */
package com.av.avapplication.ui.vpn

import android.app.Activity
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.RxMessages.VpnLocationSelectedMessage
import com.av.avapplication.brariliaVpn.VpnAPIClient
import com.av.avapplication.databinding.FragmentVpnBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.UserAccount
import com.av.sscore.VpnLocation
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.setOnClickListenerWithUiLock
import io.reactivex.disposables.Disposable
import standin.vpn.VpnTunnel

class VpnFragment : Fragment() {
    private var _binding: FragmentVpnBinding? = null
    private val binding get() = _binding!!
    /**
     * The server to connect to. It stays null until a pick arrives or the location list loads, and
     * while it is null connect does nothing.
     */
    private var location: VpnLocation? = null
    private var locationSelected: Disposable? = null
    /**
     * Held in a field so that addListener and removeListener get the same instance; a fresh lambda
     * would not be equal to the one that was added.
     */
    private val tunnelListener: (VpnTunnel.State) -> Unit = { showState() }

    // Android asks the user once before an app may run a VPN tunnel.
    private val vpnPermission = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) connect()
    }

    /**
     * The subscription is made here rather than with the view, so a pick sent while the servers
     * screen is on top still updates location. The handler touches no binding, which is null at
     * that time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only picks this screen asked for (requestingFragment "vpn_frag"); a pick from Settings is a default.
        locationSelected = RxBus.listen(VpnLocationSelectedMessage::class.java).filter { !it.setDefault }.subscribe { message ->
            location = message.selected
            // The tunnel stays with its server: a new server takes a new connection.
            if (VpnTunnel.host != message.selected.host) VpnTunnel.disconnect()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVpnBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpnPickerButton.setOnClickListenerWithUiLock {
            findNavController().navigate(VpnFragmentDirections.actionNavVpnToNavVpnServers().setRequestingFragment("vpn_frag"))
        }
        binding.vpnConnectButton.setOnClickListenerWithUiLock { connectOrDisconnect() }
        VpnTunnel.addListener(tunnelListener)
        showState()
        // A location already picked is kept. Otherwise the choice goes to the server the tunnel is
        // on, then the saved MyAppSettings.vpnLocationId, then the first entry. An empty list
        // leaves location null, and line1 keeps showing the loading text.
        VpnAPIClient.loadLocations { locations ->
            if (location == null) {
                location = locations.firstOrNull { it.host == VpnTunnel.host }
                    ?: locations.firstOrNull { it.id == MyAppSettings.vpnLocationId } ?: locations.firstOrNull()
            }
            // The load can finish after onDestroyView, when _binding is null and showState would
            // throw.
            if (_binding != null) showState()
        }
    }

    override fun onDestroyView() {
        // The listener is removed before the binding is cleared, so a tunnel change in between
        // cannot reach showState with no binding.
        VpnTunnel.removeListener(tunnelListener)
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        locationSelected?.dispose()
        super.onDestroy()
    }

    private fun connectOrDisconnect() {
        // Every state other than DISCONNECTED makes the tap disconnect, including CONNECTING and
        // DISCONNECTING.
        if (VpnTunnel.state != VpnTunnel.State.DISCONNECTED) {
            VpnTunnel.disconnect()
            return
        }
        if (!UserAccount.isPaidAndNotExpiredAvApps()) {
            MainActivity.showPayWall(VpnPaywallViewModel::class.java.name)
            return
        }
        // VpnService.prepare returns an intent while the user still has to consent, and null once
        // consent is given. The launcher's callback connects only on RESULT_OK.
        val permissionRequest = VpnService.prepare(requireContext())
        if (permissionRequest != null) vpnPermission.launch(permissionRequest) else connect()
    }

    private fun connect() {
        location?.let { VpnTunnel.connect(it.host) }
    }

    /**
     * Runs on each tunnel state change and after locations load. It reads the binding, so it must
     * run only while the view exists.
     */
    private fun showState() {
        val state = VpnTunnel.state
        binding.statusText.text = when (state) {
            VpnTunnel.State.DISCONNECTED -> L.t("Not Connected")
            VpnTunnel.State.CONNECTING -> L.t("Connecting…")
            VpnTunnel.State.CONNECTED -> L.t("Connected")
            VpnTunnel.State.DISCONNECTING -> L.t("Disconnecting…")
        }
        val connected = state == VpnTunnel.State.CONNECTED
        binding.statusText.setTextColor(ContextCompat.getColor(requireContext(), if (connected) R.color.highlightText else R.color.colorNegativeText))
        binding.tunnelMap.connected = connected
        binding.line1.text = location?.name ?: L.t("Loading locations…")
        binding.line2.text = if (connected) L.t("Your connection is private") else L.t("Tap to change location")
    }
}
