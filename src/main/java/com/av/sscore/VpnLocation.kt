package com.av.sscore

/** A VPN server location: a region of the VPN API, connected to through host. */
data class VpnLocation(val id: String, val name: String, val host: String)
