package com.av.avapplication.ui.paywall

/** The antivirus paywall: real-time protection and scans. */
class AvPaywallViewModel : PaywallViewModel() {
    override val sourceName = "antivirus"
}
