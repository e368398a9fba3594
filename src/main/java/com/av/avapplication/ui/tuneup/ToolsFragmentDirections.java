/*
 * Collects the navigation actions reachable from the tools screen as NavDirections objects, whose
 * getActionId and getArguments the navigation library reads. Three nested classes describe actions
 * to the duplicate, cache and boost result screens. Each keeps an optional mode argument in its
 * own HashMap and turns it into a Bundle in getArguments, substituting a per-action default when
 * mode was never set. The remaining static methods forward to NavGraphTuneupDirections, so those
 * global actions take their ids and arguments from there.
 */
package com.av.avapplication.ui.tuneup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphTuneupDirections;
import com.av.avapplication.R;

import java.io.Serializable;
import java.util.HashMap;

public class ToolsFragmentDirections {
  private ToolsFragmentDirections() {
  }

  @NonNull
  public static NavTuneupToDuplicateResult navTuneupToDuplicateResult() {
    return new NavTuneupToDuplicateResult();
  }

  @NonNull
  public static NavTuneupToCacheResult navTuneupToCacheResult() {
    return new NavTuneupToCacheResult();
  }

  @NonNull
  public static NavTuneupToBoostResult navTuneupToBoostResult() {
    return new NavTuneupToBoostResult();
  }

  /**
   * This method and the following global actions only forward to NavGraphTuneupDirections, so they
   * are reachable from this class without duplicating their definitions.
   */
  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return NavGraphTuneupDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return NavGraphTuneupDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return NavGraphTuneupDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return NavGraphTuneupDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return NavGraphTuneupDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return NavGraphTuneupDirections.actionGlobalAccountFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(@Nullable String viewModelName) {
    return NavGraphTuneupDirections.actionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return NavGraphTuneupDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return NavGraphTuneupDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return NavGraphTuneupDirections.actionGlobalWebShieldFragment();
  }

  /**
   * Action to the duplicate result screen, identified by R.id.nav_tuneup_to_duplicate_result. Its
   * mode is optional and defaults to Duplicates in getArguments.
   */
  public static class NavTuneupToDuplicateResult implements NavDirections {
    /**
     * Contains mode only after setMode; an absent key is how getArguments recognises the default
     * case.
     */
    private final HashMap arguments = new HashMap();

    private NavTuneupToDuplicateResult() {
    }

    @SuppressWarnings("unchecked")
    public NavTuneupToDuplicateResult setMode(@NonNull TuneupMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        TuneupMode mode = (TuneupMode) arguments.get("mode");
        // A Parcelable TuneupMode, or a null value, goes through putParcelable. Otherwise a
        // Serializable TuneupMode goes through putSerializable, and a type that is neither throws
        // when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || mode == null) {
          __result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset mode yields Duplicates here, so the destination always receives a mode key.
        __result.putSerializable("mode", TuneupMode.Duplicates);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TuneupMode getMode() {
      // Reads the map directly, so until setMode is called this returns null, not the Duplicates
      // default.
      return (TuneupMode) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavTuneupToDuplicateResult that = (NavTuneupToDuplicateResult) object;
      // Two actions are equal when both have or both lack mode, the modes match, and the action
      // ids match.
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
      // An unset mode contributes 0, giving 31*31 + actionId = 961 + actionId. With mode hash m,
      // the result is (31+m)*31 + actionId.
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavTuneupToDuplicateResult(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.nav_tuneup_to_duplicate_result;
    }
  }

  /**
   * Same shape as the duplicate action, but it targets R.id.nav_tuneup_to_cache_result and
   * defaults mode to Cache.
   */
  public static class NavTuneupToCacheResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavTuneupToCacheResult() {
    }

    @SuppressWarnings("unchecked")
    public NavTuneupToCacheResult setMode(@NonNull TuneupMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        TuneupMode mode = (TuneupMode) arguments.get("mode");
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || mode == null) {
          __result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The default for this action is Cache, unlike the other two actions.
        __result.putSerializable("mode", TuneupMode.Cache);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TuneupMode getMode() {
      // Returns null until setMode is called; getArguments fills in Cache separately.
      return (TuneupMode) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavTuneupToCacheResult that = (NavTuneupToCacheResult) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavTuneupToCacheResult(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.nav_tuneup_to_cache_result;
    }
  }

  /**
   * Boost-result counterpart, identified by R.id.nav_tuneup_to_boost_result. An unset mode becomes
   * Boost, the same default the two Args classes use for their TuneupMode keys.
   */
  public static class NavTuneupToBoostResult implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavTuneupToBoostResult() {
    }

    @SuppressWarnings("unchecked")
    public NavTuneupToBoostResult setMode(@NonNull TuneupMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        TuneupMode mode = (TuneupMode) arguments.get("mode");
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || mode == null) {
          __result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("mode", TuneupMode.Boost);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TuneupMode getMode() {
      // As with the other actions, an unset mode reads as null here.
      return (TuneupMode) arguments.get("mode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavTuneupToBoostResult that = (NavTuneupToBoostResult) object;
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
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
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows mode as null when unset, even though getArguments would send Boost.
      return "NavTuneupToBoostResult(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.nav_tuneup_to_boost_result;
    }
  }
}
