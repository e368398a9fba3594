/*
 * Binds the rating_layout views (a button, a frame, an image, a rating bar and two text views) to
 * typed fields under a LinearLayout root. inflate creates the view tree and passes its root to
 * bind. bind fetches the six children by ID in declaration order and constructs the binding only
 * when all are found; otherwise it throws, naming the first missing ID. The constructor is private
 * and only bind calls it, so no field of an instance is ever null.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class RatingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final RatingBar ratingBar1;

  /**
   * Typed as AppCompatTextView, while textView2 is a plain TextView. The lookup in bind assigns to
   * this type, so a widget of another class under this ID fails there with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textView1;

  @NonNull
  public final TextView textView2;

  private RatingLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull FrameLayout frameLayout1, @NonNull ImageView imageView1,
      @NonNull RatingBar ratingBar1, @NonNull AppCompatTextView textView1,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.frameLayout1 = frameLayout1;
    this.imageView1 = imageView1;
    this.ratingBar1 = ratingBar1;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root. The method attaches it
    // itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.rating_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.button1;
      // A view that is found but is of the wrong class fails here with ClassCastException, not
      // with the missing-view error below.
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.frameLayout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ratingBar1;
      RatingBar ratingBar1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast runs last, after all six lookups, so a root that isn't a LinearLayout throws
      // only once every child has been found.
      return new RatingLayoutBinding((LinearLayout) rootView, button1, frameLayout1, imageView1,
          ratingBar1, textView1, textView2);
    }
    // id holds the ID of the failed lookup; for example, it is R.id.ratingBar1 if the first three
    // were found. getResourceName expands it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
