/*
 * Builds the list of running non-system apps other than this one, with their memory in bytes, and
 * asks Android to kill their background processes. getRunningApps merges pids from ActivityManager
 * with those from CustProcessManager. It reads memory for all of them in one getProcessMemoryInfo
 * call, then folds the processes by package in first-seen order.
 */
package com.av.avapplication.util

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.util.Log

/** The user apps running besides this one, as ActivityManager and ps report them, and closing them. */
object RunningProcessProvider {
    private const val TAG = "RunningProcessProvider"

    /**
     * Holds one entry per package. ramSize is the sum over all of that package's processes, and
     * shouldClear starts as true.
     */
    class AppTaskInfo(
        val packageName: String,
        val name: String,
        val icon: Drawable?,
        var ramSize: Long,
        var shouldClear: Boolean = true
    )

    fun getRunningApps(context: Context): List<AppTaskInfo> {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // pid to package; ActivityManager lists only this app's processes from Android 7, ps may list more
        val processes = LinkedHashMap<Int, String>()
        activityManager.runningAppProcesses?.forEach {
            // The first pkgList entry names the package. Without it, the process name up to ':' is
            // used, so "com.example:remote" counts as com.example.
            processes[it.pid] = it.pkgList?.firstOrNull() ?: it.processName.substringBefore(':')
        }
        try {
            // putIfAbsent keeps ActivityManager's entry for any pid that both sources report.
            CustProcessManager.getRunningApps().forEach { processes.putIfAbsent(it.pid, it.packageName) }
        } catch (e: Exception) {
            // Any failure on the ps route is only logged, and the ActivityManager list is used on
            // its own.
            Log.d(TAG, "ps not available: ${e.message}")
        }

        val pids = processes.keys.toIntArray()
        /**
         * The returned array follows the order of pids, which is why each entry is looked up by
         * index rather than by pid.
         */
        val memory = activityManager.getProcessMemoryInfo(pids)
        val apps = LinkedHashMap<String, AppTaskInfo>()
        val packageManager = context.packageManager
        pids.forEachIndexed { index, pid ->
            val packageName = processes.getValue(pid)
            if (packageName == context.packageName) return@forEachIndexed
            // totalPss is in kB
            val ramSize = (memory?.getOrNull(index)?.totalPss ?: 0) * 1024L
            // Later processes of a package that is already listed only add their memory to it.
            apps[packageName]?.let {
                it.ramSize += ramSize
                return@forEachIndexed
            }
            val info = try {
                packageManager.getApplicationInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                // Names that PackageManager cannot resolve are skipped.
                return@forEachIndexed
            }
            if (info.flags and ApplicationInfo.FLAG_SYSTEM != 0) return@forEachIndexed
            apps[packageName] = AppTaskInfo(packageName, info.loadLabel(packageManager).toString(),
                info.loadIcon(packageManager), ramSize)
        }
        return apps.values.toList()
    }

    fun close(context: Context, apps: List<AppTaskInfo>) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and affects only
        // processes that are in the background.
        apps.forEach { activityManager.killBackgroundProcesses(it.packageName) }
    }
}
