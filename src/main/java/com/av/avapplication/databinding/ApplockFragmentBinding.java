/*
 * Turns the applock_fragment layout into one object that holds a typed reference to each required
 * child view. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * the children by id in a fixed order, stops at the first one that is missing and throws an error
 * naming it. If every child is found, bind hands the root and all the children to the private
 * constructor. The fields are final and set once, so a binding stays tied to the one view tree it
 * was built from.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.av.avapplication.R;

/**
 * The constructor is private, so instances only come from bind, and by then every child field has
 * been checked as non-null.
 */
public final class ApplockFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout. getRoot
   * returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton applockForgotButton;

  @NonNull
  public final AppCompatTextView applockMessageText;

  @NonNull
  public final PatternLockView applockPatternLockView;

  @NonNull
  public final IndicatorDots applockPinIndicators;

  @NonNull
  public final LinearLayout applockPinLockContainer;

  @NonNull
  public final PinLockView applockPinLockView;

  @NonNull
  public final AppCompatImageButton applockPinPatternToggleButton;

  private ApplockFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton applockForgotButton, @NonNull AppCompatTextView applockMessageText,
      @NonNull PatternLockView applockPatternLockView,
      @NonNull IndicatorDots applockPinIndicators, @NonNull LinearLayout applockPinLockContainer,
      @NonNull PinLockView applockPinLockView,
      @NonNull AppCompatImageButton applockPinPatternToggleButton) {
    this.rootView = rootView;
    this.applockForgotButton = applockForgotButton;
    this.applockMessageText = applockMessageText;
    this.applockPatternLockView = applockPatternLockView;
    this.applockPinIndicators = applockPinIndicators;
    this.applockPinLockContainer = applockPinLockContainer;
    this.applockPinLockView = applockPinLockView;
    this.applockPinPatternToggleButton = applockPinPatternToggleButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplockFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed for attach even when attachToParent is true, so here the parent only
    // supplies layout params. The root is added by hand just below, and bind then runs on that
    // same root either way.
    View root = inflater.inflate(R.layout.applock_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplockFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the error path with
    // id still holding the failed lookup. For example, if applock_pin_indicators is absent, the
    // first three lookups pass, id equals R.id.applock_pin_indicators, and that is the name shown
    // in the message.
    missingId: {
      id = R.id.applock_forgot_button;
      // findChildViewById looks among the children of rootView, so the root itself can never match
      // one of these ids.
      AppCompatButton applockForgotButton = ViewBindings.findChildViewById(rootView, id);
      if (applockForgotButton == null) {
        break missingId;
      }

      id = R.id.applock_message_text;
      AppCompatTextView applockMessageText = ViewBindings.findChildViewById(rootView, id);
      if (applockMessageText == null) {
        break missingId;
      }

      id = R.id.applock_pattern_lock_view;
      PatternLockView applockPatternLockView = ViewBindings.findChildViewById(rootView, id);
      if (applockPatternLockView == null) {
        break missingId;
      }

      id = R.id.applock_pin_indicators;
      IndicatorDots applockPinIndicators = ViewBindings.findChildViewById(rootView, id);
      if (applockPinIndicators == null) {
        break missingId;
      }

      id = R.id.applock_pin_lock_container;
      LinearLayout applockPinLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (applockPinLockContainer == null) {
        break missingId;
      }

      id = R.id.applock_pin_lock_view;
      PinLockView applockPinLockView = ViewBindings.findChildViewById(rootView, id);
      if (applockPinLockView == null) {
        break missingId;
      }

      id = R.id.applock_pin_pattern_toggle_button;
      AppCompatImageButton applockPinPatternToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (applockPinPatternToggleButton == null) {
        break missingId;
      }

      // This cast runs only after all seven lookups succeed. A root that is not a FrameLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new ApplockFragmentBinding((FrameLayout) rootView, applockForgotButton,
          applockMessageText, applockPatternLockView, applockPinIndicators,
          applockPinLockContainer, applockPinLockView, applockPinPatternToggleButton);
    }
    // getResourceName gives the id in its full package:type/entry form, so the message points at
    // the exact id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
