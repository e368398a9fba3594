package com.av.avapplication.util

/**
 * One line of `toolbox ps -p -P -x -c`: USER PID PPID VSIZE RSS [CPU PRIO NICE RTPRI SCHED PCY]
 * WCHAN PC STATE NAME (u:.., s:..). Throws on a line that is not a process.
 */
class NAndroidAppProcess(line: String) {
    val user: String
    val pid: Int
    val ppid: Int
    val name: String

    init {
        val fields = line.trim().split(Regex("\\s+"))
        val times = fields.indexOfFirst { it.startsWith("(u:") }
        user = fields[0]
        pid = fields[1].toInt()
        ppid = fields[2].toInt()
        name = fields[(if (times < 0) fields.size else times) - 1]
    }

    val packageName: String
        get() = name.substringBefore(':')
}
