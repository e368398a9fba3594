package com.av.avapplication.web_shield.requests

import com.av.avapplication.web_shield.rooms_database.Category

/** The blacklist service's verdict on url: the category it is listed in, or null when not listed. */
data class UrlClassification(val url: String, val category: Category?)
