/*
 * Shows the success screen after threats are handled. It inflates the layout, puts a static green
 * tick drawable into the Lottie view, shows the messageText navigation argument and may prompt for
 * real-time protection.
 */
package com.av.avapplication.ui.security.lottie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.av.avapplication.R
import com.av.avapplication.ui.security.RealtimeDialogFragment

/** The threats were resolved: a tick and messageText, such as "Threats Removed". */
class SecuritySuccessAnimationFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_security_success_animation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle, so this screen
        // must be reached through a navigation action that carries messageText.
        val args = SecuritySuccessAnimationFragmentArgs.fromBundle(requireArguments())
        view.findViewById<LottieAnimationView>(R.id.successAnimation).setImageResource(R.drawable.dashboard_green_tick)
        view.findViewById<TextView>(R.id.messageText).text = args.messageText
        RealtimeDialogFragment.promptIfNeeded(this)
    }
}
