/*
 * Builds the NavDirections a caller passes to a NavController when leaving the antivirus results
 * screen. The single local action, toward the scan-success destination, needs a messageText. It is
 * represented by the nested ActionNavScanResultsToNavScanSuccess, which keeps the text in a map
 * and copies it into a new Bundle when the navigation library asks for arguments. Every other
 * factory forwards to NavGraphSecurityDirections and returns its result unchanged.
 */
package com.av.avapplication.ui.security;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.av.avapplication.MobileNavigationDirections;
import com.av.avapplication.NavGraphSecurityDirections;
import com.av.avapplication.R;

import java.util.HashMap;

public class AntiVirusResultFragmentDirections {
  private AntiVirusResultFragmentDirections() {
  }

  /**
   * Requires the message up front, so a null fails in the constructor with
   * IllegalArgumentException rather than at navigation time.
   */
  @NonNull
  public static ActionNavScanResultsToNavScanSuccess actionNavScanResultsToNavScanSuccess(
      @NonNull String messageText) {
    return new ActionNavScanResultsToNavScanSuccess(messageText);
  }

  @NonNull
  public static NavDirections actionGlobalNavScanResults() {
    return NavGraphSecurityDirections.actionGlobalNavScanResults();
  }

  @NonNull
  public static NavGraphSecurityDirections.ActionGlobalNavScanSuccessAnimation actionGlobalNavScanSuccessAnimation(
      @NonNull String messageText) {
    // This also takes messageText, but it builds the global animation action through
    // NavGraphSecurityDirections instead of the local nested class.
    return NavGraphSecurityDirections.actionGlobalNavScanSuccessAnimation(messageText);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return NavGraphSecurityDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return NavGraphSecurityDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return NavGraphSecurityDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return NavGraphSecurityDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return NavGraphSecurityDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return NavGraphSecurityDirections.actionGlobalAccountFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @NonNull String viewModelName) {
    // The action is reached through NavGraphSecurityDirections, yet the declared return type is
    // the splash type defined in MobileNavigationDirections.
    return NavGraphSecurityDirections.actionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return NavGraphSecurityDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return NavGraphSecurityDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return NavGraphSecurityDirections.actionGlobalWebShieldFragment();
  }

  public static class ActionNavScanResultsToNavScanSuccess implements NavDirections {
    /**
     * Holds only the messageText String, which keeps the casts in getMessageText and getArguments
     * valid.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavScanResultsToNavScanSuccess(@NonNull String messageText) {
      // A runtime guard, since @NonNull is only an annotation. It ensures the stored value is
      // never null.
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
    }

    /**
     * Overwrites the message on this same instance and returns it for chaining, so every holder of
     * a shared instance sees the new text.
     */
    @NonNull
    public ActionNavScanResultsToNavScanSuccess setMessageText(@NonNull String messageText) {
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // In practice this is always true because the constructor stores the key. A new Bundle is
      // built on each call.
      if (arguments.containsKey("messageText")) {
        String messageText = (String) arguments.get("messageText");
        __result.putString("messageText", messageText);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_nav_scan_results_to_nav_scan_success;
    }

    /**
     * Declared non-null, which holds because both the constructor and the setter reject null.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessageText() {
      return (String) arguments.get("messageText");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavScanResultsToNavScanSuccess that = (ActionNavScanResultsToNavScanSuccess) object;
      // Equality needs matching presence of the key, equal text and the same action id. hashCode
      // uses the same two values, so equal objects hash alike.
      if (arguments.containsKey("messageText") != that.arguments.containsKey("messageText")) {
        return false;
      }
      if (getMessageText() != null ? !getMessageText().equals(that.getMessageText()) : that.getMessageText() != null) {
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
      result = 31 * result + (getMessageText() != null ? getMessageText().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavScanResultsToNavScanSuccess(actionId=" + getActionId() + "){"
          + "messageText=" + getMessageText()
          + "}";
    }
  }
}
