package com.av.avapplication.ui.login

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
    var fullnameError: String? = null,
    var usernameError: String? = null,
    var passwordError: String? = null,
    var confirmPasswordError: String? = null,
    val isDataValid: Boolean = false
)
