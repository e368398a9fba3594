package com.andrognito.pinlockview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.GridLayout

/**
 * Stand-in for PinLockView of com.andrognito:pinlockview, which the Maven registry doesn't serve:
 * a keypad of the digits and a delete key that collects a PIN of pinLength digits, shows how many
 * are entered on the attached IndicatorDots and tells the PinLockListener.
 */
class PinLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GridLayout(context, attrs) {

    var pinLength = 4
    private var pin = ""
    private var listener: PinLockListener? = null
    private var indicatorDots: IndicatorDots? = null

    init {
        columnCount = 3
        for (key in listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", DELETE)) {
            val view = if (key.isEmpty()) View(context) else Button(context).apply {
                text = key
                setOnClickListener { press(key) }
            }
            addView(view, LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f)))
        }
    }

    fun setPinLockListener(listener: PinLockListener) {
        this.listener = listener
    }

    fun attachIndicatorDots(dots: IndicatorDots) {
        indicatorDots = dots
        dots.pinLength = pinLength
        dots.updateDot(pin.length)
    }

    fun resetPinLockView() {
        pin = ""
        indicatorDots?.updateDot(0)
    }

    private fun press(key: String) {
        if (key == DELETE) pin = pin.dropLast(1)
        else if (pin.length < pinLength) pin += key
        else return
        indicatorDots?.updateDot(pin.length)
        when (pin.length) {
            0 -> listener?.onEmpty()
            pinLength -> listener?.onComplete(pin)
            else -> listener?.onPinChange(pin.length, pin)
        }
    }

    private companion object {
        const val DELETE = "⌫"
    }
}
