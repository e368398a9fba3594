package com.av.avapplication.services

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Shows each pushed message that carries a notification, with its data. */
class PushMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        message.notification?.let { NotificationsHelper.fireRemoteNotification(it, message.data) }
    }
}
