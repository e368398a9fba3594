/*
 * Builds and posts the app's notifications: threat results, web-shield and Wi-Fi alerts, remote
 * push messages, an expiry notice and the ongoing notification for foreground services. On Android
 * O and later, createNotificationChannels has to run before anything posts, because every builder
 * targets one of its three channel ids. Service, account and App Lock state flow into
 * buildForegroundNotification, and updateForegroundServiceNotification posts that result under a
 * fixed id so it replaces itself. Threat notifications take ids from a private counter that
 * cycles, while the other alerts use fixed ids so each new one replaces the last of its kind.
 */
package com.av.avapplication.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.av.avapplication.AvApplication
import com.av.avapplication.AvManager.AntiVirusResultItem
import com.av.avapplication.MainActivity
import com.av.avapplication.MyDevicesActivity
import com.av.avapplication.PaywallHelper
import com.av.avapplication.R
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.ui.appLock.AppLockActivity
import com.av.avapplication.ui.security.RealtimeResultActivity
import com.av.avapplication.web_shield.FirefoxWhitelistNotificationBroadcastReceiver
import com.av.sscore.UserAccount
import com.google.firebase.messaging.RemoteMessage
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.toBitmap
import unnamed.Brand

object NotificationsHelper
{
    // Android keys channels by id, so changing one of these strings creates a new channel with
    // default user settings instead of reusing the existing one.
    const val NOTIFICATION_CHANNEL_PRIORITY_ID = "critical_channel_1"
    const val NOTIFICATION_CHANNEL_NORMAL_ID = "informational_chanel_2"
    const val NOTIFICATION_CHANNEL_FOREGROUND_ID = "activeservice_channel_1"
    const val WEBSHIELD_NOTIFICATION_ID = 2300
    // Next threat notification id. It cycles from 2163 up to 2263 in sendCompleteNotification, and
    // because it lives only in memory it starts again at 2163 whenever the process restarts.
    private var nextThreatNotificationId = 2163

    // Set to true only at the end of createNotificationChannels on Android O and later. Below O it
    // stays false because that method returns first.
    var channelsCreated = false
    // PendingIntents are immutable on API levels above M. FLAG_UPDATE_CURRENT, set on every level,
    // makes a PendingIntent that matches an existing one take the new intent's extras.
    private val pendingIntentFlags: Int
        get() = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT

    // Id of the ongoing services notification, which updateForegroundServiceNotification posts
    // again so it replaces itself.
    const val FOREGROUND_SERVICE_NOTIFICATION_ID = 2162

    // Returns true as soon as any entry that areMyServicesRunning reports for AntivirusService is
    // true. An empty result, all-false entries or a null application instance all give false.
    fun isAnyForegroundServiceRunning(): Boolean
    {
        AvApplication.instance?.let {
            for(running in it.areMyServicesRunning(AntivirusService::class.java)) {
                if(running) {
                    return true
                }
            }
        }

        return false
    }

    // Creates the notification channels
    fun createNotificationChannels(context: Context)
    {
        // Older devices get nothing here, and channelsCreated stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val notificationsTopic = "Critical Notifications"
        val topicTranslation = L.i(notificationsTopic).translation
        val topicDescriptions = "Notifies you about critical issues, including virus and malware threats detected."
        val descriptionTranslation = L.t(topicDescriptions)

        // High importance with red light and vibration; the pattern's values alternate wait and
        // vibrate times in milliseconds.
        val priorityChannel = NotificationChannel(NOTIFICATION_CHANNEL_PRIORITY_ID, topicTranslation, NotificationManager.IMPORTANCE_HIGH)
        priorityChannel.description = descriptionTranslation
        priorityChannel.enableLights(true)
        priorityChannel.lightColor = Color.RED
        priorityChannel.enableVibration(true)
        priorityChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        // For a channel that already exists, createNotificationChannel keeps the user's settings
        // and updates only its name and description, so calling this again refreshes the
        // translated texts.
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(priorityChannel)

        val informationalTopic = "General Notifications"
        val informationalTopicTranslation = L.i(informationalTopic).translation
        val informationalTopicDescription = "Notifies you about less critical but important changes."
        val informationalDescriptionTranslation = L.i(informationalTopicDescription).translation
        val normalChannel = NotificationChannel(NOTIFICATION_CHANNEL_NORMAL_ID, informationalTopicTranslation, NotificationManager.IMPORTANCE_DEFAULT)
        normalChannel.description = informationalDescriptionTranslation
        normalChannel.enableLights(true)
        normalChannel.lightColor = Color.WHITE
        notificationManager.createNotificationChannel(normalChannel)

        val foregroundServicesTopic = "Active Services"
        val foregroundServicesTranslation = L.i(foregroundServicesTopic).translation
        val foregroundServicesDescription = "Shows currently active services"
        val foregroundServicesDescriptionTranslation = L.i(foregroundServicesDescription).translation
        // Default importance with lights off, shared by the ongoing services notification, the
        // expiry notice and the startup placeholder.
        val foregroundServiceChannel = NotificationChannel(NOTIFICATION_CHANNEL_FOREGROUND_ID, foregroundServicesTranslation, NotificationManager.IMPORTANCE_DEFAULT)
        foregroundServiceChannel.description = foregroundServicesDescriptionTranslation
        foregroundServiceChannel.enableLights(false)
        notificationManager.createNotificationChannel(foregroundServiceChannel)

        channelsCreated = true
    }

    // Notification for always running services (Realtime Antivirus, App Lock)
    private fun buildForegroundNotification(context: Context): Notification?
    {
        // check expired
        if (UserAccount.isPaid() && UserAccount.isExpired()) {
            // A paid account that has expired gets the expiry notice instead of the status view,
            // whatever the services' state.
            return buildExpiredNotification()
        }

        try {
            // Index 0 of the result is read as the antivirus service's state, and realtime counts
            // as on only when the paywall and engine also allow it. A null application instance or
            // an empty result throws and ends in the catch below.
            val realTimeEnabled =
                AvApplication.instance!!.areMyServicesRunning(AntivirusService::class.java)[0] &&
                        PaywallHelper.canUseRealtime && EngineInfo.realtimeEnabled

            // App Lock shows as active only when the lock is enabled and the account is paid and
            // not expired.
            val appLockEnabled = AppLockManager.isEnabled() && UserAccount.isPaidAndNotExpiredAvApps()

            // set up Realtime taps
            val realTimeIntent = Intent(context, MainActivity::class.java)
            realTimeIntent.flags = 0
            // Request codes 0 and 1 give the two tap targets separate PendingIntents, each opening
            // its own activity.
            val realTimePendingIntent = PendingIntent.getActivity(context, 0, realTimeIntent, pendingIntentFlags)

            // set up AppLock taps
            val appLockIntent = Intent(context, AppLockActivity::class.java)
            appLockIntent.flags = 0
            val appLockPendingIntent = PendingIntent.getActivity(context, 1, appLockIntent, pendingIntentFlags)

            // build the notification
            val contentView = RemoteViews(context.packageName, R.layout.custom_notification_services)
            contentView.setTextViewText(R.id.textView1, L.i("Realtime Antivirus").translation)
            contentView.setTextViewText(R.id.textView2, L.i("App Lock").translation)
            // Each icon is tinted highlightText when its service is active and darker_gray
            // otherwise; for example, realtime on with App Lock off gives one highlighted icon and
            // one grey icon.
            contentView.setInt(R.id.imageView1, "setColorFilter", ContextCompat.getColor(context, if (realTimeEnabled) R.color.highlightText else android.R.color.darker_gray))
            contentView.setInt(R.id.imageView2, "setColorFilter", ContextCompat.getColor(context, if (!appLockEnabled) android.R.color.darker_gray else R.color.highlightText))
            contentView.setOnClickPendingIntent(R.id.linearLayout2, realTimePendingIntent)
            contentView.setOnClickPendingIntent(R.id.linearLayout3, appLockPendingIntent)

            val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_FOREGROUND_ID)
            builder.setCustomContentView(contentView)
            builder.setSmallIcon(R.drawable.ic_notifi_logo)
            // Only-alert-once keeps repeated updates under the same id silent, and ongoing stops
            // the user from swiping the notification away.
            builder.setOnlyAlertOnce(true)
            builder.setOngoing(true)

            return builder.build()
        }
        catch(ex: Exception) {
            // Any failure while building is logged and null is returned, which
            // updateForegroundServiceNotification treats as nothing to post.
            Log.e("", ex.message ?: "")
        }

        return null
    }

    // Posts a high-importance threat notification under the current counter id, then advances the
    // counter.
    fun sendCompleteNotification(context: Context, notificationManager: NotificationManager, packageName: String, result: AntiVirusResultItem)
    {
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_PRIORITY_ID)
            .setSmallIcon(R.drawable.icon_24px_bug)
            .setContentTitle(L.t("Threat Found!"))
            .setContentText(L.t("{0} found a threat in {1}", Brand.instance.brandName, result.packageName))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setLargeIcon(result.packageImage?.toBitmap())
            .setAutoCancel(true)

        // On Android 13 and later a tap opens RealtimeResultActivity with the package and
        // notification id. Earlier versions instead get Uninstall and Whitelist buttons sent to
        // AntivirusActionsReceiver, and a plain tap sends uninstall.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // post notifications for action threat
            val threatTap = Intent(context, RealtimeResultActivity::class.java)
            threatTap.putExtra("package", result.packageName)
            threatTap.putExtra("notification_id", nextThreatNotificationId)
            threatTap.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            // The notification id doubles as the request code, so each shown threat keeps its own
            // PendingIntent and extras.
            val nextStepIntent = PendingIntent.getActivity(context, nextThreatNotificationId, threatTap, pendingIntentFlags)
            builder.setContentIntent(nextStepIntent)
        } else {
            val whitelisting = Intent(context, AntivirusActionsReceiver::class.java)
            whitelisting.action = "brarilia.whitelist"
            whitelisting.putExtra("package", result.packageName)
            whitelisting.putExtra("notification_id", nextThreatNotificationId)
            // Whitelist and uninstall share the notification id as request code but differ by
            // action, so they stay separate PendingIntents; the id keeps each threat's own.
            val whitelistIntent = PendingIntent.getBroadcast(context, nextThreatNotificationId, whitelisting, pendingIntentFlags)

            // uninstall
            val uninstalling = Intent(context, AntivirusActionsReceiver::class.java)
            uninstalling.action = "brarilia.uninstall"
            uninstalling.putExtra("package", result.packageName)
            uninstalling.putExtra("notification_id", nextThreatNotificationId)

            val uninstallIntent = PendingIntent.getBroadcast(context, nextThreatNotificationId, uninstalling, pendingIntentFlags)

            builder.setContentIntent(uninstallIntent)
            builder.addAction(android.R.drawable.ic_delete, L.t("Uninstall"), uninstallIntent)
            builder.addAction(android.R.drawable.ic_menu_add, L.t("Whitelist"), whitelistIntent)
        }

        NotificationManagerCompat.from(context).notify(nextThreatNotificationId, builder.build())

        // After 2263 is posted the counter becomes 2264, which is over the limit, so it returns to
        // 2163. That gives 101 slots, and the 102nd threat replaces the first one's notification
        // if it is still shown.
        nextThreatNotificationId++
        if (nextThreatNotificationId > 2263) {
            nextThreatNotificationId = 2163
        }
    }


    // Tapping the expiry notice opens MainActivity with request code 1. This does not clash with
    // App Lock's code 1, because the target activity differs.
    private fun buildExpiredNotification(): Notification {
        val builder = NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_FOREGROUND_ID).apply {
            setSmallIcon(R.drawable.main_logo)
            setContentTitle(L.t("Your Antivirus Protection Has Expired!"))
            setContentText(L.t("This device may be vulnerable to malware. Tap to re-activate."))
            setContentIntent(
                PendingIntent.getActivity(AvApplication.applicationContext(), 1, Intent(AvApplication.applicationContext(), MainActivity::class.java), NotificationsHelper.pendingIntentFlags)
            )
            setOnlyAlertOnce(true)
            setOngoing(true) // todo: maybe this should not be ongoing so it can be removed
        }

        return builder.build()
    }

    fun updateForegroundServiceNotification(context: Context)
    {
        // notification channels exist only from Android O
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // do not update, or build notification if no service is running and apps are paid
        if(!isAnyForegroundServiceRunning() && UserAccount.isPaidAndNotExpiredAvApps()) {
            return
        }

        val notification = buildForegroundNotification(context)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if(notification != null) {
            // Posting under the fixed FOREGROUND_SERVICE_NOTIFICATION_ID replaces the shown
            // notification in place. A null result from the builder leaves the previous one untouched.
            notificationManager.notify(FOREGROUND_SERVICE_NOTIFICATION_ID, notification)
        }
    }

    // placeholder notification shown while a foreground service starts up
    fun buildPlaceholderNotification(): Notification
    {
        val builder = NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_FOREGROUND_ID).apply {
            setSmallIcon(R.drawable.ic_notifi_logo)
            setOnlyAlertOnce(true)
            setOngoing(true) // todo: maybe this should not be ongoing so it can be removed
            setContentTitle(Brand.instance.brandName)
            setContentText(L.i("Connecting").translation)
        }

        return builder.build()
    }

    // Returns, without posting, an auto-cancelling notification on the normal channel that opens
    // MyDevicesActivity with request code 101; the caller picks the id.
    fun buildInstallLinkNotification(): Notification
    {
        val builder = NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_NORMAL_ID).apply {
            setSmallIcon(R.drawable.ic_notifi_logo)
            setContentTitle(L.t("Protect All your Devices"))
            setContentText(L.t("Get {0} on all of your devices now", Brand.instance.brandName))
            setOnlyAlertOnce(true)
            setOngoing(false)
            setAutoCancel(true)

            setContentIntent(
                PendingIntent.getActivity(AvApplication.applicationContext(), 101, Intent(AvApplication.applicationContext(), MyDevicesActivity::class.java), NotificationsHelper.pendingIntentFlags)
            )
        }

        return builder.build()
    }

    // Posts under the fixed WEBSHIELD_NOTIFICATION_ID, so a new alert replaces the previous one.
    // Tapping the body sends the dismiss intent, just like the Dismiss button.
    fun sendWebShieldAlert(url: String, category: String)
    {
        // Dismiss Notification Intent
        val dismissIntent = Intent(AvApplication.applicationContext(), FirefoxWhitelistNotificationBroadcastReceiver::class.java)
        dismissIntent.putExtra("dismiss_notification_without_whitelisting", true)
        // FLAG_CANCEL_CURRENT cancels the matching PendingIntent from an earlier alert before
        // creating a new one, and FLAG_ONE_SHOT lets each be sent only once. Immutability is added
        // from M on, rather than coming from the pendingIntentFlags getter.
        val dismissPendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(AvApplication.applicationContext(), 1, dismissIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(AvApplication.applicationContext(), 1, dismissIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT)
        }

        // Whitelist Intent
        val whitelistIntent = Intent(AvApplication.applicationContext(), FirefoxWhitelistNotificationBroadcastReceiver::class.java)
        whitelistIntent.putExtra("website_domain_to_whitelist", url)
        val whitelistPendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(AvApplication.applicationContext(), 0, whitelistIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(AvApplication.applicationContext(), 0, whitelistIntent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_CANCEL_CURRENT)
        }

        // Build Notification
        val builder = NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_PRIORITY_ID)
            .setSmallIcon(R.drawable.ic_nav_webshield)
            .setContentTitle(L.t("{0} website detected!", category))
            .setContentText(L.t("In Firefox: {0}", url))
            .setStyle(NotificationCompat.BigTextStyle().bigText(L.t("In Firefox: {0}", url)))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .setLargeIcon(ContextCompat.getDrawable(AvApplication.applicationContext(), R.drawable.webshield_orange_not)?.toBitmap())
            .setContentIntent(dismissPendingIntent)
            .addAction(0, L.t("Dismiss"), dismissPendingIntent)
            .addAction(0, L.t("Whitelist domain"), whitelistPendingIntent)
            .setOngoing(false)
            .setAutoCancel(true)

        // Display Notification
        NotificationManagerCompat.from(AvApplication.applicationContext()).notify(WEBSHIELD_NOTIFICATION_ID, builder.build())
    }

    // sends a notification for the network alert
    fun sendNetworkAlert(ssid: String, isSafe: Boolean)
    {
        // Title, body and large icon all follow isSafe; for example, false gives the "not safe!"
        // title, the "Turn VPN on now" body and the red Wi-Fi icon.
        val title = if(isSafe) L.t("\"{0}\" Wi-Fi network is safe", ssid) else L.t("\"{0}\" Wi-Fi network is not safe!", ssid)
        val body = if(isSafe) L.t("For extra security, Turn VPN on") else L.t("Turn VPN on now")
        val icon = if(isSafe) R.drawable.ic_wifi_green else R.drawable.ic_wifi_red

        // The launch_vpn extra rides on the MainActivity intent, which the PendingIntent below
        // wraps with request code 74.
        val intent = Intent(AvApplication.applicationContext(), MainActivity::class.java).apply{
            putExtra("launch_vpn", 74)
        }

        val builder = NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_NORMAL_ID).apply{
            setSmallIcon(R.drawable.icon_24px_wifi)
            setContentTitle(title)
            setContentText(body)

            setLargeIcon(ContextCompat.getDrawable(AvApplication.applicationContext(), icon)?.toBitmap())

            setContentIntent(PendingIntent.getActivity(AvApplication.applicationContext(), 74, intent, NotificationsHelper.pendingIntentFlags))

            setPriority(NotificationCompat.PRIORITY_HIGH)
            setCategory(NotificationCompat.CATEGORY_SERVICE)
            setAutoCancel(true)
        }

        val notificationManager = NotificationManagerCompat.from(AvApplication.applicationContext())
        // The fixed id 2165 means each network alert replaces the previous one.
        notificationManager.notify(2165, builder.build())
    }

    // sends a remote Firebase cloud Notification
    fun fireRemoteNotification(notification:RemoteMessage.Notification, data: Map<String, String>)
    {
        val intent = Intent(AvApplication.applicationContext(), MainActivity::class.java)

        // Only three keys are copied: deliveryFid whenever it is present, and open_url and
        // open_app only when non-empty. For example, open_url mapped to "" is dropped; all other
        // keys are ignored.
        if(data.isNotEmpty()) {
            if(data.containsKey("deliveryFid")) {
                intent.putExtra("deliveryFid", data["deliveryFid"])
            }
            if(data.containsKey("open_url") && !data["open_url"].isNullOrEmpty()) {
                intent.putExtra("open_url", data["open_url"])
            }
            if(data.containsKey("open_app") && !data["open_app"].isNullOrEmpty()) {
                intent.putExtra("open_app", data["open_app"])
            }
        }

        val builder =
            NotificationCompat.Builder(AvApplication.applicationContext(), NOTIFICATION_CHANNEL_NORMAL_ID).apply {
                setSmallIcon(R.drawable.ic_notifi_logo)
                setContentTitle(notification.title)
                setContentText(notification.body)
                setContentIntent(
                    PendingIntent.getActivity(
                        AvApplication.applicationContext(),
                        75,
                        intent,
                        NotificationsHelper.pendingIntentFlags
                    )
                )
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setCategory(NotificationCompat.CATEGORY_REMINDER)
                setAutoCancel(true)
            }

        val notificationManager = NotificationManagerCompat.from(AvApplication.applicationContext())

        // The message's notification count, when set, becomes the id, so messages with the same
        // count replace one another. Without a count, every message uses 1032 and replaces the
        // last.
        val id = notification.notificationCount ?: 1032

        notificationManager.notify(id, builder.build())
    }

    fun areNotificationsEnabled(): Boolean
    {
        // Below Android N no check is made and true is returned. From N on,
        // NotificationManagerCompat answers for the application context.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true
        }

        return NotificationManagerCompat.from(AvApplication.applicationContext()).areNotificationsEnabled()
    }
}
