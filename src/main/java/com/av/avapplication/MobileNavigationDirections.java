package com.av.avapplication;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * The global actions of the main navigation graph (mobile_navigation), reachable from every
 * screen of MainActivity; the screens' own Directions classes forward to these.
 */
public class MobileNavigationDirections {
  private MobileNavigationDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_homeFragment);
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_vpnFragment);
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_tuneupFragment);
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_scanFragment);
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_settingsFragment);
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_accountFragment);
  }

  /**
   * viewModelName names the FeatureSplashViewModel class the splash screen shows.
   */
  @NonNull
  public static ActionGlobalSplashFragment actionGlobalSplashFragment(@NonNull String viewModelName) {
    return new ActionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_breachSearchFragment);
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return new ActionOnlyNavDirections(R.id.action_nav_to_applock_list);
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_webShieldFragment);
  }

  public static class ActionGlobalSplashFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalSplashFragment(@NonNull String viewModelName) {
      if (viewModelName == null) {
        throw new IllegalArgumentException("Argument \"viewModelName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewModelName", viewModelName);
    }

    @NonNull
    public ActionGlobalSplashFragment setViewModelName(@NonNull String viewModelName) {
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
      if (arguments.containsKey("viewModelName")) {
        String viewModelName = (String) arguments.get("viewModelName");
        __result.putString("viewModelName", viewModelName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_global_splashFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getViewModelName() {
      return (String) arguments.get("viewModelName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalSplashFragment that = (ActionGlobalSplashFragment) object;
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
      int result = 1;
      result = 31 * result + (getViewModelName() != null ? getViewModelName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalSplashFragment(actionId=" + getActionId() + "){"
          + "viewModelName=" + getViewModelName()
          + "}";
    }
  }
}
