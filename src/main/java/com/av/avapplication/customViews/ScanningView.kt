package com.av.avapplication.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.av.avapplication.R

/** The icon of the app being scanned, with a scan line that moves down as apps go by. */
class ScanningView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val line = Paint().apply { color = ContextCompat.getColor(context, R.color.highlightText); strokeWidth = 4f }
    private var step = 0

    fun showApp(icon: Drawable?) {
        setImageDrawable(icon)
        step = (step + 1) % 10
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = height * (step + 0.5f) / 10
        canvas.drawLine(0f, y, width.toFloat(), y, line)
    }
}
