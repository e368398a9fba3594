/*
 * Runs the security scan end to end with fake installed packages, from the dashboard tile to the
 * results list, the whitelist and the uninstall flow. A removal reaches the app through two
 * separate signals: the uninstall screen's activity result and the ACTION_PACKAGE_REMOVED
 * broadcast. The tests deliver these in both orders and check that no threat is dropped twice.
 * Every test calls buy() before starting, then uses scan(), which returns once the scan
 * destination has been left.
 */
package com.av.avapplication.ui.security

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.av.avapplication.AppTest
import com.av.avapplication.AvApplication
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.loadables.Whitelist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SecurityScanTest : AppTest() {

    /**
     * Read on every access, so it always returns the application of the current test.
     */
    private val context get() = AvApplication.applicationContext()

    /** Opens the scan from the dashboard tile (through its splash) and waits for its result screen. */
    private fun scan(activity: MainActivity) {
        click(activity.window.decorView, "Security Scan")
        click(activity.window.decorView, "Scan Now")
        // Polls at most 500 times, 10 ms of sleep each, so about 5 s; if the scan never leaves
        // nav_scan the loop just ends and the caller's destination assertion fails instead.
        repeat(500) {
            if (activity.navController.currentDestination?.id != R.id.nav_scan) return
            Thread.sleep(10)
            // idle() after each sleep lets posted main-thread work, such as the move to the
            // results, run before the next check.
            idle()
        }
    }

    @Test
    fun aThreatIsListedAndIgnoringItWhitelistsIt() {
        buy()
        // Only the package under com.example.testthreat is expected to be reported; Notes must
        // stay out of the list.
        installApp("com.example.testthreat.adware", "Free Flashlight")
        installApp("com.example.notes", "Notes")
        val activity = start().get()
        scan(activity)
        assertEquals(R.id.nav_scan_results, activity.navController.currentDestination?.id)
        val shown = texts(activity)
        assertTrue(shown.containsAll(listOf("1 Threats Found!", "Free Flashlight", "Android/Adware.TestAds.A", "Remove All")))
        assertFalse("Notes" in shown)
        // A finished scan leaves a positive lastScan.
        assertTrue(EngineInfo.lastScan > 0)

        // Ignore whitelists the package, and with no threat left the app moves to the success
        // animation.
        click(activity.window.decorView, "Ignore")
        assertTrue(Whitelist.contains("com.example.testthreat.adware"))
        assertEquals(R.id.nav_scan_success_animation, activity.navController.currentDestination?.id)
        assertTrue("Threat Removed" in texts(activity))
    }

    @Test
    fun removeAllUninstallsOneThreatAfterTheOther() {
        buy()
        installApp("com.example.testthreat.adware", "Free Flashlight")
        installApp("com.example.testthreat.spyware", "Battery Saver")
        val activity = start().get()
        scan(activity)
        click(activity.window.decorView, "Remove All")
        val first = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, first.action)
        // The uninstall Intent's data URI has the form package:<name>; schemeSpecificPart yields
        // the bare package name.
        val firstPackage = first.data!!.schemeSpecificPart

        // The removal broadcast for the first package makes Remove All start the next uninstall,
        // which must be for the other package.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:$firstPackage")))
        idle()
        val second = shadowOf(activity.application).nextStartedActivity
        assertTrue(second.data!!.schemeSpecificPart != firstPackage)
        // the first uninstall screen's result comes after its broadcast: the second app stays listed
        shadowOf(activity).receiveResult(first, Activity.RESULT_OK, Intent())
        idle()
        // Exactly one of the two labels must remain: the late result for the first uninstall must
        // not also drop the second threat.
        assertEquals(1, texts(activity).count { it == "Free Flashlight" || it == "Battery Saver" })

        // Removing the second package empties the list, so the app moves to the success animation
        // with the plural title.
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, second.data))
        idle()
        assertEquals(R.id.nav_scan_success_animation, activity.navController.currentDestination?.id)
        assertTrue("Threats Removed" in texts(activity))
    }

    @Test
    fun removingOneThreatLeavesTheOthersWhicheverReportComesFirst() {
        buy()
        val threats = mapOf("com.example.testthreat.adware" to "Free Flashlight", "com.example.testthreat.spyware" to "Battery Saver",
            "com.example.testthreat.banker" to "Quick Loans")
        threats.forEach { (packageName, label) -> installApp(packageName, label) }
        val activity = start().get()
        scan(activity)
        // the uninstall screen's result, then the package-removed broadcast; the next time the other way round
        for (resultFirst in listOf(true, false)) {
            // A Remove click starts one uninstall, read back from the started-activity queue; each
            // round removes one threat.
            click(activity.window.decorView, "Remove")
            val uninstall = shadowOf(activity.application).nextStartedActivity
            // The two reports are lambdas so their order can be flipped; idle() after each lets
            // the app handle one before the next arrives.
            val reports = listOf({ shadowOf(activity).receiveResult(uninstall, Activity.RESULT_OK, Intent()) },
                { context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, uninstall.data)) })
            (if (resultFirst) reports else reports.reversed()).forEach { it(); idle() }
        }
        assertEquals(1, texts(activity).count { it in threats.values })
        // Two rounds leave one of the three threats, and the remove counter reads 2 although each
        // removal was reported twice.
        assertEquals(2, MyAppSettings.avResultRemoveCount)

        // a screen opened on top and closed again: the list is shown as it was left
        activity.navController.navigate(R.id.action_global_tuneupFragment)
        idle()
        activity.navController.popBackStack()
        idle()
        // Coming back from tune-up must show the list as it was left, not the original three
        // results.
        assertEquals(1, texts(activity).count { it in threats.values })
        assertTrue("1 Threats Found!" in texts(activity))
    }

    @Test
    fun aCleanDeviceGoesStraightToNoThreats() {
        buy()
        installApp("com.example.notes", "Notes")
        val activity = start().get()
        scan(activity)
        assertEquals(R.id.nav_scan_success, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).containsAll(listOf("No Threats Found", "Real-Time Protection")))

        // real-time is off: the app prompts to turn it on
        val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val prompt = screen.childFragmentManager.findFragmentByTag("realtime_prompt") as RealtimeDialogFragment
        // shownRealtimePrompt is already set while the prompt is up.
        assertTrue(MyAppSettings.shownRealtimePrompt)
        click(prompt.requireView(), "Turn On")
        assertTrue(EngineInfo.realtimeEnabled)
    }
}
