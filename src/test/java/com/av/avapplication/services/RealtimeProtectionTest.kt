/*
 * Drives real-time protection end to end. The dashboard switch starts AntivirusService. A package
 * broadcast as added then comes back as a "Threat Found!" notification, and its tap or its actions
 * whitelist or uninstall that package. A second test checks that two threats get separate
 * notifications whose taps carry their own package and id. A third feeds a push message to
 * PushMessagingService. Each test starts MainActivity first and then builds the services by hand,
 * because Robolectric only records a started service.
 */
package com.av.avapplication.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.av.avapplication.AppTest
import com.av.avapplication.AvApplication
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.Whitelist
import com.av.avapplication.ui.security.RealtimeResultActivity
import com.brarilia.mavapi.GlobalData
import com.google.firebase.components.ComponentDiscovery
import com.google.firebase.components.ComponentDiscoveryService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.messaging.ktx.FirebaseMessagingKtxRegistrar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeProtectionTest : AppTest() {

    /**
     * Getters, so the context and manager are looked up when used, not when the test object is
     * built.
     */
    private val context get() = AvApplication.applicationContext()
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    /**
     * Unlike AppTest.waitUntil, this returns quietly after about five seconds (500 rounds of 10
     * ms) and leaves the failure to the assert that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(500) {
            if (condition()) return
            Thread.sleep(10)
            idle()
        }
    }

    @Test
    fun theDashboardSwitchStartsProtectionWhichNotifiesANewThreat() {
        buy()
        // Makes the shadow NotificationManager report notifications as enabled.
        notifications.setNotificationsEnabled(true)
        val activity = start().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.realtimeDashboardSwitch)
        // The switch is pressed before the click, as a user's tap would leave it.
        switch.isPressed = true
        switch.performClick()
        idle()
        assertTrue("Your Device is Protected" in texts(activity))
        // Robolectric records the service intent without running it, so the test builds the
        // service from that intent below.
        val started = shadowOf(activity.application).nextStartedService
        assertEquals(AntivirusService::class.java.name, started.component?.className)

        // the system runs the service, then the threat is installed
        val service = Robolectric.buildService(AntivirusService::class.java, started).create().get()
        // Once created, the service runs in the foreground under the app's foreground notification
        // id.
        assertEquals(NotificationsHelper.FOREGROUND_SERVICE_NOTIFICATION_ID, shadowOf(service).lastForegroundNotificationId)
        val threat = "com.example.testthreat.banker"
        // The label set here is what the result screen is expected to show below.
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = threat
            applicationInfo = ApplicationInfo().apply {
                packageName = threat
                nonLocalizedLabel = "Quick Loans"
                sourceDir = java.io.File(context.cacheDir, "loans.apk").apply { writeText("apk") }.path
                publicSourceDir = sourceDir
            }
            signingInfo = SigningInfo(3, listOf(Signature("0a1b2c3d")), null, null)
        })
        // The service hears this broadcast and finishes the scan on another thread, hence the
        // waitFor.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$threat")))
        waitFor { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "Threat Found!" } }
        val posted = notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Threat Found!" }
        // The detection is also stored in GlobalData's repository under the package name.
        assertNotNull(GlobalData.repository!!.getByPackageName(threat))

        // Android 13 and later: the tap shows the threat, whose "Ignore" whitelists it
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(RealtimeResultActivity::class.java.name, tap.component?.className)
        val result = Robolectric.buildActivity(RealtimeResultActivity::class.java, tap).setup().get()
        // The result screen fills its content later, so the test waits for the Ignore button.
        waitFor { find(result.window.decorView, "Ignore") != null }
        assertTrue(texts(result.window.decorView).containsAll(listOf("Quick Loans", "Android/Banker.TestBank.C")))
        click(result.window.decorView, "Ignore")
        // Ignore adds the package to Whitelist, closes the screen and removes the threat
        // notification.
        assertTrue(Whitelist.contains(threat) && result.isFinishing)
        assertTrue(notifications.allNotifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "Threat Found!" })

        // the notification actions of older Android versions
        val id = 2170
        // This package was never installed: the receiver acts on the action and the extras alone.
        context.sendBroadcast(Intent(context, AntivirusActionsReceiver::class.java).setAction("brarilia.uninstall")
            .putExtra("package", "com.example.testthreat.spyware").putExtra("notification_id", id))
        idle()
        val uninstall = shadowOf(activity.application).nextStartedActivity
        // Uninstall hands over to the system's uninstall screen with a package: URI naming the
        // threat.
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.action)
        assertEquals("com.example.testthreat.spyware", uninstall.data?.schemeSpecificPart)
        context.sendBroadcast(Intent(context, AntivirusActionsReceiver::class.java).setAction("brarilia.whitelist")
            .putExtra("package", "com.example.testthreat.spyware").putExtra("notification_id", id))
        idle()
        assertTrue(Whitelist.contains("com.example.testthreat.spyware"))

        // A second press turns protection off again.
        switch.isPressed = true
        switch.performClick()
        idle()
        assertFalse(EngineInfo.realtimeEnabled)
        // generateSequence stops at the first null, so every service Robolectric recorded as
        // stopped is drained before the check.
        val stopped = generateSequence { shadowOf(activity.application).nextStoppedService }.map { it.component?.className }
        assertTrue(AntivirusService::class.java.name in stopped.toList())
    }

    @Test
    fun eachThreatNotificationOpensItsOwnApp() {
        buy()
        notifications.setNotificationsEnabled(true)
        start()
        // Created without an intent, so the service is running when the two packages are
        // announced.
        Robolectric.buildService(AntivirusService::class.java).create()
        val threats = listOf("com.example.testthreat.adware", "com.example.testthreat.spyware")
        for (threat in threats) {
            // Bare packages with an empty ApplicationInfo are still reported as threats.
            shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = threat; applicationInfo = ApplicationInfo() })
            context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$threat")))
        }
        val found = { notifications.activeNotifications.filter { it.notification.extras.getString(Notification.EXTRA_TITLE) == "Threat Found!" } }
        waitFor { found().size == 2 }
        // Each tap intent becomes its package paired with whether its notification_id matches the
        // id its notification was posted under; the set must pair every threat with true.
        val taps = found().map { shadowOf(it.notification.contentIntent).savedIntent.run { getStringExtra("package") to (getIntExtra("notification_id", 0) == it.id) } }
        assertEquals(threats.map { it to true }.toSet(), taps.toSet())
    }

    @Test
    fun aRemoteMessagePostsItsNotificationWithItsLinks() {
        start()
        // The gcm.n. keys are how Firebase carries a notification's title and body in a
        // RemoteMessage bundle; open_url and open_app are plain data entries.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Your weekly report")
            putString("gcm.n.body", "3 apps scanned")
            putString("open_url", "https://example.com/report")
            putString("open_app", "vpn")
        })
        Robolectric.buildService(PushMessagingService::class.java).create().get().onMessageReceived(message)
        // The notification is fetched by the id the service posts it under.
        val posted = notifications.getNotification(1032)
        assertEquals("Your weekly report", posted.extras.getString(Notification.EXTRA_TITLE))
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The tap reopens MainActivity and passes both data entries on as extras.
        assertEquals(MainActivity::class.java.name, tap.component?.className)
        assertEquals("https://example.com/report", tap.getStringExtra("open_url"))
        assertEquals("vpn", tap.getStringExtra("open_app"))

        // ComponentDiscovery reads the registrars listed in the app's manifest metadata, and the
        // messaging registrar must be among them.
        val registrars = ComponentDiscovery.forContext(context, ComponentDiscoveryService::class.java).discoverLazy().map { it.get() }
        assertTrue(registrars.any { it is FirebaseMessagingKtxRegistrar })
    }
}
