/*
 * Supplies NavDirections for the actions available from the breach search screen: one
 * argument-free action to the results screen, plus the global actions, which are all delegated to
 * NavGraphDatabreachDirections. The class holds only static factories, and its private constructor
 * keeps it from being instantiated.
 */
package com.av.avapplication.ui.dataBreach;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphDatabreachDirections;
import com.av.avapplication.R;

public class BreachSearchFragmentDirections {
  private BreachSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavSearchDatabreachToBreachResultsFragment() {
    // Sends only the action ID; the argument bundle is empty, so the results screen gets nothing
    // from this action itself.
    return new ActionOnlyNavDirections(R.id.action_nav_search_databreach_to_breachResultsFragment);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // Each global action forwards to NavGraphDatabreachDirections, so changing one there changes
    // what this screen navigates to.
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
    // Passes viewModelName straight through; this is the only global action here that takes an
    // argument.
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
