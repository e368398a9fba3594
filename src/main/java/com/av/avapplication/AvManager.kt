package com.av.avapplication

import android.graphics.drawable.Drawable

object AvManager {
    /** A package the scan found a threat in. */
    class AntiVirusResultItem(val packageName: String, var packageImage: Drawable? = null)
}
