/*
 * Binds the welcome_fragment layout to typed fields on a LinearLayoutCompat root. The layout holds
 * background images, a header, text lines, an action button in its container, and an extra frame
 * with three more lines. inflate produces the tree and passes its root to bind. bind looks up
 * thirteen children by ID in declaration order and builds the binding only once all are found. A
 * missing ID makes bind throw with that ID's resource name, so no instance ever has a null field.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class WelcomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.action_button; the field name is the camel-case form of that ID, and
   * action_container maps to actionContainer the same way.
   */
  @NonNull
  public final AppCompatButton actionButton;

  /**
   * A child container of the same class as the root; it is distinct from rootView and found by ID.
   */
  @NonNull
  public final LinearLayoutCompat actionContainer;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * Required like every other field: bind throws if any of extra, extrabg or extraline1 to
   * extraline3 is absent from the layout.
   */
  @NonNull
  public final FrameLayout extra;

  /**
   * A plain ImageView, while bg and icon are AppCompatImageView. Each lookup assigns to its
   * field's type, so a mismatch between layout and field throws ClassCastException.
   */
  @NonNull
  public final ImageView extrabg;

  @NonNull
  public final AppCompatTextView extraline1;

  @NonNull
  public final AppCompatTextView extraline2;

  @NonNull
  public final AppCompatTextView extraline3;

  @NonNull
  public final LinearLayoutCompat firstHolder;

  @NonNull
  public final AppCompatTextView firstWelcomeHeader;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  /**
   * Only bind calls this, and only after all thirteen lookups returned a view.
   */
  private WelcomeFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionButton, @NonNull LinearLayoutCompat actionContainer,
      @NonNull AppCompatImageView bg, @NonNull FrameLayout extra, @NonNull ImageView extrabg,
      @NonNull AppCompatTextView extraline1, @NonNull AppCompatTextView extraline2,
      @NonNull AppCompatTextView extraline3, @NonNull LinearLayoutCompat firstHolder,
      @NonNull AppCompatTextView firstWelcomeHeader, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionContainer = actionContainer;
    this.bg = bg;
    this.extra = extra;
    this.extrabg = extrabg;
    this.extraline1 = extraline1;
    this.extraline2 = extraline2;
    this.extraline3 = extraline3;
    this.firstHolder = firstHolder;
    this.firstWelcomeHeader = firstWelcomeHeader;
    this.icon = icon;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root rather than the parent.
    // The method attaches that root itself when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The thirteen lookups run in this fixed order. If both bg and line2 are missing, the error
      // names bg, because the block is left at the first failure.
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_container;
      // Each find returns null only when the ID is absent under rootView; a null result skips all
      // later lookups.
      LinearLayoutCompat actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.extra;
      FrameLayout extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.extrabg;
      ImageView extrabg = ViewBindings.findChildViewById(rootView, id);
      if (extrabg == null) {
        break missingId;
      }

      id = R.id.extraline1;
      AppCompatTextView extraline1 = ViewBindings.findChildViewById(rootView, id);
      if (extraline1 == null) {
        break missingId;
      }

      id = R.id.extraline2;
      AppCompatTextView extraline2 = ViewBindings.findChildViewById(rootView, id);
      if (extraline2 == null) {
        break missingId;
      }

      id = R.id.extraline3;
      AppCompatTextView extraline3 = ViewBindings.findChildViewById(rootView, id);
      if (extraline3 == null) {
        break missingId;
      }

      id = R.id.firstHolder;
      LinearLayoutCompat firstHolder = ViewBindings.findChildViewById(rootView, id);
      if (firstHolder == null) {
        break missingId;
      }

      id = R.id.firstWelcomeHeader;
      AppCompatTextView firstWelcomeHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstWelcomeHeader == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // The root cast comes only after every child is found, so a root that isn't a
      // LinearLayoutCompat throws ClassCastException here, not during the lookups.
      return new WelcomeFragmentBinding((LinearLayoutCompat) rootView, actionButton, actionContainer,
          bg, extra, extrabg, extraline1, extraline2, extraline3, firstHolder, firstWelcomeHeader,
          icon, line1, line2);
    }
    // id holds the ID of the lookup that failed, and getResourceName turns it into the readable
    // name in the message; for example, a missing icon yields a name ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
