/*
 * Supplies the NavDirections available when leaving the scan success screen. It declares no action
 * of its own. Every factory forwards to NavGraphSecurityDirections and returns that object
 * unchanged, so these methods change only when the global actions there change.
 */
package com.av.avapplication.ui.security;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphSecurityDirections;

public class SecurityScanSuccessFragmentDirections {
  /**
   * The constructor is private, so only the static factories are used.
   */
  private SecurityScanSuccessFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavScanResults() {
    return NavGraphSecurityDirections.actionGlobalNavScanResults();
  }

  @NonNull
  public static NavGraphSecurityDirections.ActionGlobalNavScanSuccessAnimation actionGlobalNavScanSuccessAnimation(
      @NonNull String messageText) {
    // The only factory here that takes an argument. The messageText passes straight through to
    // NavGraphSecurityDirections.
    return NavGraphSecurityDirections.actionGlobalNavScanSuccessAnimation(messageText);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return NavGraphSecurityDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return NavGraphSecurityDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return NavGraphSecurityDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return NavGraphSecurityDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return NavGraphSecurityDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return NavGraphSecurityDirections.actionGlobalAccountFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @NonNull String viewModelName) {
    // Returns the splash action type declared in MobileNavigationDirections, although
    // NavGraphSecurityDirections builds it.
    return NavGraphSecurityDirections.actionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return NavGraphSecurityDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return NavGraphSecurityDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return NavGraphSecurityDirections.actionGlobalWebShieldFragment();
  }
}
