package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.brarilia.mavapi.db.AntivirusPackageInfo
import com.google.gson.annotations.SerializedName

/**
 * Top level model class to generate Json data necessary for
 * Analysis Request.
 * @param size size of package
 * @param genData The generation data necessary for Analysis
 *
 */
internal data class ApcPackageInfoModel(

        @SerializedName("size")
        var size: Long,

        @SerializedName("gen_data")
        var genData: GenData

) {
    /**
     * The one-argument factory is the other one with no parent hash. PackageInfo arguments are
     * positional, so their order must match its constructor.
     */
    companion object {
        /**
         * Creates an object of ApcPackageInfoModel using [AntivirusPackageInfo]
         * @param pkgInfo An object of type AntivirusPackageInfo.
         * @see ApcPackageInfoModel
         * @return [ApcPackageInfoModel]
         */
        fun fromPackageInfo(pkgInfo: AntivirusPackageInfo): ApcPackageInfoModel =
                // No parent analysis: the parent hash stays null.
                fromPackageInfo(pkgInfo, null)

        /**
         * Creates an object of ApcPackageInfoModel using [AntivirusPackageInfo] and the parent analysis response
         * @param pkgInfo An object of type [AntivirusPackageInfo]
         * @param parentHash the field [GenData.parentApkSha256] for the current analysis request
         * @see ApcPackageInfoModel
         * @return [ApcPackageInfoModel]
         */
        fun fromPackageInfo(pkgInfo: AntivirusPackageInfo, parentHash: String?): ApcPackageInfoModel {
            // parentHash goes into parent_apk_sha256 unchanged and may be null. versionCode is
            // widened to Long, so no value is lost. The certificate hashes are split on commas, so
            // "a,b" becomes ["a", "b"]; the list always has at least one element, even for an
            // empty string.
            return ApcPackageInfoModel(
                    pkgInfo.size,
                    GenData(
                            pkgInfo.dexSize,
                            parentHash,
                            PackageInfo(
                                    pkgInfo.packageName,
                                    pkgInfo.versionName,
                                    pkgInfo.versionCode.toLong(),
                                    pkgInfo.packageInstaller,
                                    pkgInfo.homeActivity,
                                    pkgInfo.launcherActivity,
                                    pkgInfo.launcherIconPresent,
                                    pkgInfo.deviceAdmin,
                                    pkgInfo.systemApp,
                                    pkgInfo.sdkMinVersion,
                                    pkgInfo.sdkTargetVersion
                            ),
                            pkgInfo.certificateHash.split(",")
                    )
            )
        }
    }
}
