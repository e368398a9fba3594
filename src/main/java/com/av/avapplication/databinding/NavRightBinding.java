/*
 * Binds the views of the nav_right layout to typed fields, so callers need no findViewById calls.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up five
 * child IDs in a fixed order, wraps each found view in its nested binding, and only then builds
 * the object through the private constructor. If any ID is absent, bind throws instead of
 * returning a partial binding, so every public field is non-null once an instance exists.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class NavRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemNavToggleBinding rightNavApplock;

  @NonNull
  public final ItemNavToggleBinding rightNavFamily;

  /**
   * Holds a nested binding rather than the header view, so the header's inner views are reached
   * through this field's own members.
   */
  @NonNull
  public final NavHeaderRightBinding rightNavHeader;

  @NonNull
  public final ItemNavToggleBinding rightNavRealtime;

  @NonNull
  public final ItemNavToggleBinding rightNavVpn;

  private NavRightBinding(@NonNull LinearLayout rootView,
      @NonNull ItemNavToggleBinding rightNavApplock, @NonNull ItemNavToggleBinding rightNavFamily,
      @NonNull NavHeaderRightBinding rightNavHeader, @NonNull ItemNavToggleBinding rightNavRealtime,
      @NonNull ItemNavToggleBinding rightNavVpn) {
    this.rootView = rootView;
    this.rightNavApplock = rightNavApplock;
    this.rightNavFamily = rightNavFamily;
    this.rightNavHeader = rightNavHeader;
    this.rightNavRealtime = rightNavRealtime;
    this.rightNavVpn = rightNavVpn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can build matching layout params. Attaching is
    // done in the next step, so bind always gets the layout's own root and never the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.nav_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // IDs are checked in this order, so when several are missing the error names the first one;
      // for example, right_nav_applock is reported before right_nav_vpn.
      id = R.id.right_nav_applock;
      View rightNavApplock = ViewBindings.findChildViewById(rootView, id);
      if (rightNavApplock == null) {
        break missingId;
      }
      // Each found view is wrapped by its nested binding class right away, before the next ID is
      // looked up.
      ItemNavToggleBinding binding_rightNavApplock = ItemNavToggleBinding.bind(rightNavApplock);

      id = R.id.right_nav_family;
      View rightNavFamily = ViewBindings.findChildViewById(rootView, id);
      if (rightNavFamily == null) {
        break missingId;
      }
      ItemNavToggleBinding binding_rightNavFamily = ItemNavToggleBinding.bind(rightNavFamily);

      id = R.id.right_nav_header;
      View rightNavHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightNavHeader == null) {
        break missingId;
      }
      NavHeaderRightBinding binding_rightNavHeader = NavHeaderRightBinding.bind(rightNavHeader);

      id = R.id.right_nav_realtime;
      View rightNavRealtime = ViewBindings.findChildViewById(rootView, id);
      if (rightNavRealtime == null) {
        break missingId;
      }
      ItemNavToggleBinding binding_rightNavRealtime = ItemNavToggleBinding.bind(rightNavRealtime);

      id = R.id.right_nav_vpn;
      View rightNavVpn = ViewBindings.findChildViewById(rootView, id);
      if (rightNavVpn == null) {
        break missingId;
      }
      ItemNavToggleBinding binding_rightNavVpn = ItemNavToggleBinding.bind(rightNavVpn);

      // The cast runs only after all five lookups succeed. A root of another class throws
      // ClassCastException.
      return new NavRightBinding((LinearLayout) rootView, binding_rightNavApplock,
          binding_rightNavFamily, binding_rightNavHeader, binding_rightNavRealtime,
          binding_rightNavVpn);
    }
    // id still holds the failed lookup's ID, and getResourceName expands it to a name of the form
    // package:id/right_nav_family for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
