package com.av.avapplication.ui.paywall

/** This device has no licence of the account's left. */
class DevicePaywallViewModel : PaywallViewModel() {
    override val sourceName = "device"
}
