package com.av.avapplication.loadables

object AppLockManager {
    fun isEnabled(): Boolean = false
}
