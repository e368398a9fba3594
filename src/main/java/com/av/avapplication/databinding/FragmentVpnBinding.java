/*
 * Binds the fragment_vpn layout, whose root is a ConstraintLayout, to nine typed child views.
 * Callers either inflate the layout, which ends in bind, or pass an already inflated root straight
 * to bind. bind resolves every child by id before the private constructor runs. A layout lacking
 * any of them therefore fails at bind time with the missing id named, not later when a field is
 * first used.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;
import com.av.avapplication.customViews.TunnelMapView;

public final class FragmentVpnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flagImage;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final FrameLayout mapHolder;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * TunnelMapView comes from the app's customViews package, and the layout entry with id tunnelMap
   * must be that class, since the lookup result is cast to it.
   */
  @NonNull
  public final TunnelMapView tunnelMap;

  @NonNull
  public final AppCompatImageView vpnConnectButton;

  @NonNull
  public final LinearLayoutCompat vpnConnectButtonHolder;

  @NonNull
  public final ConstraintLayout vpnPickerButton;

  /**
   * The constructor is private, so instances come only from bind and every field is non-null once
   * set.
   */
  private FragmentVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flagImage, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2, @NonNull FrameLayout mapHolder,
      @NonNull AppCompatTextView statusText, @NonNull TunnelMapView tunnelMap,
      @NonNull AppCompatImageView vpnConnectButton,
      @NonNull LinearLayoutCompat vpnConnectButtonHolder,
      @NonNull ConstraintLayout vpnPickerButton) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.line1 = line1;
    this.line2 = line2;
    this.mapHolder = mapHolder;
    this.statusText = statusText;
    this.tunnelMap = tunnelMap;
    this.vpnConnectButton = vpnConnectButton;
    this.vpnConnectButtonHolder = vpnConnectButtonHolder;
    this.vpnPickerButton = vpnPickerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, so the container that later adds the root decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the root's layout_ attributes be read against
    // parent; attaching here would make inflate return parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_vpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // The block only finishes through the return; each break jumps past it to the throw, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.flagImage;
      AppCompatImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.line1;
      AppCompatTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      AppCompatTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mapHolder;
      FrameLayout mapHolder = ViewBindings.findChildViewById(rootView, id);
      if (mapHolder == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tunnelMap;
      TunnelMapView tunnelMap = ViewBindings.findChildViewById(rootView, id);
      if (tunnelMap == null) {
        break missingId;
      }

      id = R.id.vpnConnectButton;
      AppCompatImageView vpnConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectButton == null) {
        break missingId;
      }

      // Example: if every view up to vpnConnectButton is found but this holder is not, id stays
      // R.id.vpnConnectButton_holder and the message ends with id/vpnConnectButton_holder.
      id = R.id.vpnConnectButton_holder;
      LinearLayoutCompat vpnConnectButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (vpnConnectButtonHolder == null) {
        break missingId;
      }

      id = R.id.vpnPickerButton;
      ConstraintLayout vpnPickerButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnPickerButton == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new FragmentVpnBinding((ConstraintLayout) rootView, flagImage, line1, line2, mapHolder,
          statusText, tunnelMap, vpnConnectButton, vpnConnectButtonHolder, vpnPickerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
