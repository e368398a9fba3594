/*
 * Request body serialized as JSON: a "sha256" map of per-package info, plus device metadata and a
 * flags integer.
 */
package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

internal data class RequestBaseModel(
  @SerializedName("sha256")
  var sha256: Map<String, ApcPackageInfoModel>,

  @SerializedName("metadata")
  var metadata: Metadata,

  @SerializedName("flags")
  var flags: Int
) {
  /**
   * Uses a fresh default Metadata() and flags of 0.
   */
  internal constructor(sha256: Map<String, ApcPackageInfoModel>) : this(
    sha256,
    Metadata(),
    0
  )
}
