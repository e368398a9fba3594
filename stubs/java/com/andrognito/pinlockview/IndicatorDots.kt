/*
 * Sizes, spacing and colour are fixed here, and attrs reach only View. The library reads dot
 * diameter, spacing, backgrounds and indicator type from layout attributes.
 */
package com.andrognito.pinlockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for IndicatorDots of com.andrognito:pinlockview (see PinLockView): one dot per PIN
 * digit, filled for the digits entered.
 */
class IndicatorDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var pinLength = 4
        set(value) {
            field = value
            requestLayout()
        }
    private var filled = 0
    private val step = 24 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = step / 12
    }

    internal fun updateDot(length: Int) {
        filled = length
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize((step * pinLength).toInt(), widthMeasureSpec), resolveSize(step.toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - step * pinLength) / 2
        for (i in 0 until pinLength) {
            paint.style = if (i < filled) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(left + step * (i + 0.5f), height / 2f, step / 4, paint)
        }
    }
}
