/*
 * Wires the bottom real-time switch. update reads EngineInfo.realtimeEnabled to set the switch and
 * its subtitle. A change the user makes starts protection through RealtimeStartAction or stops it
 * through AvApplication, then calls update. While the root view is attached, a local broadcast
 * receiver for "realtime_state" calls update. It is registered on attach and unregistered on
 * detach, so only attached switches listen.
 */
package com.av.avapplication.ui.security

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.av.avapplication.AvApplication
import com.av.avapplication.databinding.BottomRealtimeSwitchBinding
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.ui.home.RealtimeStartAction
import com.quavero.utilizr.GetText.L

/**
 * The bottom real-time switch of the security screens: it shows whether real-time protection is on
 * (following "realtime_state" while shown) and turns it on or off as the dashboard's switch does.
 */
fun BottomRealtimeSwitchBinding.setUpRealtimeSwitch() {
    realtimeLabel.text = L.t("Real-Time Protection")
    // Shared by setup, the toggle, the receiver and attach, so every path shows the same state
    // from EngineInfo.
    val update = {
        realtimeSwitch.isChecked = EngineInfo.realtimeEnabled
        realtimeLabelSub.text = if (EngineInfo.realtimeEnabled) L.t("New apps are scanned as they are installed")
            else L.t("Turn on to scan new apps as they are installed")
    }
    update()
    realtimeSwitch.setOnCheckedChangeListener { button, checked ->
        if (!button.isPressed) return@setOnCheckedChangeListener
        // Turning off goes through the application instance; if there is none, nothing is stopped.
        if (checked) RealtimeStartAction() else AvApplication.instance?.enableRealtime(false)
        // Redrawn from the engine state right away, so if starting has not enabled protection yet
        // the switch falls back to off until a "realtime_state" broadcast updates it.
        update()
    }
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = update()
    }
    root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            LocalBroadcastManager.getInstance(v.context).registerReceiver(receiver, IntentFilter("realtime_state"))
            // Refreshing on attach catches changes made while the view was detached and had no
            // receiver.
            update()
        }

        override fun onViewDetachedFromWindow(v: View) {
            LocalBroadcastManager.getInstance(v.context).unregisterReceiver(receiver)
        }
    })
}
