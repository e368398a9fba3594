/*
 * Binds the item_antivirus_unresolved layout, a ConstraintLayout root, to ten typed child views.
 * Callers get an instance through inflate, which builds the tree and passes its root to bind, or
 * by calling bind directly on an existing root. bind checks the ten ids in a fixed order and fails
 * on the first absent one. A constructed binding therefore always holds ten non-null references.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAntivirusUnresolvedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final CircleImageView iconResultItem;

  @NonNull
  public final AppCompatImageView iconResultItemState;

  /**
   * ignoreButton and removeButton are both plain Button, so if their ids were swapped in the
   * layout, bind would still succeed with the two roles reversed.
   */
  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView line3;

  @NonNull
  public final Button removeButton;

  /**
   * separator is declared as LinearLayoutCompat, so the view under id separator must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat separator;

  /**
   * Private; only bind calls it, after ten null checks.
   */
  private ItemAntivirusUnresolvedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull AppCompatCheckBox checkBox,
      @NonNull CircleImageView iconResultItem, @NonNull AppCompatImageView iconResultItemState,
      @NonNull Button ignoreButton, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull TextView line3, @NonNull Button removeButton,
      @NonNull LinearLayoutCompat separator) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.checkBox = checkBox;
    this.iconResultItem = iconResultItem;
    this.iconResultItemState = iconResultItemState;
    this.ignoreButton = ignoreButton;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.removeButton = removeButton;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntivirusUnresolvedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntivirusUnresolvedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here: with true, inflate would return parent, and bind would
    // then cast and search parent instead of the layout root.
    View root = inflater.inflate(R.layout.item_antivirus_unresolved, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntivirusUnresolvedBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.icon_result_item;
      CircleImageView iconResultItem = ViewBindings.findChildViewById(rootView, id);
      if (iconResultItem == null) {
        break missingId;
      }

      id = R.id.icon_result_item_state;
      AppCompatImageView iconResultItemState = ViewBindings.findChildViewById(rootView, id);
      if (iconResultItemState == null) {
        break missingId;
      }

      id = R.id.ignore_button;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.line_1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // line_1, line_2 and line_3 are all TextView, so the fields line1 to line3 follow their ids,
      // not their order in the layout.
      id = R.id.line_3;
      TextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.remove_button;
      Button removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayoutCompat separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // line1, line2 and line3 share a type, as do the two buttons, so the compiler would not
      // catch any of them being swapped in this argument list.
      return new ItemAntivirusUnresolvedBinding((ConstraintLayout) rootView, RelativeLayout1,
          checkBox, iconResultItem, iconResultItemState, ignoreButton, line1, line2, line3,
          removeButton, separator);
    }
    // Example: if every id up to remove_button is found but separator is absent, id is
    // R.id.separator here and the message ends with id/separator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
