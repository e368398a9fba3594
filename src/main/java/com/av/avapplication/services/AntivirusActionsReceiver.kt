package com.av.avapplication.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class AntivirusActionsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
