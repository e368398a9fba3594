/*
 * Carries four navigation arguments for the bookmark PIN screen: an action mode, an input mode, an
 * input hash string and a bookmark. The values live in one untyped map keyed by argument name.
 * fromBundle and fromSavedStateHandle fill that map from incoming state, applying defaults for the
 * three optional keys and rejecting a missing bookmark, while Builder fills it from code. toBundle
 * and toSavedStateHandle write the map back out under the same keys and defaults, and the typed
 * getters cast the map entries back to their declared types.
 */
package com.av.avapplication.ui.browser;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.av.avapplication.browser.BookmarkInfo;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class BookmarksPinFragmentArgs implements NavArgs {
  /**
   * Keys are the exact argument names used in bundles and saved-state handles; values are stored
   * raw and cast on read, so each key must only ever hold its own type.
   */
  @NonNull
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private BookmarksPinFragmentArgs() {
  }

  /**
   * Used by Builder.build; the entries are copied into this instance's own map, so later changes
   * to the builder's map do not reach the built arguments.
   */
  @SuppressWarnings("unchecked")
  private BookmarksPinFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookmarksPinFragmentArgs fromBundle(@NonNull Bundle bundle) {
    // Reads each key in turn: a present key must hold a non-null value, an absent optional key
    // gets its default, and only bookmark has no default.
    BookmarksPinFragmentArgs __result = new BookmarksPinFragmentArgs();
    // Set before any get so that the app's own Parcelable or Serializable classes can be resolved
    // when the bundle unparcels its contents.
    bundle.setClassLoader(BookmarksPinFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      // The check is on the declared class, not the value, so its outcome is fixed per type; an
      // enum type always passes because every Java enum is Serializable.
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        // A stored value of some other type fails here with ClassCastException rather than with
        // the IllegalArgumentException below.
        AppLockActionMode mode = (AppLockActionMode) bundle.get("mode");
        if (mode == null) {
          throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mode", mode);
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent mode falls back to InitialSet, the same default that toBundle and
      // toSavedStateHandle write when the key is missing.
      __result.arguments.put("mode", AppLockActionMode.InitialSet);
    }
    if (bundle.containsKey("inputMode")) {
      if (Parcelable.class.isAssignableFrom(InputMode.class) || Serializable.class.isAssignableFrom(InputMode.class)) {
        InputMode inputMode = (InputMode) bundle.get("inputMode");
        if (inputMode == null) {
          throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("inputMode", inputMode);
      } else {
        throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent inputMode falls back to Pattern, matching the writers' default.
      __result.arguments.put("inputMode", InputMode.Pattern);
    }
    if (bundle.containsKey("inputHash")) {
      String inputHash = bundle.getString("inputHash");
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputHash", inputHash);
    } else {
      // The default is the four-character text "null", not a Java null, so getInputHash on an
      // instance from this method never returns null; code checking for an unset hash has to
      // compare against that text.
      __result.arguments.put("inputHash", "null");
    }
    if (bundle.containsKey("bookmark")) {
      if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
        BookmarkInfo bookmark = (BookmarkInfo) bundle.get("bookmark");
        if (bookmark == null) {
          throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("bookmark", bookmark);
      } else {
        throw new UnsupportedOperationException(BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // bookmark is the one required argument: with no key at all, construction fails instead of
      // using a default.
      throw new IllegalArgumentException("Required argument \"bookmark\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BookmarksPinFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    // Mirrors fromBundle key by key with the same defaults and null checks, but needs no class
    // loader and no Parcelable or Serializable check, since the handle returns already-typed
    // objects.
    BookmarksPinFragmentArgs __result = new BookmarksPinFragmentArgs();
    if (savedStateHandle.contains("mode")) {
      // The generic get casts on assignment, so a stored value of the wrong type throws
      // ClassCastException here.
      AppLockActionMode mode = savedStateHandle.get("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", AppLockActionMode.InitialSet);
    }
    if (savedStateHandle.contains("inputMode")) {
      InputMode inputMode = savedStateHandle.get("inputMode");
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputMode", inputMode);
    } else {
      __result.arguments.put("inputMode", InputMode.Pattern);
    }
    if (savedStateHandle.contains("inputHash")) {
      String inputHash = savedStateHandle.get("inputHash");
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputHash", inputHash);
    } else {
      __result.arguments.put("inputHash", "null");
    }
    if (savedStateHandle.contains("bookmark")) {
      BookmarkInfo bookmark = savedStateHandle.get("bookmark");
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("bookmark", bookmark);
    } else {
      throw new IllegalArgumentException("Required argument \"bookmark\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns the stored value; an instance from fromBundle or fromSavedStateHandle always has one,
   * but an instance built from Builder(bookmark) without setMode returns null.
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

  /**
   * May return the text "null" when the argument was defaulted on read.
   */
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

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Writes every key, using the read-side defaults for absent optional keys, so a bundle from
    // this method read back through fromBundle gives equal arguments.
    Bundle __result = new Bundle();
    if (arguments.containsKey("mode")) {
      AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
      // A null entry takes the putParcelable branch whatever the declared type, since Class.cast
      // accepts null.
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
        __result.putParcelable("mode", (Parcelable) Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        // An enum that does not implement Parcelable is written here.
        __result.putSerializable("mode", (Serializable) Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing mode is written as InitialSet, matching the default applied on read.
      __result.putSerializable("mode", AppLockActionMode.InitialSet);
    }
    if (arguments.containsKey("inputMode")) {
      InputMode inputMode = (InputMode) arguments.get("inputMode");
      if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
        __result.putParcelable("inputMode", (Parcelable) Parcelable.class.cast(inputMode));
      } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
        __result.putSerializable("inputMode", (Serializable) Serializable.class.cast(inputMode));
      } else {
        throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("inputMode", InputMode.Pattern);
    }
    if (arguments.containsKey("inputHash")) {
      String inputHash = (String) arguments.get("inputHash");
      __result.putString("inputHash", inputHash);
    } else {
      // Writes the same "null" text default that both readers apply.
      __result.putString("inputHash", "null");
    }
    // Every construction path stores a bookmark or throws, so this branch runs whenever the
    // instance was built normally; without the key nothing is written.
    if (arguments.containsKey("bookmark")) {
      BookmarkInfo bookmark = (BookmarkInfo) arguments.get("bookmark");
      if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || bookmark == null) {
        __result.putParcelable("bookmark", (Parcelable) Parcelable.class.cast(bookmark));
      } else if (Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
        __result.putSerializable("bookmark", (Serializable) Serializable.class.cast(bookmark));
      } else {
        throw new UnsupportedOperationException(BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same per-key rules and defaults as toBundle, but stores each value through set
    // on a new SavedStateHandle, the form fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mode")) {
      AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
        __result.set("mode", (Parcelable) Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        __result.set("mode", (Serializable) Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("mode", AppLockActionMode.InitialSet);
    }
    if (arguments.containsKey("inputMode")) {
      InputMode inputMode = (InputMode) arguments.get("inputMode");
      if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
        __result.set("inputMode", (Parcelable) Parcelable.class.cast(inputMode));
      } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
        __result.set("inputMode", (Serializable) Serializable.class.cast(inputMode));
      } else {
        throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("inputMode", InputMode.Pattern);
    }
    if (arguments.containsKey("inputHash")) {
      String inputHash = (String) arguments.get("inputHash");
      __result.set("inputHash", inputHash);
    } else {
      __result.set("inputHash", "null");
    }
    if (arguments.containsKey("bookmark")) {
      BookmarkInfo bookmark = (BookmarkInfo) arguments.get("bookmark");
      if (Parcelable.class.isAssignableFrom(BookmarkInfo.class) || bookmark == null) {
        __result.set("bookmark", (Parcelable) Parcelable.class.cast(bookmark));
      } else if (Serializable.class.isAssignableFrom(BookmarkInfo.class)) {
        __result.set("bookmark", (Serializable) Serializable.class.cast(bookmark));
      } else {
        throw new UnsupportedOperationException(BookmarkInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    // Two instances are equal when, for each of the four keys, both have or both lack the key and
    // the values are equal or both null.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    BookmarksPinFragmentArgs that = (BookmarksPinFragmentArgs) object;
    // Presence is checked before the value because a missing key and a key mapped to null both
    // read as null through the getters.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the four values in fixed order with multiplier 31, a null counting as 0; with all four
    // null the result steps 1, 31, 961, 29791, then 923521.
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    result = 31 * result + (getInputMode() != null ? getInputMode().hashCode() : 0);
    result = 31 * result + (getInputHash() != null ? getInputHash().hashCode() : 0);
    result = 31 * result + (getBookmark() != null ? getBookmark().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so a defaulted hash prints as inputHash=null, which looks the
    // same here as a Java null.
    return "BookmarksPinFragmentArgs{"
        + "mode=" + getMode()
        + ", inputMode=" + getInputMode()
        + ", inputHash=" + getInputHash()
        + ", bookmark=" + getBookmark()
        + "}";
  }

  /**
   * Builds argument sets in code; the required bookmark is taken by a constructor and the other
   * three values come from optional setters.
   */
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BookmarksPinFragmentArgs original) {
      // Copies the entries into the builder's own map, so setters on the builder leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Only bookmark is stored; mode, inputMode and inputHash stay absent until their setters run,
     * and toBundle then writes their defaults.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull BookmarkInfo bookmark) {
      // Checked explicitly because @NonNull is only an annotation and does not stop a null at run
      // time.
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookmark", bookmark);
    }

    @NonNull
    public BookmarksPinFragmentArgs build() {
      // The constructor copies the map, so the same builder can keep changing and be built again
      // without altering earlier results.
      BookmarksPinFragmentArgs result = new BookmarksPinFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMode(@NonNull AppLockActionMode mode) {
      // Each setter rejects null so a stored key always maps to a non-null value, and returns this
      // so calls can be chained.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInputMode(@NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setInputHash(@NonNull String inputHash) {
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setBookmark(@NonNull BookmarkInfo bookmark) {
      if (bookmark == null) {
        throw new IllegalArgumentException("Argument \"bookmark\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("bookmark", bookmark);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public AppLockActionMode getMode() {
      // An unset key returns null here because no default is applied until toBundle or
      // toSavedStateHandle.
      return (AppLockActionMode) arguments.get("mode");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public InputMode getInputMode() {
      return (InputMode) arguments.get("inputMode");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getInputHash() {
      return (String) arguments.get("inputHash");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public BookmarkInfo getBookmark() {
      return (BookmarkInfo) arguments.get("bookmark");
    }
  }
}
