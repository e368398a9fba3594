package com.av.avapplication.ui.appLock

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.ui.appLock.input.AppLockActionMode
import com.av.avapplication.ui.appLock.input.ApplockPinFragmentArgs
import com.av.avapplication.ui.paywall.AvPaywallViewModel
import com.av.sscore.UserAccount
import com.quavero.utilizr.GetText.L

/**
 * The app lock: the PIN first (set when there is none), then the apps to lock. Started by the
 * app-lock service with a package name, it is the locked screen in front of that app.
 */
class AppLockActivity : AppCompatActivity() {

    private lateinit var navController: NavController
    private var lockedPackage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_lock)
        title = L.t("App Lock")
        lockedPackage = intent.getStringExtra(EXTRA_PACKAGE_NAME)
        // The lock runs only with a current licence (AppLockService.shouldRun): without one, the paywall.
        if (lockedPackage == null && !UserAccount.isPaidAndNotExpiredAvApps()) {
            MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
            finish()
            return
        }
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_applock) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_applock)
        val hash = AppLockManager.pinHash
        val startArguments = if (lockedPackage != null) {
            graph.startDestination = R.id.appLockLockedFragment
            bundleOf(EXTRA_PACKAGE_NAME to lockedPackage)
        } else {
            ApplockPinFragmentArgs.Builder()
                .setMode(if (hash.isEmpty()) AppLockActionMode.InitialSet else AppLockActionMode.Unlock)
                .setInputMode(AppLockManager.inputMode).setInputHash(hash).build().toBundle()
        }
        navController.setGraph(graph, startArguments)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back from the locked screen goes home, not into the locked app.
        if (lockedPackage != null && navController.currentDestination?.id == R.id.appLockLockedFragment) {
            startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()
        } else {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val EXTRA_PACKAGE_NAME = "packageName"
    }
}
