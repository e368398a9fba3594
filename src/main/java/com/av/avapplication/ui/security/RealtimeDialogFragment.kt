/*
 * Asks the user to turn on real-time protection. "Turn On" constructs RealtimeStartAction and
 * dismisses; "Not Now" only dismisses. promptIfNeeded shows the dialog only while
 * shownRealtimePrompt is false, real-time protection is off and PaywallHelper allows it. It sets
 * the flag as it shows the dialog, so later calls return until something clears the flag.
 */
package com.av.avapplication.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.av.avapplication.PaywallHelper
import com.av.avapplication.databinding.RealtimeDialogFragmentBinding
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.home.RealtimeStartAction
import com.quavero.utilizr.GetText.L

/** Asks to turn real-time protection on. */
class RealtimeDialogFragment : DialogFragment() {

    private lateinit var binding: RealtimeDialogFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RealtimeDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleLine.text = L.t("Turn on Real-Time Protection?")
        binding.contentLine.text = L.t("New apps are scanned as they are installed, so a threat is found before it runs.")
        binding.positiveButton.text = L.t("Turn On")
        binding.positiveButton.setOnClickListener {
            // Only the construction is used; the instance is not kept. The bottom real-time switch
            // starts protection with the same call.
            RealtimeStartAction()
            dismiss()
        }
        binding.negativeButton.text = L.t("Not Now")
        binding.negativeButton.setOnClickListener { dismiss() }
    }

    companion object {
        /** Shows the prompt over fragment once until the dashboard shows again, when real-time is off and allowed. */
        fun promptIfNeeded(fragment: Fragment) {
            // Returns if the prompt was already shown, protection is already on, or real-time use
            // is not allowed.
            if (MyAppSettings.shownRealtimePrompt || EngineInfo.realtimeEnabled || !PaywallHelper.canUseRealtime) return
            // The flag is set before showing, so a repeated call cannot stack a second dialog.
            MyAppSettings.shownRealtimePrompt = true
            // Shown on the given fragment's child fragment manager under a fixed tag.
            RealtimeDialogFragment().show(fragment.childFragmentManager, "realtime_prompt")
        }
    }
}
