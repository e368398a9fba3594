/*
 * Data class wrapping a single language string, with value-based equality and copy.
 */
package com.av.avapplication.RxMessages

data class LanguageChangedMessage(val language: String)
