/*
 * Provides the navigation actions reachable from the web shield screen. The one local action leads
 * to the web shield permission screen and carries no arguments, so it is built as an
 * ActionOnlyNavDirections holding just its action id. The remaining methods forward to
 * MobileNavigationDirections for the app-wide global actions, so those are defined in one place.
 */
package com.av.avapplication.ui.webShield;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;

public class WebShieldFragmentDirections {
  private WebShieldFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavShieldToNavShieldPermission() {
    // Builds a new object on each call; its argument bundle is empty, so the destination receives
    // only the action id.
    return new ActionOnlyNavDirections(R.id.action_nav_shield_to_nav_shield_permission);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // Global actions come from the shared class, so changing a destination there updates this
    // screen too.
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
    // viewModelName may be null and is passed through unchanged; the splash-specific return type
    // keeps its argument accessors available.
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
