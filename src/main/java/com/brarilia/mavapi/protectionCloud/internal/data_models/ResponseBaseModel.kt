/*
 * Same shape as the request for parsed replies, except the "sha256" map holds PackageResponseInfo
 * values.
 */
package com.brarilia.mavapi.protectionCloud.internal.data_models

import com.google.gson.annotations.SerializedName

internal data class ResponseBaseModel(
  @SerializedName("sha256")
  var sha256: Map<String, PackageResponseInfo>,

  @SerializedName("metadata")
  var metadata: Metadata,

  @SerializedName("flags")
  var flags: Int
)
