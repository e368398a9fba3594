package com.av.avapplication.ui.appLock.input

/**
 * What the PIN screen does: set a new PIN (InitialSet, or ChangePatternPin from the app list),
 * confirm the one just set, or check the PIN to unlock.
 */
enum class AppLockActionMode { InitialSet, Confirmation, ChangePatternPin, Unlock }
