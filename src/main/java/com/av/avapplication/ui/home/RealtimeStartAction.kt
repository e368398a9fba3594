/*
 * Starts realtime protection from the dashboard when the paywall allows it and notifications are
 * on. Otherwise it asks for notification permission over the event bus, or opens the paywall.
 */
package com.av.avapplication.ui.home

import com.av.avapplication.AvApplication
import com.av.avapplication.MainActivity
import com.av.avapplication.PaywallHelper
import com.av.avapplication.RxMessages.RequestNotificationPermMessage
import com.av.avapplication.services.NotificationsHelper
import com.av.avapplication.ui.paywall.AvPaywallViewModel
import com.quavero.utilizr.eventBus.RxBus

object RealtimeStartAction : () -> Unit {
    override fun invoke() {
        if (PaywallHelper.canUseRealtime) {
            if (!NotificationsHelper.areNotificationsEnabled()) {
                RxBus.publish(RequestNotificationPermMessage())
                // Returning here means this call never enables realtime. The action has to be
                // invoked again after permission is granted.
                return
            }
            // Does nothing if the application instance is null.
            AvApplication.instance?.enableRealtime(true)
            return
        }
        MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
    }

}
