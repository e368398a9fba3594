/*
 * Binds the security_scan_fragment layout to typed fields on a LinearLayout root. The layout holds
 * two custom scan views, a Lottie animation, text displays, a holder frame and an included
 * realtime switch. inflate creates the tree, and bind resolves eight children by ID in declaration
 * order, wrapping the included switch in its own binding. The private constructor runs only after
 * every lookup returns a view, so each field of an instance is non-null. The first absent ID makes
 * bind throw instead.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.av.avapplication.R;
import com.av.avapplication.customViews.AnimatedScanView;
import com.av.avapplication.customViews.ScanningView;

public final class SecurityScanFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view class from customViews. The lookup assigns straight to this type, so a view of
   * another class under this ID fails with ClassCastException.
   */
  @NonNull
  public final AnimatedScanView animatedView;

  @NonNull
  public final TextView appNameDisplay;

  @NonNull
  public final AppCompatTextView percentageDisplay;

  /**
   * A LottieAnimationView from the Lottie library, found and checked like any other child.
   */
  @NonNull
  public final LottieAnimationView preloading;

  @NonNull
  public final FrameLayout scanningAppsHolder;

  @NonNull
  public final ScanningView scanningView;

  @NonNull
  public final TextView statusDisplay;

  /**
   * Nested binding for the included layout; it is the same type that ScanNoThreatsBinding exposes
   * as include.
   */
  @NonNull
  public final BottomRealtimeSwitchBinding switchLayout;

  private SecurityScanFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AnimatedScanView animatedView, @NonNull TextView appNameDisplay,
      @NonNull AppCompatTextView percentageDisplay, @NonNull LottieAnimationView preloading,
      @NonNull FrameLayout scanningAppsHolder, @NonNull ScanningView scanningView,
      @NonNull TextView statusDisplay, @NonNull BottomRealtimeSwitchBinding switchLayout) {
    this.rootView = rootView;
    this.animatedView = animatedView;
    this.appNameDisplay = appNameDisplay;
    this.percentageDisplay = percentageDisplay;
    this.preloading = preloading;
    this.scanningAppsHolder = scanningAppsHolder;
    this.scanningView = scanningView;
    this.statusDisplay = statusDisplay;
    this.switchLayout = switchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root is the layout's own root. When attachToParent is true
    // the method adds the root itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.security_scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityScanFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // With eight lookups in a row, the error names the earliest absent one. For example, if
      // scanningView and switchLayout are both missing, the message cites scanningView.
      id = R.id.animatedView;
      AnimatedScanView animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.appNameDisplay;
      TextView appNameDisplay = ViewBindings.findChildViewById(rootView, id);
      if (appNameDisplay == null) {
        break missingId;
      }

      id = R.id.percentageDisplay;
      AppCompatTextView percentageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (percentageDisplay == null) {
        break missingId;
      }

      id = R.id.preloading;
      LottieAnimationView preloading = ViewBindings.findChildViewById(rootView, id);
      if (preloading == null) {
        break missingId;
      }

      id = R.id.scanningAppsHolder;
      FrameLayout scanningAppsHolder = ViewBindings.findChildViewById(rootView, id);
      if (scanningAppsHolder == null) {
        break missingId;
      }

      id = R.id.scanningView;
      ScanningView scanningView = ViewBindings.findChildViewById(rootView, id);
      if (scanningView == null) {
        break missingId;
      }

      id = R.id.statusDisplay;
      TextView statusDisplay = ViewBindings.findChildViewById(rootView, id);
      if (statusDisplay == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      // Found as a plain View because the nested binding class, not this one, holds the included
      // layout's inner views.
      View switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }
      // Bound right away, so if this step completes, every child of this layout has been found.
      BottomRealtimeSwitchBinding binding_switchLayout = BottomRealtimeSwitchBinding.bind(switchLayout);

      // The root cast runs last; a root that isn't a LinearLayout throws ClassCastException only
      // after all lookups succeed.
      return new SecurityScanFragmentBinding((LinearLayout) rootView, animatedView, appNameDisplay,
          percentageDisplay, preloading, scanningAppsHolder, scanningView, statusDisplay,
          binding_switchLayout);
    }
    // getResourceName expands the failed int ID into its full resource name, such as one ending in
    // id/switchLayout, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
