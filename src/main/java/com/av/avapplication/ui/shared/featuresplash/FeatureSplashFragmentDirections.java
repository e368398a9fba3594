/*
 * Supplies the splash screen's navigation targets as NavDirections. Four local actions each build
 * an ActionOnlyNavDirections with an action id and no arguments. The global actions return exactly
 * what MobileNavigationDirections returns for the same name. The private constructor leaves only
 * static factories. The result is meant for NavController.navigate, which throws if the current
 * destination has no such action.
 */
package com.av.avapplication.ui.shared.featuresplash;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;

/**
 * Actions leaving a feature splash screen: to the feature it introduces, and the main graph's
 * global actions, forwarded to MobileNavigationDirections.
 */
public class FeatureSplashFragmentDirections {
  private FeatureSplashFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavFeatureSplashToNavScan() {
    return new ActionOnlyNavDirections(R.id.action_nav_featureSplash_to_nav_scan);
  }

  @NonNull
  public static NavDirections actionNavFeatureSplashToNavVpn() {
    return new ActionOnlyNavDirections(R.id.action_nav_featureSplash_to_nav_vpn);
  }

  @NonNull
  public static NavDirections actionNavFeatureSplashToNavTuneup() {
    return new ActionOnlyNavDirections(R.id.action_nav_featureSplash_to_nav_tuneup);
  }

  @NonNull
  public static NavDirections actionNavFeatureSplashToWebShieldFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_featureSplash_to_webShieldFragment);
  }

  /**
   * From here on, each method only forwards to the MobileNavigationDirections method of the same
   * name, so the destination is set by the main graph's global action.
   */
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
   * This is the only forwarded action that takes an argument. It returns
   * MobileNavigationDirections.ActionGlobalSplashFragment rather than plain NavDirections; that
   * type carries the non-null viewModelName.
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
