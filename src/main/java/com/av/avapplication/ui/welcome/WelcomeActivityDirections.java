/*
 * Gives the welcome activity access to the app-wide global navigation actions without defining any
 * of its own. Each method delegates to the same-named factory in MobileNavigationDirections and
 * returns its result untouched, so a global action is added or changed there, not here. The class
 * has no state and cannot be instantiated.
 */
package com.av.avapplication.ui.welcome;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;

public class WelcomeActivityDirections {
  private WelcomeActivityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // Forwarding keeps every screen on the same destination definitions.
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

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @Nullable String viewModelName) {
    // A null viewModelName is allowed and passed along as is.
    return MobileNavigationDirections.actionGlobalSplashFragment( viewModelName);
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
