/*
 * Data class carrying one java.util.Date stamp; instances are equal when dates are equal.
 */
package com.av.avapplication.RxMessages

import java.util.Date

data class ScanSuccessBackPressedmessage(val stamp: Date)
