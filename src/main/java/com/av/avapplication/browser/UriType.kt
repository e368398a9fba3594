package com.av.avapplication.browser

/** What a query in the browser is: a web address to open or text to search for. */
enum class UriType { Saerch, Url }
