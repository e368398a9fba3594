/*
 * Builds the settings screen as a fixed three-row list of Setting entries, each with a title, an
 * optional value and a click action. The language row opens a picker that stores the chosen code
 * and publishes LanguageChangedMessage. The VPN row opens the server picker, and the rating row
 * opens a star dialog. The VPN row's value is filled in after VpnAPIClient loads its locations:
 * the code rewrites row 1 in place and redraws only that row.
 */
package com.av.avapplication.ui.settings

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.av.avapplication.R
import com.av.avapplication.RxMessages.LanguageChangedMessage
import com.av.avapplication.brariliaVpn.VpnAPIClient
import com.av.avapplication.databinding.FragmentSettingsBinding
import com.av.avapplication.databinding.RatingLayoutBinding
import com.av.avapplication.loadables.MyAppSettings
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.addItemSpacing
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.openUrlInBrowser
import unnamed.Brand
import java.util.Locale

/**
 * The app's settings as a list: language, VPN location and the rating prompt.
 */
class SettingsFragment : Fragment() {

    /**
     * value is a var so that a row can change after the list is built; an empty value hides the
     * value text.
     */
    private class Setting(val title: String, var value: String, val action: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSettingsBinding.inflate(inflater, container, false)
        /**
         * Row order matters: the locations callback below addresses the VPN row as index 1.
         */
        val settings = listOf(
            Setting(L.t("Language"), languageName(MyAppSettings.language), ::chooseLanguage),
            Setting(L.t("VPN Location"), vpnLocationName()) {
                // MyAppSettings.vpnLocationId is read at click time, so the picker receives the id
                // stored at that moment, not the id stored when the list was built.
                findNavController().navigate(SettingsFragmentDirections.actionNavSettingsToNavVpnServers(MyAppSettings.vpnLocationId))
            },
            Setting(L.t("Rate {0}", Brand.instance.brandName), "", ::showRatingPrompt)
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemSpacing(0.0, 1.0)
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = settings.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val setting = settings[position]
                holder.itemView.findViewById<TextView>(R.id.setting_title).text = setting.title
                holder.itemView.findViewById<TextView>(R.id.setting_value).apply {
                    text = setting.value
                    // GONE rather than INVISIBLE, so a row without a value takes no space for it.
                    // This covers the rating row, and the VPN row before locations load or when no
                    // location matches.
                    visibility = if (setting.value.isEmpty()) View.GONE else View.VISIBLE
                }
                holder.itemView.setOnClickListener { setting.action() }
            }
        }
        // The VPN Location row's name comes from the VPN API's locations, loaded as on the VPN screen.
        VpnAPIClient.loadLocations {
            // Changes the same Setting object the adapter reads; notifyItemChanged(1) then rebinds
            // only that row.
            settings[1].value = vpnLocationName()
            binding.recyclerView.adapter?.notifyItemChanged(1)
        }
        return binding.root
    }

    /**
     * Returns an empty string when the locations are not loaded yet or no location has the stored
     * id.
     */
    private fun vpnLocationName() = VpnAPIClient.locations.firstOrNull { it.id == MyAppSettings.vpnLocationId }?.name ?: ""

    private fun chooseLanguage() {
        // The empty code (the device language) comes first, then English, then the codes from
        // L.languages. names is mapped from codes, so which indexes both lists alike; if "en" also
        // comes back from that call, English appears twice with the same code.
        val codes = listOf("", "en") + L.languages(requireContext())
        val names = codes.map(::languageName)
        AlertDialog.Builder(requireContext())
            .setTitle(L.t("Language"))
            .setItems(names.toTypedArray()) { _, which ->
                MyAppSettings.language = codes[which]
                // The code is stored before the message is published, so a receiver that reads
                // MyAppSettings.language sees the new value.
                RxBus.publish(LanguageChangedMessage(codes[which]))
            }
            .show()
    }

    /**
     * Each language is named in its own language: "de" gives "Deutsch" and "en" gives "English".
     */
    private fun languageName(code: String) =
        if (code.isEmpty()) L.t("Device language") else Locale(code).let { it.getDisplayLanguage(it) }

    /** Asks for a rating: a good one is given in the app store, a poor one is taken as feedback. */
    private fun showRatingPrompt() {
        val context = requireContext()
        val dialog = Dialog(context)
        val rating = RatingLayoutBinding.inflate(layoutInflater)
        rating.textView1.text = L.t("Enjoying {0}?", Brand.instance.brandName)
        rating.textView2.text = L.t("Tap a star to rate us")
        rating.button1.text = L.t("Rate")
        rating.button1.setOnClickListener {
            // rating is a float. A value of 4 or more, for example 4.0 or 4.5, opens this
            // package's store page through a market: URI. Anything lower, including 0 when no star
            // was tapped, only shows a toast. The dialog is dismissed in both cases.
            if (rating.ratingBar1.rating >= 4) {
                openUrlInBrowser(context, "market://details?id=${context.packageName}")
            } else {
                Toast.makeText(context, L.t("Thank you for your feedback"), Toast.LENGTH_LONG).show()
            }
            dialog.dismiss()
        }
        dialog.setContentView(rating.root)
        dialog.show()
    }
}
