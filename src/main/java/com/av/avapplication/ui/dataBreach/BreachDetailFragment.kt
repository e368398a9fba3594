/*
 * Fills a fixed detail layout from the DataBreach passed in the navigation arguments. Translated
 * labels are paired with the breach's name, domain, date, exposed data classes, affected-account
 * count and description, and the single button leads to the advice screen.
 */
package com.av.avapplication.ui.dataBreach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentBreachDetailBinding
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import java.text.NumberFormat

/** One breach (BreachDetailFragmentArgs.breach): where, when, what was exposed; the button leads to what to do. */
class BreachDetailFragment : Fragment() {
    private lateinit var binding: FragmentBreachDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBreachDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was opened without arguments.
        val breach = BreachDetailFragmentArgs.fromBundle(requireArguments()).breach
        binding.breachIcon.setImageResource(R.drawable.dashboard_red_warning)
        binding.line1.text = breach.name
        binding.line2.text = breach.domain
        binding.line3.text = L.t("Breach date")
        binding.line4.text = breach.breachDate
        binding.line5.text = L.t("Compromised data")
        // The data classes are shown comma-separated on one line, for example "Emails, Passwords".
        binding.line6.text = breach.dataClasses.joinToString(", ")
        binding.line7.text = L.t("Accounts affected")
        // The count is formatted with the device locale's grouping, so 1234567 shows as 1,234,567
        // in English.
        binding.line8.text = NumberFormat.getIntegerInstance().format(breach.pwnCount)
        binding.line9.text = breach.description
        binding.actionButton.text = L.t("What Should I Do?")
        binding.actionButton.setOnClickListenerWithUiLock {
            // Navigates only while this is still the current destination, so a repeated tap that
            // arrives after the move is ignored.
            if (findNavController().currentDestination?.id == R.id.breachDetailFragment) {
                findNavController().navigate(R.id.nav_action_databreach)
            }
        }
    }
}
