package com.av.avapplication.ui.appLock.data

import android.graphics.drawable.Drawable

/** An installed app in the app lock lists; locked is whether it is (or is chosen to be) locked. */
class AppLockItem(val packageName: String, val displayName: String, val icon: Drawable?, var locked: Boolean)
