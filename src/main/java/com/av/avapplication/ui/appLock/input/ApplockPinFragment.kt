/*
 * Runs one screen of the lock's PIN flow: it takes a PIN or a pattern of at least 4 dots, hashes
 * it and acts on the mode. In a setting mode the hash goes to a new instance of this same
 * destination in Confirmation mode. There, a match saves the hash and a mismatch pops back to the
 * setting screen. In Unlock mode the hash is compared with the one passed in. Mode, start kind and
 * expected hash come through open properties, and saving, navigation and finishing are open
 * methods, so a subclass can reuse the flow with other arguments and storage.
 */
package com.av.avapplication.ui.appLock.input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.andrognito.pinlockview.PinLockListener
import com.av.avapplication.MobileNavigationDirections
import com.av.avapplication.R
import com.av.avapplication.databinding.ApplockFragmentBinding
import com.av.avapplication.loadables.AppLockManager
import com.quavero.utilizr.Extensions
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * Sets a PIN or pattern and confirms it, or checks it (mode Unlock) against inputHash. This one
 * guards the app lock; the bookmarks PIN screen keeps its own PIN and goes its own ways.
 */
open class ApplockPinFragment : Fragment() {

    private lateinit var binding: ApplockFragmentBinding
    private val args by navArgs<ApplockPinFragmentArgs>()
    /**
     * Flipped by the toggle button and handed on to confirm, save and restart, so the kind chosen
     * while setting is the kind stored.
     */
    private lateinit var inputMode: InputMode

    /**
     * These three are open so that BookmarksPinFragment can supply them from its own argument
     * class.
     */
    protected open val mode: AppLockActionMode get() = args.mode
    protected open val startInputMode: InputMode get() = args.inputMode
    protected open val inputHash: String get() = args.inputHash

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ApplockFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back at choosing (Back or restart), the mode just used stays.
        if (!::inputMode.isInitialized) inputMode = startInputMode
        binding.applockPinLockView.attachIndicatorDots(binding.applockPinIndicators)
        binding.applockPinLockView.setPinLockListener(object : PinLockListener {
            // Fires when the keypad reaches its PIN length; that digit string is what gets hashed.
            override fun onComplete(pin: String) = entered(pin)
            override fun onEmpty() {}
            override fun onPinChange(pinLength: Int, intermediatePin: String) {}
        })
        binding.applockPatternLockView.addPatternLockListener(object : PatternLockViewListener {
            override fun onStarted() {}
            override fun onProgress(progressPattern: List<PatternLockView.Dot>) {}
            override fun onComplete(pattern: List<PatternLockView.Dot>) {
                // Fewer than 4 dots is refused before any hashing. Otherwise the dot ids are
                // joined with "-", so dots 0, 1, 2 and 5 give "0-1-2-5", and that string is hashed
                // like a PIN.
                if (pattern.size < 4) refuse(L.t("Connect at least 4 dots"))
                else entered(pattern.joinToString("-") { it.id.toString() })
            }
            override fun onCleared() {}
        })

        // The kind of input is chosen while setting; confirming and checking use the one set.
        val setting = mode == AppLockActionMode.InitialSet || mode == AppLockActionMode.ChangePatternPin
        binding.applockPinPatternToggleButton.visibility = if (setting) View.VISIBLE else View.GONE
        binding.applockPinPatternToggleButton.setOnClickListener {
            // Switches between the two kinds and redraws the prompt for the new one; this button
            // is reachable only in the setting modes.
            inputMode = if (inputMode == InputMode.Pin) InputMode.Pattern else InputMode.Pin
            showInput()
        }
        binding.applockForgotButton.text = L.t("Forgot your PIN?")
        // Forgot is offered only when checking an existing PIN, never while setting or confirming
        // one.
        binding.applockForgotButton.visibility = if (mode == AppLockActionMode.Unlock) View.VISIBLE else View.GONE
        binding.applockForgotButton.setOnClickListenerWithUiLock { forgot() }
        showInput()
    }

    /**
     * Shows exactly one of the keypad and the dot grid, and picks the prompt by mode and kind.
     * InitialSet and ChangePatternPin share the last branch.
     */
    private fun showInput() {
        val isPinMode = inputMode == InputMode.Pin
        binding.applockPinLockContainer.visibility = if (isPinMode) View.VISIBLE else View.GONE
        binding.applockPatternLockView.visibility = if (isPinMode) View.GONE else View.VISIBLE
        binding.applockMessageText.text = when (mode) {
            AppLockActionMode.Confirmation -> if (isPinMode) L.t("Enter the PIN again") else L.t("Draw the pattern again")
            AppLockActionMode.Unlock -> if (isPinMode) L.t("Enter your PIN") else L.t("Draw your pattern")
            else -> if (isPinMode) L.t("Choose a 4-digit PIN") else L.t("Draw an unlock pattern")
        }
    }

    /**
     * Only the hash of the input is used from here on. In Confirmation mode inputHash holds the
     * first entry's hash; in Unlock mode it holds the stored one.
     */
    private fun entered(input: String) {
        val hash = Extensions.getHashSHA256(input)
        when (mode) {
            AppLockActionMode.InitialSet, AppLockActionMode.ChangePatternPin -> confirm(inputMode, hash)
            // Save runs before done, so the new hash and kind are stored before the next screen
            // opens. A mismatch shows a toast and goes back to choose again.
            AppLockActionMode.Confirmation -> if (hash == inputHash) {
                save(hash, inputMode)
                done()
            } else {
                Toast.makeText(requireContext(), L.t("That didn't match. Choose again."), Toast.LENGTH_LONG).show()
                restart(inputMode)
            }
            // A wrong entry stays on this screen; refuse replaces the prompt and clears the input
            // for another try.
            AppLockActionMode.Unlock -> if (hash == inputHash) done()
                else refuse(if (inputMode == InputMode.Pin) L.t("Wrong PIN, try again") else L.t("Wrong pattern, try again"))
        }
    }

    /**
     * Both inputs are cleared, whichever one is showing, so the next entry starts empty. The
     * message stays until showInput runs again.
     */
    private fun refuse(message: String) {
        binding.applockMessageText.text = message
        binding.applockPinLockView.resetPinLockView()
        binding.applockPatternLockView.clearPattern()
    }

    /** Asks for hash's input again. */
    protected open fun confirm(inputMode: InputMode, hash: String) {
        // Copies all of this screen's arguments, packageName among them, and overrides only mode,
        // kind and hash. The confirmation screen is therefore this same destination, with the
        // first hash as its inputHash.
        val confirmArgs = ApplockPinFragmentArgs.Builder(args).setMode(AppLockActionMode.Confirmation)
            .setInputMode(inputMode).setInputHash(hash).build()
        findNavController().navigate(R.id.nav_applock_pin, confirmArgs.toBundle())
    }

    /**
     * Stores the confirmed hash together with the kind it was entered with, for later Unlock
     * checks.
     */
    protected open fun save(hash: String, inputMode: InputMode) = AppLockManager.setPin(hash, inputMode)

    /** The confirmation didn't match: back to choosing, which is still in inputMode. */
    protected open fun restart(inputMode: InputMode) {
        // This relies on confirm having pushed the confirmation screen directly on top of the
        // setting screen.
        findNavController().popBackStack()
    }

    /** The PIN is set or was right: a locked app is let through, else the app list opens. */
    protected open fun done() {
        // Any packageName other than the string "null" counts as a locked app waiting to be let
        // through. The app is recorded in unlockedPackage, and the hosting activity is finished.
        if (args.packageName != "null") {
            AppLockManager.unlockedPackage = args.packageName
            requireActivity().finish()
        } else {
            findNavController().navigate(MobileNavigationDirections.actionNavToApplockList())
        }
    }

    /**
     * Opens the reset dialog; BookmarksPinFragment points this at its own dialog.
     */
    protected open fun forgot() = findNavController().navigate(R.id.nav_applock_reset_dialog)
}
