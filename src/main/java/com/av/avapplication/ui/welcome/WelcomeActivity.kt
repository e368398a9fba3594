/*
 * Shows the first-run welcome; all texts are set in onCreate, and the brand name is filled into
 * the header. Only a tap on the button sets MyAppSettings.welcomeShown before finishing. Leaving
 * by back finishes the activity without setting the flag.
 */
package com.av.avapplication.ui.welcome

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.av.avapplication.databinding.WelcomeFragmentBinding
import com.av.avapplication.loadables.MyAppSettings
import com.quavero.utilizr.GetText.L
import com.quavero.utilizr.setOnClickListenerWithUiLock
import unnamed.Brand

/**
 * The first run's welcome, shown over the dashboard until its button is tapped.
 */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WelcomeFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // {0} is filled with Brand.instance.brandName.
        binding.firstWelcomeHeader.text = L.t("Welcome to {0}", Brand.instance.brandName)
        binding.line1.text = L.t("Your device's protection starts here")
        binding.line2.text = L.t("Everything you need to stay safe online, in one app")
        binding.extraline1.text = L.t("Scan your apps for threats")
        binding.extraline2.text = L.t("Browse privately with the VPN")
        binding.extraline3.text = L.t("Check if your data has been stolen")
        binding.actionButton.text = L.t("Get Started")
        binding.actionButton.setOnClickListenerWithUiLock {
            MyAppSettings.welcomeShown = true
            finish()
        }
    }
}
