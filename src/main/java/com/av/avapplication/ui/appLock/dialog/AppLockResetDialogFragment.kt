/*
 * Lets a user who forgot the app lock PIN prove who they are with the account password. verify
 * signs in again on a background thread with the stored email, that password and this device's id.
 * Back on the main thread, it either shows the reply's error under the password field or calls
 * verified, which moves on to entering a new PIN. verified is open and protected, so a subclass
 * may replace what follows a successful check.
 */
package com.av.avapplication.ui.appLock.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.databinding.FragmentAppLockResetDialogBinding
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.ui.appLock.input.ApplockPinFragmentArgs
import com.av.sscore.UserAccount
import com.quavero.utilizr.DeviceUuidFactory
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * A forgotten PIN: the account's password, checked by the account service, lets a new one be set.
 */
open class AppLockResetDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentAppLockResetDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppLockResetDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.line1.text = L.t("Forgot your PIN?")
        binding.line2.text = L.t("Enter the password of your account to choose a new one.")
        binding.line3.text = UserAccount.email
        binding.passwordEntry.hint = L.t("Password")
        binding.applockResetProgress.visibility = View.GONE
        binding.buttonCancel.text = L.t("Cancel")
        binding.buttonCancel.setOnClickListener { dismiss() }
        binding.buttonVerify.text = L.t("Verify")
        binding.buttonVerify.setOnClickListenerWithUiLock { verify() }
    }

    private fun verify() {
        val password = binding.passwordEntry.text.toString()
        val deviceId = DeviceUuidFactory(requireContext().applicationContext).deviceUuid.toString()
        binding.applockResetProgress.visibility = View.VISIBLE
        // While the request runs, the button stays disabled and the progress indicator visible, so
        // a second tap starts no second sign-in.
        binding.buttonVerify.isEnabled = false
        Thread {
            val reply = UserAccount.logIn(UserAccount.email, password, deviceId)
            Handler(Looper.getMainLooper()).post {
                // The dialog may have been dismissed while the request ran. This check keeps the
                // result from touching the views of a fragment that is no longer added.
                if (!isAdded) return@post
                binding.applockResetProgress.visibility = View.GONE
                binding.buttonVerify.isEnabled = true
                if (reply.error == null) verified() else binding.passwordEntry.error = reply.error
            }
        }.start()
    }

    /** The password was right: a new PIN is set, then the locked app or the app list follows. */
    protected open fun verified() {
        // The package name comes from the arguments of the PIN screen beneath this dialog, so a
        // reset opened from a locked app carries that app on to the new-PIN screen. An empty
        // bundle is used when there is no entry below.
        val pinScreenArgs = ApplockPinFragmentArgs.fromBundle(findNavController().previousBackStackEntry?.arguments ?: Bundle())
        findNavController().navigate(AppLockResetDialogFragmentDirections.actionNavApplockresetEnterNewPin()
            .setInputMode(AppLockManager.inputMode).setPackageName(pinScreenArgs.packageName))
    }
}
