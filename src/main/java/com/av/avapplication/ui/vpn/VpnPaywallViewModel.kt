package com.av.avapplication.ui.vpn

import com.av.avapplication.ui.paywall.PaywallViewModel

/** The VPN paywall: connecting needs a licence. */
class VpnPaywallViewModel : PaywallViewModel() {
    override val sourceName = "vpn"
}
