/*
 * Carries a license reply: traffic limit, expiration date, subscription and eval flags, grace
 * period and ids.
 */
package com.av.avapplication.brariliaVpn

import java.util.Date

data class GetLicenseResponse(
    val traffic_limit: Int,
    val expiration_date: Date,
    val type: String,
    val subscription: Boolean,
    val grace_period: Long,
    val eval: Boolean,
    val app_id: String,
    val campaign_id: String
)
