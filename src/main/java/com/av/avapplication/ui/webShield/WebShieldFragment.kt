/*
 * Lets the user turn Web Shield on or off and shows its current state. A tap reads
 * MyAppSettings.webShieldEnabled. If the shield is on, the tap disables it. If it is off, the tap
 * enables it directly when the accessibility service is already on, and otherwise opens the
 * permission screen, which enables it there. showState redraws from the setting after each tap and
 * on each onResume, so a change made on the permission screen shows when the user returns.
 */
package com.av.avapplication.ui.webShield

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentWebShieldBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.web_shield.WebShield
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

class WebShieldFragment : Fragment() {
    /**
     * This is never cleared; each onCreateView assigns a fresh binding.
     */
    private lateinit var binding: FragmentWebShieldBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWebShieldBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setting.text = L.t("Web Shield blocks dangerous websites in your browser and warns you before they open.")
        binding.supportedLabel.text = L.t("Supported browsers")
        // Unlike the other texts, the browser names are not passed through L.t; they are added as
        // a single text view.
        binding.supportedIcons.addView(AppCompatTextView(requireContext()).apply {
            text = "Chrome, Firefox, Samsung Internet, Edge, Silk, Yandex"
            setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText))
        })
        binding.submit.setOnClickListenerWithUiLock {
            when {
                MyAppSettings.webShieldEnabled -> WebShield.setEnabled(false)
                // The shield reads the browsers through the accessibility service, which the user turns on.
                !WebShield.isAccessibilityServiceEnabled(requireContext()) ->
                    findNavController().navigate(WebShieldFragmentDirections.actionNavShieldToNavShieldPermission())
                else -> WebShield.setEnabled(true)
            }
            // This also runs right after navigate, when the setting has not changed yet; onResume
            // redraws the state once the user comes back.
            showState()
        }
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    private fun showState() {
        val on = MyAppSettings.webShieldEnabled
        binding.onoff.text = if (on) L.t("ON") else L.t("OFF")
        binding.onoff.setTextColor(ContextCompat.getColor(requireContext(), if (on) R.color.highlightText else R.color.colorNegativeText))
        binding.submit.text = if (on) L.t("Turn Off") else L.t("Turn On")
    }
}
