/*
 * Tests the data breach check against a local BreachLookupServer, started before and stopped after
 * each test. MyAppSettings.dataBreachUrl is pointed at it after the app starts. openSearch taps
 * the dashboard tile, check types an e-mail address and taps "Check Now", and emailError reads the
 * input layout's error text. The tests cover form validation, an address in no breach, an address
 * in two breaches with their detail screens and an alert sign-up, and a server that cannot be
 * reached.
 */
package com.av.avapplication.ui.dataBreach

import android.widget.EditText
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.breach.BreachLookupServer

@RunWith(RobolectricTestRunner::class)
class DataBreachTest : AppTest() {
    private val server = BreachLookupServer()

    @Before
    fun startServer() = server.start()

    @After
    fun stopServer() = server.stop()

    private fun openSearch(): MainActivity {
        val activity = start().get()
        // Set before the tile is tapped, so the search sends its request to the local server.
        MyAppSettings.dataBreachUrl = server.url
        click(activity.window.decorView, "Data Breach Check")
        return activity
    }

    private fun check(activity: MainActivity, email: String) {
        activity.findViewById<EditText>(R.id.input_email).setText(email)
        click(activity.window.decorView, "Check Now")
    }

    private fun emailError(activity: MainActivity) =
        activity.findViewById<TextInputLayout>(R.id.email_holder).error?.toString()

    @Test
    fun onlyAValidAddressIsCheckedAndOneNotHeldHasNoBreaches() {
        val activity = openSearch()
        check(activity, "")
        assertEquals("Please enter your e-mail address.", emailError(activity))
        // An empty field and an address with nothing after "@" each stop the check with their own
        // message.
        check(activity, "jane.doe@")
        assertEquals("Please enter a valid e-mail address.", emailError(activity))

        check(activity, "nobody@example.com")
        waitFor(activity, "Good news!")
        assertTrue("nobody@example.com was not found in any known data breach." in texts(activity))
        // The result shows on the search destination itself, with no navigation.
        assertEquals(R.id.nav_search_databreach, activity.navController.currentDestination?.id)
    }

    @Test
    fun anAddressHeldInTwoBreachesListsBothEachWithItsDetail() {
        val activity = openSearch()
        // Surrounding spaces are trimmed, and the typed case is kept in the heading.
        check(activity, " Jane.Doe@Example.com ")
        waitFor(activity, "ShopRight")
        val shown = texts(activity)
        assertTrue(shown.containsAll(listOf("Jane.Doe@Example.com\nFound in 2 known data breaches", "ShopRight", "PhotoCloud")))
        assertFalse("GameHub" in shown)

        // Each breach row opens the detail screen with its data classes joined by commas; back
        // returns to the list for the next row.
        for ((name, line) in listOf("ShopRight" to "Email addresses, Passwords, Names", "PhotoCloud" to "Email addresses, Usernames, IP addresses")) {
            click(activity.window.decorView, name)
            assertEquals(R.id.breachDetailFragment, activity.navController.currentDestination?.id)
            assertTrue(texts(activity).containsAll(listOf(name, line)))
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }

        click(activity.window.decorView, "What Should I Do?")
        click(activity.window.decorView, "Alert Me")
        waitFor(activity, "We will e-mail Jane.Doe@Example.com when it appears in a new breach.")
        // The server records the alert address in lower case.
        assertEquals(setOf("jane.doe@example.com"), server.alerts)
    }

    @Test
    fun aCheckThatCannotReachTheServerAsksToTryAgain() {
        val activity = openSearch()
        // Stopping the server before the check makes the request fail.
        server.stop()
        check(activity, "jane.doe@example.com")
        // Polls up to 250 times with 20 ms sleeps, about five seconds, until an error appears; if
        // none does, the assertion below fails.
        repeat(250) { if (emailError(activity) == null) { idle(); Thread.sleep(20) } }
        assertEquals("The check failed. Please try again.", emailError(activity))
        // After a failure, the button is shown again for another try.
        assertTrue("Check Now" in texts(activity))
    }
}
