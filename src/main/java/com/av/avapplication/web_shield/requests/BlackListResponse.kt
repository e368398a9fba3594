/*
 * Immutable value holding a nullable error list, a base URL and a master file name.
 */
package com.av.avapplication.web_shield.requests

data class BlackListResponse(val errors: List<String>?, val baseUrl: String, val masterFileName: String)
