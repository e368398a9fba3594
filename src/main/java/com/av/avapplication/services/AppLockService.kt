package com.av.avapplication.services

import android.app.Service
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.ui.appLock.AppLockActivity
import com.av.sscore.UserAccount

/**
 * While the app lock is on, watches which app comes to the front (the usage events) and puts the
 * locked screen in front of a locked app.
 */
class AppLockService : Service() {

    private val handler = Handler(Looper.getMainLooper())
    private var checkedUntil = System.currentTimeMillis()
    private val check = object : Runnable {
        override fun run() {
            if (!shouldRun()) {
                stopSelf()
                return
            }
            checkFront()
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForeground(NotificationsHelper.FOREGROUND_SERVICE_NOTIFICATION_ID, NotificationsHelper.buildPlaceholderNotification())
        NotificationsHelper.updateForegroundServiceNotification(this)
        handler.removeCallbacks(check)
        handler.post(check)
        return START_STICKY
    }

    override fun onDestroy() {
        handler.removeCallbacks(check)
        super.onDestroy()
    }

    @Suppress("DEPRECATION")
    private fun checkFront() {
        val now = System.currentTimeMillis()
        val events = getSystemService<UsageStatsManager>()?.queryEvents(checkedUntil, now) ?: return
        checkedUntil = now
        val event = UsageEvents.Event()
        var front: String? = null
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            if (event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) front = event.packageName
        }
        // The locked screen itself comes to the front too: this app's own events change nothing.
        if (front == null || front == packageName) return
        if (front != AppLockManager.unlockedPackage) AppLockManager.unlockedPackage = null
        if (front in AppLockManager.lockedPackages && AppLockManager.unlockedPackage == null) {
            startActivity(Intent(this, AppLockActivity::class.java)
                .putExtra(AppLockActivity.EXTRA_PACKAGE_NAME, front)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private const val CHECK_INTERVAL = 500L

        /** The app lock works for an account with a current licence, as its notification shows. */
        fun shouldRun() = AppLockManager.isEnabled() && UserAccount.isPaidAndNotExpiredAvApps()

        /** Starts the service when the app lock should run, else stops it. */
        fun update(context: Context) {
            val intent = Intent(context, AppLockService::class.java)
            if (shouldRun()) ContextCompat.startForegroundService(context, intent) else context.stopService(intent)
        }
    }
}
