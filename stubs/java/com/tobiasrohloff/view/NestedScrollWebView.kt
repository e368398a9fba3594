package com.tobiasrohloff.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * Stand-in for NestedScrollWebView of com.tobiasrohloff:nestedscrollwebview, which the Maven
 * registry doesn't serve: a WebView that takes part in nested scrolling, so that a scrolling parent
 * can follow the page.
 */
class NestedScrollWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        isNestedScrollingEnabled = true
    }
}
