/*
 * Gives typed access to the three child views of the locked app-lock layout, so callers never look
 * them up by id themselves. Both inflate overloads create the layout and then call bind, and bind
 * also works on a root inflated elsewhere. bind looks up each id in a fixed order, casts the root
 * to FrameLayout and builds a holder whose fields never change. If a view is absent, it throws
 * instead, naming the first id it could not find.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.av.avapplication.R;

public final class FragmentAppLockLockedBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; its static type is fixed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView appLockLottieMessage;

  @NonNull
  public final LottieAnimationView applockLottieAnim;

  @NonNull
  public final Guideline guideline;

  private FragmentAppLockLockedBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView appLockLottieMessage,
      @NonNull LottieAnimationView applockLottieAnim, @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.appLockLottieMessage = appLockLottieMessage;
    this.applockLottieAnim = applockLottieAnim;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent. Attaching, if asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_app_lock_locked, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockLockedBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every lookup either falls through to the next or breaks out of this block. Only when all
    // three views are found does the return inside it run.
    missingId: {
      id = R.id.app_lock_lottie_message;
      AppCompatTextView appLockLottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (appLockLottieMessage == null) {
        break missingId;
      }

      id = R.id.applock_lottie_anim;
      LottieAnimationView applockLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (applockLottieAnim == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentAppLockLockedBinding((FrameLayout) rootView, appLockLottieMessage,
          applockLottieAnim, guideline);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message reads
    // the id's name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
