package com.brarilia.mavapi.internal.utils

import com.brarilia.mavapi.log.NLOKLog
import java.io.File

internal object FileUtils {

    /** Deletes file if it exists; a failure is logged. */
    fun deleteFile(file: File) {
        if (file.exists() && !file.delete()) {
            NLOKLog.w("Failed to delete ${file.absolutePath}")
        }
    }
}
