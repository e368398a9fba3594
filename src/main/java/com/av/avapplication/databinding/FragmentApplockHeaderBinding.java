/*
 * Wraps a layout whose root is itself an AppCompatTextView, so the binding holds only that root
 * and bind does no child lookups.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.av.avapplication.R;

public final class FragmentApplockHeaderBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private FragmentApplockHeaderBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the text view itself; attaching to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_applock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplockHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave getRoot returning null, so a null root is rejected here
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not an AppCompatTextView.
    return new FragmentApplockHeaderBinding((AppCompatTextView) rootView);
  }
}
