/*
 * Carries a query string plus a keyboard flag that defaults to false when omitted.
 */
package com.av.avapplication.RxMessages

data class NewSearchMessage(val query: String, val needsHideKeyboard: Boolean = false)
