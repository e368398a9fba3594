package com.av.avapplication.ui.paywall

import androidx.lifecycle.ViewModel

/**
 * What a paywall is shown for; sourceName tells the upgrade page where the user came from.
 */
abstract class PaywallViewModel : ViewModel() {
    abstract val sourceName: String
}
