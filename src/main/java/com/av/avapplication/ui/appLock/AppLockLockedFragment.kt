/*
 * Shows the app lock's locked screen in one of two forms, chosen by whether the arguments carry a
 * package name. Without one, it reports how many apps are locked and a tap pops back. With one, it
 * names that app, and a tap opens the PIN screen in Unlock mode with the stored hash, the input
 * mode and the package name.
 */
package com.av.avapplication.ui.appLock

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.av.avapplication.R
import com.av.avapplication.databinding.FragmentAppLockLockedBinding
import com.av.avapplication.loadables.AppLockManager
import com.av.avapplication.ui.appLock.input.AppLockActionMode
import com.av.avapplication.ui.appLock.input.ApplockPinFragmentArgs
import com.quavero.utilizr.GetText.L

/**
 * The lock: after apps were locked, how many are; in front of a locked app (packageName), that it
 * is locked, and a tap asks for the PIN.
 */
class AppLockLockedFragment : Fragment() {

    private lateinit var binding: FragmentAppLockLockedBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAppLockLockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.applockLottieAnim.setAnimation(R.raw.applock_locked)
        binding.applockLottieAnim.playAnimation()
        val packageName = arguments?.getString(AppLockActivity.EXTRA_PACKAGE_NAME)
        if (packageName == null) {
            // The count is read from the stored set when the view is created, so it reflects the
            // apps saved by then.
            binding.appLockLottieMessage.text = L.p("{0} app is locked", "{0} apps are locked", AppLockManager.lockedPackages.size)
            binding.root.setOnClickListener { findNavController().popBackStack() }
            return
        }
        val packageManager = requireContext().packageManager
        // If the package is no longer installed, its package name is shown in place of the app's
        // label, so the message still appears.
        val name = try {
            packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0))
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
        binding.appLockLottieMessage.text = L.t("{0} is locked. Tap to unlock.", name)
        binding.root.setOnClickListener {
            // The hash and input mode are read when the screen is tapped, so a PIN changed in the
            // meantime is the one that gets checked.
            val unlockArgs = ApplockPinFragmentArgs.Builder().setMode(AppLockActionMode.Unlock).setInputMode(AppLockManager.inputMode)
                .setInputHash(AppLockManager.pinHash).setPackageName(packageName).build()
            findNavController().navigate(R.id.nav_applock_pin, unlockArgs.toBundle())
        }
    }
}
