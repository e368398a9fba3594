/*
 * Carries the regions reply: a list of VpnRegion plus lang, type and ttl.
 */
package com.av.avapplication.brariliaVpn

data class GetRegionResponse(
    val regions: List<VpnRegion>,
    val lang: String,
    val type: String,
    val ttl: Long
)
