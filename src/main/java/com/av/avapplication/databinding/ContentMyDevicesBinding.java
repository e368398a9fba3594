/*
 * Binds the content_my_devices layout to typed references for an action button, form containers,
 * an email input with its TextInputLayout, two text lines and a progress bar. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up the nine required ids in a
 * fixed order, throws at the first one it cannot find, and otherwise builds the binding through
 * the private constructor. The binding keeps no state beyond these final references, so it is
 * valid only for the view tree it was created from.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and non-null because the private constructor is only reached after bind has
 * found each view.
 */
public final class ContentMyDevicesBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must have that type for
   * getRoot to work.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  @NonNull
  public final LinearLayoutCompat breachForm;

  @NonNull
  public final LinearLayoutCompat emailContainer;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  /**
   * progress is typed as the platform ProgressBar, so the view with this id may be any ProgressBar
   * subclass.
   */
  @NonNull
  public final ProgressBar progress;

  private ContentMyDevicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat actionContainer,
      @NonNull LinearLayoutCompat breachForm, @NonNull LinearLayoutCompat emailContainer,
      @NonNull TextInputLayout emailHolder, @NonNull TextInputEditText inputEmail,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.breachForm = breachForm;
    this.emailContainer = emailContainer;
    this.emailHolder = emailHolder;
    this.inputEmail = inputEmail;
    this.line1 = line1;
    this.line2 = line2;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMyDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMyDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added just
    // below, and with false the caller must add it itself.
    View root = inflater.inflate(R.layout.content_my_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMyDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first failed lookup ends the block, leaving id on that view. For example, if input_email
    // is missing, the first five lookups pass, id equals R.id.input_email, and line1, line2 and
    // progress are not looked up.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_container;
      LinearLayoutCompat actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.breachForm;
      LinearLayoutCompat breachForm = ViewBindings.findChildViewById(rootView, id);
      if (breachForm == null) {
        break missingId;
      }

      id = R.id.email_container;
      LinearLayoutCompat emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are matched by two separate ids, input_email and
      // email_holder, so each must be present in the layout.
      id = R.id.input_email;
      TextInputEditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.line1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new ContentMyDevicesBinding((ConstraintLayout) rootView, actionButton, actionContainer,
          breachForm, emailContainer, emailHolder, inputEmail, line1, line2, progress);
    }
    // The message uses the full resource name of the id that failed, which lets the missing view
    // be traced back to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
