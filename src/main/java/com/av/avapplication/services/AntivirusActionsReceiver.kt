/*
 * Handles the two buttons of a threat notification. By the intent's action it either whitelists
 * the package or opens the system uninstall screen, then cancels the notification whose id came
 * with the intent.
 */
package com.av.avapplication.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import com.av.avapplication.loadables.Whitelist

/** The actions of a threat notification: whitelist the package or start its uninstall. */
class AntivirusActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val packageName = intent.getStringExtra("package") ?: return
        // Any other action returns here, so its notification stays shown.
        when (intent.action) {
            "brarilia.whitelist" -> Whitelist.add(packageName)
            "brarilia.uninstall" -> context.startActivity(
                Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            else -> return
        }
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notification_id", 0))
    }
}
