package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.brarilia.mavapi.GlobalData
import com.google.gson.annotations.SerializedName

/**
 * Model class to generate Json data of [ConfigInfo] necessary
 * for Analysis Request.
 * @param apcUrl This field is the url of the protection cloud config's APC url
 * @param countryCode This field is the country code of the protection cloud config's APC url
 * @param user_reserved This field is the reserved value of the protection cloud config
 */
internal data class ConfigInfo(

        @SerializedName("apc_url")
        var apcUrl: String? = GlobalData.protectionCloudConfig?.apcUrl?.url,

        @SerializedName("country_code")
        var countryCode: String? = GlobalData.protectionCloudConfig?.apcUrl?.countryCode,

        @SerializedName("reserved")
        var user_reserved: String? = GlobalData.protectionCloudConfig?.reserved

) {
    /**
     * True only when all three fields are null or empty. The defaults read GlobalData each time
     * the constructor runs, so a null protectionCloudConfig makes a default instance empty.
     */
    fun isEmpty(): Boolean = apcUrl.isNullOrEmpty() && countryCode.isNullOrEmpty() && user_reserved.isNullOrEmpty()

}
