/*
 * Shows the threat that real-time protection reported for the app named in the "package" extra,
 * reusing the open-threat row layout as the whole screen with its checkbox hidden. onCreate
 * resolves the package, scans it again on a background thread with AvManager.scanPackage, and
 * shows the item on the UI thread or closes. Remove starts the system uninstall request and Ignore
 * adds the package to the Whitelist. Every way out goes through done, which cancels the
 * notification whose id came in the "notification_id" extra and finishes.
 */
package com.av.avapplication.ui.security

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.av.avapplication.AvManager
import com.av.avapplication.R
import com.av.avapplication.databinding.ItemAntivirusUnresolvedBinding
import com.av.avapplication.loadables.Whitelist
import com.brarilia.mavapi.internal.MavapiException
import com.quavero.utilizr.GetText.L
import kotlin.concurrent.thread

/** The threat real-time protection found in the "package" extra, to remove or ignore. */
class RealtimeResultActivity : AppCompatActivity() {

    private lateinit var binding: ItemAntivirusUnresolvedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = L.t("Threat Found!")
        binding = ItemAntivirusUnresolvedBinding.inflate(layoutInflater)
        // The row layout is inflated without a parent, so the screen background colour is set
        // here.
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground))
        binding.checkBox.visibility = View.GONE
        setContentView(binding.root)

        // Without a package name there is nothing to show, so the notification is cleared and the
        // activity closes.
        val packageName = intent.getStringExtra("package") ?: return done()
        // If the app is no longer installed the lookup throws and the activity closes the same
        // way.
        val packageInfo = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (ex: PackageManager.NameNotFoundException) {
            return done()
        }
        // The scan runs on its own thread; the result is handed back to the UI thread below.
        thread(name = "realtime-result") {
            val item = try {
                AvManager.scanPackage(applicationContext, packageInfo)
            } catch (ex: MavapiException) {
                // A MavapiException counts as no result, which closes the activity.
                null
            }
            runOnUiThread { if (item == null) done() else show(item) }
        }
    }

    private fun show(item: AvManager.AntiVirusResultItem) {
        binding.iconResultItem.setImageDrawable(item.packageImage)
        binding.iconResultItemState.setImageResource(R.drawable.icon_24px_bug)
        binding.line1.text = item.appName
        binding.line2.text = item.threatName
        binding.line3.text = L.t(item.status.name)
        binding.removeButton.text = L.t("Remove")
        binding.removeButton.setOnClickListener {
            // Sends the system uninstall request for the package URI and closes this screen
            // without waiting for the outcome.
            startActivity(Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + item.packageName)))
            done()
        }
        binding.ignoreButton.text = L.t("Ignore")
        binding.ignoreButton.setOnClickListener {
            // Ignoring whitelists the package name before closing.
            Whitelist.add(item.packageName)
            done()
        }
    }

    private fun done() {
        // With no id in the intent, notification id 0 is cancelled.
        NotificationManagerCompat.from(this).cancel(intent.getIntExtra("notification_id", 0))
        finish()
    }
}
