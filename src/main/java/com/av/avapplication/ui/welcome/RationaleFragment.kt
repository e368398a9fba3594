package com.av.avapplication.ui.welcome

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentRationaleBinding
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock

/**
 * Explains why real-time protection needs notifications before Android is asked for them: the
 * permission where Android has one, else the app's notification settings.
 */
class RationaleFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRationaleBinding.inflate(inflater, container, false)
        binding.line1.text = L.t("Allow Notifications")
        binding.line2.text = L.t("Real-Time Protection warns you with a notification the moment an app you install is a threat.")
        binding.line3.text = L.t("Allow notifications on the next screen to turn it on.")
        binding.actionButton.text = L.t("Continue")
        binding.closeBtn.setOnClickListenerWithUiLock { dismiss() }
        binding.actionButton.setOnClickListenerWithUiLock {
            val activity = requireActivity()
            // A permission granted already while notifications are off is mended in the settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 4301)
            } else {
                activity.startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName))
            }
            dismiss()
        }
        return binding.root
    }
}
