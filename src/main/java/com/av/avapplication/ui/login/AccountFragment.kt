/*
 * Shows the log-in or sign-up form while signed out and the account view while signed in, driven
 * by UserAccount.isLoggedIn and a fragment-scoped LoginViewModel. The four form fields are looked
 * up once and used by position for hints, input and error clearing. Field errors come from
 * loginFormState, and the outcome of a log-in or sign-up from loginResult. updateUi recomputes all
 * visibility and labels. It runs when the view is created, when the mode switches, and whenever a
 * UserChangedMessage arrives on RxBus, which log-out publishes itself; that subscription ends in
 * onDestroyView.
 */
package com.av.avapplication.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.av.avapplication.R
import com.av.avapplication.RxMessages.UserChangedMessage
import com.av.avapplication.loadables.MyAppSettings
import com.av.sscore.UserAccount
import com.google.android.material.textfield.TextInputLayout
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import com.quavero.utilizr.setOnClickListenerWithUiLock
import io.reactivex.disposables.Disposable
import java.util.Date

/**
 * The account screen: the log-in or sign-up form while signed out, the account with password
 * change and log-out while signed in.
 */
class AccountFragment : Fragment() {

    /**
     * Obtained with this fragment as owner, so its mode and LiveData belong to this screen;
     * ChangePasswordDialogFragment gets a separate instance.
     */
    private lateinit var loginViewModel: LoginViewModel
    /**
     * The RxBus subscription made in onViewCreated, held so onDestroyView can dispose it.
     */
    private var userChanged: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // The order matters: the destructurings below read positions 0 to 3 as full name, e-mail,
        // password and confirmation.
        val layouts = listOf(R.id.fullname_layout, R.id.username_layout, R.id.password_layout, R.id.confirm_password_layout)
            .map { view.findViewById<TextInputLayout>(it) }
        val (fullname, username, password, confirmPassword) = layouts
        fullname.hint = L.t("Full Name")
        username.hint = L.t("E-mail Address")
        password.hint = L.t("Password")
        confirmPassword.hint = L.t("Confirm Password")
        val progress = view.findViewById<ProgressBar>(R.id.login_progress)
        val error = view.findViewById<TextView>(R.id.login_error)

        // Each new form state overwrites all four errors, so a null error clears one shown
        // earlier.
        loginViewModel.loginFormState.observe(viewLifecycleOwner) { state ->
            fullname.error = state.fullnameError
            username.error = state.usernameError
            password.error = state.passwordError
            confirmPassword.error = state.confirmPasswordError
        }
        // Any result ends the progress display. If the result names a layout id, the error goes
        // under that field; otherwise it goes to the general error text.
        loginViewModel.loginResult.observe(viewLifecycleOwner) { result ->
            progress.visibility = View.GONE
            val field = result.field?.let { view.findViewById<TextInputLayout>(it) }
            if (field != null) field.error = result.error else error.text = result.error
        }

        view.findViewById<Button>(R.id.login_button).setOnClickListenerWithUiLock {
            // The general error is cleared on each attempt; a field with no EditText is read as an
            // empty string.
            error.text = ""
            val (name, email, secret, confirm) = layouts.map { it.editText?.text?.toString() ?: "" }
            loginViewModel.login(name, email, secret, confirm)
            // loginFormState is read right after login, so progress appears only if that call has
            // already marked the data valid.
            if (loginViewModel.loginFormState.value?.isDataValid == true) progress.visibility = View.VISIBLE
        }
        view.findViewById<Button>(R.id.switch_mode_button).setOnClickListenerWithUiLock {
            // Toggles between the two modes; any mode other than LOGIN_MODE becomes LOGIN_MODE.
            loginViewModel.mode = if (loginViewModel.mode == LOGIN_MODE) SIGNUP_MODE else LOGIN_MODE
            // Errors are cleared so the fields that this mode hides or shows carry none over.
            layouts.forEach { it.error = null }
            updateUi()
        }
        view.findViewById<Button>(R.id.change_password_button).apply {
            text = L.t("Change Password")
            // Shown on the child fragment manager, so the dialog belongs to this fragment.
            setOnClickListenerWithUiLock { ChangePasswordDialogFragment().show(childFragmentManager, "change_password") }
        }
        view.findViewById<Button>(R.id.log_out_button).apply {
            text = L.t("Log Out")
            setOnClickListenerWithUiLock {
                UserAccount.logOut()
                // The stored autoLoginToken is blanked along with the log-out.
                MyAppSettings.autoLoginToken = ""
                // The screen is refreshed through the message rather than by calling updateUi, so
                // it takes the same path as any other user change.
                RxBus.publish(UserChangedMessage(Date()))
            }
        }
        // updateUi touches views, so it is posted to the UI thread; when no activity is attached
        // the message is dropped.
        userChanged = RxBus.subscribe<UserChangedMessage> { activity?.runOnUiThread { updateUi() } }
        updateUi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops updates once the view is gone; updateUi also returns early when there is
        // no view.
        userChanged?.dispose()
    }

    private fun updateUi() {
        // The view can already be gone when a message arrives, so nothing is updated then.
        val view = view ?: return
        val loggedIn = UserAccount.isLoggedIn
        val signUp = loginViewModel.mode == SIGNUP_MODE
        // For example, signed out in sign-up mode shows the form titled "Create Your Account" with
        // the full-name and confirm fields and a "Sign Up" button. Signed in shows only the
        // account view under "My Account".
        view.findViewById<View>(R.id.login_form).visibility = if (loggedIn) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.account_view).visibility = if (loggedIn) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.account_title).text =
            if (loggedIn) L.t("My Account") else if (signUp) L.t("Create Your Account") else L.t("Log In to Your Account")
        view.findViewById<TextView>(R.id.account_name).text = UserAccount.fullName
        view.findViewById<TextView>(R.id.account_email).text = UserAccount.email
        view.findViewById<View>(R.id.fullname_layout).visibility = if (signUp) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.confirm_password_layout).visibility = if (signUp) View.VISIBLE else View.GONE
        view.findViewById<Button>(R.id.login_button).text = if (signUp) L.t("Sign Up") else L.t("Log In")
        view.findViewById<Button>(R.id.switch_mode_button).text =
            if (signUp) L.t("I already have an account") else L.t("Create an account")
    }
}
