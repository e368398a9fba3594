/*
 * Supplies the NavDirections used to leave the security scan screen. Its two local actions, to
 * scan results and to scan success, carry only an action id and no arguments. All other factories
 * forward to NavGraphSecurityDirections and return its object, so their ids and arguments are
 * defined there.
 */
package com.av.avapplication.ui.security;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphSecurityDirections;
import com.av.avapplication.R;

public class SecurityScanFragmentDirections {
  /**
   * The constructor is private so the class serves only as a holder of static factories.
   */
  private SecurityScanFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavScanToNavScanResults() {
    // Returns a new argument-free action, so the destination receives an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_nav_scan_to_nav_scan_results);
  }

  @NonNull
  public static NavDirections actionNavScanToNavScanSuccess() {
    // This action carries no arguments and so sends no messageText. In this class,
    // actionGlobalNavScanSuccessAnimation is the factory that takes one.
    return new ActionOnlyNavDirections(R.id.action_nav_scan_to_nav_scan_success);
  }

  @NonNull
  public static NavDirections actionGlobalNavScanResults() {
    return NavGraphSecurityDirections.actionGlobalNavScanResults();
  }

  @NonNull
  public static NavGraphSecurityDirections.ActionGlobalNavScanSuccessAnimation actionGlobalNavScanSuccessAnimation(
      @NonNull String messageText) {
    // Passes the non-null messageText straight to NavGraphSecurityDirections, which builds the
    // returned action.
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
