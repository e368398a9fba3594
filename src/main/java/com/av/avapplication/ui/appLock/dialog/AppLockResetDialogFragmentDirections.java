/*
 * Builds the navigation actions available from the app lock reset dialog. These are a shared route
 * to the app lock list, plus a typed action that goes to the enter new pin destination with four
 * optional arguments. Callers chain setters that store values in a private map, and the navigation
 * library later calls getArguments to turn that map into a Bundle. Any argument left unset gets a
 * fixed default in the Bundle, but not in the getters. equals and hashCode are based on the map
 * contents and the action id.
 */
package com.av.avapplication.ui.appLock.dialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.R;
import com.av.avapplication.ui.appLock.input.AppLockActionMode;
import com.av.avapplication.ui.appLock.input.InputMode;

import java.io.Serializable;
import java.util.HashMap;

public class AppLockResetDialogFragmentDirections {
  private AppLockResetDialogFragmentDirections() {
  }

  @NonNull
  public static ActionNavApplockresetEnterNewPin actionNavApplockresetEnterNewPin() {
    return new ActionNavApplockresetEnterNewPin();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return MobileNavigationDirections.actionNavToApplockList();
  }

  /**
   * Each setter returns this so calls can be chained, as in
   * actionNavApplockresetEnterNewPin().setMode(m).setInputHash(h).
   */
  public static class ActionNavApplockresetEnterNewPin implements NavDirections {
    /**
     * Stores only the arguments that were set explicitly. Key presence is what tells getArguments
     * to use a default and what equals compares.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavApplockresetEnterNewPin() {
    }

    @NonNull
    public ActionNavApplockresetEnterNewPin setMode(@NonNull AppLockActionMode mode) {
      // @NonNull is not enforced at run time, so this check keeps null out of the map. The other
      // three setters do the same.
      if (mode == null) {
        throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mode", mode);
      return this;
    }

    @NonNull
    public ActionNavApplockresetEnterNewPin setInputMode(@NonNull InputMode inputMode) {
      if (inputMode == null) {
        throw new IllegalArgumentException("Argument \"inputMode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("inputMode", inputMode);
      return this;
    }

    @NonNull
    public ActionNavApplockresetEnterNewPin setPackageName(@NonNull String packageName) {
      if (packageName == null) {
        throw new IllegalArgumentException("Argument \"packageName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("packageName", packageName);
      return this;
    }

    @NonNull
    public ActionNavApplockresetEnterNewPin setInputHash(@NonNull String inputHash) {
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
        // The class is checked by type, not by value, so every AppLockActionMode takes the same
        // branch. Because setMode refuses null, the mode == null part never applies to stored
        // values.
        if (Parcelable.class.isAssignableFrom(AppLockActionMode.class) || mode == null) {
          __result.putParcelable("mode", Parcelable.class.cast(mode));
        } else if (Serializable.class.isAssignableFrom(AppLockActionMode.class)) {
          __result.putSerializable("mode", Serializable.class.cast(mode));
        } else {
          throw new UnsupportedOperationException(AppLockActionMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // A mode that was never set becomes InitialSet in the Bundle. putSerializable here only
        // compiles because AppLockActionMode is Serializable.
        __result.putSerializable("mode", AppLockActionMode.InitialSet);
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
        // An input mode that was never set becomes Pattern.
        __result.putSerializable("inputMode", InputMode.Pattern);
      }
      if (arguments.containsKey("packageName")) {
        String packageName = (String) arguments.get("packageName");
        __result.putString("packageName", packageName);
      } else {
        // An unset packageName is stored as the four-letter text "null", not as a null value, so a
        // reader of the Bundle gets a non-null string. inputHash below follows the same rule.
        __result.putString("packageName", "null");
      }
      if (arguments.containsKey("inputHash")) {
        String inputHash = (String) arguments.get("inputHash");
        __result.putString("inputHash", inputHash);
      } else {
        __result.putString("inputHash", "null");
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AppLockActionMode getMode() {
      // Reads only the map, so before setMode this returns null even though getArguments would
      // supply InitialSet. The other three getters behave the same way.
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
      ActionNavApplockresetEnterNewPin that = (ActionNavApplockresetEnterNewPin) object;
      // Presence is compared as well as value. So an action with setMode(InitialSet) is not equal
      // to one that never set mode, even though both give the same Bundle.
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
      // Each step multiplies the running total by 31 and adds the next value, with 0 for an unset
      // value. With nothing set this gives 31 × 923521 = 28629151 plus the action id.
      result = 31 * result + (getMode() != null ? getMode().hashCode() : 0);
      result = 31 * result + (getInputMode() != null ? getInputMode().hashCode() : 0);
      result = 31 * result + (getPackageName() != null ? getPackageName().hashCode() : 0);
      result = 31 * result + (getInputHash() != null ? getInputHash().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavApplockresetEnterNewPin(actionId=" + getActionId() + "){" +
          "mode=" + getMode() +
          ", inputMode=" + getInputMode() +
          ", packageName=" + getPackageName() +
          ", inputHash=" + getInputHash() +
          "}";
    }

    @Override
    public int getActionId() {
      // The action id is a fixed resource id, so two instances that differ only in this class can
      // still be equal.
      return R.id.action_nav_applockreset_enter_new_pin;
    }
  }
}
