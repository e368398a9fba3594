/*
 * Gives typed access to the ten child views of the bookmarks screen. These include a back image, a
 * bottom group with cancel and delete buttons, headers, a progress bar and a RecyclerView. The
 * inflate overloads inflate the layout and pass it to bind, which looks up each id in a fixed
 * order under the root. When all ten exist, bind casts the root to ConstraintLayout and builds the
 * holder. The first missing id stops the lookups and is named in a thrown NullPointerException.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentBookmarksBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fixes its type by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button deleteButton;

  /**
   * Typed as LinearLayoutCompat here, while FragmentAppLockLockedBinding binds the same
   * R.id.guideline as a Guideline. Each binding's field type follows its own layout, not the id.
   */
  @NonNull
  public final LinearLayoutCompat guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * The field name is camel case but the id it is bound from is R.id.recycler_view, so a search
   * for the id will not find this name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightHeader;

  private FragmentBookmarksBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backImg,
      @NonNull LinearLayout bottomGroup, @NonNull Button cancelButton,
      @NonNull Button deleteButton, @NonNull LinearLayoutCompat guideline,
      @NonNull TextView header, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightHeader) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.bottomGroup = bottomGroup;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.guideline = guideline;
    this.header = header;
    this.linearLayoutCompat = linearLayoutCompat;
    this.progressBar2 = progressBar2;
    this.recyclerView = recyclerView;
    this.rightHeader = rightHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the bookmarks layout root; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bookmarks, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarksBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The ten lookups run in the order written, and the first null leaves the block with id set to
    // that view. For example, if both deleteButton and header are missing, id is R.id.deleteButton
    // and the message names only that one.
    missingId: {
      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.bottomGroup;
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      // findChildViewById returns the view with no type check, so a view with this id that is not
      // a LinearLayoutCompat fails with ClassCastException at this assignment rather than here in
      // the null check.
      LinearLayoutCompat guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rightHeader;
      TextView rightHeader = ViewBindings.findChildViewById(rootView, id);
      if (rightHeader == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new FragmentBookmarksBinding((ConstraintLayout) rootView, backImg, bottomGroup,
          cancelButton, deleteButton, guideline, header, linearLayoutCompat, progressBar2,
          recyclerView, rightHeader);
    }
    // Resolves the id left by the failed lookup to its package:type/entry name so the message
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
