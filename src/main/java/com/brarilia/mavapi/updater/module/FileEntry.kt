package com.brarilia.mavapi.updater.module

/** One file of a module on the update server: its path there and the engine version it needs. */
data class FileEntry(val name: String, val reqMinEngine: String, val size: Long)
