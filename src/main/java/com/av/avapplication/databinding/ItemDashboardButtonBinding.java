/*
 * View binding for one dashboard tile: an icon, a title, a subtitle, a ribbon image and its text
 * inside a RelativeLayout root. inflate() creates the view tree and always finishes in bind().
 * bind() fetches the five children by id in a fixed order and returns a binding only when every
 * one exists, or throws an exception naming the first missing id. The fields are final and set
 * once, so a binding stays tied to the one root it was built from.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Holds the views of one dashboard tile (R.layout.item_dashboard_button): icon, title, subtitle
 * and the "NEW" ribbon with its text.
 */
public final class ItemDashboardButtonBinding implements ViewBinding {
  /**
   * Backing field of getRoot(); typed RelativeLayout because bind() casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView dashboardButtonItemIcon;

  @NonNull
  public final AppCompatTextView dashboardButtonItemSubtitle;

  @NonNull
  public final AppCompatTextView dashboardButtonItemTitle;

  @NonNull
  public final AppCompatImageView ribbon;

  @NonNull
  public final AppCompatTextView ribbonText;

  /**
   * Reachable only through bind(), so every field is guaranteed non-null.
   */
  private ItemDashboardButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView dashboardButtonItemIcon,
      @NonNull AppCompatTextView dashboardButtonItemSubtitle,
      @NonNull AppCompatTextView dashboardButtonItemTitle, @NonNull AppCompatImageView ribbon,
      @NonNull AppCompatTextView ribbonText) {
    this.rootView = rootView;
    this.dashboardButtonItemIcon = dashboardButtonItemIcon;
    this.dashboardButtonItemSubtitle = dashboardButtonItemSubtitle;
    this.dashboardButtonItemTitle = dashboardButtonItemTitle;
    this.ribbon = ribbon;
    this.ribbonText = ribbonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a given parent contributes only layout parameters here.
    View root = inflater.inflate(R.layout.item_dashboard_button, parent, false);
    if (attachToParent) {
      // Attaching happens here instead, which requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardButtonBinding bind(@NonNull View rootView) {
    // The id is kept outside the block so the error path can name the view whose lookup failed.
    int id;
    // Every failed lookup breaks to the error path below; only when all five succeed does the
    // block return.
    missingId: {
      id = R.id.dashboard_button_item_icon;
      AppCompatImageView dashboardButtonItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonItemIcon == null) {
        break missingId;
      }

      id = R.id.dashboard_button_item_subtitle;
      AppCompatTextView dashboardButtonItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonItemSubtitle == null) {
        break missingId;
      }

      id = R.id.dashboard_button_item_title;
      AppCompatTextView dashboardButtonItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonItemTitle == null) {
        break missingId;
      }

      id = R.id.ribbon;
      AppCompatImageView ribbon = ViewBindings.findChildViewById(rootView, id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.ribbon_text;
      AppCompatTextView ribbonText = ViewBindings.findChildViewById(rootView, id);
      if (ribbonText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemDashboardButtonBinding((RelativeLayout) rootView, dashboardButtonItemIcon,
          dashboardButtonItemSubtitle, dashboardButtonItemTitle, ribbon, ribbonText);
    }
    // getResourceName gives the full name of the missing id, of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names only the first missing view, since the lookups stop there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
