package com.av.avapplication.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The animation shown while a check runs. */
class AnimatedScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr)
