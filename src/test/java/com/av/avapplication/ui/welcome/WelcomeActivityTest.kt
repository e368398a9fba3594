package com.av.avapplication.ui.welcome

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.fragment.app.DialogFragment
import com.av.avapplication.AppTest
import com.av.avapplication.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WelcomeActivityTest : AppTest() {

    @Test
    fun firstRunIsWelcomedUntilItsButtonReachesTheDashboard() {
        val main = start(firstRun = true).get()
        val next = shadowOf(main.application).nextStartedActivity
        assertEquals(WelcomeActivity::class.java.name, next.component?.className)

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        assertTrue(texts(welcome.window.decorView).containsAll(listOf("Welcome to Security", "Get Started")))
        click(welcome.window.decorView, "Get Started")
        assertTrue(welcome.isFinishing)
        assertTrue("Let's protect your Device" in texts(main))

        start(firstRun = true)
        assertNull("the welcome shows once", shadowOf(main.application).nextStartedActivity)
    }

    @Test
    fun notificationsAreExplainedBeforeTheyAreAsked() {
        buy()
        val notifications = applicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(notifications).setNotificationsEnabled(false)
        val activity = start().get()
        activity.findViewById<View>(R.id.right_nav_realtime).performClick()
        idle()

        val rationale = activity.supportFragmentManager.findFragmentByTag("rationale") as DialogFragment
        assertTrue("Allow Notifications" in texts(rationale.requireView()))
        assertNull("asked only after the explanation", shadowOf(activity).lastRequestedPermission)
        click(rationale.requireView(), "Continue")
        assertArrayEquals(arrayOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions)
    }

    private fun applicationContext() = org.robolectric.RuntimeEnvironment.getApplication()
}
