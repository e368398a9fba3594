/*
 * Gives typed access to the four views of the app-lock list screen: a RecyclerView, a progress
 * bar, a lock button and that button's container. Both inflate overloads create the layout and end
 * in bind, and bind also accepts a root inflated elsewhere. bind looks up each id in a fixed order
 * and, if all are found, casts the root to RelativeLayout and builds the holder. Otherwise it
 * throws, naming the first id that had no view.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentApplockitemListBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; its type comes from the RelativeLayout cast in
   * bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView applockList;

  @NonNull
  public final ProgressBar applockListProgress;

  @NonNull
  public final AppCompatButton applockLockButton;

  /**
   * Bound as a separate field, so callers can act on the container independently of the button
   * inside or near it.
   */
  @NonNull
  public final FrameLayout applockLockButtonContainer;

  private FragmentApplockitemListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView applockList, @NonNull ProgressBar applockListProgress,
      @NonNull AppCompatButton applockLockButton,
      @NonNull FrameLayout applockLockButtonContainer) {
    this.rootView = rootView;
    this.applockList = applockList;
    this.applockListProgress = applockListProgress;
    this.applockLockButton = applockLockButton;
    this.applockLockButtonContainer = applockLockButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplockitemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the screen's root layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplockitemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here, so root is always the layout root and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.fragment_applockitem_list, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplockitemListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookup order decides which id is reported. For example, with both the progress bar and the
    // button missing, id is still R.id.applock_list_progress at the break.
    missingId: {
      id = R.id.applock_list;
      RecyclerView applockList = ViewBindings.findChildViewById(rootView, id);
      if (applockList == null) {
        break missingId;
      }

      id = R.id.applock_list_progress;
      ProgressBar applockListProgress = ViewBindings.findChildViewById(rootView, id);
      if (applockListProgress == null) {
        break missingId;
      }

      id = R.id.applock_lock_button;
      AppCompatButton applockLockButton = ViewBindings.findChildViewById(rootView, id);
      if (applockLockButton == null) {
        break missingId;
      }

      id = R.id.applock_lock_button_container;
      FrameLayout applockLockButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (applockLockButtonContainer == null) {
        break missingId;
      }

      // Only reached when all four views exist; the cast throws ClassCastException if the root
      // view is not a RelativeLayout.
      return new FragmentApplockitemListBinding((RelativeLayout) rootView, applockList,
          applockListProgress, applockLockButton, applockLockButtonContainer);
    }
    // Turns the id of the missing view into a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
