/*
 * Holds the one required string argument, messageText, for the success animation screen, in a
 * private map keyed by the argument name. fromBundle and fromSavedStateHandle fill that map and
 * reject a missing or null value. toBundle and toSavedStateHandle write the value back under the
 * same key, so a round trip yields an equal object. The nested Builder is a second way in: it
 * starts from a message or from an existing instance, can replace the message, and build copies
 * its map into a fresh instance.
 */
package com.av.avapplication.ui.security.lottie;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SecuritySuccessAnimationFragmentArgs implements NavArgs {
  /**
   * Maps argument name to value. Only the key "messageText" is ever stored, and every path that
   * stores it rejects null first, which is what lets getMessageText be marked non-null.
   */
  private final HashMap arguments = new HashMap();

  private SecuritySuccessAnimationFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SecuritySuccessAnimationFragmentArgs(HashMap argumentsMap) {
    // Copies the entries instead of keeping the caller's map, so a Builder that goes on changing
    // its own map after build does not alter the instance it built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecuritySuccessAnimationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SecuritySuccessAnimationFragmentArgs __result = new SecuritySuccessAnimationFragmentArgs();
    // Sets the bundle's class loader before any read, so that values unparcelled from it resolve
    // against this app's classes.
    bundle.setClassLoader(SecuritySuccessAnimationFragmentArgs.class.getClassLoader());
    // The argument has no default. An absent key throws in the else branch, and a key present with
    // a null value throws just below, so neither case yields an instance.
    if (bundle.containsKey("messageText")) {
      String messageText;
      messageText = bundle.getString("messageText");
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageText", messageText);
    } else {
      throw new IllegalArgumentException("Required argument \"messageText\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SecuritySuccessAnimationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SecuritySuccessAnimationFragmentArgs __result = new SecuritySuccessAnimationFragmentArgs();
    // Applies the same two checks as fromBundle, reading from a SavedStateHandle instead.
    if (savedStateHandle.contains("messageText")) {
      String messageText;
      messageText = savedStateHandle.get("messageText");
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("messageText", messageText);
    } else {
      throw new IllegalArgumentException("Required argument \"messageText\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessageText() {
    return (String) arguments.get("messageText");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes under the same key fromBundle reads, so fromBundle(args.toBundle()) equals args.
    if (arguments.containsKey("messageText")) {
      String messageText = (String) arguments.get("messageText");
      __result.putString("messageText", messageText);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("messageText")) {
      String messageText = (String) arguments.get("messageText");
      __result.set("messageText", messageText);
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
    SecuritySuccessAnimationFragmentArgs that = (SecuritySuccessAnimationFragmentArgs) object;
    // Compares presence first and then value, so two instances without a message are equal, and
    // one with a message never equals one without.
    if (arguments.containsKey("messageText") != that.arguments.containsKey("messageText")) {
      return false;
    }
    if (getMessageText() != null ? !getMessageText().equals(that.getMessageText()) : that.getMessageText() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and mixes in the message hash with the multiplier 31; with no message the
    // result is 31 * 1 + 0 = 31.
    result = 31 * result + (getMessageText() != null ? getMessageText().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SecuritySuccessAnimationFragmentArgs{"
        + "messageText=" + getMessageText()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SecuritySuccessAnimationFragmentArgs original) {
      // Copies the original's map, so edits made through this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String messageText) {
      // Rejects null at construction, so every instance built from this constructor carries a
      // message.
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
    }

    @NonNull
    public SecuritySuccessAnimationFragmentArgs build() {
      SecuritySuccessAnimationFragmentArgs result = new SecuritySuccessAnimationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setMessageText(@NonNull String messageText) {
      if (messageText == null) {
        throw new IllegalArgumentException("Argument \"messageText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageText", messageText);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getMessageText() {
      return (String) arguments.get("messageText");
    }
  }
}
