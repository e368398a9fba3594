package com.av.avapplication

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.av.avapplication.databinding.ContentMyDevicesBinding
import com.av.avapplication.ui.login.emailError
import com.av.sscore.UserAccount
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import unnamed.Brand
import kotlin.concurrent.thread

/**
 * Protect my devices: the account service mails a link that installs the app to an address the
 * user opens on another device.
 */
class MyDevicesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ContentMyDevicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = L.t("Protect My Devices")
        binding.line1.text = L.t("Protect All your Devices")
        binding.line2.text = L.t("We'll e-mail you a link that installs {0} on your other devices", Brand.instance.brandName)
        binding.emailHolder.hint = L.t("E-mail Address")
        binding.inputEmail.setText(UserAccount.email)
        binding.actionButton.text = L.t("Send Link")
        binding.actionButton.setOnClickListenerWithUiLock {
            val email = binding.inputEmail.text.toString().trim()
            binding.emailHolder.error = emailError(email)
            if (binding.emailHolder.error != null) return@setOnClickListenerWithUiLock
            binding.progress.visibility = View.VISIBLE
            binding.actionButton.isEnabled = false
            thread {
                val reply = UserAccount.sendInstallLink(email)
                runOnUiThread {
                    binding.progress.visibility = View.GONE
                    binding.actionButton.isEnabled = true
                    binding.emailHolder.error = reply.error?.let { L.t(it) }
                    if (reply.error == null) binding.line2.text = L.t("We sent the link to {0}", email)
                }
            }
        }
    }
}
