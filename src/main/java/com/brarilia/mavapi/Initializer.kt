package com.brarilia.mavapi

/** Collects configurations and plugins; build() initialises the library with them. */
interface Initializer {
    fun add(builder: Builder): Initializer
    fun attachPlugin(targetCtrlName: String, pluginCtrlName: String): Initializer
    fun build()
}
