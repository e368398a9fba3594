/*
 * Tests the app lock end to end under Robolectric. Fake launcher apps are installed into the
 * shadow package manager, and the lock screen is opened the way the drawer opens it. Taps, PIN
 * digits or synthetic touch strokes are then fed to it, and the test asserts on the visible texts
 * and on AppLockManager's stored state. The helpers build on one another: install registers one
 * package, appLock installs three and walks to the lock activity, and launch builds that activity
 * from a captured intent. Then enter and draw turn a PIN or a dot sequence into input.
 * AppLockManager is reached without an instance, so its unlocked package is cleared after every
 * test.
 */
package com.av.avapplication.ui.appLock

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.av.avapplication.AppTest
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.services.AppLockService
import com.av.avapplication.ui.appLock.input.InputMode
import com.av.sscore.UserAccount
import com.quavero.utilizr.Extensions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.account.AccountServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLockTest : AppTest() {

    /**
     * Read on each access, so it always refers to the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun unlockNothing() {
        // A package let through in one test would otherwise still be let through in the next,
        // since the manager keeps the value across tests.
        AppLockManager.unlockedPackage = null
    }

    private fun install(packageName: String, label: String) {
        // Registers the package together with a launcher activity, so it answers a query for
        // MAIN/LAUNCHER activities like a real installed app.
        val packageManager = shadowOf(app.packageManager)
        packageManager.installPackage(PackageInfo().apply {
            this.packageName = packageName
            // nonLocalizedLabel is returned as the app label without a resource lookup, so the
            // lists show exactly this text.
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label }
        })
        // Only the existence of the activity and its filter matter; its class name is the package
        // plus ".Main".
        val main = ComponentName(packageName, "$packageName.Main")
        packageManager.addActivityIfNotPresent(main)
        // Without the MAIN/LAUNCHER filter the package would be installed but would not match a
        // launcher-intent query.
        packageManager.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** The app lock as the drawer opens it for a paid account: its splash first, whose button starts it. */
    private fun appLock(): AppLockActivity {
        // In the tests below, WhatsApp is listed under "Recommended" and Bank and Notes under
        // "Other".
        listOf("com.whatsapp" to "WhatsApp", "com.example.bank" to "Bank", "com.example.notes" to "Notes").forEach { install(it.first, it.second) }
        buy()
        val home = start().get()
        // idle afterwards runs the pending navigation, so the splash button exists before it is
        // clicked.
        MainActivity.doNavigation(R.id.nav_applock_activity, home.navController)
        idle()
        click(home.window.decorView, "Set Up App Lock")
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow application and built by hand.
        return launch(shadowOf(app).nextStartedActivity)
    }

    private fun launch(intent: Intent): AppLockActivity {
        // Fails at once with a clear message if the click started some other activity.
        assertEquals(AppLockActivity::class.java.name, intent.component?.className)
        // setup runs the activity through create, start and resume; idle then drains posted work
        // so the first prompt text is present.
        return Robolectric.buildActivity(AppLockActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Each character is clicked as the view with that digit's text, so "1234" taps the keys 1, 2,
     * 3 and 4 in order.
     */
    private fun enter(root: View, pin: String) = pin.forEach { click(root, it.toString()) }

    /** Draws through the pattern's dots (ids 0-8, row by row). */
    private fun draw(root: View, vararg dots: Int) {
        val view = root.findViewById<View>(R.id.applock_pattern_lock_view)
        // Dot d sits in column d % 3 and row d / 3 of a 3x3 grid, and the touch goes to that
        // cell's centre. For example, dot 5 on a 300x300 view is at x = (2 + 0.5) * 100 = 250 and
        // y = (1 + 0.5) * 100 = 150.
        fun touch(action: Int, dot: Int) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
            (dot % 3 + 0.5f) * view.width / 3, (dot / 3 + 0.5f) * view.height / 3, 0))
        // A DOWN on the first dot, a MOVE through every dot (the first one again included) and an
        // UP on the last form a single stroke.
        touch(MotionEvent.ACTION_DOWN, dots.first())
        dots.forEach { touch(MotionEvent.ACTION_MOVE, it) }
        touch(MotionEvent.ACTION_UP, dots.last())
        idle()
    }

    private fun check(root: View, name: String) =
        (find(root, name)!!.parent as View).findViewById<View>(R.id.check_applock_item).performClick().also { idle() }

    @Test
    fun splashLeadsToSettingAPatternThenTheAppList() {
        val root = appLock().window.decorView
        // With no PIN stored, the PIN prompt is shown first, and the toggle switches to drawing a
        // pattern.
        assertTrue("Choose a 4-digit PIN" in texts(root))
        root.findViewById<View>(R.id.applock_pin_pattern_toggle_button).performClick()
        assertTrue("Draw an unlock pattern" in texts(root))
        draw(root, 0, 1, 2)
        // Three dots are below the minimum of four, so the stroke is refused.
        assertTrue("Connect at least 4 dots" in texts(root))
        draw(root, 0, 1, 2, 5)
        assertTrue("Draw the pattern again" in texts(root))
        // Ending on 4 instead of 5 does not match the first pattern, which sends the flow back to
        // choosing one; the pattern is then drawn twice more.
        draw(root, 0, 1, 2, 4)
        assertTrue("differs: a pattern is chosen again", "Draw an unlock pattern" in texts(root))
        draw(root, 0, 1, 2, 5)
        draw(root, 0, 1, 2, 5)
        assertEquals(listOf("Recommended", "WhatsApp", "Other", "Bank", "Notes"), texts(root.findViewById(R.id.applock_list)))
        // Nothing is checked yet, so the button counts 0 apps.
        assertTrue("Lock 0 Apps" in texts(root))
        assertEquals(InputMode.Pattern, AppLockManager.inputMode)
        check(root, "WhatsApp")
        click(root, "Lock 1 App")
        // Locking an app starts AppLockService, and the shadow application records that service
        // intent.
        assertEquals(AppLockService::class.java.name, shadowOf(app).nextStartedService?.component?.className)
    }

    @Test
    fun withAPinTheAppListOpensAfterItAndLockedAppsMoveBetweenLockedAndUnlocked() {
        // setPin takes the SHA-256 hash, not the digits; with a hash stored, the screen asks to
        // enter the PIN rather than choose one.
        AppLockManager.setPin(Extensions.getHashSHA256("1234"), InputMode.Pin)
        val activity = appLock()
        val root = activity.window.decorView
        assertTrue("Enter your PIN" in texts(root))
        enter(root, "1234")
        check(root, "WhatsApp")
        check(root, "Bank")
        click(root, "Lock 2 Apps")
        assertTrue("2 apps are locked" in texts(root))
        click(root, "2 apps are locked")
        // Tapping the summary regroups the list into Locked and Unlocked sections.
        assertEquals(listOf("Locked", "Bank", "WhatsApp", "Unlocked", "Notes"), texts(root.findViewById(R.id.applock_list)))

        (find(root, "Bank")!!.parent as View).findViewById<View>(R.id.lock_state_applock_item).performClick()
        // idle lets the list regroup: Bank moves to Unlocked, and only WhatsApp remains in
        // lockedPackages.
        idle()
        assertEquals(listOf("Locked", "WhatsApp", "Unlocked", "Bank", "Notes"), texts(root.findViewById(R.id.applock_list)))
        assertEquals(setOf("com.whatsapp"), AppLockManager.lockedPackages)

        // The menu item id is InputMode.Pattern.ordinal, so choosing it starts setting a pattern
        // in place of the PIN.
        shadowOf(activity).clickMenuItem(InputMode.Pattern.ordinal)
        idle()
        // The same four dots drawn twice confirm the new pattern, which switches the stored input
        // mode to Pattern.
        draw(root, 2, 4, 6, 7)
        draw(root, 2, 4, 6, 7)
        assertEquals(InputMode.Pattern, AppLockManager.inputMode)
        assertTrue("changed, back to the list", "WhatsApp" in texts(root))
    }

    @Test
    fun aForgottenPinIsResetWithTheAccountPassword() {
        // try/finally stops the local account server even when an assertion fails.
        val server = AccountServer().apply { start() }
        try {
            UserAccount.serverUrl = server.url
            UserAccount.signUp("Ann", "ann@example.com", "secret1", "device")
            AppLockManager.setPin(Extensions.getHashSHA256("1234"), InputMode.Pin)
            val root = appLock().window.decorView
            click(root, "Forgot your PIN?")
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            // The reset dialog shows the signed-up e-mail, so only the password is typed.
            assertTrue(texts(dialog).containsAll(listOf("Forgot your PIN?", "ann@example.com")))
            val password = dialog.findViewById<EditText>(R.id.password_entry)
            password.setText("wrong")
            click(dialog, "Verify")
            // The verification answer arrives asynchronously, so the test polls for the field
            // error instead of asserting right after the click.
            waitUntil { password.error != null }
            assertEquals("Wrong e-mail address or password", password.error)

            password.setText("secret1")
            click(dialog, "Verify")
            // The right password leads to choosing a new PIN, which is entered twice to confirm;
            // the new hash then replaces the old one.
            waitUntil { find(root, "Choose a 4-digit PIN") != null }
            enter(root, "9876")
            enter(root, "9876")
            assertTrue("Recommended" in texts(root))
            assertEquals(Extensions.getHashSHA256("9876"), AppLockManager.pinHash)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aLockedAppInFrontShowsTheLockedScreenUntilTheRightPin() {
        install("com.example.bank", "Bank")
        AppLockManager.setPin(Extensions.getHashSHA256("1234"), InputMode.Pin)
        AppLockManager.lockedPackages = setOf("com.example.bank")
        // While unpaid, setting locked packages starts no service.
        assertNull("no app lock without a licence", shadowOf(app).nextStartedService)
        buy()
        start()
        // The service start is read only after this second assignment, made once the account is
        // paid and the app started.
        AppLockManager.lockedPackages = setOf("com.example.bank")
        val service = shadowOf(app).nextStartedService
        // Robolectric does not run started services itself, so one is built from the recorded
        // intent and given onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(AppLockService::class.java, service).create().startCommand(0, 1)

        // The shadow UsageStatsManager lets the test inject the foreground events that the running
        // service observes.
        val usage = shadowOf(app.getSystemService(UsageStatsManager::class.java))
        // Reports a package as moved to the foreground, runs one second of main-looper time and
        // returns the activity started as a result, or null if none.
        fun toFront(packageName: String): Intent? {
            // MOVE_TO_FOREGROUND is a deprecated constant, hence the suppression.
            @Suppress("DEPRECATION")
            usage.addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND)
            Thread.sleep(5) // usage events carry the wall clock: the checks run after the event's millisecond
            // idleFor advances the looper clock by one second and runs every task due within it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            return shadowOf(app).nextStartedActivity
        }

        // The !! fails the test if bringing Bank to the front starts no lock screen.
        val lock = launch(toFront("com.example.bank")!!)
        val root = lock.window.decorView
        click(root, "Bank is locked. Tap to unlock.")
        enter(root, "4321")
        assertTrue("Wrong PIN, try again" in texts(root))
        enter(root, "1234")
        // The right PIN finishes the lock screen, and Bank is let through.
        assertTrue(lock.isFinishing)

        // Bank, just unlocked, passes without a new lock screen, and Notes is not locked. Once
        // Bank is left for another app, it is locked again.
        assertNull("let through", toFront("com.example.bank"))
        assertNull(toFront("com.example.notes"))
        assertTrue("locked again once left", toFront("com.example.bank") != null)
    }
}
