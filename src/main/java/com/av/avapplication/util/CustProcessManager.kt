/*
 * Lists app processes by running a ps command and parsing each output line into
 * NAndroidAppProcess. All output is read before the child process is destroyed. The header line is
 * skipped, and lines that fail to parse are logged and dropped.
 */
package com.av.avapplication.util

import android.os.Build
import android.os.Process
import android.util.Log
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern

class CustProcessManager {
        companion object {
        private const val TAG = "ProcessManager"

        /**
         * Matches app user names such as u0_a123 on API 17 and above, or app_45 on older versions.
         */
        var APP_ID_PATTERN = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)  "u\\d+_a\\d+" else "app_\\d+"

        fun getRunningApps() : List<NAndroidAppProcess> {
            val command = "toolbox ps -p -P -x -c"

            val proc = Runtime.getRuntime().exec(command)
            val bufReader = BufferedReader(InputStreamReader(proc.inputStream))

            val output = ArrayList<String>()
            var line: String?
            line = bufReader.readLine()
            while (line != null) {
                output.add(line)
                line = bufReader.readLine()
            }
            // The process is destroyed only after its whole output has been read, so no lines are
            // lost.
            proc.destroy()

            val appProcesses = ArrayList<NAndroidAppProcess>()

            var firstLine = true
            val myPid = Process.myPid()
            for (output_line in output) {
                // skip column names line.
                if (firstLine) {
                    firstLine = false
                    continue
                }

                try {
                    val process = NAndroidAppProcess(output_line)

                    // Keeps app-user processes only, dropping children of this process (such as
                    // the ps run itself) and entries named toolbox.
                    if (Pattern.matches(APP_ID_PATTERN, process.user) && process.ppid != myPid && process.name != "toolbox") {
                        appProcesses.add(process)
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "Failed parsing line $output_line")
                }

            }
            return appProcesses
        }
    }
}
