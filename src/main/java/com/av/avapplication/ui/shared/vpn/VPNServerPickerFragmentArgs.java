/*
 * Holds the optional requestingFragment string argument for the VPN server picker and defaults it
 * to "vpn_frag" when it is absent. fromBundle and fromSavedStateHandle read the value into a
 * private map: they store the default if the key is missing and throw if it is present but null.
 * toBundle and toSavedStateHandle write the value back, again falling back to the default. The
 * nested Builder starts empty or from an existing instance, lets callers set the value, and build
 * copies its map into a new instance.
 */
package com.av.avapplication.ui.shared.vpn;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VPNServerPickerFragmentArgs implements NavArgs {
  /**
   * Only ever holds the key "requestingFragment". Both readers always put a value, but an instance
   * built from an empty Builder has none.
   */
  private final HashMap arguments = new HashMap();

  private VPNServerPickerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VPNServerPickerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VPNServerPickerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VPNServerPickerFragmentArgs __result = new VPNServerPickerFragmentArgs();
    // Sets the bundle's class loader before any read, so that values unparcelled from it resolve
    // against this app's classes.
    bundle.setClassLoader(VPNServerPickerFragmentArgs.class.getClassLoader());
    // An absent key is not an error here; the default "vpn_frag" is stored instead. A key present
    // with a null value still throws IllegalArgumentException, so null never reaches the map from
    // this path.
    if (bundle.containsKey("requestingFragment")) {
      String requestingFragment;
      requestingFragment = bundle.getString("requestingFragment");
      if (requestingFragment == null) {
        throw new IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestingFragment", requestingFragment);
    } else {
      __result.arguments.put("requestingFragment", "vpn_frag");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VPNServerPickerFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VPNServerPickerFragmentArgs __result = new VPNServerPickerFragmentArgs();
    // Applies the same default and null rule as fromBundle, reading from a SavedStateHandle.
    if (savedStateHandle.contains("requestingFragment")) {
      String requestingFragment;
      requestingFragment = savedStateHandle.get("requestingFragment");
      if (requestingFragment == null) {
        throw new IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("requestingFragment", requestingFragment);
    } else {
      __result.arguments.put("requestingFragment", "vpn_frag");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getRequestingFragment() {
    return (String) arguments.get("requestingFragment");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the stored value, or the same default the readers use when the map lacks the key, so
    // the output always carries requestingFragment.
    if (arguments.containsKey("requestingFragment")) {
      String requestingFragment = (String) arguments.get("requestingFragment");
      __result.putString("requestingFragment", requestingFragment);
    } else {
      __result.putString("requestingFragment", "vpn_frag");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("requestingFragment")) {
      String requestingFragment = (String) arguments.get("requestingFragment");
      __result.set("requestingFragment", requestingFragment);
    } else {
      __result.set("requestingFragment", "vpn_frag");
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
    VPNServerPickerFragmentArgs that = (VPNServerPickerFragmentArgs) object;
    // Checks presence before value. So an instance from an empty Builder, whose map lacks the key,
    // does not equal one read from an empty Bundle, which holds "vpn_frag".
    if (arguments.containsKey("requestingFragment") != that.arguments.containsKey("requestingFragment")) {
      return false;
    }
    if (getRequestingFragment() != null ? !getRequestingFragment().equals(that.getRequestingFragment()) : that.getRequestingFragment() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and adds the value's hash after multiplying by 31; with no stored value the
    // result is 31.
    result = 31 * result + (getRequestingFragment() != null ? getRequestingFragment().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VPNServerPickerFragmentArgs{"
        + "requestingFragment=" + getRequestingFragment()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VPNServerPickerFragmentArgs original) {
      // Copies the original's map, so changes made through this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public VPNServerPickerFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the Builder do not reach
      // the built instance.
      VPNServerPickerFragmentArgs result = new VPNServerPickerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setRequestingFragment(@NonNull String requestingFragment) {
      if (requestingFragment == null) {
        throw new IllegalArgumentException("Argument \"requestingFragment\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("requestingFragment", requestingFragment);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getRequestingFragment() {
      return (String) arguments.get("requestingFragment");
    }
  }
}
