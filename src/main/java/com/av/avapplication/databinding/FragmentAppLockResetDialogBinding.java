/*
 * Gives typed access to the eight child views of the app-lock reset dialog layout. These are a
 * body container, a progress bar, cancel and verify buttons, three text lines and a password
 * field. Both inflate overloads inflate the layout and end in bind; bind can also be called
 * directly on a root inflated elsewhere. bind checks each id in a fixed order and returns the
 * holder only if all eight are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentAppLockResetDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat before storing it here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout applockResetBody;

  @NonNull
  public final ProgressBar applockResetProgress;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonVerify;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  /**
   * A Material text field widget; bind requires it to be present just like the plain views.
   */
  @NonNull
  public final TextInputEditText passwordEntry;

  private FragmentAppLockResetDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout applockResetBody, @NonNull ProgressBar applockResetProgress,
      @NonNull AppCompatButton buttonCancel, @NonNull AppCompatButton buttonVerify,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull TextView line3,
      @NonNull TextInputEditText passwordEntry) {
    this.rootView = rootView;
    this.applockResetBody = applockResetBody;
    this.applockResetProgress = applockResetProgress;
    this.buttonCancel = buttonCancel;
    this.buttonVerify = buttonVerify;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.passwordEntry = passwordEntry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppLockResetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that will place the root themselves; equivalent to passing
    // a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppLockResetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so root is always the dialog layout root.
    // The parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_app_lock_reset_dialog, parent, false);
    // Requires a non-null parent when true; a null parent here throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppLockResetDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run in the order written and stop at the first miss. For example, if both line2 and
    // line3 are missing, id still holds R.id.line2 when the block is left, so the message names
    // line2 only.
    missingId: {
      id = R.id.applock_reset_body;
      LinearLayout applockResetBody = ViewBindings.findChildViewById(rootView, id);
      if (applockResetBody == null) {
        break missingId;
      }

      id = R.id.applock_reset_progress;
      ProgressBar applockResetProgress = ViewBindings.findChildViewById(rootView, id);
      if (applockResetProgress == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_verify;
      AppCompatButton buttonVerify = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerify == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.password_entry;
      TextInputEditText passwordEntry = ViewBindings.findChildViewById(rootView, id);
      if (passwordEntry == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root view is not a LinearLayoutCompat.
      return new FragmentAppLockResetDialogBinding((LinearLayoutCompat) rootView, applockResetBody,
          applockResetProgress, buttonCancel, buttonVerify, line1, line2, line3, passwordEntry);
    }
    // Resolves the last id assigned before the break, which is the missing one, to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
