package com.av.avapplication

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.av.avapplication.RxMessages.AppUpdatedMessage
import com.av.avapplication.RxMessages.AutoLoginMessage
import com.av.avapplication.RxMessages.UserChangedMessage
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.services.AppLockService
import com.av.avapplication.services.NetworkChangeCallback
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.services.AntivirusService
import com.av.avapplication.services.NotificationsHelper
import com.av.avapplication.web_shield.WebShield
import com.av.sscore.UserAccount
import com.quavero.utilizr.DeviceUuidFactory
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.eventBus.RxBus
import com.brarilia.mavapi.MavapiConfig
import com.brarilia.mavapi.MavapiLibController
import com.brarilia.mavapi.localScanner.LocalScannerConfig
import com.brarilia.mavapi.protectionCloud.ProtectionCloudConfig
import com.brarilia.mavapi.updater.UpdaterConfig
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

open class AvApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        applyLanguage()
        UserAccount.init(this)
        PurchaseFlow.register(this)
        NotificationsHelper.createNotificationChannels(this)
        // An expired licence kept from an earlier run is shown at start.
        NotificationsHelper.updateForegroundServiceNotification(this)
        AppLockService.update(this)
        (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).registerNetworkCallback(
            NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(), NetworkChangeCallback())
        WebShield.register(this)
        MavapiLibController.initializer(this)
            .add(MavapiConfig.Builder(this))
            .add(LocalScannerConfig.Builder(this))
            .add(ProtectionCloudConfig.Builder(this).setApcUrl(MyAppSettings.protectionCloudUrl))
            .add(UpdaterConfig.Builder(this).setUrl(MyAppSettings.definitionsUpdateUrl))
            .build()
        // The definitions are brought up to date in the background at each start.
        if (MyAppSettings.definitionsUpdateUrl.isNotEmpty()) {
            thread(name = "definitions-update") { MavapiLibController.getUpdaterController().update() }
        }
        AvManager.registerUninstallReceiver(this)
        if (EngineInfo.realtimeEnabled && PaywallHelper.canUseRealtime) {
            ContextCompat.startForegroundService(this, Intent(this, AntivirusService::class.java))
        }
        RxBus.subscribe<AppUpdatedMessage> { if (UserAccount.isLoggedIn) autoLogin() }
    }

    /**
     * Signs the stored account in again, for a fresh auto-login token; a session the account
     * service no longer knows is logged out.
     */
    fun autoLogin() {
        RxBus.publish(AutoLoginMessage(true))
        val deviceId = DeviceUuidFactory(this).deviceUuid.toString()
        thread {
            val reply = UserAccount.autoLogin(deviceId)
            Handler(Looper.getMainLooper()).post {
                if (reply.error == null) MyAppSettings.autoLoginToken = reply.autoLoginToken
                RxBus.publish(AutoLoginMessage(false))
                RxBus.publish(UserChangedMessage(Date()))
            }
        }
    }

    /** Uses the chosen language (the device's when none is chosen): its locale and its texts. */
    fun applyLanguage() {
        Locale.setDefault(MyAppSettings.language.takeIf { it.isNotEmpty() }?.let { Locale(it) }
            ?: ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0])
        L.load(this, Locale.getDefault().language)
    }

    /** The app's HTTP requests (Volley), never answered from a cache. */
    val requestQueue: RequestQueue by lazy { RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() } }

    /** Turns real-time protection on or off and tells the screens that show its state. */
    fun enableRealtime(enable: Boolean) {
        EngineInfo.realtimeEnabled = enable
        val service = Intent(this, AntivirusService::class.java)
        if (enable) ContextCompat.startForegroundService(this, service) else stopService(service)
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("realtime_state"))
    }

    /** One entry per running instance of serviceClass in this app: whether it was started. */
    @Suppress("DEPRECATION")
    fun areMyServicesRunning(serviceClass: Class<*>): List<Boolean> {
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.getRunningServices(Int.MAX_VALUE)
            .filter { it.service.className == serviceClass.name }
            .map { it.started }
    }

    companion object {
        var instance: AvApplication? = null
            private set

        fun applicationContext(): Context = instance!!.applicationContext
    }
}
