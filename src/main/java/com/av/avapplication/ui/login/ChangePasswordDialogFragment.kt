/*
 * A password-change dialog with its own LoginViewModel, set to CHANGE_MODE before any call. OK
 * passes the current, new and confirmation fields to changePassword. Field errors arrive through
 * passwordFormState, and the account service's answer through loginResult, which either shows a
 * toast and dismisses or puts the error under the current-password field. While a valid request is
 * pending, progress shows and OK is disabled; loginResult undoes both.
 */
package com.av.avapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.av.avapplication.databinding.ChangePasswordDialogFragmentBinding
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * Changes the signed-in account's password at the account service once the fields are valid.
 */
class ChangePasswordDialogFragment : DialogFragment() {

    private lateinit var binding: ChangePasswordDialogFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scoped to this dialog, so it is separate from the AccountFragment's instance and its
        // mode.
        val viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.mode = CHANGE_MODE
        binding.titleDisplay.text = L.t("Change Password")
        binding.currentPasswordLayout.hint = L.t("Current Password")
        binding.newPasswordLayout.hint = L.t("New Password")
        binding.confirmPasswordLayout.hint = L.t("Confirm Password")
        binding.cancelButton.text = L.t("Cancel")
        binding.okButton.text = L.t("OK")

        // Each state overwrites all three errors, so null values clear ones shown before.
        viewModel.passwordFormState.observe(viewLifecycleOwner) { state ->
            binding.currentPasswordLayout.error = state.currentPasswordError
            binding.newPasswordLayout.error = state.newPasswordError
            binding.confirmPasswordLayout.error = state.confirmPasswordError
        }
        // Any result hides progress and re-enables OK before the outcome is handled.
        viewModel.loginResult.observe(viewLifecycleOwner) { result ->
            binding.progressBar.visibility = View.GONE
            binding.okButton.isEnabled = true
            // A non-null success counts as a changed password; anything else is shown as an error
            // on the current-password field.
            if (result.success != null) {
                Toast.makeText(requireContext(), L.t("Your password was changed"), Toast.LENGTH_LONG).show()
                dismiss()
            } else {
                binding.currentPasswordLayout.error = result.error
            }
        }

        binding.cancelButton.setOnClickListenerWithUiLock { dismiss() }
        // Raw field texts are passed untrimmed, so spaces count as part of a password.
        binding.okButton.setOnClickListenerWithUiLock {
            viewModel.changePassword(binding.currentPassword.text.toString(), binding.newPassword.text.toString(),
                binding.confirmPassword.text.toString())
            // Progress and the disabled button are shown only if changePassword left the form
            // marked valid, so an invalid entry just shows its field errors.
            if (viewModel.passwordFormState.value?.isDataValid == true) {
                binding.progressBar.visibility = View.VISIBLE
                binding.okButton.isEnabled = false
            }
        }
    }
}
