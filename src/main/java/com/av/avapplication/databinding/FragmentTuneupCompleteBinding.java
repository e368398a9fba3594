/*
 * Binds the tune-up complete layout: a FrameLayout root holding a ConstraintLayout Guideline, a
 * LottieAnimationView and a text view. inflate builds the tree and bind looks the three children
 * up by id, so callers reach the animation view and message text through named fields. A missing
 * child makes bind throw instead of returning.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.av.avapplication.R;

public final class FragmentTuneupCompleteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Guideline is a ConstraintLayout positioning helper; bind still requires it, so removing it
   * from the layout breaks bind even if no caller reads this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LottieAnimationView tuneupLottieAnim;

  @NonNull
  public final AppCompatTextView tuneupLottieMessage;

  private FragmentTuneupCompleteBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline guideline, @NonNull LottieAnimationView tuneupLottieAnim,
      @NonNull AppCompatTextView tuneupLottieMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.tuneupLottieAnim = tuneupLottieAnim;
    this.tuneupLottieMessage = tuneupLottieMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuneupCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuneupCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens below, so the returned root is
    // the layout's own and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tuneup_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuneupCompleteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run guideline, animation, then message; the first missing one is the one reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tuneup_lottie_anim;
      LottieAnimationView tuneupLottieAnim = ViewBindings.findChildViewById(rootView, id);
      if (tuneupLottieAnim == null) {
        break missingId;
      }

      id = R.id.tuneup_lottie_message;
      AppCompatTextView tuneupLottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (tuneupLottieMessage == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; anything else throws ClassCastException.
      return new FragmentTuneupCompleteBinding((FrameLayout) rootView, guideline, tuneupLottieAnim,
          tuneupLottieMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
