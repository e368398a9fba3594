/*
 * Shows scan progress as a ring: a dark full circle as the track and a highlight-coloured arc over
 * it, starting at the top and sweeping clockwise. Setting progress clamps it and invalidates, so
 * onDraw draws the new value on the next frame.
 */
package com.av.avapplication.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.av.avapplication.R

/** A ring that fills with the scan's progress (0 to 100). */
class AnimatedScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = Color.DKGRAY }
    private val arc = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; color = ContextCompat.getColor(context, R.color.highlightText) }
    private val bounds = RectF()

    var progress = 0
        set(value) {
            // Out-of-range values are clamped; for example, 130 is stored as 100 and -5 as 0.
            field = value.coerceIn(0, 100)
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        // The stroke is 5% of the width, and the bounds are inset by it. For example, a width of
        // 200 gives a stroke of 10 and an oval from 10 to 190.
        val stroke = width * 0.05f
        track.strokeWidth = stroke
        arc.strokeWidth = stroke
        bounds.set(stroke, stroke, width - stroke, height - stroke)
        canvas.drawOval(bounds, track)
        // -90 degrees is the top. Each percent is 3.6 degrees, so a progress of 25 sweeps 90
        // degrees, a quarter of the ring.
        canvas.drawArc(bounds, -90f, progress * 3.6f, false, arc)
    }
}
