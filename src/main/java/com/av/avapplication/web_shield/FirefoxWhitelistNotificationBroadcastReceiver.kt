package com.av.avapplication.web_shield

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.av.avapplication.services.NotificationsHelper

/** The Web Shield alert's buttons: dismiss it, or whitelist its domain so it is not blocked again. */
class FirefoxWhitelistNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        NotificationManagerCompat.from(context).cancel(NotificationsHelper.WEBSHIELD_NOTIFICATION_ID)
        if (intent.getBooleanExtra("dismiss_notification_without_whitelisting", false)) return
        val domain = intent.getStringExtra("website_domain_to_whitelist") ?: return
        val pending = goAsync()
        WebShield.whitelist(domain) { pending.finish() }
    }
}
