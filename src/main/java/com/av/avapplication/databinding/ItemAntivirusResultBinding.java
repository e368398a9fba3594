/*
 * Binds the item_antivirus_result layout, a ConstraintLayout root, to six child views, one of them
 * a CircleImageView from the de.hdodenhof library. The overload of inflate that takes a parent
 * applies layout params from that parent. bind on its own wraps a root that was inflated
 * elsewhere. Every instance comes from bind, which requires all six ids to be present.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAntivirusResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  /**
   * iconResultItem is typed as the library's CircleImageView, so the layout must declare that
   * class under icon_result_item for the cast at lookup to succeed.
   */
  @NonNull
  public final CircleImageView iconResultItem;

  @NonNull
  public final AppCompatImageView iconResultItemState;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  private ItemAntivirusResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull AppCompatImageView appCompatImageView2,
      @NonNull CircleImageView iconResultItem, @NonNull AppCompatImageView iconResultItemState,
      @NonNull TextView line1, @NonNull TextView line2) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.appCompatImageView2 = appCompatImageView2;
    this.iconResultItem = iconResultItem;
    this.iconResultItemState = iconResultItemState;
    this.line1 = line1;
    this.line2 = line2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntivirusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntivirusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off, inflate returns the root itself, which is the view bind needs, not
    // parent.
    View root = inflater.inflate(R.layout.item_antivirus_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntivirusResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      // icon_result_item is checked third; if it is missing while the first two views are found,
      // the message names icon_result_item.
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

      // The ids line_1 and line_2 map to the fields line1 and line2, because the field names drop
      // the underscore; search the layout by id, not by field name.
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

      // The cast of the root to ConstraintLayout is unchecked, so a root of another type throws
      // ClassCastException.
      return new ItemAntivirusResultBinding((ConstraintLayout) rootView, RelativeLayout1,
          appCompatImageView2, iconResultItem, iconResultItemState, line1, line2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
