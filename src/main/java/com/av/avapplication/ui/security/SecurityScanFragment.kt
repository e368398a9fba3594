/*
 * Scans the installed apps on a background thread started in onViewCreated. For each app, the scan
 * callback works out its name and icon on that thread and posts showProgress to the UI thread. The
 * result goes to onScanFinished, which records the scan and navigates to the success or results
 * screen. Posts go through activity?.runOnUiThread and are dropped when no activity is attached.
 * Both UI methods also check that this screen still has a view or is still the current
 * destination.
 */
package com.av.avapplication.ui.security

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.AvManager
import com.av.avapplication.R
import com.av.avapplication.databinding.SecurityScanFragmentBinding
import com.av.avapplication.loadables.EngineInfo
import com.av.avapplication.loadables.MyAppSettings
import com.brarilia.mavapi.internal.MavapiException
import com.quavero.utilizr.GetText.L
import kotlin.concurrent.thread

/** Scans the installed apps, showing each one and the progress, then shows the threats or the all-clear. */
class SecurityScanFragment : Fragment() {

    private lateinit var binding: SecurityScanFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SecurityScanFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusDisplay.text = L.t("Scanning your apps")
        binding.percentageDisplay.text = L.t("{0}%", 0)
        // Sets up the bottom real-time switch shared by the security screens.
        binding.switchLayout.setUpRealtimeSwitch()

        // The application context is used so the scan thread does not hold the activity.
        val context = requireContext().applicationContext
        thread(name = "security-scan") {
            val result = try {
                // Progress is an integer percentage: index 3 of count 8 gives 300 / 8 = 37.
                AvManager.scanInstalledApps(context) { index, count, packageInfo ->
                    val name = AvManager.appName(context, packageInfo)
                    // The icon is null when the package has no applicationInfo.
                    val icon = packageInfo.applicationInfo?.let { context.packageManager.getApplicationIcon(it) }
                    activity?.runOnUiThread { showProgress(index * 100 / count, name, icon) }
                }
            } catch (ex: MavapiException) {
                // A MavapiException gives a null result, which onScanFinished shows as a failed
                // scan.
                null
            }
            activity?.runOnUiThread { onScanFinished(result) }
        }
    }

    private fun showProgress(percent: Int, appName: String, icon: android.graphics.drawable.Drawable?) {
        // A progress post arriving after the view is gone is ignored.
        if (view == null) return
        binding.preloading.visibility = View.GONE
        binding.percentageDisplay.text = L.t("{0}%", percent)
        binding.animatedView.progress = percent
        binding.appNameDisplay.text = appName
        binding.scanningView.showApp(icon)
    }

    private fun onScanFinished(result: MutableList<AvManager.AntiVirusResultItem>?) {
        // The result is acted on only while the fragment is added and the nav_scan destination is
        // still current, so a late result does not navigate away from another screen.
        if (!isAdded || findNavController().currentDestination?.id != R.id.nav_scan) return
        if (result == null) {
            // On failure the screen stays with a message, and nothing is recorded.
            binding.statusDisplay.text = L.t("The scan could not run")
            return
        }
        // The time and the result are saved only for a completed scan, before navigating; an empty
        // list leads to the success destination.
        EngineInfo.lastScan = System.currentTimeMillis()
        MyAppSettings.avScanResult = result
        findNavController().navigate(
            if (result.isEmpty()) SecurityScanFragmentDirections.actionNavScanToNavScanSuccess()
            else SecurityScanFragmentDirections.actionNavScanToNavScanResults()
        )
    }
}
