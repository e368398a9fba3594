package com.av.avapplication;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Actions of the nested security graph (nav_graph_security): its own global actions, then the main
 * graph's, forwarded to MobileNavigationDirections.
 */
public class NavGraphSecurityDirections {
  private NavGraphSecurityDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavScanResults() {
    return new ActionOnlyNavDirections(R.id.action_global_nav_scan_results);
  }

  /**
   * messageText is the line the success animation shows.
   */
  @NonNull
  public static ActionGlobalNavScanSuccessAnimation actionGlobalNavScanSuccessAnimation(
      @NonNull String messageText) {
    return new ActionGlobalNavScanSuccessAnimation(messageText);
  }

  @NonNull
  public static NavDirections actionGlobalHomeFragment() {
    return MobileNavigationDirections.actionGlobalHomeFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVpnFragment() {
    return MobileNavigationDirections.actionGlobalVpnFragment();
  }

  @NonNull
  public static NavDirections actionGlobalTuneupFragment() {
    return MobileNavigationDirections.actionGlobalTuneupFragment();
  }

  @NonNull
  public static NavDirections actionGlobalScanFragment() {
    return MobileNavigationDirections.actionGlobalScanFragment();
  }

  @NonNull
  public static NavDirections actionGlobalSettingsFragment() {
    return MobileNavigationDirections.actionGlobalSettingsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalAccountFragment() {
    return MobileNavigationDirections.actionGlobalAccountFragment();
  }

  @NonNull
  public static MobileNavigationDirections.ActionGlobalSplashFragment actionGlobalSplashFragment(
      @NonNull String viewModelName) {
    return MobileNavigationDirections.actionGlobalSplashFragment(viewModelName);
  }

  @NonNull
  public static NavDirections actionGlobalBreachSearchFragment() {
    return MobileNavigationDirections.actionGlobalBreachSearchFragment();
  }

  @NonNull
  public static NavDirections actionNavToApplockList() {
    return MobileNavigationDirections.actionNavToApplockList();
  }

  @NonNull
  public static NavDirections actionGlobalWebShieldFragment() {
    return MobileNavigationDirections.actionGlobalWebShieldFragment();
  }

  public static class ActionGlobalNavScanSuccessAnimation implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalNavScanSuccessAnimation(@NonNull String messageText) {
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
    }

    @NonNull
    public ActionGlobalNavScanSuccessAnimation setMessageText(@NonNull String messageText) {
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
      if (arguments.containsKey("messageText")) {
        String messageText = (String) arguments.get("messageText");
        __result.putString("messageText", messageText);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_global_nav_scan_success_animation;
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionGlobalNavScanSuccessAnimation that = (ActionGlobalNavScanSuccessAnimation) object;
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
      return "ActionGlobalNavScanSuccessAnimation(actionId=" + getActionId() + "){"
          + "messageText=" + getMessageText()
          + "}";
    }
  }
}
