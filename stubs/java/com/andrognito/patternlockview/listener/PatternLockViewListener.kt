/*
 * The four callbacks PatternLockView calls.
 */
package com.andrognito.patternlockview.listener

import com.andrognito.patternlockview.PatternLockView

/** Stand-in for PatternLockViewListener of com.andrognito:patternlockview (see PatternLockView). */
interface PatternLockViewListener {
    fun onStarted()
    fun onProgress(progressPattern: List<PatternLockView.Dot>)
    fun onComplete(pattern: List<PatternLockView.Dot>)
    fun onCleared()
}
