/*
 * Immutable data class holding one Boolean flag; instances are equal when flags match.
 */
package com.av.avapplication.RxMessages

data class AutoLoginMessage(val isBusy: Boolean)
