/*
 * Carries the one required "breach" argument, a DataBreach, for the breach detail screen, kept in
 * a private map under the key "breach". Values come in through fromBundle or fromSavedStateHandle,
 * which reject a missing key or a null value, or through the Builder. toBundle and
 * toSavedStateHandle write the value back out under the same key, so a round trip through either
 * form gives an equal object. equals and hashCode look at that single stored value.
 */
package com.av.avapplication.ui.dataBreach;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.av.sscore.DataBreach;

import java.io.Serializable;
import java.util.HashMap;

public class BreachDetailFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever written is "breach", and every reader casts
   * the value back to DataBreach.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which fill the map right after construction or throw.
   */
  private BreachDetailFragmentArgs() {
  }

  /**
   * Copies the entries, so a Builder that keeps changing its own map after build() does not alter
   * this instance.
   */
  private BreachDetailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static BreachDetailFragmentArgs fromBundle(Bundle bundle) {
    BreachDetailFragmentArgs __result = new BreachDetailFragmentArgs();
    // Set before any read so the bundle can resolve the app's DataBreach class when it unmarshals
    // the stored value.
    bundle.setClassLoader(BreachDetailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("breach")) {
      // Picks the storage form by the interfaces DataBreach implements; if it has neither, reading
      // fails with UnsupportedOperationException instead of returning a value.
      if (Parcelable.class.isAssignableFrom(DataBreach.class)
          || Serializable.class.isAssignableFrom(DataBreach.class)) {
        DataBreach breach = (DataBreach) bundle.get("breach");
        // A present key holding null is rejected like a missing key, so instances built by these
        // factories or by Builder(DataBreach) always return a non-null getBreach.
        if (breach == null) {
          throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("breach", breach);
      } else {
        throw new UnsupportedOperationException(DataBreach.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"breach\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static BreachDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    BreachDetailFragmentArgs __result = new BreachDetailFragmentArgs();
    // Same rules as fromBundle, but reads from a SavedStateHandle, so no class loader has to be
    // set first.
    if (savedStateHandle.contains("breach")) {
      DataBreach breach = (DataBreach) savedStateHandle.get("breach");
      if (breach == null) {
        throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("breach", breach);
    } else {
      throw new IllegalArgumentException("Required argument \"breach\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DataBreach getBreach() {
    // Returns null only if the map lacks the key, which the factories and the Builder do not
    // allow.
    return (DataBreach) arguments.get("breach");
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("breach")) {
      DataBreach breach = (DataBreach) arguments.get("breach");
      // Parcelable is tried first; a null value also takes this branch and is stored as a null
      // Parcelable.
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
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, so the handle holds the same key and value form that fromSavedStateHandle
    // reads back.
    if (arguments.containsKey("breach")) {
      DataBreach breach = (DataBreach) arguments.get("breach");
      if (Parcelable.class.isAssignableFrom(DataBreach.class) || breach == null) {
        __result.set("breach", (Parcelable) Parcelable.class.cast(breach));
      } else if (Serializable.class.isAssignableFrom(DataBreach.class)) {
        __result.set("breach", (Serializable) Serializable.class.cast(breach));
      } else {
        throw new UnsupportedOperationException(DataBreach.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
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
    BreachDetailFragmentArgs that = (BreachDetailFragmentArgs) object;
    // Checks key presence first, so an instance with no entry differs from one holding a value;
    // the value check then delegates to DataBreach.equals.
    if (arguments.containsKey("breach") != that.arguments.containsKey("breach")) {
      return false;
    }
    if (getBreach() != null ? !getBreach().equals(that.getBreach()) : that.getBreach() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same single field as equals; for example, a null breach gives 31 * 1 + 0 = 31.
    result = 31 * result + (getBreach() != null ? getBreach().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BreachDetailFragmentArgs{"
        + "breach=" + getBreach()
        + "}";
  }

  /**
   * Lets callers start from a DataBreach or from an existing instance and replace the value before
   * building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(BreachDetailFragmentArgs original) {
      // Copies the original's map, so later setBreach calls leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(DataBreach breach) {
      if (breach == null) {
        throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("breach", breach);
    }

    @NonNull
    public BreachDetailFragmentArgs build() {
      // The new instance copies the map, so the same builder can be changed and built again
      // without affecting earlier results.
      BreachDetailFragmentArgs result = new BreachDetailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setBreach(@NonNull DataBreach breach) {
      if (breach == null) {
        throw new IllegalArgumentException("Argument \"breach\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("breach", breach);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DataBreach getBreach() {
      return (DataBreach) arguments.get("breach");
    }
  }
}
