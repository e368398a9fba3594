/*
 * Checks a typed e-mail address against the breach lookup server and moves the screen between
 * three states: the form, scanning and the no-breach form. onAction validates the address with
 * emailError and switches to scanning. It then runs the lookup on the IO dispatcher in the view
 * lifecycle scope. Back on the main thread it either returns to the form with an error, shows the
 * no-breach form, or stores the address and breaches in the activity-wide BreachViewModel and
 * navigates to the results. Every state change goes through show, which sets all the visibilities,
 * the button text and the looping progress animation together.
 */
package com.av.avapplication.ui.dataBreach

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.databinding.BreachSearchFragmentBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.DataBreach
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Checks an e-mail address against the breach lookup server: the found breaches open the results,
 * an address found in none shows the success form.
 */
class BreachSearchFragment : Fragment() {
    /**
     * Assigned in onCreateView; the lookup coroutine in onAction also writes to it when the lookup
     * returns.
     */
    private lateinit var binding: BreachSearchFragmentBinding
    /**
     * Scoped to the activity, so every fragment of that activity that asks for it gets this
     * instance; BreachedActionFragment prefills its field from its email.
     */
    private val breachViewModel: BreachViewModel by activityViewModels()
    /**
     * Non-null only while the Scanning state is shown; show cancels the old animator before it
     * replaces or clears this field.
     */
    private var scanAnimation: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BreachSearchFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.bgImage.setImageResource(R.drawable.icon_fingerprint_white)
        binding.line1.text = L.t("Has your data been stolen?")
        binding.line2.text = L.t("Enter your e-mail address to find out if it appeared in a known data breach.")
        binding.emailHolder.hint = L.t("E-mail address")
        binding.sline1.text = L.t("Good news!")
        binding.actionButton.setOnClickListenerWithUiLock { onAction() }
        // Setting the state explicitly makes the first visibility set the one show defines,
        // whatever the layout's defaults are.
        show(State.Form)
    }

    private fun onAction() {
        // While the no-breach form is up the button reads "Check Another Address", so a tap only
        // returns to the form, with the typed text kept, and runs no lookup.
        if (binding.successForm.isVisible) return show(State.Form)
        val email = binding.inputEmail.text.toString().trim()
        // A null result clears any earlier error on the field; a non-null one stops the check on
        // the next line.
        binding.emailHolder.error = emailError(email)
        if (binding.emailHolder.error != null) return

        show(State.Scanning)
        binding.loadingText.text = L.t("Checking {0}…", email)
        // The server URL is read on the main thread at tap time and captured for the background
        // call.
        val url = MyAppSettings.dataBreachUrl
        viewLifecycleOwner.lifecycleScope.launch {
            val breaches = try {
                // Only the lookup runs on the IO dispatcher; the code after withContext runs back
                // on the main thread, where views can be touched.
                withContext(Dispatchers.IO) { DataBreach.lookup(url, email) }
            } catch (e: Exception) {
                // Any Exception thrown by the lookup is logged and turned into null, which the
                // when below treats as a failed check.
                Log.e(TAG, "lookup failed: ${e.message}")
                null
            }
            when {
                // A failed lookup returns to the form and shows the failure under the e-mail
                // field, so the user can retry with the same text.
                breaches == null -> {
                    show(State.Form)
                    binding.emailHolder.error = L.t("The check failed. Please try again.")
                }
                // An empty list means the address was found in no breach; the success text is set
                // before the state switch makes it visible.
                breaches.isEmpty() -> {
                    binding.sline2.text = L.t("{0} was not found in any known data breach.", email)
                    show(State.NoBreaches)
                }
                else -> {
                    // Both values are stored before navigating so the results screen reads this
                    // address and its breaches from the shared view model.
                    breachViewModel.email = email
                    breachViewModel.breaches = breaches
                    // The form state is restored before leaving, so coming back to this screen
                    // shows the form rather than the scanning view.
                    show(State.Form)
                    findNavController().navigate(BreachSearchFragmentDirections.actionNavSearchDatabreachToBreachResultsFragment())
                }
            }
        }
    }

    private enum class State { Form, Scanning, NoBreaches }

    /**
     * Maps each state to one visibility set. For Scanning, the forms, background image and action
     * container are hidden and the animated view with its loading text is shown. For NoBreaches,
     * the success form, background image and action container are shown and the button reads
     * "Check Another Address".
     */
    private fun show(state: State) {
        binding.breachForm.isVisible = state == State.Form
        binding.successForm.isVisible = state == State.NoBreaches
        binding.bgImage.isVisible = state != State.Scanning
        binding.animatedView.isVisible = state == State.Scanning
        binding.loadingText.isVisible = state == State.Scanning
        binding.actionContainer.isVisible = state != State.Scanning
        binding.actionButton.text = if (state == State.NoBreaches) L.t("Check Another Address") else L.t("Check Now")
        // Cancelling first keeps two animators from ever driving the view. A new one is started
        // only for Scanning, animating "progress" from 0 to 100 every 1500 ms and repeating until
        // cancelled.
        scanAnimation?.cancel()
        scanAnimation = if (state != State.Scanning) null else
            ObjectAnimator.ofInt(binding.animatedView, "progress", 0, 100).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
                start()
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator repeats without end, so it is cancelled here when the view goes away.
        scanAnimation?.cancel()
    }

    companion object {
        private const val TAG = "BreachSearchFragment"

        /** What is wrong with an address the user typed, or null for a valid e-mail address. */
        fun emailError(email: String): String? = when {
            // The empty case is tested first so a blank field gets its own message rather than the
            // invalid-address one.
            email.isEmpty() -> L.t("Please enter your e-mail address.")
            // The whole string must match Android's EMAIL_ADDRESS pattern. BreachedActionFragment
            // reuses this function for its alert field.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> L.t("Please enter a valid e-mail address.")
            else -> null
        }
    }
}
