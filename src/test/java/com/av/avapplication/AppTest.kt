package com.av.avapplication

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.brarilia.mavapi.internal.MavapiLibControllerInternal
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.billing.BillingStore

/**
 * Starts the app as a device would (AvApplication, then MainActivity on the dashboard) and finds
 * what the screen shows. Tests of the app's jobs extend it.
 */
abstract class AppTest {
    @After
    fun clearStore() = BillingStore.purchases.clear()

    /** The engine library is initialised again by the next start. */
    @After
    fun resetEngine() = MavapiLibControllerInternal.reset()

    /** The store holds a purchase valid for days (negative: expired); the account reads it at start. */
    fun buy(days: Long = 30) {
        BillingStore.purchases += BillingStore.Purchase("purchase_premium", System.currentTimeMillis() + days * 86_400_000L)
    }

    fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    val MainActivity.navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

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
