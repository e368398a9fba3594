/*
 * Supplies NavDirections for the breach action screen, which has no actions of its own. Each
 * factory forwards to the matching global action in NavGraphDatabreachDirections, so a change
 * there also applies here. Only the splash action takes an argument, the view-model name. The
 * private constructor keeps the class from being instantiated.
 */
package com.av.avapplication.ui.dataBreach;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphDatabreachDirections;

public class BreachedActionFragmentDirections {
  private BreachedActionFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return NavGraphDatabreachDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return NavGraphDatabreachDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return NavGraphDatabreachDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return NavGraphDatabreachDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return NavGraphDatabreachDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return NavGraphDatabreachDirections.actionGlobalAccountFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @NonNull String viewModelName) {
    // Forwards viewModelName unchanged and returns the splash action type declared in
    // MobileNavigationDirections.
    return NavGraphDatabreachDirections.actionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return NavGraphDatabreachDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return NavGraphDatabreachDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return NavGraphDatabreachDirections.actionGlobalWebShieldFragment();
  }
}
