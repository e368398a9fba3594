package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

/** The library that sends the request. */
internal data class SdkInfo(
    @SerializedName("sdk_name")
    var name: String? = "mavapi",

    @SerializedName("sdk_version")
    var version: String? = "1.0"
)
