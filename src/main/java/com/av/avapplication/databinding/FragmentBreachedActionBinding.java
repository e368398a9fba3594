/*
 * Inflates the fragment_breached_action layout and resolves, under a ConstraintLayout root, a
 * button, an email text field with its TextInputLayout holder, eight text views and a progress
 * bar. Both inflate overloads create the hierarchy and pass it to bind. bind checks the twelve IDs
 * in a set order and builds the binding only when all of them are present. Otherwise it throws,
 * naming the first missing ID. The fields are public and final, so each view reference is fixed
 * for the life of the binding and read directly by callers.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBreachedActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  /**
   * The field and its holder are found separately by ID; bind does not check that the field is
   * actually nested inside the holder.
   */
  @NonNull
  public final AppCompatEditText emailField;

  @NonNull
  public final TextInputLayout emailHolder;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final AppCompatTextView line3;

  @NonNull
  public final AppCompatTextView line4;

  @NonNull
  public final AppCompatTextView line5;

  @NonNull
  public final AppCompatTextView line6;

  @NonNull
  public final AppCompatTextView line7;

  @NonNull
  public final AppCompatTextView line8;

  @NonNull
  public final ProgressBar progress;

  /**
   * The constructor is private so that only bind, after confirming each of the twelve child views
   * is non-null, can build an instance.
   */
  private FragmentBreachedActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatEditText emailField,
      @NonNull TextInputLayout emailHolder, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2, @NonNull AppCompatTextView line3,
      @NonNull AppCompatTextView line4, @NonNull AppCompatTextView line5,
      @NonNull AppCompatTextView line6, @NonNull AppCompatTextView line7,
      @NonNull AppCompatTextView line8, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.emailField = emailField;
    this.emailHolder = emailHolder;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreachedActionBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with no parent and no attaching, so the caller has to add getRoot()
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreachedActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root rather than the
    // parent. When attaching is requested, it is done by hand with addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_breached_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBreachedActionBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. A null lookup breaks out with id still set to the ID that failed,
    // so the code after the block reports exactly the first absent view. For example, if only
    // email_holder is missing, the message names email_holder even though later IDs were never
    // checked.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      AppCompatEditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_holder;
      TextInputLayout emailHolder = ViewBindings.findChildViewById(rootView, id);
      if (emailHolder == null) {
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

      id = R.id.line3;
      AppCompatTextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      AppCompatTextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      AppCompatTextView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      AppCompatTextView line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      AppCompatTextView line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      AppCompatTextView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      // The progress ID is also used by the browser layout. Each binding resolves it only within
      // its own rootView, so the two do not collide.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another type makes bind fail here with
      // ClassCastException.
      return new FragmentBreachedActionBinding((ConstraintLayout) rootView, actionButton, emailField,
          emailHolder, line1, line2, line3, line4, line5, line6, line7, line8, progress);
    }
    // The numeric ID is turned back into its resource name so the exception says which view the
    // layout lacks. It is thrown as a NullPointerException rather than returning null, which keeps
    // the @NonNull result of bind intact.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
