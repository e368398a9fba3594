/*
 * View binding for the account header of the right drawer: name and email texts, the account and
 * settings buttons, and a progress bar under a LinearLayout root. RightNavigationDrawer fills the
 * texts in update(), labels and wires both buttons, and shows or hides the progress bar while
 * auto-login is busy. bind() fetches the five views in order and throws an exception naming the
 * first one missing. Both inflate() overloads lead to bind().
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Binds nav_header_right, the account header of the right navigation drawer.
 */
public final class NavHeaderRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The drawer changes this button's label between "Log In" and "My Account", and it opens the
   * account screen either way.
   */
  @NonNull
  public final Button headerAccountButton;

  @NonNull
  public final TextView headerEmail;

  @NonNull
  public final TextView headerName;

  /**
   * Made visible by the drawer while an auto-login message reports busy, and hidden otherwise.
   */
  @NonNull
  public final ProgressBar headerProgress;

  @NonNull
  public final Button headerSettingsButton;

  /**
   * Private, so instances come only from a bind() call that found every view.
   */
  private NavHeaderRightBinding(@NonNull LinearLayout rootView,
      @NonNull Button headerAccountButton, @NonNull TextView headerEmail,
      @NonNull TextView headerName, @NonNull ProgressBar headerProgress,
      @NonNull Button headerSettingsButton) {
    this.rootView = rootView;
    this.headerAccountButton = headerAccountButton;
    this.headerEmail = headerEmail;
    this.headerName = headerName;
    this.headerProgress = headerProgress;
    this.headerSettingsButton = headerSettingsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.nav_header_right, parent, false);
    if (attachToParent) {
      // Attaching here needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderRightBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still naming that view; completing the block returns the
    // binding.
    missingId: {
      id = R.id.header_account_button;
      Button headerAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (headerAccountButton == null) {
        break missingId;
      }

      id = R.id.header_email;
      TextView headerEmail = ViewBindings.findChildViewById(rootView, id);
      if (headerEmail == null) {
        break missingId;
      }

      id = R.id.header_name;
      TextView headerName = ViewBindings.findChildViewById(rootView, id);
      if (headerName == null) {
        break missingId;
      }

      id = R.id.header_progress;
      ProgressBar headerProgress = ViewBindings.findChildViewById(rootView, id);
      if (headerProgress == null) {
        break missingId;
      }

      id = R.id.header_settings_button;
      Button headerSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (headerSettingsButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the header's root is not a LinearLayout.
      return new NavHeaderRightBinding((LinearLayout) rootView, headerAccountButton, headerEmail,
          headerName, headerProgress, headerSettingsButton);
    }
    // The message uses the full resource name of the first missing id, of the form
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
