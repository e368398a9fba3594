/*
 * Guides the user to turn on the accessibility service that Web Shield relies on. The button opens
 * the system accessibility settings. Each onResume, including the one on return from those
 * settings, checks WebShield.isAccessibilityServiceEnabled. Once that reports true, the shield is
 * enabled and the fragment pops itself off the back stack.
 */
package com.av.avapplication.ui.webShield

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.web_shield.WebShield
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import unnamed.Brand

/** Asks the user to turn on the accessibility service; the shield goes on once it is. */
class EnableWebShieldFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_enable_web_shield, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // {0} is filled with Brand.instance.brandName, the entry the user is told to turn on.
        view.findViewById<TextView>(R.id.enable_web_shield_text).text =
            L.t("To see the websites your browser opens, Web Shield needs accessibility access. Turn on {0} in the accessibility settings.", Brand.instance.brandName)
        view.findViewById<Button>(R.id.enable_web_shield_button).apply {
            text = L.t("Open Settings")
            setOnClickListenerWithUiLock { startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
        }
    }

    override fun onResume() {
        super.onResume()
        // This is also true on the first resume if the service is already on; the screen then
        // enables the shield and closes at once.
        if (WebShield.isAccessibilityServiceEnabled(requireContext())) {
            WebShield.setEnabled(true)
            findNavController().popBackStack()
        }
    }
}
