/*
 * Binds the breach_search_fragment layout to one object holding typed references to its fourteen
 * required child views. These include form containers, an email input with its TextInputLayout,
 * several text lines and an AnimatedScanView. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves each id in a fixed order, throws at the first one it cannot
 * find, and otherwise passes everything to the private constructor. Every view named here must
 * exist in the layout, so removing one from the XML makes bind throw at run time.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.av.avapplication.customViews.AnimatedScanView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Each field is final and non-null, set once in the private constructor from views that bind has
 * already found.
 */
public final class BreachSearchFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this root as a ConstraintLayout, because bind casts the given root to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final LinearLayoutCompat actionContainer;

  /**
   * This field is typed as the app's own AnimatedScanView, so the view with this id in the layout
   * must be that class or a subclass of it.
   */
  @NonNull
  public final AnimatedScanView animatedView;

  @NonNull
  public final AppCompatImageView bgImage;

  @NonNull
  public final LinearLayoutCompat breachForm;

  @NonNull
  public final LinearLayoutCompat emailContainer;

  @NonNull
  public final TextInputLayout emailHolder;

  /**
   * inputEmail and emailHolder are separate views found by separate ids, so the edit text and its
   * TextInputLayout must both carry their ids in the XML.
   */
  @NonNull
  public final TextInputEditText inputEmail;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final AppCompatTextView loadingText;

  @NonNull
  public final AppCompatTextView sline1;

  @NonNull
  public final AppCompatTextView sline2;

  @NonNull
  public final LinearLayoutCompat successForm;

  private BreachSearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat actionContainer,
      @NonNull AnimatedScanView animatedView, @NonNull AppCompatImageView bgImage,
      @NonNull LinearLayoutCompat breachForm, @NonNull LinearLayoutCompat emailContainer,
      @NonNull TextInputLayout emailHolder, @NonNull TextInputEditText inputEmail,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2,
      @NonNull AppCompatTextView loadingText, @NonNull AppCompatTextView sline1,
      @NonNull AppCompatTextView sline2, @NonNull LinearLayoutCompat successForm) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.animatedView = animatedView;
    this.bgImage = bgImage;
    this.breachForm = breachForm;
    this.emailContainer = emailContainer;
    this.emailHolder = emailHolder;
    this.inputEmail = inputEmail;
    this.line1 = line1;
    this.line2 = line2;
    this.loadingText = loadingText;
    this.sline1 = sline1;
    this.sline2 = sline2;
    this.successForm = successForm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreachSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreachSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the root is added
    // just after inflation, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.breach_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreachSearchFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookups run in field order, from actionButton to successForm, and the first one that
    // fails ends the block. If only loadingText is missing, the ten lookups before it succeed, the
    // break happens with id equal to R.id.loadingText, and the lookups for sline1, sline2 and
    // successForm never run.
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

      id = R.id.animatedView;
      // findChildViewById is generic, so the result is assigned straight to AnimatedScanView. A
      // view with this id but of another type would fail at this assignment with a
      // ClassCastException.
      AnimatedScanView animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.bgImage;
      AppCompatImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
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

      id = R.id.loadingText;
      AppCompatTextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.sline1;
      AppCompatTextView sline1 = ViewBindings.findChildViewById(rootView, id);
      if (sline1 == null) {
        break missingId;
      }

      id = R.id.sline2;
      AppCompatTextView sline2 = ViewBindings.findChildViewById(rootView, id);
      if (sline2 == null) {
        break missingId;
      }

      id = R.id.successForm;
      LinearLayoutCompat successForm = ViewBindings.findChildViewById(rootView, id);
      if (successForm == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child has been found, so a root
      // of the wrong type surfaces here and not as a missing-view error.
      return new BreachSearchFragmentBinding((ConstraintLayout) rootView, actionButton,
          actionContainer, animatedView, bgImage, breachForm, emailContainer, emailHolder,
          inputEmail, line1, line2, loadingText, sline1, sline2, successForm);
    }
    // The reported name is the one for whichever id was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
