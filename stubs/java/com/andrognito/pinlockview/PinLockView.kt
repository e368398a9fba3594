/*
 * The keypad here is fixed rows of white buttons, and pinLength can only be set in code because
 * attrs reach only LinearLayout. The library reads pinLength and keypad styling from layout
 * attributes.
 */
package com.andrognito.pinlockview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Space

/**
 * Stand-in for PinLockView of com.andrognito:pinlockview, which the Maven registry doesn't serve:
 * a keypad of the digits and a delete key that collects a PIN of pinLength digits, shows how many
 * are entered on the attached IndicatorDots and tells the PinLockListener.
 */
class PinLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var pinLength = 4
    private var pin = ""
    private var listener: PinLockListener? = null
    private var indicatorDots: IndicatorDots? = null

    init {
        orientation = VERTICAL
        for (row in listOf("123", "456", "789", " 0$DELETE")) {
            val keys = LinearLayout(context)
            for (key in row.map { it.toString() }) {
                val view = if (key.isBlank()) Space(context) else Button(context, null, android.R.attr.borderlessButtonStyle).apply {
                    text = key
                    textSize = 24f
                    setTextColor(Color.WHITE)
                    setOnClickListener { press(key) }
                }
                keys.addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(keys, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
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
