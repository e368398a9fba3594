package com.brarilia.mavapi

/** Builds one of the library's configurations; Initializer.add takes it. */
interface Builder {
    fun build(): Any
}
