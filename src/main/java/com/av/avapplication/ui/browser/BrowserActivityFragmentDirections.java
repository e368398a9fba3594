/*
 * Builds the navigation action from the browser screen to the bookmarks PIN screen, plus an
 * argument-free action to the bookmarks list. Callers get an action object from a static factory
 * and may change its arguments with chained setters. The NavDirections interface exposes
 * getActionId and getArguments to the navigation library. Each action object keeps its values in
 * one map: getArguments copies them into a fresh Bundle under the same key names, and equals,
 * hashCode and toString read that same map.
 */
package com.av.avapplication.ui.browser;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.R;
import com.av.avapplication.browser.BookmarkInfo;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class BrowserActivityFragmentDirections {
  /**
   * Private, so the class only serves as a holder for the static factory methods.
   */
  private BrowserActivityFragmentDirections() {
  }

  /**
   * Hands all four values to the action's constructor, which rejects any null before the object
   * exists.
   */
  @NonNull
  public static ActionNavBrowserActivityFragmentToNavBookmarksPinFragment actionNavBrowserActivityFragmentToNavBookmarksPinFragment(
      @NonNull AppLockActionMode mode, @NonNull InputMode inputMode, @NonNull String inputHash,
      @NonNull BookmarkInfo bookmark) {
    return new ActionNavBrowserActivityFragmentToNavBookmarksPinFragment(mode, inputMode, inputHash, bookmark);
  }

  /**
   * This action has no arguments, so ActionOnlyNavDirections with just the resource id is enough
   * and its Bundle stays empty.
   */
  @NonNull
  public static NavDirections actionNavBrowserActivityFragmentToNavBookmarksFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_browserActivityFragment_to_nav_bookmarksFragment);
  }

  /**
   * The same four strings, "mode", "inputMode", "inputHash" and "bookmark", serve as map keys here
   * and as Bundle keys in getArguments.
   */
  public static class ActionNavBrowserActivityFragmentToNavBookmarksPinFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The getters cast on the way out, so each key must hold
     * a value of its argument's type. The setters change it in place, so a reused action object
     * carries the latest values.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavBrowserActivityFragmentToNavBookmarksPinFragment(
        @NonNull AppLockActionMode mode, @NonNull InputMode inputMode, @NonNull String inputHash,
        @NonNull BookmarkInfo bookmark) {
      // Each argument is checked and then stored in turn. A null at any step throws
      // IllegalArgumentException, so no half-filled action reaches the caller.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookmark", bookmark);
    }

    /**
     * Replaces the stored value with the same null check as the constructor and returns this, so
     * calls chain, e.g. factory(...).setMode(m).setInputHash(h).
     */
    @NonNull
    public ActionNavBrowserActivityFragmentToNavBookmarksPinFragment setMode(
        @NonNull AppLockActionMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    public ActionNavBrowserActivityFragmentToNavBookmarksPinFragment setInputMode(
        @NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    @NonNull
    public ActionNavBrowserActivityFragmentToNavBookmarksPinFragment setInputHash(
        @NonNull String inputHash) {
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      return this;
    }

    @NonNull
    public ActionNavBrowserActivityFragmentToNavBookmarksPinFragment setBookmark(
        @NonNull BookmarkInfo bookmark) {
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookmark", bookmark);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so later setter calls leave a Bundle already handed
      // out unchanged.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("mode")) {
        AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
        // The Bundle call is chosen by the declared type. A Parcelable type uses putParcelable;
        // otherwise a Serializable type, which includes any Java enum, uses putSerializable. A
        // type that is neither throws UnsupportedOperationException when this method runs.
        if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
          __outArguments.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
          __outArguments.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("inputMode")) {
        InputMode inputMode = (InputMode) arguments.get("inputMode");
        if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
          __outArguments.putParcelable("inputMode", Parcelable.class.cast(inputMode));
        } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
          __outArguments.putSerializable("inputMode", Serializable.class.cast(inputMode));
        } else {
          throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("inputHash")) {
        String inputHash = (String) arguments.get("inputHash");
        __outArguments.putString("inputHash", inputHash);
      }
      if (arguments.containsKey("bookmark")) {
        BookmarkInfo bookmark = (BookmarkInfo) arguments.get("bookmark");
        if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || bookmark == null) {
          __outArguments.putParcelable("bookmark", Parcelable.class.cast(bookmark));
        } else if (Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
          __outArguments.putSerializable("bookmark", Serializable.class.cast(bookmark));
        } else {
          throw new UnsupportedOperationException(BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    /**
     * Returns the value stored under the key. The constructor fills all four keys and the setters
     * reject null, so none of these getters returns null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public AppLockActionMode getMode() {
      return (AppLockActionMode) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public InputMode getInputMode() {
      return (InputMode) arguments.get("inputMode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInputHash() {
      return (String) arguments.get("inputHash");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public BookmarkInfo getBookmark() {
      return (BookmarkInfo) arguments.get("bookmark");
    }

    /**
     * Two actions are equal when, for each key, it is present in both or in neither and the values
     * are equal by their own equals, and the action ids match.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavBrowserActivityFragmentToNavBookmarksPinFragment that = (ActionNavBrowserActivityFragmentToNavBookmarksPinFragment) object;
      // get returns null both for a missing key and for a stored null, so presence is compared
      // first to tell the two apart.
      if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
        return false;
      }
      if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
        return false;
      }
      if (arguments.containsKey("inputMode") != that.arguments.containsKey("inputMode")) {
        return false;
      }
      if (getInputMode() != null ? !getInputMode().equals(that.getInputMode()) : that.getInputMode() != null) {
        return false;
      }
      if (arguments.containsKey("inputHash") != that.arguments.containsKey("inputHash")) {
        return false;
      }
      if (getInputHash() != null ? !getInputHash().equals(that.getInputHash()) : that.getInputHash() != null) {
        return false;
      }
      if (arguments.containsKey("bookmark") != that.arguments.containsKey("bookmark")) {
        return false;
      }
      if (getBookmark() != null ? !getBookmark().equals(that.getBookmark()) : that.getBookmark() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Uses a 31-multiplier hash over the four values, counting null as 0, then the action id, with
     * int overflow wrapping. Values hashing to a, b, c, d and action id r give ((((31 + a)·31 +
     * b)·31 + c)·31 + d)·31 + r.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + (getInputMode() != null ? getInputMode().hashCode() : 0);
      result = 31 * result + (getInputHash() != null ? getInputHash().hashCode() : 0);
      result = 31 * result + (getBookmark() != null ? getBookmark().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so the text shows the values currently stored.
     */
    @Override
    public String toString() {
      return "ActionNavBrowserActivityFragmentToNavBookmarksPinFragment(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + ", inputMode=" + getInputMode()
          + ", inputHash=" + getInputHash()
          + ", bookmark=" + getBookmark()
          + "}";
    }

    /**
     * Fixed resource id for this action, which equals and hashCode both include.
     */
    @Override
    public int getActionId() {
      return R.id.action_nav_browserActivityFragment_to_nav_bookmarksPinFragment;
    }
  }
}
