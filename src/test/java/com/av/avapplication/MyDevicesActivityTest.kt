/*
 * Checks the path from the dashboard's "Protect My Devices" entry to MyDevicesActivity, whose Send
 * Link button posts an address to a loopback AccountServer. The test gives UserAccount a server of
 * its own, so it can read sentInstallLinks, and stops that server in finally whether or not the
 * asserts pass.
 */
package com.av.avapplication

import android.widget.EditText
import com.av.avapplication.services.NotificationsHelper
import com.av.sscore.UserAccount
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.account.AccountServer

@RunWith(RobolectricTestRunner::class)
class MyDevicesActivityTest : AppTest() {

    @Test
    fun theInstallLinkIsSentToAnAddressAndAnEmptyOneIsRefused() {
        // A server started here, so sentInstallLinks holds only the addresses this test sends.
        val server = AccountServer().apply { start() }
        UserAccount.serverUrl = server.url
        try {
            val home = start().get()
            click(home.window.decorView, "Protect My Devices")
            val next = shadowOf(home.application).nextStartedActivity
            assertEquals(MyDevicesActivity::class.java.name, next.component?.className)
            // The install-link notification must open the same screen as the dashboard entry.
            val notification = NotificationsHelper.buildInstallLinkNotification()
            assertEquals(next.component, shadowOf(notification.contentIntent).savedIntent.component)

            val devices = Robolectric.buildActivity(MyDevicesActivity::class.java, next).setup().get()
            val root = devices.window.decorView
            click(root, "Send Link")
            // An empty field is refused on the device: the error shows and no request reaches the
            // server.
            assertEquals("Please enter your e-mail address", devices.findViewById<TextInputLayout>(R.id.email_holder).error)
            assertTrue(server.sentInstallLinks.isEmpty())

            devices.findViewById<EditText>(R.id.input_email).setText("bob@example.com")
            click(root, "Send Link")
            // NanoHTTPD answers on its own thread, so the test idles until the confirmation text
            // shows.
            waitUntil { "We sent the link to bob@example.com" in texts(root) }
            assertEquals(listOf("bob@example.com"), server.sentInstallLinks)
        } finally {
            server.stop()
        }
    }
}
