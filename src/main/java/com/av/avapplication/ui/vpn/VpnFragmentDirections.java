/*
 * Supplies the navigation actions available from the VPN screen as NavDirections objects for a
 * navigation controller. The one local action opens the VPN server list and carries a
 * requestingFragment string. That string defaults to "vpn_frag" when it was never set. Every other
 * factory forwards to MobileNavigationDirections, so the screen reuses the shared global actions.
 * The class holds no state, and each call returns a new object.
 */
package com.av.avapplication.ui.vpn;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;

import java.util.HashMap;

public class VpnFragmentDirections {
  private VpnFragmentDirections() {
  }

  @NonNull
  public static ActionNavVpnToNavVpnServers actionNavVpnToNavVpnServers() {
    // The object starts with no arguments set, so calling setRequestingFragment is optional;
    // getArguments fills in the default.
    return new ActionNavVpnToNavVpnServers();
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    // Global actions are delegated, so their destinations and arguments are defined in one place.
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
    // viewModelName may be null and is passed through unchanged.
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

  public static class ActionNavVpnToNavVpnServers implements NavDirections {
    /**
     * Raw map whose only key is "requestingFragment". Whether the key is present, not its value,
     * decides whether getArguments uses the default.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavVpnToNavVpnServers() {
    }

    @NonNull
    public ActionNavVpnToNavVpnServers setRequestingFragment(@NonNull String requestingFragment) {
      // The check runs at runtime because the NonNull annotation alone does not stop Java callers
      // from passing null.
      if (requestingFragment == null) {
        throw new IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestingFragment", requestingFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the setter was never called, the destination still receives a string, "vpn_frag".
      if (arguments.containsKey("requestingFragment")) {
        String requestingFragment = (String) arguments.get("requestingFragment");
        __result.putString("requestingFragment", requestingFragment);
      } else {
        __result.putString("requestingFragment", "vpn_frag");
      }
      return __result;
    }

    @NonNull
    public String getRequestingFragment() {
      // Reads the map directly, so it returns null rather than "vpn_frag" while the argument is
      // unset.
      return (String) arguments.get("requestingFragment");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(@Nullable Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavVpnToNavVpnServers that = (ActionNavVpnToNavVpnServers) object;
      // An unset argument and one set explicitly to "vpn_frag" compare unequal, even though both
      // give the same bundle.
      if (arguments.containsKey("requestingFragment") != that.arguments.containsKey("requestingFragment")) {
        return false;
      }
      if (getRequestingFragment() != null ? !getRequestingFragment().equals(that.getRequestingFragment()) : that.getRequestingFragment() != null) {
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
      result = 31 * result + (getRequestingFragment() != null ? getRequestingFragment().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavVpnToNavVpnServers(actionId=" + getActionId() + "){"
          + "requestingFragment=" + getRequestingFragment()
          + "}";
    }

    @Override
    public int getActionId() {
      // Every instance returns the same id, so equality in practice turns on the argument.
      return R.id.action_nav_vpn_to_nav_vpn_servers;
    }
  }
}
