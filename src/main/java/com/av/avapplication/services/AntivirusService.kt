package com.av.avapplication.services

import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.IBinder
import android.util.Log
import androidx.core.app.ServiceCompat
import com.av.avapplication.AvManager
import com.av.avapplication.loadables.Whitelist
import com.brarilia.mavapi.internal.MavapiException
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import kotlin.concurrent.thread

/**
 * Real-time protection: runs in the foreground and scans each package as it is installed or
 * updated; a threat is notified.
 */
class AntivirusService : Service() {

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val packageName = intent.data?.schemeSpecificPart ?: return
            // An update also sends ACTION_PACKAGE_ADDED (replacing); its ACTION_PACKAGE_REPLACED is scanned.
            if (intent.action == Intent.ACTION_PACKAGE_ADDED && intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
            val appContext = context.applicationContext
            thread(name = "realtime-scan") { scanPackage(appContext, packageName) }
        }
    }

    override fun onCreate() {
        super.onCreate()
        startForeground(NotificationsHelper.FOREGROUND_SERVICE_NOTIFICATION_ID, NotificationsHelper.buildPlaceholderNotification())
        NotificationsHelper.updateForegroundServiceNotification(this)
        AvManager.registerPackageReceiver(this, packageReceiver, Intent.ACTION_PACKAGE_ADDED, Intent.ACTION_PACKAGE_REPLACED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onDestroy() {
        unregisterReceiver(packageReceiver)
        ServiceCompat.stopForeground(this, ServiceCompat.STOP_FOREGROUND_REMOVE)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /**
         * Puts the package in the engine's local cache, then scans it unless it is whitelisted. One
         * package at a time, so that each threat notification takes its own id.
         */
        @Synchronized
        fun scanPackage(context: Context, packageName: String) {
            MavapiLibControllerInternal.updateLocalCache(context, packageName, Intent.ACTION_PACKAGE_ADDED)
            if (Whitelist.contains(packageName)) return
            val packageInfo = try {
                context.packageManager.getPackageInfo(packageName, 0)
            } catch (ex: PackageManager.NameNotFoundException) {
                return
            }
            val result = try {
                AvManager.scanPackage(context, packageInfo)
            } catch (ex: MavapiException) {
                Log.e("AntivirusService", "Can't scan $packageName: ${ex.message}")
                null
            } ?: return
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            NotificationsHelper.sendCompleteNotification(context, notificationManager, packageName, result)
        }
    }
}
