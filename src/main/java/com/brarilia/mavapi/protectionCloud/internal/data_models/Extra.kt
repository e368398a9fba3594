package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

/**
 * Model class to generate Json data of [Extra] necessary
 * for Analysis Request.
 * @param sdkInfo This field is of type [SdkInfo]
 * @param deviceInfo This field is of type [DeviceInfo]
 * @param configInfo This field is of type [ConfigInfo].
 */
internal data class Extra(

        @SerializedName("sdk_info")
        var sdkInfo: SdkInfo? = SdkInfo(),

        @SerializedName("device_info")
        var deviceInfo: DeviceInfo? = DeviceInfo(),

        @SerializedName("config_info")
        var configInfo: ConfigInfo? = ConfigInfo()

) {
    /**
     * Checks only for null children, not their own isEmpty. The defaults always create all three,
     * so a default Extra is never empty, even if each child is.
     */
    fun isEmpty(): Boolean = sdkInfo == null && deviceInfo == null && configInfo == null
}
