/*
 * Carries two navigation arguments for the tools screen: a sectionComplete flag and a
 * completedSection TuneupMode, kept in a private HashMap under the same string keys used in
 * Bundles and SavedStateHandles. fromBundle and fromSavedStateHandle read those keys, fill in
 * false and TuneupMode.Boost when a key is absent, and reject a null completedSection. toBundle
 * and toSavedStateHandle write the map back out with the same defaults. The Builder starts empty
 * or copies an instance and lets callers set each value; build hands a copy of its map to the
 * private constructor, so later Builder changes do not reach an instance already built.
 */
package com.av.avapplication.ui.tuneup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class ToolsFragmentArgs implements NavArgs {
  /**
   * Holds boxed values under sectionComplete and completedSection. Instances from fromBundle or
   * fromSavedStateHandle always contain both keys; a Builder-made instance has only the keys that
   * were set or copied.
   */
  private final HashMap arguments = new HashMap();

  private ToolsFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so the new instance does not share the Builder's map.
   */
  private ToolsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ToolsFragmentArgs fromBundle(Bundle bundle) {
    ToolsFragmentArgs __result = new ToolsFragmentArgs();
    // Sets the class loader before any get, so Parcelable or Serializable values in the Bundle can
    // be rebuilt with the app's own classes.
    bundle.setClassLoader(ToolsFragmentArgs.class.getClassLoader());
    // A missing flag becomes false. For example, an empty Bundle yields sectionComplete=false and
    // completedSection=Boost.
    if (bundle.containsKey("sectionComplete")) {
      boolean sectionComplete = bundle.getBoolean("sectionComplete");
      __result.arguments.put("sectionComplete", sectionComplete);
    } else {
      __result.arguments.put("sectionComplete", false);
    }
    if (bundle.containsKey("completedSection")) {
      // Only a TuneupMode that is Parcelable or Serializable can be read from a Bundle; any other
      // type fails here with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(TuneupMode.class) || Serializable.class.isAssignableFrom(TuneupMode.class)) {
        TuneupMode completedSection = (TuneupMode) bundle.get("completedSection");
        // A key that is present with a null value is rejected, whereas an absent key falls back to
        // Boost.
        if (completedSection == null) {
          throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("completedSection", completedSection);
      } else {
        throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("completedSection", TuneupMode.Boost);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ToolsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ToolsFragmentArgs __result = new ToolsFragmentArgs();
    // Uses the same keys and defaults as fromBundle. The handle stores objects directly, so no
    // class loader or type check is needed.
    if (savedStateHandle.contains("sectionComplete")) {
      boolean sectionComplete = savedStateHandle.get("sectionComplete");
      __result.arguments.put("sectionComplete", sectionComplete);
    } else {
      __result.arguments.put("sectionComplete", false);
    }
    if (savedStateHandle.contains("completedSection")) {
      TuneupMode completedSection = (TuneupMode) savedStateHandle.get("completedSection");
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("completedSection", completedSection);
    } else {
      __result.arguments.put("completedSection", TuneupMode.Boost);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getSectionComplete() {
    return (boolean) arguments.get("sectionComplete");
  }

  @SuppressWarnings("unchecked")
  public TuneupMode getCompletedSection() {
    return (TuneupMode) arguments.get("completedSection");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The containsKey checks matter for Builder-made instances, where a key may never have been
    // set. The default is then written, so the receiver sees the same values fromBundle would
    // supply.
    if (arguments.containsKey("sectionComplete")) {
      boolean sectionComplete = (boolean) arguments.get("sectionComplete");
      __result.putBoolean("sectionComplete", sectionComplete);
    } else {
      __result.putBoolean("sectionComplete", false);
    }
    if (arguments.containsKey("completedSection")) {
      TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
      // A null value also takes the Parcelable path, because casting null to Parcelable succeeds
      // and stores null under the key.
      if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
        __result.putParcelable("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
      } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
        __result.putSerializable("completedSection", (Serializable) Serializable.class.cast(completedSection));
      } else {
        throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("completedSection", TuneupMode.Boost);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("sectionComplete")) {
      boolean sectionComplete = (boolean) arguments.get("sectionComplete");
      __result.set("sectionComplete", sectionComplete);
    } else {
      __result.set("sectionComplete", false);
    }
    if (arguments.containsKey("completedSection")) {
      TuneupMode completedSection = (TuneupMode) arguments.get("completedSection");
      if (Parcelable.class.isAssignableFrom(TuneupMode.class) || completedSection == null) {
        __result.set("completedSection", (Parcelable) Parcelable.class.cast(completedSection));
      } else if (Serializable.class.isAssignableFrom(TuneupMode.class)) {
        __result.set("completedSection", (Serializable) Serializable.class.cast(completedSection));
      } else {
        throw new UnsupportedOperationException(TuneupMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("completedSection", TuneupMode.Boost);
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
    ToolsFragmentArgs that = (ToolsFragmentArgs) object;
    // Instances are equal when the same keys are present and the values match. sectionComplete is
    // compared as a primitive, and completedSection with equals, treating two nulls as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With sectionComplete true and completedSection hash h, result is 31*1+1 = 32, then 32*31+h =
    // 992+h.
    result = 31 * result + (getSectionComplete() ? 1 : 0);
    result = 31 * result + (getCompletedSection() != null ? getCompletedSection().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ToolsFragmentArgs{"
        + "sectionComplete=" + getSectionComplete()
        + ", completedSection=" + getCompletedSection()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Starts from a copy of an existing instance's map, so a caller can change one value and keep
     * the other.
     */
    public Builder(ToolsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public ToolsFragmentArgs build() {
      ToolsFragmentArgs result = new ToolsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSectionComplete(boolean sectionComplete) {
      this.arguments.put("sectionComplete", sectionComplete);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCompletedSection(@NonNull TuneupMode completedSection) {
      if (completedSection == null) {
        throw new IllegalArgumentException("Argument \"completedSection\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("completedSection", completedSection);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getSectionComplete() {
      // Reads only what was set on this Builder or copied from the original; unlike toBundle, it
      // applies no default.
      return (boolean) arguments.get("sectionComplete");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TuneupMode getCompletedSection() {
      return (TuneupMode) arguments.get("completedSection");
    }
  }
}
