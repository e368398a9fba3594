/*
 * Shows a feature introduction screen whose content and button action come from a view model class
 * passed in as a fragment argument. newInstance stores the class name in the arguments.
 * onViewCreated reads it back, loads the class by reflection, gets the view model from a
 * ViewModelProvider, and fills the background, title, subtitle, up to three bullet rows and the
 * button from it. On a click, the stored name is matched against the known splash view model
 * classes to set a "seen" flag and navigate to that feature, or, for the family model, to open a
 * web page or the paywall.
 */
package com.av.avapplication.ui.shared.featuresplash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.av.avapplication.MainActivity
import com.av.avapplication.R
import com.av.avapplication.databinding.FeatureSplashFragmentBinding
import com.av.avapplication.loadables.MyAppSettings
import com.av.avapplication.ui.FamilyAndFriends.FamilyAndFriendsSplashModel
import com.av.avapplication.ui.appLock.AppLockSplashViewModel
import com.av.avapplication.ui.paywall.AvPaywallViewModel
import com.av.avapplication.ui.security.SecuritySplashViewModel
import com.av.avapplication.ui.tuneup.TuneupSplashViewModel
import com.av.avapplication.ui.vpn.VPNSplashViewModel
import com.av.avapplication.ui.webShield.WebShieldSplashViewModel
import com.av.sscore.UserAccount
import com.quavero.utilizr.openUrlInBrowser
import com.quavero.utilizr.setOnClickListenerWithUiLock
import unnamed.Brand

class FeatureSplashFragment : Fragment() {


    companion object {
        const val ARG_CLASS_NAME = "viewModelName"
        /**
         * The type bound limits callers to FeatureSplashViewModel subclasses, but only the class
         * name string is stored, so onViewCreated must be able to resolve that string with
         * Class.forName.
         */
        fun <T : FeatureSplashViewModel> newInstance(model: Class<T>) :
                FeatureSplashFragment{
            val fragment = FeatureSplashFragment()
            val bundle = Bundle()
            bundle.putString(ARG_CLASS_NAME, model.canonicalName)
            fragment.arguments = bundle
            return fragment
        }

    }
    /**
     * Set in onViewCreated and later read by the button listener, so it must not be touched before
     * the view is created.
     */
    private lateinit var viewModel : FeatureSplashViewModel;
    private lateinit var binding : FeatureSplashFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FeatureSplashFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without the argument, so instances should come
        // from newInstance.
        val className = requireArguments().getString(ARG_CLASS_NAME)!!
        @Suppress("UNCHECKED_CAST")
        val modelClass = Class.forName(className) as? Class<ViewModel>
        // Scoping the provider to this fragment keeps one view model instance per fragment. The
        // cast throws if the named class does not extend FeatureSplashViewModel.
        viewModel = ViewModelProvider(this)[modelClass!!] as FeatureSplashViewModel



        with(binding){
            featureSplashBackgroundImage.setBackgroundResource(viewModel.backgroundImage)
            featureSplashTitleText.setText(viewModel.title)
            featureSplashSubtitleText.setText(viewModel.subtitle)
            // There are only three bullet views. With four bullet entries, index 3 is skipped.
            // With fewer than three, the remaining views keep whatever the layout gave them.
            val bulletViews = listOf(featureSplashBulletPoint1,featureSplashBulletPoint2,featureSplashBulletPoint3)
            viewModel.bulletTitles.forEachIndexed { index, bulletData ->
                if(index >= bulletViews.size) return@forEachIndexed
                bulletViews[index].setText(bulletData.title)
                // The icon goes at the start side at its intrinsic size, with no drawable on the
                // other sides.
                bulletViews[index].setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(requireContext(), bulletData.icon), null, null, null);
            }
            featureSplashActionButton.setText(viewModel.buttonTitle)
            featureSplashActionButton.setOnClickListenerWithUiLock {
                val controller = NavHostFragment.findNavController(this@FeatureSplashFragment)
                // Matched against Class.name, the same form that Class.forName accepted above. A
                // class not listed here makes the button do nothing.
                when(className){
                    SecuritySplashViewModel::class.java.name ->{
                        val directions = FeatureSplashFragmentDirections.actionNavFeatureSplashToNavScan()
                        controller.navigate(directions)
                        // Unlike the other branches, this flag is set only after navigate returns.
                        MyAppSettings.seenSecuritySplash = true
                    }
                    VPNSplashViewModel::class.java.name -> {
                        MyAppSettings.seenVpnSplash = true
                        val directions = FeatureSplashFragmentDirections.actionNavFeatureSplashToNavVpn()
                        controller.navigate(directions)
                    }

                    AppLockSplashViewModel::class.java.name ->
                    {
                        MyAppSettings.seenApplockSplash = true
                        // pop this fragment off the back stack before navigating to the app lock screen
                        controller.popBackStack()
                        controller.navigate(R.id.nav_applock_activity)

                    }
                    TuneupSplashViewModel::class.java.name -> {
                        MyAppSettings.seenTuneUpSplash = true
                        val directions = FeatureSplashFragmentDirections.actionNavFeatureSplashToNavTuneup()
                        controller.navigate(directions)
                    }
                    FamilyAndFriendsSplashModel::class.java.name ->
                    {
                        // No "seen" flag is set in this branch. For a paid, unexpired account, the
                        // stored auto login token is sent as a query parameter. If context is
                        // null, nothing opens.
                        if(UserAccount.isPaidAndNotExpiredAvApps()) {
                            try {
                                context?.openUrlInBrowser( "https://my.${Brand.getInstance().brandNameLower}.com/license-share?loginToken=${MyAppSettings.autoLoginToken}")
                            }catch (it:Exception){
                                Log.e("", it.message ?: "")
                            }

                        }else{
                            // Accounts that are unpaid or expired get the paywall instead of the
                            // page.
                            MainActivity.showPayWall(AvPaywallViewModel::class.java.name)
                        }
                    }
                    WebShieldSplashViewModel::class.java.name ->
                    {
                        MyAppSettings.seenWebShieldSplash = true
                        val directions = FeatureSplashFragmentDirections.actionNavFeatureSplashToWebShieldFragment()
                        controller.navigate(directions)
                    }
                }
            }


        }


    }


}
