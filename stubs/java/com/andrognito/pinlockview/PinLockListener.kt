package com.andrognito.pinlockview

/** Stand-in for PinLockListener of com.andrognito:pinlockview (see PinLockView). */
interface PinLockListener {
    fun onComplete(pin: String)
    fun onEmpty()
    fun onPinChange(pinLength: Int, intermediatePin: String)
}
