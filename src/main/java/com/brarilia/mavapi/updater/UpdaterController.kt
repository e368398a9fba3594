package com.brarilia.mavapi.updater

interface UpdaterController {
    /** Updates every module that has one (the definitions first); the first failure is returned. */
    fun update(): UpdaterResult
}
