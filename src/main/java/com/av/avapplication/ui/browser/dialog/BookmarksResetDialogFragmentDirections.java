/*
 * Builds the navigation action from the bookmarks reset dialog to the new-PIN entry screen. The
 * factory requires only the bookmark; mode, inputMode and inputHash are optional and set with
 * chained setters. Values sit in one map per action. getArguments copies them into a new Bundle
 * and fills any optional argument that was never set with a default. The getters, equals, hashCode
 * and toString read the map alone, without those defaults.
 */
package com.av.avapplication.ui.browser.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.R;
import com.av.avapplication.browser.BookmarkInfo;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class BookmarksResetDialogFragmentDirections {
  /**
   * Private, so the class only serves as a holder for the static factory method.
   */
  private BookmarksResetDialogFragmentDirections() {
  }

  @NonNull
  public static ActionNavBookmarkresetEnterNewPin actionNavBookmarkresetEnterNewPin(
      @NonNull BookmarkInfo bookmark) {
    // The other three arguments start unset; they reach the Bundle as defaults unless a setter is
    // called.
    return new ActionNavBookmarkresetEnterNewPin(bookmark);
  }

  public static class ActionNavBookmarkresetEnterNewPin implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the bookmark is stored here, so "bookmark" is the one key certain to be present in the
     * map.
     */
    private ActionNavBookmarkresetEnterNewPin(@NonNull BookmarkInfo bookmark) {
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookmark", bookmark);
    }

    /**
     * Setting any value, even one equal to its default, makes the key present in the map, and
     * equals depends on that.
     */
    @NonNull
    public ActionNavBookmarkresetEnterNewPin setMode(@NonNull AppLockActionMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    public ActionNavBookmarkresetEnterNewPin setInputMode(@NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    @NonNull
    public ActionNavBookmarkresetEnterNewPin setInputHash(@NonNull String inputHash) {
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      return this;
    }

    @NonNull
    public ActionNavBookmarkresetEnterNewPin setBookmark(@NonNull BookmarkInfo bookmark) {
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
        if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
          __outArguments.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
          __outArguments.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With no mode set, the Bundle still gets "mode" as InitialSet via putSerializable, so the
        // key is always present in the result.
        __outArguments.putSerializable("mode", AppLockActionMode.InitialSet);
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
      } else {
        // The default input mode when none was set is Pattern.
        __outArguments.putSerializable("inputMode", InputMode.Pattern);
      }
      if (arguments.containsKey("inputHash")) {
        String inputHash = (String) arguments.get("inputHash");
        __outArguments.putString("inputHash", inputHash);
      } else {
        // The default is the four-character string "null", not a null reference, so getString on
        // this key returns that text.
        __outArguments.putString("inputHash", "null");
      }
      // Needs no default branch, because the constructor always stores the bookmark.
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
     * Reads the map, not the defaults. Before setMode is called this returns null, even though
     * getArguments would supply InitialSet. getInputMode and getInputHash behave the same way.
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
     * Equality follows the map, not the Bundle. An action after setMode(InitialSet) differs here
     * from one with mode unset, although both yield the same "mode" Bundle value.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavBookmarkresetEnterNewPin that = (ActionNavBookmarkresetEnterNewPin) object;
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
     * Unset optional values count as 0. With only the bookmark set, hashing to h, and action id r:
     * 1 → 31 → 961 → 29791 → 923521 + h → 31·(923521 + h) + r = 28629151 + 31h + r, wrapping on
     * int overflow.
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
     * Unset optional arguments print as null here, not as their Bundle defaults.
     */
    @Override
    public String toString() {
      return "ActionNavBookmarkresetEnterNewPin(actionId=" + getActionId() + "){"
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
      return R.id.action_nav_bookmarkreset_enter_new_pin;
    }
  }
}
