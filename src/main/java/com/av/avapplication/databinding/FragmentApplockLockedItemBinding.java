/*
 * Gives typed access to the four child views of one row in the locked-apps list. These are a
 * circular icon, a state icon, a lock-state image and a title. The inflate overloads inflate the
 * row layout and hand it to bind, which finds each view under the root by id. If every view is
 * found, bind casts the root to LinearLayoutCompat and builds the holder; otherwise it throws,
 * naming the first missing id. Three of its ids also appear in FragmentApplockitemBinding, where a
 * checkbox takes the place of the lock-state image.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentApplockLockedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A CircleImageView from the de.hdodenhof library, not a framework view, so bind looks it up
   * with that type.
   */
  @NonNull
  public final CircleImageView iconResultItem;

  @NonNull
  public final AppCompatImageView iconResultItemState;

  @NonNull
  public final AppCompatImageView lockStateApplockItem;

  @NonNull
  public final AppCompatTextView titleApplockItem;

  private FragmentApplockLockedItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CircleImageView iconResultItem, @NonNull AppCompatImageView iconResultItemState,
      @NonNull AppCompatImageView lockStateApplockItem,
      @NonNull AppCompatTextView titleApplockItem) {
    this.rootView = rootView;
    this.iconResultItem = iconResultItem;
    this.iconResultItemState = iconResultItemState;
    this.lockStateApplockItem = lockStateApplockItem;
    this.titleApplockItem = titleApplockItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplockLockedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row's root layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplockLockedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row root; this matters to callers that
    // attach later, for example a list adapter.
    View root = inflater.inflate(R.layout.fragment_applock_locked_item, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplockLockedItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The four lookups run in the order written; the first null breaks out with id still set to
    // that view's id, and the rest are never tried.
    missingId: {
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

      id = R.id.lock_state_applock_item;
      AppCompatImageView lockStateApplockItem = ViewBindings.findChildViewById(rootView, id);
      if (lockStateApplockItem == null) {
        break missingId;
      }

      id = R.id.title_applock_item;
      AppCompatTextView titleApplockItem = ViewBindings.findChildViewById(rootView, id);
      if (titleApplockItem == null) {
        break missingId;
      }

      // Runs only when all four views were found; the cast throws ClassCastException if the root
      // view is not a LinearLayoutCompat.
      return new FragmentApplockLockedItemBinding((LinearLayoutCompat) rootView, iconResultItem,
          iconResultItemState, lockStateApplockItem, titleApplockItem);
    }
    // Converts the id of the missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
