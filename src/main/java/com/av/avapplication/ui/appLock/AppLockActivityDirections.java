/*
 * Gives the app lock screen static navigation actions, each of which returns the matching action
 * from MobileNavigationDirections with no added logic. So the global destinations are defined in
 * one place, and this class only makes them available under the screen's own name.
 */
package com.av.avapplication.ui.appLock;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;

public class AppLockActivityDirections {
  /**
   * The private constructor means nothing can create an instance, so the class is used only
   * through its static methods.
   */
  private AppLockActivityDirections() {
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
   * This is the one action here that takes an argument. The viewModelName string goes unchanged to
   * the shared factory, and the typed action returned allows further setters.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @NonNull String viewModelName) {
    return MobileNavigationDirections.actionGlobalSplashFragment(viewModelName);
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
