package com.brarilia.mavapi.updater.module

object VersionController {
    val ZERO = Version(listOf(0))

    /** Stands for a version that could not be read; callers compare it by identity. */
    val INVALID = Version(listOf(-1))

    fun parse(text: String?): Version {
        val parts = text?.trim()?.split('.')?.map { it.toIntOrNull() ?: return INVALID } ?: return INVALID
        return if (parts.isEmpty()) INVALID else Version(parts)
    }
}
