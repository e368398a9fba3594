/*
 * Tests the account screen and session handling against a local AccountServer, started before each
 * test with UserAccount.serverUrl pointed at it. The screen is reached through the drawer header's
 * button, and form errors are read from TextInputLayouts. Server answers arrive asynchronously, so
 * results are awaited with waitUntil. The license helper writes a licence straight into the
 * server's account map, so a test can give a free slot, a slot held by another device, or a slot
 * that is later reassigned. Other tests cover auto-login, password change and the session after an
 * app update.
 */
package com.av.avapplication.ui.login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.paywall.DevicePaywallViewModel
import com.av.avapplication.ui.paywall.PaywallActivity
import com.av.sscore.UserAccount
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.account.AccountServer

@RunWith(RobolectricTestRunner::class)
class AccountFragmentTest : AppTest() {
    private val server = AccountServer()

    @Before
    fun startServer() {
        server.start()
        UserAccount.serverUrl = server.url
    }

    @After
    fun stopServer() = server.stop()

    private fun accountScreen(activity: MainActivity): View {
        openDrawer(activity)
        activity.findViewById<View>(R.id.header_account_button).performClick()
        idle()
        // Fails here if the header button did not navigate to the account destination.
        assertEquals(R.id.nav_my_account, activity.navController.currentDestination?.id)
        // Returns the parent of account_view, so lookups also reach the views beside it.
        return activity.findViewById<View>(R.id.account_view).parent as View
    }

    private fun fill(root: View, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> root.findViewById<EditText>(id).setText(text) }

    private fun error(root: View, id: Int) = root.findViewById<TextInputLayout>(id).error?.toString()

    /** Only a test gives an account a licence: for devices devices for 30 days, used by the devices named. */
    private fun license(email: String, devices: Int, vararg usedBy: String) {
        // Thirty days in milliseconds is 30 * 86,400,000 = 2,592,000,000, added to the current
        // time. The L keeps the product a Long, because an Int overflows above about 2.1 billion.
        server.accounts.getValue(email).licence = AccountServer.Licence(System.currentTimeMillis() + 30 * 86_400_000L, devices, usedBy.toMutableSet())
    }

    /**
     * Read on each access, so it always refers to the current test's application.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun signUpChecksItsFormAndShowsTheAccountInTheDrawer() {
        val activity = start().get()
        val screen = accountScreen(activity)
        click(screen, "Create an account")
        // One tap reports all four problems at once: no name, no domain after "@", 5 characters
        // where 8 are needed, and a confirmation that differs.
        fill(screen, R.id.username to "ann@", R.id.password to "short", R.id.confirm_password to "other")
        click(screen, "Sign Up")
        assertEquals("Please enter your full name", error(screen, R.id.fullname_layout))
        assertEquals("Please enter a valid e-mail address", error(screen, R.id.username_layout))
        assertEquals("The password needs at least 8 characters", error(screen, R.id.password_layout))
        assertEquals("The passwords don't match", error(screen, R.id.confirm_password_layout))

        fill(screen, R.id.fullname to "Ann Smith", R.id.username to "ann@example.com",
            R.id.password to "secret123", R.id.confirm_password to "secret123")
        click(screen, "Sign Up")
        waitUntil { UserAccount.isLoggedIn }
        openDrawer(activity)
        val header = texts(activity.findViewById(R.id.right_nav_header))
        // After sign-up, the drawer header shows the name, the e-mail address and the account
        // entry.
        assertTrue(header.containsAll(listOf("Ann Smith", "ann@example.com", "My Account")))
        assertTrue("My Account" in texts(screen))
        assertFalse("the account service makes no account paid", UserAccount.isPaid())
    }

    @Test
    fun logInWithEmptyFieldsOrAWrongPasswordIsRefused() {
        UserAccount.signUp("Ann Smith", "ann@example.com", "secret123", "device")
        // Logging out after sign-up leaves the account on the server but shows the log-in form.
        UserAccount.logOut()
        val screen = accountScreen(start().get())
        click(screen, "Log In")
        assertEquals("Please enter your e-mail address", error(screen, R.id.username_layout))
        assertEquals("Please enter your password", error(screen, R.id.password_layout))

        fill(screen, R.id.username to "ann@example.com", R.id.password to "wrong-one")
        click(screen, "Log In")
        // The wrong password is rejected by the server, so the error appears only after its
        // answer.
        waitUntil { error(screen, R.id.password_layout) == "Wrong e-mail address or password" }
        assertFalse(UserAccount.isLoggedIn)

        fill(screen, R.id.password to "secret123")
        click(screen, "Log In")
        waitUntil { UserAccount.isLoggedIn }
        idle()
        // A logged-in account without a licence stays free, and no paywall activity is started.
        assertTrue("no licence: free, no paywall", UserAccount.isFreeScan() && started.nextStartedActivity == null)
    }

    @Test
    fun logInWithTheLicenceUsedByAnotherDeviceOpensTheDevicePaywall() {
        UserAccount.signUp("Ann Smith", "ann@example.com", "secret123", "device")
        UserAccount.logOut()
        // A one-device licence already used by "other-device" leaves no slot for this device.
        license("ann@example.com", 1, "other-device")
        val activity = start().get()
        val screen = accountScreen(activity)
        fill(screen, R.id.username to "ann@example.com", R.id.password to "secret123")
        click(screen, "Log In")
        // peekNextStartedActivity looks without consuming, so the intent is still there for the
        // next line.
        waitUntil { started.peekNextStartedActivity() != null }
        val paywall = Robolectric.buildActivity(PaywallActivity::class.java, started.nextStartedActivity).setup().get()
        assertTrue(texts(paywall.window.decorView).containsAll(listOf("This Device is not Licensed", "Manage Licenses")))
        assertFalse(UserAccount.isPaid())
        click(paywall.window.decorView, "Manage Licenses")
        // "Manage Licenses" opens the upgrade link from MyAppSettings as the intent data.
        assertEquals(MyAppSettings.usersUpgradeLink, started.nextStartedActivity.dataString)

        // Cleared first, so an activity started earlier cannot mask one started by logging out.
        started.clearNextStartedActivities()
        click(screen, "Log Out")
        assertNull("logged out: no paywall", started.nextStartedActivity)
    }

    @Test
    fun theAutoLoginTakesAFreeLicenceSlotAndLeavesItWhenItIsReassigned() {
        UserAccount.signUp("Ann Smith", "ann@example.com", "secret123", "device")
        license("ann@example.com", 1)
        val activity = start().get()
        waitFor(activity, "Your Device is not Protected")
        // The first start takes the free slot, so the account is paid and the real-time tile
        // shows.
        assertTrue("Real-Time Protection" in texts(activity) && UserAccount.isPaidAndNotExpiredAvApps())
        MyAppSettings.autoLoginToken = ""
        start()
        // With the token emptied, the next start logs in again and stores a new token; the device
        // keeps the slot it already holds.
        waitUntil { MyAppSettings.autoLoginToken.isNotEmpty() }
        assertTrue("the device keeps its slot", UserAccount.isPaid() && started.nextStartedActivity == null)

        // The slot is moved to another device on the server; the next start opens the device
        // paywall, and the account is free again.
        server.accounts.getValue("ann@example.com").licence!!.deviceIds.apply { clear(); add("other-device") }
        start()
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(DevicePaywallViewModel::class.java.name, started.nextStartedActivity.getStringExtra(PaywallActivity.APP_FEATURE))
        assertTrue(UserAccount.isFreeScan())
    }

    @Test
    fun changePasswordChecksItsFieldsAndTheCurrentPassword() {
        UserAccount.signUp("Ann Smith", "ann@example.com", "secret123", "device")
        val activity = start().get()
        click(accountScreen(activity), "Change Password")
        // The dialog sits two fragment managers below the activity's fragments; single() fails
        // unless exactly one DialogFragment is found there.
        val dialog = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        val root = dialog.requireView()
        click(root, "OK")
        // OK with empty fields reports both the missing current password and the too-short new
        // one.
        assertEquals("Please enter your current password", error(root, R.id.current_password_layout))
        assertEquals("The password needs at least 8 characters", error(root, R.id.new_password_layout))

        fill(root, R.id.currentPassword to "wrong-one", R.id.newPassword to "better123", R.id.confirmPassword to "better123")
        click(root, "OK")
        waitUntil { error(root, R.id.current_password_layout) == "The current password is wrong" }

        fill(root, R.id.currentPassword to "secret123")
        click(root, "OK")
        // Success dismisses the dialog, which shows as removing or no longer added.
        waitUntil { dialog.isRemoving || !dialog.isAdded }
        // Logging in with the new password returns no error.
        assertNull(UserAccount.logIn("ann@example.com", "better123", "device").error)
    }

    @Test
    fun theSessionIsRenewedAfterAnUpdateAndEndsWhenTheServiceForgetsIt() {
        UserAccount.signUp("Ann Smith", "ann@example.com", "secret123", "device")
        val app = RuntimeEnvironment.getApplication()
        // ACTION_MY_PACKAGE_REPLACED is the broadcast Android sends an app after it is updated;
        // setPackage limits delivery to this app, whose handling renews the session token.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        waitUntil { MyAppSettings.autoLoginToken.isNotEmpty() }

        server.stop()
        val restarted = AccountServer().apply { start() }
        // The restarted server does not know the session, so the next start ends it and the drawer
        // shows the logged-out header.
        UserAccount.serverUrl = restarted.url
        try {
            val activity = start().get()
            waitUntil { !UserAccount.isLoggedIn }
            openDrawer(activity)
            assertTrue("Not logged in" in texts(activity.findViewById(R.id.right_nav_header)))
        } finally {
            restarted.stop()
        }
    }
}
