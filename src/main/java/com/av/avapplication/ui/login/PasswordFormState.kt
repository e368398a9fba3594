package com.av.avapplication.ui.login

/**
 * Data validation state of the password form.
 */
data class PasswordFormState(
    val currentPasswordError: String? = null,
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
    val isDataValid: Boolean = false
)
