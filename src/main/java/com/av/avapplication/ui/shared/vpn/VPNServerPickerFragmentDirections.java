/*
 * Lists the navigation actions available from the VPN server picker. Each is a static factory that
 * forwards to the same-named method in MobileNavigationDirections and returns that result
 * unchanged. None of the actions here is local to the picker, so the global actions define every
 * destination and its arguments.
 */
package com.av.avapplication.ui.shared.vpn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;

public class VPNServerPickerFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated; callers only use its static
   * factories.
   */
  private VPNServerPickerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MobileNavigationDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return MobileNavigationDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return MobileNavigationDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return MobileNavigationDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return MobileNavigationDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return MobileNavigationDirections.actionGlobalAccountFragment();
  }

  /**
   * Returns the concrete splash action type rather than NavDirections, and passes the nullable
   * viewModel through without checking it.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @Nullable String viewModel) {
    return MobileNavigationDirections.actionGlobalSplashFragment(viewModel);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return MobileNavigationDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return MobileNavigationDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return MobileNavigationDirections.actionGlobalWebShieldFragment();
  }
}
