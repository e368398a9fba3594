/*
 * Collects the navigation actions reachable from the settings screen as static factory methods
 * returning NavDirections. One action is local and carries arguments:
 * actionNavSettingsToNavVpnServers builds an ActionNavSettingsToNavVpnServers holding a required
 * VPN location id and an optional requesting-fragment name. That action turns its arguments into a
 * Bundle when navigation calls getArguments. Every other method hands off to the same-named
 * factory in MobileNavigationDirections and returns its result unchanged.
 */
package com.av.avapplication.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;

import java.util.HashMap;

public class SettingsFragmentDirections {
  /**
   * The private constructor keeps the class from being instantiated; callers only use its static
   * factories.
   */
  private SettingsFragmentDirections() {
  }

  /**
   * A null id is rejected by the ActionNavSettingsToNavVpnServers constructor, which throws
   * IllegalArgumentException.
   */
  @NonNull
  public static ActionNavSettingsToNavVpnServers actionNavSettingsToNavVpnServers(
      @NonNull String vpnLocationId) {
    return new ActionNavSettingsToNavVpnServers(vpnLocationId);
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
   * Returns the concrete type MobileNavigationDirections.ActionGlobalSplashFragment rather than
   * NavDirections, and passes the nullable viewModel value through without checking it.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @Nullable String viewModel) {
    return MobileNavigationDirections.actionGlobalSplashFragment(viewModel);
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
   * A navigation action to the VPN servers destination. Its map holds vpnLocationId from
   * construction, but requestingFragment only after its setter is called. Setters return this so
   * calls can be chained before navigating.
   */
  public static class ActionNavSettingsToNavVpnServers implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavSettingsToNavVpnServers(@NonNull String vpnLocationId) {
      if (vpnLocationId == null) {
        throw new IllegalArgumentException("Argument \"vpnLocationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vpnLocationId", vpnLocationId);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavSettingsToNavVpnServers setVpnLocationId(@NonNull String vpnLocationId) {
      // Keeps the same non-null rule as the constructor, so a stored vpnLocationId is never null.
      if (vpnLocationId == null) {
        throw new IllegalArgumentException("Argument \"vpnLocationId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("vpnLocationId", vpnLocationId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavSettingsToNavVpnServers setRequestingFragment(
        @NonNull String requestingFragment) {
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
      // Builds a fresh Bundle on every call. vpnLocationId is always present, because the only
      // constructor requires it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("vpnLocationId")) {
        String vpnLocationId = (String) arguments.get("vpnLocationId");
        __result.putString("vpnLocationId", vpnLocationId);
      }
      // Falls back to "settings_frag" when setRequestingFragment was never called, so the
      // destination always receives both keys.
      if (arguments.containsKey("requestingFragment")) {
        String requestingFragment = (String) arguments.get("requestingFragment");
        __result.putString("requestingFragment", requestingFragment);
      } else {
        __result.putString("requestingFragment", "settings_frag");
      }
      return __result;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getVpnLocationId() {
      return (String) arguments.get("vpnLocationId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getRequestingFragment() {
      return (String) arguments.get("requestingFragment");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavSettingsToNavVpnServers that = (ActionNavSettingsToNavVpnServers) object;
      // Compares each argument by presence and then by value, and finally by action id; hashCode
      // mixes in the same three parts, so equal actions hash alike.
      if (arguments.containsKey("vpnLocationId") != that.arguments.containsKey("vpnLocationId")) {
        return false;
      }
      if (getVpnLocationId() != null ? !getVpnLocationId().equals(that.getVpnLocationId()) : that.getVpnLocationId() != null) {
        return false;
      }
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
      result = 31 * result + (getVpnLocationId() != null ? getVpnLocationId().hashCode() : 0);
      result = 31 * result + (getRequestingFragment() != null ? getRequestingFragment().hashCode() : 0);
      // With only the id set, the result is 31 * (31 * (31 + idHash) + 0) + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavSettingsToNavVpnServers(actionId=" + getActionId() + "){"
          + "vpnLocationId=" + getVpnLocationId()
          + ", requestingFragment=" + getRequestingFragment()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id of this action in the navigation graph; equals, hashCode and toString
      // all include it.
      return R.id.action_nav_settings_to_nav_vpn_servers;
    }
  }
}
