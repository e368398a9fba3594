/*
 * Holds the single mode argument of the tuneup result screen in a private HashMap under the key
 * mode. fromBundle and fromSavedStateHandle read that key, fall back to TuneupMode.Boost when it
 * is absent, and reject a null value. toBundle and toSavedStateHandle write it back with the same
 * fallback. The Builder either starts empty or copies an existing instance, and build gives the
 * new instance its own copy of the map.
 */
package com.av.avapplication.ui.tuneup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TuneupResultFragmentArgs implements NavArgs {
  /**
   * Instances made by fromBundle or fromSavedStateHandle always contain mode; a Builder-made
   * instance has it only if setMode was called or the original had it.
   */
  private final HashMap arguments = new HashMap();

  private TuneupResultFragmentArgs() {
  }

  private TuneupResultFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TuneupResultFragmentArgs fromBundle(Bundle bundle) {
    TuneupResultFragmentArgs __result = new TuneupResultFragmentArgs();
    // Sets the class loader before reading, so a Parcelable or Serializable TuneupMode can be
    // rebuilt with the app's classes.
    bundle.setClassLoader(TuneupResultFragmentArgs.class.getClassLoader());
    // An absent key means Boost, while a key present with a null value throws
    // IllegalArgumentException. For example, a Bundle with no mode gives getMode() == Boost.
    if (bundle.containsKey("mode")) {
      // Only a TuneupMode that is Parcelable or Serializable can be read from a Bundle; any other
      // type throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(TuneupMode.class) || Serializable.class.isAssignableFrom(TuneupMode.class)) {
        TuneupMode mode = (TuneupMode) bundle.get("mode");
        if (mode == null) {
          throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mode", mode);
      } else {
        throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("mode", TuneupMode.Boost);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TuneupResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TuneupResultFragmentArgs __result = new TuneupResultFragmentArgs();
    if (savedStateHandle.contains("mode")) {
      // The handle returns the stored object as it is, so only the null check is needed before
      // storing it in the map.
      TuneupMode mode = (TuneupMode) savedStateHandle.get("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", TuneupMode.Boost);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public TuneupMode getMode() {
    // Applies no default; the value is whatever the factory method or Builder put in the map.
    return (TuneupMode) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mode")) {
      TuneupMode mode = (TuneupMode) arguments.get("mode");
      // Null goes through putParcelable because casting null succeeds. A Parcelable TuneupMode
      // also goes there, and a Serializable one goes to putSerializable.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mode")) {
      TuneupMode mode = (TuneupMode) arguments.get("mode");
      if (Parcelable.class.isAssignableFrom(TuneupMode.class) || mode == null) {
        __result.set("mode", (Parcelable) Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
        __result.set("mode", (Serializable) Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Uses the same Boost fallback as toBundle, so both outputs agree for a Builder-made
      // instance that lacks mode.
      __result.set("mode", TuneupMode.Boost);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TuneupResultFragmentArgs that = (TuneupResultFragmentArgs) object;
    // Presence of mode must match before the values are compared, and two null modes count as
    // equal.
    if (arguments.containsKey("mode") != that.arguments.containsKey("mode")) {
      return false;
    }
    if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + mode hash, or 31 when mode is null.
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TuneupResultFragmentArgs{"
        + "mode=" + getMode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    public Builder(TuneupResultFragmentArgs original) {
      // Copies the original's map, so building from this Builder leaves the original untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public TuneupResultFragmentArgs build() {
      TuneupResultFragmentArgs result = new TuneupResultFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMode(@NonNull TuneupMode mode) {
      // Rejects null at once, so this setter never puts a null mode into a built instance.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TuneupMode getMode() {
      // Returns null if neither setMode nor the copied original supplied mode.
      return (TuneupMode) arguments.get("mode");
    }
  }
}
