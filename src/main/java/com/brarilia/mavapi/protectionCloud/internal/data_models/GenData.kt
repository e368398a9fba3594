package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

/**
 * Model class to generate json data needed for Analysis Request
 * @param dexSize holds the dex size
 * @param parentApkSha256 holds the parent apk sha value
 * @param packageInfo holds all package information from [ApcPackageInfoModel.fromPackageInfo]
 * @param certificateHash holds all certificate hash values
 */
internal data class GenData(

        @SerializedName("dex_size")
        var dexSize: Long?,

        @SerializedName("parent_apk_sha256")
        var parentApkSha256: String?,

        @SerializedName("package_info")
        var packageInfo: PackageInfo?,

        @SerializedName("certificate_hash")
        var certificateHash: List<String>?

) {
    /**
     * Checks only for null. An empty string or empty list still counts as present, so anything
     * built by fromPackageInfo is never empty.
     */
    fun isEmpty(): Boolean = dexSize == null && parentApkSha256 == null && packageInfo == null && certificateHash == null
}
