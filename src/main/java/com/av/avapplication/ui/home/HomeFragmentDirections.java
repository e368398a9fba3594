/*
 * Builds the NavDirections objects a caller hands to a NavController when leaving the home screen,
 * each pairing one action resource id with its arguments. Actions without arguments become
 * ActionOnlyNavDirections that carry only the id. The feature-splash action needs a String, so it
 * returns the nested ActionNavHomeToNavFeatureSplash, which stores that value and packs it into a
 * Bundle when asked. The global factories have no logic of their own and return whatever
 * MobileNavigationDirections returns.
 */
package com.av.avapplication.ui.home;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  /**
   * The constructor is private so the class is never instantiated and only its static factories
   * are used.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavHomeToNavScan() {
    // Each call returns a new object with no arguments, so the destination receives an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_scan);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavTuneup() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_tuneup);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavVpn() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_vpn);
  }

  /**
   * Unlike the factories around it, this one needs a value up front because the action carries
   * viewModelName. A null is rejected by the constructor with IllegalArgumentException.
   */
  @NonNull
  public static ActionNavHomeToNavFeatureSplash actionNavHomeToNavFeatureSplash(
      @NonNull String viewModelName) {
    return new ActionNavHomeToNavFeatureSplash(viewModelName);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavSettings() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_settings);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavMyAccount() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_my_account);
  }

  @NonNull
  public static NavDirections actionNavHomeToBrowserActivity() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_browserActivity);
  }

  @NonNull
  public static NavDirections actionNavHomeToWelcomeActivity() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_welcomeActivity);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavGraphDatabreach() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_graph_databreach);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavMyDevices() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_my_devices);
  }

  @NonNull
  public static NavDirections actionNavHomeToNavShield() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_nav_shield);
  }

  @NonNull
  public static NavDirections actionNavHomeToWifiCheckerFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_home_to_wifiCheckerFragment);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // The returned object and its id come from MobileNavigationDirections rather than from this
    // class, so changes to global actions belong there.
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
      @NonNull String viewModelName) {
    // The returned type is the one declared in MobileNavigationDirections, not the local
    // ActionNavHomeToNavFeatureSplash, although both take a viewModelName.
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

  /**
   * An action carrying one String argument, viewModelName, alongside a fixed action id. Only
   * actionNavHomeToNavFeatureSplash can create it, because the constructor is private.
   */
  public static class ActionNavHomeToNavFeatureSplash implements NavDirections {
    /**
     * A raw map from argument name to value. Only String values are ever stored in it, which keeps
     * the casts in the getters valid.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavHomeToNavFeatureSplash(@NonNull String viewModelName) {
      // @NonNull is not enforced at runtime, so this check stops a null from being stored and
      // later written to the Bundle.
      if (viewModelName == null) {
        throw new IllegalArgumentException("Argument \"viewModelName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewModelName", viewModelName);
    }

    @NonNull
    public ActionNavHomeToNavFeatureSplash setViewModelName(@NonNull String viewModelName) {
      if (viewModelName == null) {
        throw new IllegalArgumentException("Argument \"viewModelName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewModelName", viewModelName);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The key is always present, because the constructor stores it and nothing removes it. A new
      // Bundle is built on every call.
      if (arguments.containsKey("viewModelName")) {
        String viewModelName = (String) arguments.get("viewModelName");
        __result.putString("viewModelName", viewModelName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_nav_home_to_nav_featureSplash;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getViewModelName() {
      return (String) arguments.get("viewModelName");
    }

    /**
     * Instances are equal when both hold or both lack the key, the values are equal or both null,
     * and the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavHomeToNavFeatureSplash that = (ActionNavHomeToNavFeatureSplash) object;
      if (arguments.containsKey("viewModelName") != that.arguments.containsKey("viewModelName")) {
        return false;
      }
      if (getViewModelName() != null ? !getViewModelName().equals(that.getViewModelName()) : that.getViewModelName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Mixes the value hash and the action id with the factor 31. With a null value the result is
      // 31 * (31 * 1 + 0) + id, which is 961 + id.
      int result = 1;
      result = 31 * result + (getViewModelName() != null ? getViewModelName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavHomeToNavFeatureSplash(actionId=" + getActionId() + "){"
          + "viewModelName=" + getViewModelName()
          + "}";
    }
  }
}
