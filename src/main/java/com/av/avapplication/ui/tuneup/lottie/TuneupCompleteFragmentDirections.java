/*
 * Builds navigation requests that lead from the tune-up completion screen back to the tune-up
 * screen, or to destinations shared across the tune-up graph. Four nested action classes each
 * gather two optional arguments, `sectionComplete` and `completedSection`, in a private map
 * through chained setters. When navigation asks for them, each class turns that map into a
 * `Bundle`, filling in its own defaults for any key that was never set. Methods for the global
 * destinations only forward to `NavGraphTuneupDirections` and add no arguments of their own.
 */
package com.av.avapplication.ui.tuneup.lottie;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphTuneupDirections;
import com.av.avapplication.R;
import com.av.avapplication.ui.tuneup.TuneupMode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factory methods and nested action types, so callers never keep state on the
 * outer class itself.
 */
@SuppressWarnings("unused")
public class TuneupCompleteFragmentDirections {
  /**
   * The private constructor blocks instances, so every action is reached through the static
   * methods.
   */
  private TuneupCompleteFragmentDirections() {
  }

  /**
   * Returns a new action with an empty argument map, so unless setters are called, `getArguments`
   * yields `sectionComplete=false` and `completedSection=Boost`.
   */
  @NonNull
  public static ActionNavTuneupCompleteToNavTuneup actionNavTuneupCompleteToNavTuneup() {
    return new ActionNavTuneupCompleteToNavTuneup();
  }

  /**
   * Returns a new, empty action whose bundle defaults are `sectionComplete=true` and
   * `completedSection=Boost`.
   */
  @NonNull
  public static ActionNavTuneupBoostCompleteToNavTuneup actionNavTuneupBoostCompleteToNavTuneup() {
    return new ActionNavTuneupBoostCompleteToNavTuneup();
  }

  /**
   * Returns a new, empty action whose bundle defaults are `sectionComplete=true` and
   * `completedSection=Cache`.
   */
  @NonNull
  public static ActionNavTuneupCacheCompleteToNavTuneup actionNavTuneupCacheCompleteToNavTuneup() {
    return new ActionNavTuneupCacheCompleteToNavTuneup();
  }

  /**
   * Returns a new, empty action whose bundle defaults are `sectionComplete=true` and
   * `completedSection=Duplicates`.
   */
  @NonNull
  public static ActionNavTuneupDuplicatesCompleteToNavTuneup actionNavTuneupDuplicatesCompleteToNavTuneup(
      ) {
    return new ActionNavTuneupDuplicatesCompleteToNavTuneup();
  }

  /**
   * This and the global methods below hand back whatever `NavGraphTuneupDirections` builds, so
   * their target ids and arguments are decided there, not here.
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

  /**
   * The nullable `viewModelName` is passed through untouched, and the caller gets the splash
   * action type declared in `MobileNavigationDirections`.
   */
  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @Nullable String viewModelName) {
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
   * One navigation request whose action id is `action_nav_tuneup_complete_to_nav_tuneup`. Setters
   * record values, and `getArguments` merges them with this class's defaults of false and Boost.
   */
  public static class ActionNavTuneupCompleteToNavTuneup implements NavDirections {
    /**
     * Holds only the arguments a caller set explicitly, under the same keys later used in the
     * `Bundle`. Because the map is raw, each getter casts what it reads.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavTuneupCompleteToNavTuneup() {
    }

    @NonNull
    public ActionNavTuneupCompleteToNavTuneup setSectionComplete(boolean sectionComplete) {
      // The boolean is autoboxed into the map, and a repeated call replaces the earlier value.
      // Returning `this` lets calls chain.
      this.arguments.put("sectionComplete", sectionComplete);
      return this;
    }

    @NonNull
    public ActionNavTuneupCompleteToNavTuneup setCompletedSection(
        @NonNull TuneupMode completedSection) {
      // A null mode is refused at once, so any `completedSection` stored in the map is never null.
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completedSection", completedSection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh `Bundle` is built on every call, so changing it does not touch this action's
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("sectionComplete")) {
        boolean sectionComplete = (boolean) arguments.get("sectionComplete");
        __result.putBoolean("sectionComplete", sectionComplete);
      }  else {
        // With no explicit value, the bundle carries false for this action, unlike the other three
        // action classes, which default to true.
        __result.putBoolean("sectionComplete", false);
      }
      if (arguments.containsKey("completedSection")) {
        TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
        // Chooses how to store the mode from the type of `TuneupMode`: as a `Parcelable` if it is
        // one, otherwise as a `Serializable`. A null value would also take the parcelable path,
        // though the setter never stores one.
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
          __result.putParcelable("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("completedSection", (Serializable) Serializable.class.cast(completedSection));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }  else {
        // With no explicit mode, the bundle carries `TuneupMode.Boost`, so the receiving screen
        // always finds this key.
        __result.putSerializable("completedSection", TuneupMode.Boost);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSectionComplete() {
      // Reads only the explicitly set value, without the bundle default, so `setSectionComplete`
      // must have run first or unboxing a missing entry fails. `equals`, `hashCode` and `toString`
      // call this too and share that precondition.
      return (boolean) arguments.get("sectionComplete");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TuneupMode getCompletedSection() {
      // Returns null when no mode was set, because the Boost default is applied only in
      // `getArguments`.
      return (TuneupMode) arguments.get("completedSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing exact classes means two different action classes never count as equal, even with
      // the same arguments.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTuneupCompleteToNavTuneup that = (ActionNavTuneupCompleteToNavTuneup) object;
      // Presence of each key is compared before its value, so an action with an explicit value is
      // not equal to one relying on the default.
      if (arguments.containsKey("sectionComplete") != that.arguments.containsKey("sectionComplete")) {
        return false;
      }
      if (getSectionComplete() != that.getSectionComplete()) {
        return false;
      }
      if (arguments.containsKey("completedSection") != that.arguments.containsKey("completedSection")) {
        return false;
      }
      if (getCompletedSection() != null ? !getCompletedSection().equals(that.getCompletedSection()) : that.getCompletedSection() != null) {
        return false;
      }
      // Every instance of this class returns the same constant id, so this check cannot separate
      // two of them.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hash built from 1 with multiplier 31. For example, with `sectionComplete` true and no mode
      // set: 31*1+1=32, then 31*32+0=992, then 992*31 plus the action id.
      result = 31 * result + (getSectionComplete() ? 1 : 0);
      result = 31 * result + (getCompletedSection() != null ? getCompletedSection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the raw stored values, not the bundle defaults, so an unset mode prints as null.
      return "ActionNavTuneupCompleteToNavTuneup(actionId=" + getActionId() + "){"
          + "sectionComplete=" + getSectionComplete() + ", "
          + "completedSection=" + getCompletedSection()
          + "}";
    }

    @Override
    public int getActionId() {
      // Points at the navigation resource id that names this transition. `equals` and `hashCode`
      // both include it.
      return R.id.action_nav_tuneup_complete_to_nav_tuneup;
    }
  }

  /**
   * Works like the first action class, but its action id is
   * `action_nav_tuneup_boost_complete_to_nav_tuneup` and an unset `sectionComplete` defaults to
   * true.
   */
  public static class ActionNavTuneupBoostCompleteToNavTuneup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavTuneupBoostCompleteToNavTuneup() {
    }

    @NonNull
    public ActionNavTuneupBoostCompleteToNavTuneup setSectionComplete(boolean sectionComplete) {
      this.arguments.put("sectionComplete", sectionComplete);
      return this;
    }

    @NonNull
    public ActionNavTuneupBoostCompleteToNavTuneup setCompletedSection(
        @NonNull TuneupMode completedSection) {
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completedSection", completedSection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sectionComplete")) {
        boolean sectionComplete = (boolean) arguments.get("sectionComplete");
        __result.putBoolean("sectionComplete", sectionComplete);
      }  else {
        // For example, `actionNavTuneupBoostCompleteToNavTuneup()` with no setters called produces
        // a bundle with `sectionComplete=true` and `completedSection=Boost`.
        __result.putBoolean("sectionComplete", true);
      }
      if (arguments.containsKey("completedSection")) {
        TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
          __result.putParcelable("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("completedSection", (Serializable) Serializable.class.cast(completedSection));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }  else {
        // The default mode is Boost, the same as in the first action class.
        __result.putSerializable("completedSection", TuneupMode.Boost);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSectionComplete() {
      // Fails on unboxing if `setSectionComplete` was never called, since the true default exists
      // only in the bundle.
      return (boolean) arguments.get("sectionComplete");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TuneupMode getCompletedSection() {
      return (TuneupMode) arguments.get("completedSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTuneupBoostCompleteToNavTuneup that = (ActionNavTuneupBoostCompleteToNavTuneup) object;
      if (arguments.containsKey("sectionComplete") != that.arguments.containsKey("sectionComplete")) {
        return false;
      }
      if (getSectionComplete() != that.getSectionComplete()) {
        return false;
      }
      if (arguments.containsKey("completedSection") != that.arguments.containsKey("completedSection")) {
        return false;
      }
      // Mode values are compared with `equals`, and two missing modes count as a match.
      if (getCompletedSection() != null ? !getCompletedSection().equals(that.getCompletedSection()) : that.getCompletedSection() != null) {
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
      // The same 31-based combination as the first class, so the action id is the only term that
      // can differ for equal arguments.
      result = 31 * result + (getSectionComplete() ? 1 : 0);
      result = 31 * result + (getCompletedSection() != null ? getCompletedSection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTuneupBoostCompleteToNavTuneup(actionId=" + getActionId() + "){"
          + "sectionComplete=" + getSectionComplete() + ", "
          + "completedSection=" + getCompletedSection()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_tuneup_boost_complete_to_nav_tuneup;
    }
  }

  /**
   * Request whose action id is `action_nav_tuneup_cache_complete_to_nav_tuneup`. The bundle
   * defaults to `sectionComplete=true` and `completedSection=Cache`.
   */
  public static class ActionNavTuneupCacheCompleteToNavTuneup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavTuneupCacheCompleteToNavTuneup() {
    }

    @NonNull
    public ActionNavTuneupCacheCompleteToNavTuneup setSectionComplete(boolean sectionComplete) {
      this.arguments.put("sectionComplete", sectionComplete);
      return this;
    }

    @NonNull
    public ActionNavTuneupCacheCompleteToNavTuneup setCompletedSection(
        @NonNull TuneupMode completedSection) {
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completedSection", completedSection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sectionComplete")) {
        boolean sectionComplete = (boolean) arguments.get("sectionComplete");
        __result.putBoolean("sectionComplete", sectionComplete);
      }  else {
        // An unset flag becomes true in the bundle, just as in the boost action.
        __result.putBoolean("sectionComplete", true);
      }
      if (arguments.containsKey("completedSection")) {
        TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
          __result.putParcelable("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("completedSection", (Serializable) Serializable.class.cast(completedSection));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }  else {
        // The default mode is Cache here. So if nothing is set, the receiver sees
        // `{sectionComplete=true, completedSection=Cache}`.
        __result.putSerializable("completedSection", TuneupMode.Cache);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSectionComplete() {
      // Has the same precondition as the other getters: `setSectionComplete` must run before this,
      // `equals`, `hashCode` or `toString`.
      return (boolean) arguments.get("sectionComplete");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TuneupMode getCompletedSection() {
      // Null unless `setCompletedSection` was called, even though the bundle would carry Cache.
      return (TuneupMode) arguments.get("completedSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTuneupCacheCompleteToNavTuneup that = (ActionNavTuneupCacheCompleteToNavTuneup) object;
      if (arguments.containsKey("sectionComplete") != that.arguments.containsKey("sectionComplete")) {
        return false;
      }
      if (getSectionComplete() != that.getSectionComplete()) {
        return false;
      }
      if (arguments.containsKey("completedSection") != that.arguments.containsKey("completedSection")) {
        return false;
      }
      if (getCompletedSection() != null ? !getCompletedSection().equals(that.getCompletedSection()) : that.getCompletedSection() != null) {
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
      result = 31 * result + (getSectionComplete() ? 1 : 0);
      result = 31 * result + (getCompletedSection() != null ? getCompletedSection().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTuneupCacheCompleteToNavTuneup(actionId=" + getActionId() + "){"
          + "sectionComplete=" + getSectionComplete() + ", "
          + "completedSection=" + getCompletedSection()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id identifying the cache transition. Because `equals` compares exact classes
      // first, this id never meets one from another class there.
      return R.id.action_nav_tuneup_cache_complete_to_nav_tuneup;
    }
  }

  /**
   * Request whose action id is `action_nav_tuneup_duplicates_complete_to_nav_tuneup`. The bundle
   * defaults to `sectionComplete=true` and `completedSection=Duplicates`.
   */
  public static class ActionNavTuneupDuplicatesCompleteToNavTuneup implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavTuneupDuplicatesCompleteToNavTuneup() {
    }

    @NonNull
    public ActionNavTuneupDuplicatesCompleteToNavTuneup setSectionComplete(
        boolean sectionComplete) {
      this.arguments.put("sectionComplete", sectionComplete);
      return this;
    }

    @NonNull
    public ActionNavTuneupDuplicatesCompleteToNavTuneup setCompletedSection(
        @NonNull TuneupMode completedSection) {
      // Same null guard as the other setters, which keeps the stored mode non-null so the
      // `getArguments` branch can rely on it.
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completedSection", completedSection);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("sectionComplete")) {
        boolean sectionComplete = (boolean) arguments.get("sectionComplete");
        __result.putBoolean("sectionComplete", sectionComplete);
      }  else {
        // An unset flag becomes true, as in the boost and cache actions.
        __result.putBoolean("sectionComplete", true);
      }
      if (arguments.containsKey("completedSection")) {
        TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
        if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
          __result.putParcelable("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
        } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
          __result.putSerializable("completedSection", (Serializable) Serializable.class.cast(completedSection));
        } else {
          throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }  else {
        // The default mode is Duplicates. Calling `setCompletedSection(TuneupMode.Cache)`
        // beforehand would send Cache instead, since an explicit value always wins.
        __result.putSerializable("completedSection", TuneupMode.Duplicates);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getSectionComplete() {
      // As in the other classes, this unboxes the stored entry directly and needs
      // `setSectionComplete` to have been called.
      return (boolean) arguments.get("sectionComplete");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public TuneupMode getCompletedSection() {
      return (TuneupMode) arguments.get("completedSection");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavTuneupDuplicatesCompleteToNavTuneup that = (ActionNavTuneupDuplicatesCompleteToNavTuneup) object;
      // Two actions that both set `sectionComplete` to the same value pass this check, and so do
      // two that both set it to a different shared value.
      if (arguments.containsKey("sectionComplete") != that.arguments.containsKey("sectionComplete")) {
        return false;
      }
      if (getSectionComplete() != that.getSectionComplete()) {
        return false;
      }
      if (arguments.containsKey("completedSection") != that.arguments.containsKey("completedSection")) {
        return false;
      }
      if (getCompletedSection() != null ? !getCompletedSection().equals(that.getCompletedSection()) : that.getCompletedSection() != null) {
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
      result = 31 * result + (getSectionComplete() ? 1 : 0);
      result = 31 * result + (getCompletedSection() != null ? getCompletedSection().hashCode() : 0);
      // Adding the action id last mixes it into the hash after both arguments.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavTuneupDuplicatesCompleteToNavTuneup(actionId=" + getActionId() + "){"
          + "sectionComplete=" + getSectionComplete() + ", "
          + "completedSection=" + getCompletedSection()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id for the duplicates transition, returned unchanged on every call.
      return R.id.action_nav_tuneup_duplicates_complete_to_nav_tuneup;
    }
  }
}
