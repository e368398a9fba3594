/*
 * Wraps the views of the wifi checker layout in typed fields so callers reach each child without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which resolves the nine
 * required children by id and builds the instance only when every one of them is found. The fields
 * are final and set once in the constructor, so a binding always points at the same views as the
 * root it was built from.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.av.avapplication.customViews.AnimatedScanView;

/**
 * Holds the root plus nine child views, and the existing comment in bind explains how a missing
 * one is reported.
 */
public final class WifiCheckerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AnimatedScanView animatedView;

  @NonNull
  public final LinearLayoutCompat contentHolder;

  @NonNull
  public final AppCompatTextView info;

  @NonNull
  public final AppCompatTextView loadedText;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final AppCompatTextView percentageDisplay;

  @NonNull
  public final FrameLayout progressHolder;

  @NonNull
  public final AppCompatImageView statusIcon;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private WifiCheckerFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AnimatedScanView animatedView,
      @NonNull LinearLayoutCompat contentHolder, @NonNull AppCompatTextView info,
      @NonNull AppCompatTextView loadedText, @NonNull AppCompatTextView loadingText,
      @NonNull AppCompatTextView percentageDisplay, @NonNull FrameLayout progressHolder,
      @NonNull AppCompatImageView statusIcon) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.animatedView = animatedView;
    this.contentHolder = contentHolder;
    this.info = info;
    this.loadedText = loadedText;
    this.loadingText = loadingText;
    this.percentageDisplay = percentageDisplay;
    this.progressHolder = progressHolder;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiCheckerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiCheckerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the inflated
    // view is always the root that bind receives. With attachToParent true the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.wifi_checker_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails. The one-argument
    // inflate passes null and false, so it never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiCheckerFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block makes every failed lookup jump to the code after it with id still set to
    // the id that failed. Only a full run through all nine lookups reaches the return.
    missingId: {
      // Lookups run in field order, so if both action_button and statusIcon were absent, the error
      // would name only action_button.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.animatedView;
      AnimatedScanView animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      LinearLayoutCompat contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.info;
      AppCompatTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.loadedText;
      AppCompatTextView loadedText = ViewBindings.findChildViewById(rootView, id);
      if (loadedText == null) {
        break missingId;
      }

      id = R.id.loadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.percentageDisplay;
      AppCompatTextView percentageDisplay = ViewBindings.findChildViewById(rootView, id);
      if (percentageDisplay == null) {
        break missingId;
      }

      id = R.id.progressHolder;
      FrameLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing view error.
      return new WifiCheckerFragmentBinding((ConstraintLayout) rootView, actionButton, animatedView,
          contentHolder, info, loadedText, loadingText, percentageDisplay, progressHolder,
          statusIcon);
    }
    // The resource name turns the integer id into readable text for the message, such as the name
    // of the view's id entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
