/*
 * Holds typed references to the progress bar and recycler view of the fragment_tuneupresult_list
 * layout, whose root is a RelativeLayout. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each child by id and only then calls the private constructor, so
 * every instance holds three non-null views.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentTuneupresultListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar tuneupResultListProgress;

  @NonNull
  public final RecyclerView tuneupResultListRecycleView;

  private FragmentTuneupresultListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar tuneupResultListProgress,
      @NonNull RecyclerView tuneupResultListRecycleView) {
    this.rootView = rootView;
    this.tuneupResultListProgress = tuneupResultListProgress;
    this.tuneupResultListRecycleView = tuneupResultListRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuneupresultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuneupresultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachment off so that this call returns the layout's own root,
    // which bind needs. Passing parent still lets the root's layout_ attributes be read against
    // it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_tuneupresult_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuneupresultListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tuneup_result_list_progress;
      ProgressBar tuneupResultListProgress = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultListProgress == null) {
        break missingId;
      }

      id = R.id.tuneup_result_list_recycle_view;
      RecyclerView tuneupResultListRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultListRecycleView == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; a root of any other type makes it
      // throw ClassCastException.
      return new FragmentTuneupresultListBinding((RelativeLayout) rootView,
          tuneupResultListProgress, tuneupResultListRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
