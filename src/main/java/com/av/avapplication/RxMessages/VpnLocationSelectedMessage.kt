/*
 * Pairs a selected VpnLocation with a setDefault flag that defaults to false.
 */
package com.av.avapplication.RxMessages

import com.av.sscore.VpnLocation

data class VpnLocationSelectedMessage(val selected: VpnLocation, val setDefault: Boolean = false)
