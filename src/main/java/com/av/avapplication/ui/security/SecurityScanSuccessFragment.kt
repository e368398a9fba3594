/*
 * Shows the no-threats result of a scan: it fills the two text lines, sets up the real-time
 * protection switch in the included layout, may prompt for real-time protection, and turns the
 * system Back press into a ScanSuccessBackPressedmessage published on RxBus with the current time.
 */
package com.av.avapplication.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import com.av.avapplication.RxMessages.ScanSuccessBackPressedmessage
import com.av.avapplication.databinding.ScanNoThreatsBinding
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import java.util.Date

/** The scan found no threat. */
class SecurityScanSuccessFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated; reading it before inflation throws,
     * because it is lateinit.
     */
    private lateinit var binding: ScanNoThreatsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScanNoThreatsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.line1.text = L.t("No Threats Found")
        binding.line2.text = L.t("Your installed apps are safe")
        binding.include.setUpRealtimeSwitch()
        RealtimeDialogFragment.promptIfNeeded(this)
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. While it is
        // registered, Back does not pop this fragment; the only thing Back does here is publish
        // the message.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            RxBus.publish(ScanSuccessBackPressedmessage(Date()))
        }
    }
}
