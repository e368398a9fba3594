/*
 * Exposes the app-wide navigation actions under the browser activity's own directions class by
 * passing each call straight to the matching MobileNavigationDirections method and returning its
 * result unchanged. It holds no state and adds no arguments of its own.
 */
package com.av.avapplication.ui.browser;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;

public class BrowserActivityDirections {
    /**
     * Private because the class only forwards static calls and is never instantiated.
     */
    private BrowserActivityDirections() {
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
     * Passes viewModelName through unchanged, even when it is null, and returns the typed
     * directions object so the caller can still adjust its arguments before navigating.
     */
    @NonNull
    public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
            @Nullable String viewModelName) {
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
