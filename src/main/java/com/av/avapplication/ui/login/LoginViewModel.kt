/*
 * Validates the sign-up, log-in and change-password forms and sends valid ones to the account
 * service. Each validation call builds a form state, posts it to LiveData and returns it. login
 * and changePassword validate first and then hand the request to call. call runs it on the IO
 * dispatcher and posts a LoginResult. The caller sets mode, which chooses the rules, the request
 * and what happens after success.
 */
package com.av.avapplication.ui.login

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.av.avapplication.AvApplication
import com.av.avapplication.R
import com.av.avapplication.RxMessages.UserChangedMessage
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.UserAccount
import com.quavero.utilizr.DeviceUuidFactory
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * SIGNUP_MODE adds the name, 8-character and confirmation checks. CHANGE_MODE only changes what
 * call does after success.
 */
const val SIGNUP_MODE = 1
const val LOGIN_MODE = 2
const val CHANGE_MODE = 3

/** The error text for an e-mail address, or null when it is valid. */
fun emailError(email: String): String? = when {
    // Blank input is checked first, so "   " gets the "enter" message rather than the format
    // message.
    email.isBlank() -> L.t("Please enter your e-mail address")
    !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> L.t("Please enter a valid e-mail address")
    else -> null
}

/**
 * For example, "abc12345" has 8 characters and passes, while 7 characters fail. Log-in mode never
 * applies this check.
 */
private fun newPasswordError(password: String): String? =
    if (password.length < 8) L.t("The password needs at least 8 characters") else null

/**
 * The account form in its mode (sign up, log in, or change of password): validates the fields
 * and sends a valid form to the account service.
 */
class LoginViewModel : ViewModel() {
    /**
     * call reads mode again after the request returns, so changing it during a request changes the
     * success branch.
     */
    var mode = LOGIN_MODE

    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    private val _passwordForm = MutableLiveData<PasswordFormState>()
    val passwordFormState: LiveData<PasswordFormState> = _passwordForm

    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult

    /**
     * In log-in mode only the e-mail and a non-empty password are checked. The full name and the
     * confirmation are ignored.
     */
    fun loginDataChanged(fullname: String, username: String, password: String, confirmPassword: String): LoginFormState {
        val signUp = mode == SIGNUP_MODE
        val state = LoginFormState(
            fullnameError = if (signUp && fullname.isBlank()) L.t("Please enter your full name") else null,
            usernameError = emailError(username),
            passwordError = if (password.isEmpty()) L.t("Please enter your password") else if (signUp) newPasswordError(password) else null,
            confirmPasswordError = if (signUp && confirmPassword != password) L.t("The passwords don't match") else null
        )
        // The state is first built with isDataValid false and then copied. It is valid only when
        // every error is null, so a signup with mismatched passwords gives false.
        val valid = state.copy(isDataValid = listOf(state.fullnameError, state.usernameError, state.passwordError, state.confirmPasswordError).all { it == null })
        // LiveData's value setter must run on the main thread.
        _loginForm.value = valid
        return valid
    }

    fun passwordDataChanged(currentPassword: String, newPassword: String, confirmPassword: String): PasswordFormState {
        val state = PasswordFormState(
            currentPasswordError = if (currentPassword.isEmpty()) L.t("Please enter your current password") else null,
            newPasswordError = newPasswordError(newPassword),
            confirmPasswordError = if (confirmPassword != newPassword) L.t("The passwords don't match") else null
        )
        val valid = state.copy(isDataValid = listOf(state.currentPasswordError, state.newPasswordError, state.confirmPasswordError).all { it == null })
        _passwordForm.value = valid
        return valid
    }

    /** Signs up or logs in, as the mode says, when the form is valid. */
    fun login(fullname: String, username: String, password: String, confirmPassword: String) {
        // Validating again publishes field errors even on a direct submit. An invalid form returns
        // without posting any LoginResult.
        if (!loginDataChanged(fullname, username, password, confirmPassword).isDataValid) return
        val deviceId = DeviceUuidFactory(AvApplication.applicationContext()).deviceUuid.toString()
        val email = username.trim()
        call {
            // Only the name and e-mail are trimmed. The password is sent exactly as typed.
            if (mode == SIGNUP_MODE) UserAccount.signUp(fullname.trim(), email, password, deviceId)
            else UserAccount.logIn(email, password, deviceId)
        }
    }

    fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String) {
        // If validation fails, nothing is sent and no LoginResult is posted.
        if (passwordDataChanged(currentPassword, newPassword, confirmPassword).isDataValid) {
            call { UserAccount.changePassword(currentPassword, newPassword) }
        }
    }

    private fun call(request: () -> UserAccount.Reply) {
        // viewModelScope posts the result on the main thread and cancels a request still running
        // when the ViewModel is cleared.
        viewModelScope.launch {
            val reply = withContext(Dispatchers.IO) { request() }
            _loginResult.value = if (reply.error != null) {
                // The service's error text is itself the translation key. A field name not in the
                // table gives a null field.
                LoginResult(error = L.t(reply.error), field = fields[reply.field])
            } else {
                // A password change keeps the stored auto-login token and announces no user
                // change.
                if (mode != CHANGE_MODE) {
                    MyAppSettings.autoLoginToken = reply.autoLoginToken
                    RxBus.publish(UserChangedMessage(Date()))
                }
                // The user view reads UserAccount after the request, so it reflects whatever the
                // reply left there.
                LoginResult(success = LoggedInUserView(UserAccount.fullName, UserAccount.email))
            }
        }
    }

    /**
     * "email" maps to the username layout because the e-mail is entered in that field.
     */
    companion object {
        /** The form field, by layout id, that the service's error field names. */
        private val fields = mapOf(
            "email" to R.id.username_layout, "password" to R.id.password_layout,
            "current" to R.id.current_password_layout
        )
    }
}
