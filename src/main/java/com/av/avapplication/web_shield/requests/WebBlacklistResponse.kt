/*
 * Wraps a single UrlClassification under the field name data.
 */
package com.av.avapplication.web_shield.requests

public data class WebBlacklistResponse(val data: UrlClassification)
