/*
 * Lists the VPN locations as plain text rows built in code, once VpnAPIClient.loadLocations
 * delivers them. Tapping a row calls pick. Depending on the requestingFragment argument, pick may
 * store the location as the default; it then publishes VpnLocationSelectedMessage on RxBus and
 * pops back.
 */
package com.av.avapplication.ui.shared.vpn

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.RxMessages.VpnLocationSelectedMessage
import com.av.avapplication.brariliaVpn.VpnAPIClient
import com.av.avapplication.databinding.FragmentVpnServerPickerBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.VpnLocation
import com.quavero.utilizr.eventBus.RxBus

/** Lists the VPN locations; a pick is published and the screen that asked is shown again. */
class VPNServerPickerFragment : Fragment() {
    private lateinit var binding: FragmentVpnServerPickerBinding
    /**
     * navArgs is lazy, so the bundle is first read in pick. A bundle without the arguments
     * VPNServerPickerFragmentArgs expects fails at that point.
     */
    private val args: VPNServerPickerFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVpnServerPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list stays empty until the callback delivers. The isAdded check skips setting the
        // adapter if the fragment was removed in the meantime.
        VpnAPIClient.loadLocations { locations ->
            if (isAdded) binding.recyclerView.adapter = LocationsAdapter(locations)
        }
    }

    private fun pick(location: VpnLocation) {
        // From the settings screen the pick becomes the default location.
        val setDefault = args.requestingFragment == "settings_frag"
        if (setDefault) MyAppSettings.vpnLocationId = location.id
        RxBus.publish(VpnLocationSelectedMessage(location, setDefault))
        // The selection reaches the previous screen only through the published message;
        // popBackStack itself passes no result.
        findNavController().popBackStack()
    }

    private inner class LocationsAdapter(val locations: List<VpnLocation>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = locations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val item = AppCompatTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // The padding is in raw pixels, not dp. For example, 48px is 16dp at 3x density
                // but 48dp at 1x. The text size, by contrast, is in sp.
                setPadding(48, 36, 48, 36)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                setTextColor(ContextCompat.getColor(parent.context, R.color.colorPrimaryText))
            }
            return object : RecyclerView.ViewHolder(item) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val location = locations[position]
            (holder.itemView as AppCompatTextView).text = location.name
            holder.itemView.setOnClickListener { pick(location) }
        }
    }
}
