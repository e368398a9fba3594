package com.av.avapplication

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.av.avapplication.loadables.MyAppSettings
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.billing.BillingStore
import java.time.Duration

/**
 * Starts the app as a device would (AvApplication, then MainActivity on the dashboard) and finds
 * what the screen shows. Tests of the app's jobs extend it.
 */
abstract class AppTest {
    /** Android gives every device an id; Robolectric's has none. */
    @Before
    fun giveDeviceId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f7c2a9b3d4e60")
    }

    @After
    fun clearStore() = BillingStore.purchases.clear()

    /** The engine library is initialised again by the next start. */
    @After
    fun resetEngine() = MavapiLibControllerInternal.reset()

    /** The store holds a purchase valid for days (negative: expired); the account reads it at start. */
    fun buy(days: Long = 30) {
        BillingStore.purchases += BillingStore.Purchase("purchase_premium", System.currentTimeMillis() + days * 86_400_000L)
    }

    /** An app with this label is installed. */
    fun installApp(packageName: String, label: String) {
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the started activities, so that none of them acts on a later test's messages. */
    @After
    fun closeActivities() = started.forEach { runCatching { it.pause().stop().destroy() } }

    /** A returning user's start (by intent, if given); firstRun leaves the welcome to the app. */
    fun start(firstRun: Boolean = false, intent: Intent? = null): ActivityController<MainActivity> {
        if (!firstRun) MyAppSettings.welcomeShown = true
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started += it; idle() }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until condition holds, for work a background thread finishes. */
    fun waitUntil(condition: () -> Boolean) {
        repeat(500) { if (condition()) return; Thread.sleep(10); idle() }
        error("timed out")
    }

    /** Opens MainActivity's right drawer with its menu button; frames are drawn till it is open. */
    fun openDrawer(activity: MainActivity) {
        shadowOf(activity).clickMenuItem(R.id.nav_right)
        val root = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(canvas)
        }
    }


    /** The visible texts under view, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    fun texts(activity: MainActivity) = texts(activity.window.decorView)

    /** Clicks the visible view showing text (or its nearest clickable parent). */
    fun click(root: View, text: String) {
        var view: View? = find(root, text) ?: error("no \"$text\" in ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle()
    }

    /** Idles the main thread until text shows, while background work (threads, servers) runs. */
    fun waitFor(activity: MainActivity, text: String) {
        repeat(250) {
            idle()
            if (find(activity.window.decorView, text) != null) return
            Thread.sleep(20)
        }
        error("no \"$text\" in ${texts(activity)}")
    }

    fun find(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
