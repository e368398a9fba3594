/*
 * View binding for the feature splash layout. It looks up seven required child views under a
 * FrameLayout root once and keeps them as final fields. inflate() always inflates without
 * attaching, adds the root to the parent itself when asked, and passes the root to bind(). bind()
 * checks each id in turn and either builds the binding or throws an exception naming the first
 * view it could not find.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Holds the views of R.layout.feature_splash_fragment: background, title, subtitle, three bullet
 * points and the action button.
 */
public final class FeatureSplashFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot(). It is typed FrameLayout because bind() casts the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button featureSplashActionButton;

  @NonNull
  public final ImageView featureSplashBackgroundImage;

  @NonNull
  public final TextView featureSplashBulletPoint1;

  @NonNull
  public final TextView featureSplashBulletPoint2;

  @NonNull
  public final TextView featureSplashBulletPoint3;

  @NonNull
  public final TextView featureSplashSubtitleText;

  @NonNull
  public final TextView featureSplashTitleText;

  /**
   * Private, so instances come only from bind(), after every view has been found non-null.
   */
  private FeatureSplashFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button featureSplashActionButton, @NonNull ImageView featureSplashBackgroundImage,
      @NonNull TextView featureSplashBulletPoint1, @NonNull TextView featureSplashBulletPoint2,
      @NonNull TextView featureSplashBulletPoint3, @NonNull TextView featureSplashSubtitleText,
      @NonNull TextView featureSplashTitleText) {
    this.rootView = rootView;
    this.featureSplashActionButton = featureSplashActionButton;
    this.featureSplashBackgroundImage = featureSplashBackgroundImage;
    this.featureSplashBulletPoint1 = featureSplashBulletPoint1;
    this.featureSplashBulletPoint2 = featureSplashBulletPoint2;
    this.featureSplashBulletPoint3 = featureSplashBulletPoint3;
    this.featureSplashSubtitleText = featureSplashSubtitleText;
    this.featureSplashTitleText = featureSplashTitleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureSplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureSplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout parameters. The
    // root is added below when attachToParent is set.
    View root = inflater.inflate(R.layout.feature_splash_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureSplashFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // view that was not found.
    int id;
    // Each lookup breaks out of this block on null. Reaching the end of the block means every view
    // was found, and it returns.
    missingId: {
      id = R.id.feature_splash_action_button;
      // findChildViewById searches the root's descendants for the given id.
      Button featureSplashActionButton = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashActionButton == null) {
        break missingId;
      }

      id = R.id.feature_splash_background_image;
      ImageView featureSplashBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashBackgroundImage == null) {
        break missingId;
      }

      id = R.id.feature_splash_bullet_point1;
      TextView featureSplashBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.feature_splash_bullet_point2;
      TextView featureSplashBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.feature_splash_bullet_point3;
      TextView featureSplashBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashBulletPoint3 == null) {
        break missingId;
      }

      id = R.id.feature_splash_subtitle_text;
      TextView featureSplashSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashSubtitleText == null) {
        break missingId;
      }

      id = R.id.feature_splash_title_text;
      TextView featureSplashTitleText = ViewBindings.findChildViewById(rootView, id);
      if (featureSplashTitleText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FeatureSplashFragmentBinding((FrameLayout) rootView, featureSplashActionButton,
          featureSplashBackgroundImage, featureSplashBulletPoint1, featureSplashBulletPoint2,
          featureSplashBulletPoint3, featureSplashSubtitleText, featureSplashTitleText);
    }
    // Turns the saved id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the checks stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
