/*
 * Pairs an autocomplete string with its UriType, which defaults to Saerch.
 */
package com.av.avapplication.browser

data class AutoCompleteResult (var uriType: UriType = UriType.Saerch, var value: String)
