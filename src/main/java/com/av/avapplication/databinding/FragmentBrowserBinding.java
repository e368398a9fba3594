/*
 * Inflates the fragment_browser layout, or wraps an existing view, and resolves under a
 * FrameLayout root an image button, a SearchView, a LinearLayoutCompat, a logo image, a progress
 * bar and a NestedScrollWebView. bind finds the six by ID in order and throws on the first one
 * that is absent. Both inflate overloads build the hierarchy and then defer to bind.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.tobiasrohloff.view.NestedScrollWebView;

public final class FragmentBrowserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton actionMenu;

  @NonNull
  public final SearchView ibSearchview;

  @NonNull
  public final LinearLayoutCompat linearLayout1;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final ProgressBar progress;

  /**
   * The layout must declare this exact web view class. The generic lookup result is cast at
   * assignment, so a plain WebView with this ID would throw ClassCastException in bind.
   */
  @NonNull
  public final NestedScrollWebView webView1;

  private FragmentBrowserBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton actionMenu, @NonNull SearchView ibSearchview,
      @NonNull LinearLayoutCompat linearLayout1, @NonNull AppCompatImageView logoImage,
      @NonNull ProgressBar progress, @NonNull NestedScrollWebView webView1) {
    this.rootView = rootView;
    this.actionMenu = actionMenu;
    this.ibSearchview = ibSearchview;
    this.linearLayout1 = linearLayout1;
    this.logoImage = logoImage;
    this.progress = progress;
    this.webView1 = webView1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller receives a detached root and must place it
    // in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is what is returned and bound. A true
    // attachToParent then needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowserBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each lookup that returns null breaks out with id holding the
    // failing ID, and bind then reports that ID's name instead of constructing a binding.
    missingId: {
      id = R.id.action_menu;
      AppCompatImageButton actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      id = R.id.ib_searchview;
      SearchView ibSearchview = ViewBindings.findChildViewById(rootView, id);
      if (ibSearchview == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayoutCompat linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.logoImage;
      AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView1;
      NestedScrollWebView webView1 = ViewBindings.findChildViewById(rootView, id);
      if (webView1 == null) {
        break missingId;
      }

      // Reaching this point means all six views were found. The root still has to be a FrameLayout
      // for this cast to succeed.
      return new FragmentBrowserBinding((FrameLayout) rootView, actionMenu, ibSearchview,
          linearLayout1, logoImage, progress, webView1);
    }
    // getResourceName maps the numeric ID back to its qualified name; for example, if webView1 is
    // absent, the message ends in id/webView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
