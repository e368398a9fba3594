/*
 * Binds the rationale layout: the inflate overloads build its tree, and bind looks up nine child
 * views by id, in declaration order, and stores them in final fields of a ConstraintLayout-rooted
 * object. Any failed lookup ends bind with a NullPointerException naming the first missing id, so
 * a returned binding has every field set.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  /**
   * spacer1 and spacer2 are typed as plain View, so bind accepts any view class carrying those
   * ids.
   */
  @NonNull
  public final View spacer1;

  @NonNull
  public final View spacer2;

  private FragmentRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView closeBtn, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull View spacer1, @NonNull View spacer2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeBtn = closeBtn;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.spacer1 = spacer1;
    this.spacer2 = spacer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches below, so bind gets the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_rationale, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRationaleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break leaves it pointing at the missing view for the message
    // below.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.spacer1;
      View spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer2;
      View spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout root, a ConstraintLayout; another root class fails
      // here with ClassCastException.
      return new FragmentRationaleBinding((ConstraintLayout) rootView, actionButton, closeBtn,
          imageView1, imageView2, line1, line2, line3, spacer1, spacer2);
    }
    // Example: if line2 is absent, the break after its lookup leaves id at R.id.line2, and the
    // message names that resource rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
