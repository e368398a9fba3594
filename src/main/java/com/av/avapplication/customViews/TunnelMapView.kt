/*
 * Draws two filled circles on the horizontal midline, at a quarter and three quarters of the
 * width, joined by a line. When connected, everything is green. Otherwise the line and the device
 * circle are grey and the server circle is red. Setting connected invalidates the view, so the
 * change shows on the next draw.
 */
package com.av.avapplication.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The VPN screen's map: this device and the VPN server, joined by the tunnel once it is up. */
class TunnelMapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    var connected = false
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 6f }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The radius is an eighth of the height; for example, a view 160 px high gets circles of
        // radius 20 centred at y 80.
        val radius = height / 8f
        val y = height / 2f
        val device = width / 4f
        val server = width * 3 / 4f
        paint.color = if (connected) Color.parseColor("#00C853") else Color.GRAY
        canvas.drawLine(device, y, server, y, paint)
        canvas.drawCircle(device, y, radius, paint)
        // The colour is set again because the line and the device circle were drawn with the first
        // colour.
        paint.color = if (connected) Color.parseColor("#00C853") else Color.parseColor("#FF5252")
        canvas.drawCircle(server, y, radius, paint)
    }
}
