/*
 * One region entry from the regions reply, holding its id, name and host.
 */
package com.av.avapplication.brariliaVpn

data class VpnRegion(val id: String, val name: String, val host: String)
