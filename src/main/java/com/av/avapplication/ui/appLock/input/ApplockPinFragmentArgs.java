/*
 * Holds the four navigation arguments of the PIN or pattern input screen (an action mode, an input
 * mode, a package name and an input hash) in one untyped HashMap keyed by argument name. Instances
 * come from fromBundle or fromSavedStateHandle, which fill every key and use a default where the
 * source lacks one, or from Builder, which fills only the keys set on it. toBundle and
 * toSavedStateHandle write the map back out and substitute the same defaults for absent keys. The
 * getters only cast map entries, so they return null for a key a Builder never set.
 */
package com.av.avapplication.ui.appLock.input;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ApplockPinFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names "mode", "inputMode", "packageName" and "inputHash". Because the
   * map is raw, each getter casts on the way out, and a value of the wrong type fails only there,
   * with ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  private ApplockPinFragmentArgs() {
  }

  /**
   * Used only by Builder.build. It copies the builder's entries, so later builder calls don't
   * alter this instance's map.
   */
  private ApplockPinFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads each of the four keys in turn. A key that is present must hold a non-null value, or an
   * IllegalArgumentException is thrown; an absent key gets its default. For example, an empty
   * Bundle yields mode InitialSet, inputMode Pattern, and the literal four-character string "null"
   * (not a null reference) for both packageName and inputHash.
   */
  public static ApplockPinFragmentArgs fromBundle(Bundle bundle) {
    ApplockPinFragmentArgs __result = new ApplockPinFragmentArgs();
    // Setting the class loader before reading lets Bundle.get rebuild the app's own
    // AppLockActionMode and InputMode values from a parceled bundle.
    bundle.setClassLoader(ApplockPinFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mode")) {
      // The check is made on the class, not the value, so its outcome is fixed per type. A type
      // that is neither Parcelable nor Serializable makes any bundle carrying this key fail with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        AppLockActionMode mode = (AppLockActionMode) bundle.get("mode");
        if (mode == null) {
          throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("mode", mode);
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("mode", com.av.avapplication.ui.appLock.input.AppLockActionMode.InitialSet);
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
      __result.arguments.put("inputMode", com.av.avapplication.ui.appLock.input.InputMode.Pattern);
    }
    if (bundle.containsKey("packageName")) {
      String packageName = bundle.getString("packageName");
      if (packageName == null) {
        throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageName", packageName);
    } else {
      // The default is the text "null", which is not equal to a null reference, so a missing
      // package name reads back as that string.
      __result.arguments.put("packageName", "null");
    }
    if (bundle.containsKey("inputHash")) {
      String inputHash = bundle.getString("inputHash");
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputHash", inputHash);
    } else {
      __result.arguments.put("inputHash", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ApplockPinFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ApplockPinFragmentArgs __result = new ApplockPinFragmentArgs();
    if (savedStateHandle.contains("mode")) {
      AppLockActionMode mode = (AppLockActionMode) savedStateHandle.get("mode");
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("mode", mode);
    } else {
      __result.arguments.put("mode", com.av.avapplication.ui.appLock.input.AppLockActionMode.InitialSet);
    }
    if (savedStateHandle.contains("inputMode")) {
      InputMode inputMode = (InputMode) savedStateHandle.get("inputMode");
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputMode", inputMode);
    } else {
      __result.arguments.put("inputMode", com.av.avapplication.ui.appLock.input.InputMode.Pattern);
    }
    if (savedStateHandle.contains("packageName")) {
      String packageName = (String) savedStateHandle.get("packageName");
      if (packageName == null) {
        throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("packageName", packageName);
    } else {
      __result.arguments.put("packageName", "null");
    }
    if (savedStateHandle.contains("inputHash")) {
      String inputHash = (String) savedStateHandle.get("inputHash");
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("inputHash", inputHash);
    } else {
      __result.arguments.put("inputHash", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AppLockActionMode getMode() {
    return (AppLockActionMode) arguments.get("mode");
  }

  @SuppressWarnings("unchecked")
  public InputMode getInputMode() {
    return (InputMode) arguments.get("inputMode");
  }

  @SuppressWarnings("unchecked")
  public String getPackageName() {
    return (String) arguments.get("packageName");
  }

  @SuppressWarnings("unchecked")
  public String getInputHash() {
    return (String) arguments.get("inputHash");
  }

  /**
   * Writes each key with the put method that matches its type. containsKey is checked first, so an
   * instance from a partly set Builder still yields a full Bundle carrying the defaults fromBundle
   * would apply. For an instance holding all four keys, fromBundle(toBundle()) gives an equal
   * instance.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("mode")) {
      AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
      // putParcelable is also chosen for a null value, since Parcelable.class.cast(null) succeeds
      // whatever the type. Otherwise a Serializable type goes through putSerializable.
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
        __result.putParcelable("mode", Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        __result.putSerializable("mode", Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // The default is passed to putSerializable directly, which compiles only because
      // AppLockActionMode is Serializable.
      __result.putSerializable("mode", com.av.avapplication.ui.appLock.input.AppLockActionMode.InitialSet);
    }
    if (arguments.containsKey("inputMode")) {
      InputMode inputMode = (InputMode) arguments.get("inputMode");
      if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
        __result.putParcelable("inputMode", Parcelable.class.cast(inputMode));
      } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
        __result.putSerializable("inputMode", Serializable.class.cast(inputMode));
      } else {
        throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("inputMode", com.av.avapplication.ui.appLock.input.InputMode.Pattern);
    }
    if (arguments.containsKey("packageName")) {
      __result.putString("packageName", (String) arguments.get("packageName"));
    } else {
      __result.putString("packageName", "null");
    }
    if (arguments.containsKey("inputHash")) {
      __result.putString("inputHash", (String) arguments.get("inputHash"));
    } else {
      __result.putString("inputHash", "null");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mode")) {
      AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
      if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
        __result.set("mode", Parcelable.class.cast(mode));
      } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
        __result.set("mode", Serializable.class.cast(mode));
      } else {
        throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("mode", com.av.avapplication.ui.appLock.input.AppLockActionMode.InitialSet);
    }
    if (arguments.containsKey("inputMode")) {
      InputMode inputMode = (InputMode) arguments.get("inputMode");
      if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
        __result.set("inputMode", Parcelable.class.cast(inputMode));
      } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
        __result.set("inputMode", Serializable.class.cast(inputMode));
      } else {
        throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("inputMode", com.av.avapplication.ui.appLock.input.InputMode.Pattern);
    }
    if (arguments.containsKey("packageName")) {
      __result.set("packageName", (String) arguments.get("packageName"));
    } else {
      __result.set("packageName", "null");
    }
    if (arguments.containsKey("inputHash")) {
      __result.set("inputHash", (String) arguments.get("inputHash"));
    } else {
      __result.set("inputHash", "null");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ApplockPinFragmentArgs that = (ApplockPinFragmentArgs) object;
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
    if (arguments.containsKey("packageName") != that.arguments.containsKey("packageName")) {
      return false;
    }
    if (getPackageName() != null ? !getPackageName().equals(that.getPackageName()) : that.getPackageName() != null) {
      return false;
    }
    if (arguments.containsKey("inputHash") != that.arguments.containsKey("inputHash")) {
      return false;
    }
    if (getInputHash() != null ? !getInputHash().equals(that.getInputHash()) : that.getInputHash() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
    result = 31 * result + (getInputMode() != null ? getInputMode().hashCode() : 0);
    result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
    result = 31 * result + (getInputHash() != null ? getInputHash().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ApplockPinFragmentArgs{"
        + "mode=" + getMode()
        + ", inputMode=" + getInputMode()
        + ", packageName=" + getPackageName()
        + ", inputHash=" + getInputHash()
        + "}";
  }

  /**
   * Every setter rejects null, so a built instance holds only non-null values. Keys never set stay
   * absent rather than defaulted until toBundle or toSavedStateHandle writes them out.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map, so the setters change only the builder,
     * not original.
     */
    public Builder(ApplockPinFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public ApplockPinFragmentArgs build() {
      // Each build copies the current map, so one builder can produce several independent
      // instances.
      ApplockPinFragmentArgs result = new ApplockPinFragmentArgs(arguments);
      return result;
    }

    public Builder setMode(AppLockActionMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    public Builder setInputMode(InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    public Builder setPackageName(String packageName) {
      if (packageName == null) {
        throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageName", packageName);
      return this;
    }

    public Builder setInputHash(String inputHash) {
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      return this;
    }

    /**
     * Returns the value set so far, or null if setMode has not been called, since the builder
     * applies no defaults.
     */
    @SuppressWarnings("unchecked")
    public AppLockActionMode getMode() {
      return (AppLockActionMode) arguments.get("mode");
    }

    @SuppressWarnings("unchecked")
    public InputMode getInputMode() {
      return (InputMode) arguments.get("inputMode");
    }

    @SuppressWarnings("unchecked")
    public String getPackageName() {
      return (String) arguments.get("packageName");
    }

    @SuppressWarnings("unchecked")
    public String getInputHash() {
      return (String) arguments.get("inputHash");
    }
  }
}
