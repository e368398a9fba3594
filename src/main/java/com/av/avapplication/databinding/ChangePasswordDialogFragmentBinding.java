/*
 * Binds the change_password_dialog_fragment layout to typed references for its buttons, a progress
 * bar, a title view and three password inputs. Each input is held as a TextInputEditText alongside
 * its TextInputLayout. The inflate overloads build the view tree and call bind, which resolves all
 * ten child ids in order and throws at the first one that is missing. Only a fully resolved set of
 * views reaches the private constructor, so callers never see a partly filled binding.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The constructor is private, so bind is the only way to build an instance, and every field below
 * has passed a null check by then.
 */
public final class ChangePasswordDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  /**
   * Each password value and its wrapping layout are two fields found by two ids, for example
   * confirmPassword and confirm_password_layout, so the id naming styles differ and both must be
   * present.
   */
  @NonNull
  public final TextInputEditText confirmPassword;

  @NonNull
  public final TextInputLayout confirmPasswordLayout;

  @NonNull
  public final TextInputEditText currentPassword;

  @NonNull
  public final TextInputLayout currentPasswordLayout;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleDisplay;

  private ChangePasswordDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull TextInputEditText confirmPassword,
      @NonNull TextInputLayout confirmPasswordLayout, @NonNull TextInputEditText currentPassword,
      @NonNull TextInputLayout currentPasswordLayout, @NonNull TextInputEditText newPassword,
      @NonNull TextInputLayout newPasswordLayout, @NonNull Button okButton,
      @NonNull ProgressBar progressBar, @NonNull TextView titleDisplay) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmPassword = confirmPassword;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.currentPassword = currentPassword;
    this.currentPasswordLayout = currentPasswordLayout;
    this.newPassword = newPassword;
    this.newPasswordLayout = newPasswordLayout;
    this.okButton = okButton;
    this.progressBar = progressBar;
    this.titleDisplay = titleDisplay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; adding to the parent is done by hand below, so that bind
    // always receives the layout's own root view.
    View root = inflater.inflate(R.layout.change_password_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordDialogFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The edit texts and their layouts are checked one after another. If currentPassword exists
    // but current_password_layout does not, the lookups stop there with id set to that layout's
    // id, and the views that follow are never looked up.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmPassword;
      TextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      TextInputEditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.current_password_layout;
      TextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.newPassword;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.okButton;
      // okButton and cancelButton are typed as plain Button, so any Button subclass with these ids
      // in the layout satisfies the lookup.
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_display;
      TextView titleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (titleDisplay == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the layout's top element to be that type. It is
      // reached only when all ten lookups have returned a view.
      return new ChangePasswordDialogFragmentBinding((ConstraintLayout) rootView, cancelButton,
          confirmPassword, confirmPasswordLayout, currentPassword, currentPasswordLayout,
          newPassword, newPasswordLayout, okButton, progressBar, titleDisplay);
    }
    // The message carries the full resource name of the last id tried, which is the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
