/*
 * Runs the completion screen for a tune-up section. The view binding is created in onCreateView
 * and cleared in onDestroyView. onViewCreated reads the navigation controller's current
 * destination to choose the message and the way back, starts the animation, and posts a delayed
 * navigation. That posted step navigates only if the fragment is still added and the destination
 * is unchanged, so a user who has already left the screen is not moved.
 */
package com.av.avapplication.ui.tuneup.lottie

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentTuneupCompleteBinding
import com.quavero.utilizr.GetText.L

/**
 * Shown after a section's action: plays the animation with the section's message, then returns to
 * the hub with that section marked complete. Which section it is comes from the destination.
 */
class TuneupCompleteFragment : Fragment() {

    private var _binding: FragmentTuneupCompleteBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the backing field is
     * null and the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTuneupCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is null when the controller has no current destination, and that case falls to the
        // else branch.
        val destinationId = findNavController().currentDestination?.id
        val (message, directions: NavDirections) = when (destinationId) {
            R.id.nav_tuneup_boost_complete -> L.t("Memory boosted") to
                TuneupCompleteFragmentDirections.actionNavTuneupBoostCompleteToNavTuneup()
            R.id.nav_tuneup_cache_complete -> L.t("Junk files cleaned") to
                TuneupCompleteFragmentDirections.actionNavTuneupCacheCompleteToNavTuneup()
            R.id.nav_tuneup_duplicates_complete -> L.t("Duplicate photos deleted") to
                TuneupCompleteFragmentDirections.actionNavTuneupDuplicatesCompleteToNavTuneup()
            else -> L.t("Tune-up complete") to TuneupCompleteFragmentDirections.actionNavTuneupCompleteToNavTuneup()
        }
        binding.tuneupLottieMessage.text = message
        binding.tuneupLottieAnim.playAnimation()
        view.postDelayed({
            // When the delay ends, the user may have pressed back or moved on. Checking isAdded
            // first and then the same destination id stops navigate from running on another screen
            // or from a detached fragment.
            if (isAdded && findNavController().currentDestination?.id == destinationId) {
                findNavController().navigate(directions)
            }
        }, SHOW_MILLIS)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * The message and animation stay up for 2500 ms, which is 2.5 seconds, before the
         * automatic return to the hub.
         */
        const val SHOW_MILLIS = 2500L
    }
}
