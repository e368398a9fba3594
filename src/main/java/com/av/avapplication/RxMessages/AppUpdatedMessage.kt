/*
 * Immutable data class carrying a single Long time value, compared by value.
 */
package com.av.avapplication.RxMessages

data class AppUpdatedMessage(val time: Long)
