/*
 * Binds the fragment_web_shield layout, a ConstraintLayout root, to six typed child views. inflate
 * creates the view tree and defers to bind, and bind can also wrap a root already inflated
 * elsewhere. Lookups run in a fixed order and stop at the first absent id. The exception therefore
 * names one missing view even when several are gone, namely the earliest in that order.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class FragmentWebShieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * onoff is declared as a plain TextView, so the view with id onoff may be any TextView subclass.
   */
  @NonNull
  public final TextView onoff;

  @NonNull
  public final AppCompatTextView setting;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final LinearLayoutCompat supportedIcons;

  @NonNull
  public final AppCompatTextView supportedLabel;

  private FragmentWebShieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView onoff,
      @NonNull AppCompatTextView setting, @NonNull AppCompatButton submit,
      @NonNull LinearLayoutCompat supportedIcons, @NonNull AppCompatTextView supportedLabel) {
    this.rootView = rootView;
    this.icon = icon;
    this.onoff = onoff;
    this.setting = setting;
    this.submit = submit;
    this.supportedIcons = supportedIcons;
    this.supportedLabel = supportedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebShieldBinding inflate(@NonNull LayoutInflater inflater) {
    // With neither a parent nor attachment, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_shield, parent, false);
    // Attachment happens after inflation, so the returned binding still wraps the layout root
    // rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebShieldBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.onoff;
      TextView onoff = ViewBindings.findChildViewById(rootView, id);
      if (onoff == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatTextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.submit;
      // The view found under this id must be an AppCompatButton, since the generic lookup result
      // is cast to the variable's type at this assignment.
      AppCompatButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supportedIcons;
      LinearLayoutCompat supportedIcons = ViewBindings.findChildViewById(rootView, id);
      if (supportedIcons == null) {
        break missingId;
      }

      id = R.id.supportedLabel;
      AppCompatTextView supportedLabel = ViewBindings.findChildViewById(rootView, id);
      if (supportedLabel == null) {
        break missingId;
      }

      // setting and supportedLabel share the type AppCompatTextView, so swapping them here would
      // still compile; the argument order must match the constructor's parameters.
      return new FragmentWebShieldBinding((ConstraintLayout) rootView, icon, onoff, setting, submit,
          supportedIcons, supportedLabel);
    }
    // getResourceName returns the package:type/entry form, so an absent submit view yields a name
    // ending in id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
