/*
 * Unlike the library, whose dotCount, dot sizes and colours come from layout attributes, this stub
 * passes attrs only to View. The grid is therefore always 3x3, with white dots and a white path.
 */
package com.andrognito.patternlockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.andrognito.patternlockview.listener.PatternLockViewListener
import kotlin.math.abs

/**
 * Stand-in for PatternLockView of com.andrognito:patternlockview, which the Maven registry doesn't
 * serve: a 3x3 grid of dots; a touch path through the dots makes the pattern, which the listeners
 * get while it grows and when the finger lifts.
 */
class PatternLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    class Dot(val row: Int, val column: Int) {
        val id: Int get() = row * DOT_COUNT + column
    }

    private val pattern = ArrayList<Dot>()
    private val listeners = ArrayList<PatternLockViewListener>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 4 * resources.displayMetrics.density
    }

    fun addPatternLockListener(listener: PatternLockViewListener) {
        listeners += listener
    }

    fun clearPattern() {
        pattern.clear()
        invalidate()
        listeners.forEach { it.onCleared() }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pattern.clear()
                listeners.forEach { it.onStarted() }
                touch(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> touch(event.x, event.y)
            MotionEvent.ACTION_UP -> if (pattern.isNotEmpty()) listeners.forEach { it.onComplete(ArrayList(pattern)) }
        }
        invalidate()
        return true
    }

    /** Adds the dot under x, y (within a third of a cell of its centre) unless it is in already. */
    private fun touch(x: Float, y: Float) {
        val cellWidth = width / DOT_COUNT.toFloat()
        val cellHeight = height / DOT_COUNT.toFloat()
        val column = (x / cellWidth).toInt()
        val row = (y / cellHeight).toInt()
        if (row !in 0 until DOT_COUNT || column !in 0 until DOT_COUNT) return
        if (abs(x - (column + 0.5f) * cellWidth) > cellWidth / 3 || abs(y - (row + 0.5f) * cellHeight) > cellHeight / 3) return
        if (pattern.any { it.row == row && it.column == column }) return
        pattern += Dot(row, column)
        listeners.forEach { it.onProgress(ArrayList(pattern)) }
    }

    override fun onDraw(canvas: Canvas) {
        val cellWidth = width / DOT_COUNT.toFloat()
        val cellHeight = height / DOT_COUNT.toFloat()
        fun x(dot: Dot) = (dot.column + 0.5f) * cellWidth
        fun y(dot: Dot) = (dot.row + 0.5f) * cellHeight
        for (id in 0 until DOT_COUNT * DOT_COUNT) {
            val dot = Dot(id / DOT_COUNT, id % DOT_COUNT)
            val selected = pattern.any { it.id == id }
            canvas.drawCircle(x(dot), y(dot), cellWidth / if (selected) 8 else 16, paint)
        }
        pattern.zipWithNext { from, to -> canvas.drawLine(x(from), y(from), x(to), y(to), paint) }
    }

    companion object {
        const val DOT_COUNT = 3
    }
}
