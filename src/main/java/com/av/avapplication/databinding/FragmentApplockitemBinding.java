/*
 * Gives typed access to the four child views of a selectable app-lock row: a checkbox, a circular
 * icon, a state icon and a title. The inflate overloads inflate the row layout and pass its root
 * to bind. bind checks each id in turn and, if all are present, casts the root to
 * LinearLayoutCompat and builds the holder. If any is absent, it throws a NullPointerException
 * naming the first missing id. The icon, state icon and title ids match those used by
 * FragmentApplockLockedItemBinding, while this layout carries the checkbox.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentApplockitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Looked up first in bind, so a row lacking it is reported as missing this id even if other
   * views are also absent.
   */
  @NonNull
  public final AppCompatCheckBox checkApplockItem;

  @NonNull
  public final CircleImageView iconResultItem;

  @NonNull
  public final AppCompatImageView iconResultItemState;

  @NonNull
  public final AppCompatTextView titleApplockItem;

  private FragmentApplockitemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox checkApplockItem, @NonNull CircleImageView iconResultItem,
      @NonNull AppCompatImageView iconResultItemState,
      @NonNull AppCompatTextView titleApplockItem) {
    this.rootView = rootView;
    this.checkApplockItem = checkApplockItem;
    this.iconResultItem = iconResultItem;
    this.iconResultItemState = iconResultItemState;
    this.titleApplockItem = titleApplockItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplockitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplockitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row root itself, not the parent; any attaching
    // happens in the check below.
    View root = inflater.inflate(R.layout.fragment_applockitem, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplockitemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id pointing at that view, and any later
    // lookups are skipped. The return is reached only when none fail.
    missingId: {
      id = R.id.check_applock_item;
      AppCompatCheckBox checkApplockItem = ViewBindings.findChildViewById(rootView, id);
      if (checkApplockItem == null) {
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

      id = R.id.title_applock_item;
      AppCompatTextView titleApplockItem = ViewBindings.findChildViewById(rootView, id);
      if (titleApplockItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayoutCompat.
      return new FragmentApplockitemBinding((LinearLayoutCompat) rootView, checkApplockItem,
          iconResultItem, iconResultItemState, titleApplockItem);
    }
    // Resolves the missing id to its package:type/entry name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
