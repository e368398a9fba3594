/*
 * Binds the realtime_dialog_fragment layout (a title line, a content line, and a positive and a
 * negative button on a ConstraintLayout root) to typed fields. inflate builds the view tree and
 * hands the root to bind. bind finds the four children by ID and returns a binding only if each
 * one is present; otherwise it throws.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class RealtimeDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentLine;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView titleLine;

  private RealtimeDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentLine, @NonNull Button negativeButton, @NonNull Button positiveButton,
      @NonNull TextView titleLine) {
    this.rootView = rootView;
    this.contentLine = contentLine;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.titleLine = titleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealtimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the layout's own root. When attachToParent is
    // true, the method adds it to parent itself, which needs a non-null parent.
    View root = inflater.inflate(R.layout.realtime_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookup order is contentLine, negativeButton, positiveButton, titleLine. If both titleLine
      // and contentLine are absent, the error names contentLine.
      id = R.id.contentLine;
      TextView contentLine = ViewBindings.findChildViewById(rootView, id);
      if (contentLine == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleLine;
      TextView titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed; a root of another
      // class throws ClassCastException here.
      return new RealtimeDialogFragmentBinding((ConstraintLayout) rootView, contentLine,
          negativeButton, positiveButton, titleLine);
    }
    // The failure is reported as a NullPointerException carrying the resource name, so callers
    // that want to catch a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
