package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

/**
 * The cloud's verdict on one hash: detection is the threat's name (null when clean), category its
 * kind, ttl how many seconds the verdict may be cached.
 */
internal data class PackageResponseInfo(
    @SerializedName("detection")
    var detection: String?,

    @SerializedName("category")
    var category: Int?,

    @SerializedName("ttl")
    var ttl: Long
)
