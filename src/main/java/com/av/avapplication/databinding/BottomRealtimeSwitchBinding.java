/*
 * Wraps the bottom_realtime_switch layout in a binding with typed references to its two labels and
 * its switch. inflate builds the tree and hands it to bind, which checks each required child in
 * order before building the binding. A missing child stops the checks and raises an error that
 * names its id.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Instances only come from bind, so all three child fields are non-null once a binding exists.
 */
public final class BottomRealtimeSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView realtimeLabel;

  @NonNull
  public final AppCompatTextView realtimeLabelSub;

  @NonNull
  public final SwitchCompat realtimeSwitch;

  private BottomRealtimeSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView realtimeLabel, @NonNull AppCompatTextView realtimeLabelSub,
      @NonNull SwitchCompat realtimeSwitch) {
    this.rootView = rootView;
    this.realtimeLabel = realtimeLabel;
    this.realtimeLabelSub = realtimeLabelSub;
    this.realtimeSwitch = realtimeSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomRealtimeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomRealtimeSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, never by the inflater, so both inflate paths reach bind
    // with the layout's own root.
    View root = inflater.inflate(R.layout.bottom_realtime_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomRealtimeSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported. If both labels exist but
    // realtimeSwitch does not, the third check breaks out and the message names
    // R.id.realtimeSwitch.
    missingId: {
      id = R.id.realtimeLabel;
      AppCompatTextView realtimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLabel == null) {
        break missingId;
      }

      id = R.id.realtimeLabelSub;
      AppCompatTextView realtimeLabelSub = ViewBindings.findChildViewById(rootView, id);
      if (realtimeLabelSub == null) {
        break missingId;
      }

      id = R.id.realtimeSwitch;
      SwitchCompat realtimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (realtimeSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, which getRoot then returns typed
      // as such.
      return new BottomRealtimeSwitchBinding((FrameLayout) rootView, realtimeLabel, realtimeLabelSub,
          realtimeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
