/*
 * Immutable value holding a type name, a version number and a paid flag.
 */
package com.av.avapplication.web_shield.requests

data class BlackListRequest (val type: String, val version: Int, val paid: Boolean)
