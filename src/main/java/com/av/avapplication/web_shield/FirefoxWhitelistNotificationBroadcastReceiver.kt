package com.av.avapplication.web_shield

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class FirefoxWhitelistNotificationBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
