package com.av.avapplication.ui.tuneup

import com.av.avapplication.util.RunningProcessProvider

interface TuneupResultAppsListener {
    /** The header's button was pressed with these apps selected. */
    fun onTuneupAction(apps: List<RunningProcessProvider.AppTaskInfo>)
}
