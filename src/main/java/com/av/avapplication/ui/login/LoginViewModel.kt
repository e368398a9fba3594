package com.av.avapplication.ui.login

/**
 * Form modes; each form mode needs its own distinct value.
 */
const val SIGNUP_MODE = 1
const val LOGIN_MODE = 2
const val CHANGE_MODE = 3
