/*
 * Holds details of one installed package as a Gson-serializable record whose JSON keys come from
 * the SerializedName annotations. Every field is nullable, and isEmpty reports whether the
 * descriptive fields were all left null.
 */
package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

internal data class PackageInfo(
  @SerializedName("package_name")
  var packageName: String?,
  @SerializedName("version_name")
  var versionName: String?,
  @SerializedName("version_code")
  var versionCode: Long?,
  @SerializedName("package_installer")
  var packageInstaller: String?,
  @SerializedName("home_activity")
  var homeActivity: String?,
  @SerializedName("launcher_activity")
  var launcherActivity: String?,
  @SerializedName("launcher_icon_present")
  var launcherIconPresent: Int?,
  @SerializedName("device_admin")
  var deviceAdmin: Int?,
  @SerializedName("system_app")
  var systemApp: Int?,
  @SerializedName("sdk_min_version")
  var sdkMinVersion: Int?,
  @SerializedName("sdk_target_version")
  var sdkTargetVersion: Int?
) {
  /**
   * Checks only eight of the eleven fields: launcherIconPresent, deviceAdmin and systemApp are
   * ignored, so a record with systemApp = 1 and everything else null still returns true.
   */
  fun isEmpty(): Boolean {
    return packageName == null && versionName == null && versionCode == null && packageInstaller == null
        && homeActivity == null && launcherActivity == null && sdkMinVersion == null && sdkTargetVersion == null
  }
}
