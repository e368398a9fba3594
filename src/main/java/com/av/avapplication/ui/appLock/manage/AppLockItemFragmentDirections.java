/*
 * Supplies the navigation actions leaving the app-lock item screen. One opens the PIN change
 * destination with arguments, one goes to the locked-app destination with none, and one returns
 * the shared action to the app-lock list. ActionNavApplockPinChange keeps its arguments in a
 * HashMap filled by its constructor and chainable setters. getArguments turns that map into the
 * Bundle handed to the destination, under the same four keys ApplockPinFragmentArgs reads.
 */
package com.av.avapplication.ui.appLock.manage;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class AppLockItemFragmentDirections {
  /**
   * The constructor is private, so the class is used only through its static methods.
   */
  private AppLockItemFragmentDirections() {
  }

  @NonNull
  public static ActionNavApplockPinChange actionNavApplockPinChange(@NonNull InputMode inputMode) {
    return new ActionNavApplockPinChange(inputMode);
  }

  @NonNull
  public static NavDirections actionNavApplockListToAppLockLockedFragment() {
    return new ActionOnlyNavDirections(R.id.action_nav_applock_list_to_appLockLockedFragment);
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    // Returns the directions object built by MobileNavigationDirections rather than building one
    // here.
    return MobileNavigationDirections.actionNavToApplockList();
  }

  public static class ActionNavApplockPinChange implements NavDirections {
    /**
     * Always contains "inputMode" after construction. "mode", "packageName" and "inputHash" are
     * present only once their setters run.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavApplockPinChange(@NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavApplockPinChange setMode(@NonNull AppLockActionMode mode) {
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavApplockPinChange setInputMode(@NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavApplockPinChange setPackageName(@NonNull String packageName) {
      if (packageName == null) {
        throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageName", packageName);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavApplockPinChange setInputHash(@NonNull String inputHash) {
      if (inputHash == null) {
        throw new IllegalArgumentException("Argument \"inputHash\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputHash", inputHash);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("mode")) {
        AppLockActionMode mode = (AppLockActionMode) arguments.get("mode");
        if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
          __result.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
          __result.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("mode", AppLockActionMode.ChangePatternPin);
      }
      // There is no else branch because the constructor always puts inputMode, so the key is
      // present here.
      if (arguments.containsKey("inputMode")) {
        InputMode inputMode = (InputMode) arguments.get("inputMode");
        if (Parcelable.class.isAssignableFrom(InputMode.class) || inputMode == null) {
          __result.putParcelable("inputMode", Parcelable.class.cast(inputMode));
        } else if (Serializable.class.isAssignableFrom(InputMode.class)) {
          __result.putSerializable("inputMode", Serializable.class.cast(inputMode));
        } else {
          throw new UnsupportedOperationException(InputMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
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
    public String getPackageName() {
      return (String) arguments.get("packageName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getInputHash() {
      return (String) arguments.get("inputHash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavApplockPinChange that = (ActionNavApplockPinChange) object;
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
      if (getActionId() != that.getActionId()) {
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavApplockPinChange(actionId=" + getActionId() + "){"
          + "mode=" + getMode()
          + ", inputMode=" + getInputMode()
          + ", packageName=" + getPackageName()
          + ", inputHash=" + getInputHash()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_nav_applock_pin_change;
    }
  }
}
