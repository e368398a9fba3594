package com.av.avapplication.services

import android.app.Service
import android.content.Intent
import android.os.IBinder

class AntivirusService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
