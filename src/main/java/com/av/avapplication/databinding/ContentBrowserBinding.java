/*
 * Wraps the content_browser layout's root view in a binding that holds no child references. The
 * inflate overloads build the view tree and call bind, which only checks the root for null before
 * constructing the binding.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.av.avapplication.R;

/**
 * Because no child views are required, bind cannot fail on missing ids, and any root view type is
 * accepted.
 */
public final class ContentBrowserBinding implements ViewBinding {
  /**
   * Typed as plain View, so unlike the other bindings no cast is applied to the root.
   */
  @NonNull
  private final View rootView;

  private ContentBrowserBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, is done by hand after inflation, so bind always gets the inflated
    // root itself.
    View root = inflater.inflate(R.layout.content_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserBinding bind(@NonNull View rootView) {
    // This explicit check runs despite the @NonNull annotation, so a null root fails here with the
    // message "rootView" instead of later inside the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContentBrowserBinding(rootView);
  }
}
