/*
 * Relays the system broadcast that this app's own package was replaced to the RxBus as an
 * AppUpdatedMessage, stamped with the current time in milliseconds; any other action is ignored.
 */
package com.av.avapplication.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.av.avapplication.RxMessages.AppUpdatedMessage
import com.quavero.utilizr.eventBus.RxBus

/**
 * Android's word that this app was updated: published as AppUpdatedMessage.
 */
class AppUpdatedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) RxBus.publish(AppUpdatedMessage(System.currentTimeMillis()))
    }
}
