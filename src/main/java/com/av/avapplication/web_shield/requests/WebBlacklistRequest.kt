/*
 * Immutable value pairing a URL string with a paid flag.
 */
package com.av.avapplication.web_shield.requests

data class WebBlacklistRequest (val url: String, val paid:Boolean)
