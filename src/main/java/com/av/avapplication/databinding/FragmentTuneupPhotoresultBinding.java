/*
 * Binds the photo result layout, a RelativeLayout holding a check box and an image view. inflate
 * builds it, and bind finds both children by id and returns them with the root in one object. A
 * missing child makes bind throw a NullPointerException naming it, so a binding is never returned
 * half filled.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentTuneupPhotoresultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox iconTuneupPhotoCheck;

  @NonNull
  public final AppCompatImageView iconTuneupPhotoItem;

  private FragmentTuneupPhotoresultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox iconTuneupPhotoCheck,
      @NonNull AppCompatImageView iconTuneupPhotoItem) {
    this.rootView = rootView;
    this.iconTuneupPhotoCheck = iconTuneupPhotoCheck;
    this.iconTuneupPhotoItem = iconTuneupPhotoItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuneupPhotoresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuneupPhotoresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the addView below attaches when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tuneup_photoresult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuneupPhotoresultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check box lookup runs first, so if both ids are missing, the message names
      // icon_tuneup_photo_check.
      id = R.id.icon_tuneup_photo_check;
      AppCompatCheckBox iconTuneupPhotoCheck = ViewBindings.findChildViewById(rootView, id);
      if (iconTuneupPhotoCheck == null) {
        break missingId;
      }

      id = R.id.icon_tuneup_photo_item;
      AppCompatImageView iconTuneupPhotoItem = ViewBindings.findChildViewById(rootView, id);
      if (iconTuneupPhotoItem == null) {
        break missingId;
      }

      // Requires rootView to be a RelativeLayout; other classes throw ClassCastException.
      return new FragmentTuneupPhotoresultBinding((RelativeLayout) rootView, iconTuneupPhotoCheck,
          iconTuneupPhotoItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
