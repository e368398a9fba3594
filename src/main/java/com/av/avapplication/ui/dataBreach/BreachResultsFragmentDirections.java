/*
 * Supplies NavDirections for each navigation action reachable from the breach results screen. Its
 * own action to the detail screen carries the chosen DataBreach under the key "breach", which the
 * detail screen reads back through BreachDetailFragmentArgs from that same bundle key. The action
 * to the breach action screen carries no arguments. Global actions such as home, VPN or settings
 * are not built here but delegated to NavGraphDatabreachDirections, so their IDs and arguments are
 * defined in one place.
 */
package com.av.avapplication.ui.dataBreach;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphDatabreachDirections;
import com.av.avapplication.R;
import com.av.sscore.DataBreach;

import java.io.Serializable;
import java.util.HashMap;

public class BreachResultsFragmentDirections {
  /**
   * Holds only static factories, so nothing creates an instance.
   */
  private BreachResultsFragmentDirections() {
  }

  @NonNull
  public static ActionBreachResultsFragmentToBreachDetailFragment actionBreachResultsFragmentToBreachDetailFragment(
      @NonNull DataBreach breach) {
    // The null check happens in the constructor, so a null breach fails here rather than when
    // navigating.
    return new ActionBreachResultsFragmentToBreachDetailFragment(breach);
  }

  @NonNull
  public static NavDirections actionNavResultsDatabreachToNavActionDatabreach() {
    // ActionOnlyNavDirections wraps just the action ID and supplies an empty argument bundle.
    return new ActionOnlyNavDirections(R.id.action_nav_results_databreach_to_nav_action_databreach);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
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
    // The view-model name is passed through unchanged; the result has the type declared in
    // MobileNavigationDirections.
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

  /**
   * Action to the detail screen holding the required DataBreach; navigating with it uses
   * getActionId for the destination and getArguments for the bundle.
   */
  public static class ActionBreachResultsFragmentToBreachDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionBreachResultsFragmentToBreachDetailFragment.
     */
    private ActionBreachResultsFragmentToBreachDetailFragment(@NonNull DataBreach breach) {
      if (breach == null) {
        throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("breach", breach);
    }

    @NonNull
    public ActionBreachResultsFragmentToBreachDetailFragment setBreach(@NonNull DataBreach breach) {
      if (breach == null) {
        throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("breach", breach);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes under "breach" with the same Parcelable-then-Serializable choice as
      // BreachDetailFragmentArgs.toBundle, so fromBundle on the destination finds the value in the
      // form it expects.
      if (arguments.containsKey("breach")) {
        DataBreach breach = (DataBreach) arguments.get("breach");
        if (Parcelable.class.isAssignableFrom(DataBreach.class) || breach == null) {
          __result.putParcelable("breach", (Parcelable) Parcelable.class.cast(breach));
        } else if (Serializable.class.isAssignableFrom(DataBreach.class)) {
          __result.putSerializable("breach", (Serializable) Serializable.class.cast(breach));
        } else {
          throw new UnsupportedOperationException(DataBreach.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataBreach getBreach() {
      return (DataBreach) arguments.get("breach");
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
      ActionBreachResultsFragmentToBreachDetailFragment that = (ActionBreachResultsFragmentToBreachDetailFragment) object;
      if (arguments.containsKey("breach") != that.arguments.containsKey("breach")) {
        return false;
      }
      if (getBreach() != null ? !getBreach().equals(that.getBreach()) : that.getBreach() != null) {
        return false;
      }
      // Also compares the action ID, keeping equals consistent with hashCode, which folds the ID
      // in.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getBreach() != null ? getBreach().hashCode() : 0);
      // With a breach whose hashCode is h, the result is (31 * 1 + h) * 31 + actionId.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionBreachResultsFragmentToBreachDetailFragment(actionId=" + getActionId() + "){"
          + "breach=" + getBreach()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_breachResultsFragment_to_breachDetailFragment;
    }
  }
}
