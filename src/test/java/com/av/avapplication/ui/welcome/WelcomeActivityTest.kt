/*
 * Checks the first-run welcome. A start with firstRun set queues WelcomeActivity, and its Get
 * Started button finishes it, leaving the main screen on its dashboard text. A later start queues
 * no welcome.
 */
package com.av.avapplication.ui.welcome

import com.av.avapplication.AppTest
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

        // Robolectric only records the activity the main screen asked to start, so the recorded
        // intent is used to build and set up a real WelcomeActivity here.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java, next).setup().get()
        assertTrue(texts(welcome.window.decorView).containsAll(listOf("Welcome to Security", "Get Started")))
        click(welcome.window.decorView, "Get Started")
        assertTrue(welcome.isFinishing)
        assertTrue("Let's protect your Device" in texts(main))

        // The second start still passes firstRun as true, yet it must queue no further activity.
        start(firstRun = true)
        assertNull("the welcome shows once", shadowOf(main.application).nextStartedActivity)
    }
}
