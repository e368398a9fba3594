/*
 * Shows a dialog, styled with AppTheme_NoActionBar, that explains the notification request. The
 * close button only dismisses it. Continue asks MainActivity to request the notification
 * permission and then dismisses. Because of that cast, the dialog must be hosted by MainActivity,
 * or the tap throws ClassCastException.
 */
package com.av.avapplication.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentRationaleBinding
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * Explains why real-time protection needs notifications before MainActivity asks Android for them.
 */
class RationaleFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only when it is called before the dialog is created, which is why
        // it runs here and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRationaleBinding.inflate(inflater, container, false)
        binding.line1.text = L.t("Allow Notifications")
        binding.line2.text = L.t("Real-Time Protection warns you with a notification the moment an app you install is a threat.")
        binding.line3.text = L.t("Allow notifications on the next screen to turn it on.")
        binding.actionButton.text = L.t("Continue")
        binding.closeBtn.setOnClickListenerWithUiLock { dismiss() }
        binding.actionButton.setOnClickListenerWithUiLock {
            (requireActivity() as MainActivity).requestNotificationPermission()
            dismiss()
        }
        return binding.root
    }
}
