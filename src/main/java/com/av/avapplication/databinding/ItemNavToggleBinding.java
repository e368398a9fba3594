/*
 * View binding for one switch row of the right drawer: an icon, a SwitchCompat and a title under a
 * LinearLayout root. RightNavigationDrawer uses these three fields to set up every row and to read
 * and set the switch. bind() requires all three ids and throws an exception naming the first one
 * it cannot find. inflate() goes through the same bind().
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Binds item_nav_toggle, one switch row of the right navigation drawer.
 */
public final class ItemNavToggleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView navToggleIcon;

  /**
   * The drawer reads isChecked from this switch in its click handler and writes it back in
   * update().
   */
  @NonNull
  public final SwitchCompat navToggleSwitch;

  @NonNull
  public final TextView navToggleTitle;

  /**
   * Private, so a binding exists only once bind() has found all three views.
   */
  private ItemNavToggleBinding(@NonNull LinearLayout rootView, @NonNull ImageView navToggleIcon,
      @NonNull SwitchCompat navToggleSwitch, @NonNull TextView navToggleTitle) {
    this.rootView = rootView;
    this.navToggleIcon = navToggleIcon;
    this.navToggleSwitch = navToggleSwitch;
    this.navToggleTitle = navToggleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.item_nav_toggle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavToggleBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path with id set to that view's id; a full pass returns
    // a binding.
    missingId: {
      id = R.id.nav_toggle_icon;
      ImageView navToggleIcon = ViewBindings.findChildViewById(rootView, id);
      if (navToggleIcon == null) {
        break missingId;
      }

      id = R.id.nav_toggle_switch;
      SwitchCompat navToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (navToggleSwitch == null) {
        break missingId;
      }

      id = R.id.nav_toggle_title;
      TextView navToggleTitle = ViewBindings.findChildViewById(rootView, id);
      if (navToggleTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the row's root is a LinearLayout.
      return new ItemNavToggleBinding((LinearLayout) rootView, navToggleIcon, navToggleSwitch,
          navToggleTitle);
    }
    // Builds the message from the full resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
