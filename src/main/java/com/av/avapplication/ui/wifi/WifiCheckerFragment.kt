/*
 * Shows the Wi-Fi check run by WifiCheckerViewModel. Each LiveData is observed with the view's
 * lifecycle owner and copied into the binding, and isScanning switches between the progress views
 * and the result views. The button sends the user to the VPN screen through
 * MainActivity.doNavigation.
 */
package com.av.avapplication.ui.wifi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.databinding.WifiCheckerFragmentBinding
import com.quavero.utilizr.Utils
import com.quavero.utilizr.setOnClickListenerWithUiLock

class WifiCheckerFragment : Fragment() {
    private lateinit var binding: WifiCheckerFragmentBinding
    /**
     * viewModels() scopes the model to this fragment, so its values survive the trip to the VPN
     * screen and back while the fragment stays on the back stack.
     */
    private val viewModel: WifiCheckerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WifiCheckerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers tied to viewLifecycleOwner are removed when the view is destroyed, so repeat
        // visits do not pile up observers on the same model.
        val owner = viewLifecycleOwner
        with(viewModel) {
            isScanning.observe(owner) { scanning ->
                binding.progressHolder.isVisible = scanning
                binding.loadingText.isVisible = scanning
                binding.contentHolder.isVisible = !scanning
            }
            progress.observe(owner) {
                // progress is a fraction, and null counts as 0. For example, 0.456f gives 45.6,
                // which toInt truncates to 45 and shows as "45%".
                val percent = ((it ?: 0f) * 100).toInt()
                binding.animatedView.progress = percent
                binding.percentageDisplay.text = "$percent%"
            }
            loadingText.observe(owner) { binding.loadingText.text = it }
            // The result texts contain HTML and are rendered through Utils.fromHtml.
            loadedText.observe(owner) { binding.loadedText.text = Utils.fromHtml(it) }
            info.observe(owner) { binding.info.text = Utils.fromHtml(it) }
            buttonText.observe(owner) { binding.actionButton.text = it }
            statusIcon.observe(owner) { binding.statusIcon.setImageResource(it) }
            // textColor holds a colour resource id, which is resolved here against the context.
            textColor.observe(owner) { binding.loadedText.setTextColor(ContextCompat.getColor(requireContext(), it)) }
        }
        binding.actionButton.setOnClickListenerWithUiLock {
            MainActivity.doNavigation(R.id.nav_vpn, findNavController())
        }
        // Checked once per visit: coming back from the VPN screen shows the same result.
        if (viewModel.isScanning.value == null) viewModel.checkWifi(requireContext())
    }
}
