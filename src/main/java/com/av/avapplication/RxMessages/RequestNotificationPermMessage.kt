package com.av.avapplication.RxMessages

/**
 * Asks the running activity to request the notification permission.
 */
class RequestNotificationPermMessage
