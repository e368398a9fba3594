package com.av.avapplication.ui.login

/**
 * User details shown once signed in.
 */
data class LoggedInUserView(val displayName: String, val email: String)
