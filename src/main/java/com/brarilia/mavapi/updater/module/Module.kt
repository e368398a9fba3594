package com.brarilia.mavapi.updater.module

import com.brarilia.mavapi.updater.UpdaterResult

/**
 * Something the updater keeps up to date. A run calls beforeUpdate, then (when it is DONE)
 * beforeDownload with the server's files, downloads them into installPath, calls afterDownload,
 * and always ends with afterUpdate(result).
 */
interface Module {
    fun getModuleName(): String
    fun getRemoteModuleName(): String
    fun installPath(): String
    fun beforeUpdate(): UpdaterResult
    fun beforeDownload(remoteFiles: Map<String, FileEntry>): UpdaterResult
    fun afterDownload(): UpdaterResult
    fun afterUpdate(result: UpdaterResult)
    fun cleanup()
    /** Puts back the files an interrupted run left replaced. */
    fun tryRecover()
}
