/*
 * Shows advice after a breach and lets the user ask for e-mail alerts for an address.
 * onViewCreated fills the texts and prefills the address from the shared BreachViewModel.
 * requestAlerts validates with BreachSearchFragment.emailError, locks the button and shows
 * progress while DataBreach.requestAlerts runs on the IO dispatcher. When the call finishes, it
 * restores the controls and shows either a confirmation in line8 or an error under the field.
 */
package com.av.avapplication.ui.dataBreach

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.av.avapplication.databinding.FragmentBreachedActionBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.DataBreach
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** What to do after a breach, and alerts by e-mail when the address appears in a new one. */
class BreachedActionFragment : Fragment() {
    private lateinit var binding: FragmentBreachedActionBinding
    /**
     * Scoped to the activity; the search screen stores the checked address in this instance before
     * navigating.
     */
    private val breachViewModel: BreachViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBreachedActionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.line1.text = L.t("What to do next")
        binding.line2.text = L.t("Change the password of each breached account now.")
        binding.line3.text = L.t("Use a different password for every account; a password manager helps.")
        binding.line4.text = L.t("Turn on two-step verification wherever it is offered.")
        binding.line5.text = L.t("Be wary of e-mails that ask for passwords or payment details.")
        binding.line6.text = L.t("Watch your bank statements for payments you did not make.")
        binding.line7.text = L.t("Get an e-mail when this address appears in a new breach:")
        binding.emailHolder.hint = L.t("E-mail address")
        // Prefilled only on first creation; on recreation the field keeps the text it restored,
        // which the user may have edited.
        if (savedInstanceState == null) binding.emailField.setText(breachViewModel.email)
        binding.actionButton.text = L.t("Alert Me")
        // Progress stays hidden until a request starts.
        binding.progress.isVisible = false
        binding.actionButton.setOnClickListenerWithUiLock { requestAlerts() }
    }

    private fun requestAlerts() {
        // Trimmed so stray spaces neither fail validation nor reach the server.
        val email = binding.emailField.text.toString().trim()
        // Reuses the search screen's validation: the empty-field message first, then the e-mail
        // pattern; null clears an old error.
        binding.emailHolder.error = BreachSearchFragment.emailError(email)
        if (binding.emailHolder.error != null) return
        binding.progress.isVisible = true
        // The button is disabled while a request runs, so a second tap cannot start another.
        binding.actionButton.isEnabled = false
        val url = MyAppSettings.dataBreachUrl
        viewLifecycleOwner.lifecycleScope.launch {
            // Success means requestAlerts returned without throwing; any value it returns is not
            // used.
            val done = try {
                withContext(Dispatchers.IO) { DataBreach.requestAlerts(url, email) }
                true
            } catch (e: Exception) {
                // Any Exception from the call is logged and counted as failure.
                Log.e("BreachedActionFragment", "alerts failed: ${e.message}")
                false
            }
            // Progress and the button are restored on both outcomes, so the user can retry after a
            // failure.
            binding.progress.isVisible = false
            binding.actionButton.isEnabled = true
            if (done) {
                // The confirmation goes into line8, which onViewCreated does not set, naming the
                // address actually sent.
                binding.line8.text = L.t("We will e-mail {0} when it appears in a new breach.", email)
            } else {
                // The failure is shown on the field, keeping the text for another try.
                binding.emailHolder.error = L.t("Alerts could not be turned on. Please try again.")
            }
        }
    }
}
