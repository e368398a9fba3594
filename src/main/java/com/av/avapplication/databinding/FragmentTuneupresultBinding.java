/*
 * Binds the tune-up result layout: a LinearLayoutCompat root with a check box, a round icon from
 * the circleimageview library, an icon border image, and title and subtitle text. inflate builds
 * the tree, and bind finds the five children by id in a fixed order and hands them with the root
 * to the private constructor. Every field is final and non-null once bind returns.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentTuneupresultBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox tuneupItemCheck;

  /**
   * CircleImageView comes from an outside library, so the layout must use that class for this id
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView tuneupItemIcon;

  /**
   * A separate image view for the border, looked up apart from the icon; both must be present for
   * bind to succeed.
   */
  @NonNull
  public final AppCompatImageView tuneupItemIconBorder;

  @NonNull
  public final AppCompatTextView tuneupItemSubtitle;

  @NonNull
  public final AppCompatTextView tuneupItemTitle;

  private FragmentTuneupresultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox tuneupItemCheck, @NonNull CircleImageView tuneupItemIcon,
      @NonNull AppCompatImageView tuneupItemIconBorder,
      @NonNull AppCompatTextView tuneupItemSubtitle, @NonNull AppCompatTextView tuneupItemTitle) {
    this.rootView = rootView;
    this.tuneupItemCheck = tuneupItemCheck;
    this.tuneupItemIcon = tuneupItemIcon;
    this.tuneupItemIconBorder = tuneupItemIconBorder;
    this.tuneupItemSubtitle = tuneupItemSubtitle;
    this.tuneupItemTitle = tuneupItemTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTuneupresultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTuneupresultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_tuneupresult, parent, false);
    // Adds the root to parent after inflation; a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTuneupresultBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is check, icon, border, subtitle, title. Example: if icon and title are both
    // missing, the break at the icon leaves id at R.id.tuneup_item_icon, and only that id is
    // reported.
    missingId: {
      id = R.id.tuneup_item_check;
      AppCompatCheckBox tuneupItemCheck = ViewBindings.findChildViewById(rootView, id);
      if (tuneupItemCheck == null) {
        break missingId;
      }

      id = R.id.tuneup_item_icon;
      CircleImageView tuneupItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tuneupItemIcon == null) {
        break missingId;
      }

      id = R.id.tuneup_item_icon_border;
      AppCompatImageView tuneupItemIconBorder = ViewBindings.findChildViewById(rootView, id);
      if (tuneupItemIconBorder == null) {
        break missingId;
      }

      id = R.id.tuneup_item_subtitle;
      AppCompatTextView tuneupItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tuneupItemSubtitle == null) {
        break missingId;
      }

      id = R.id.tuneup_item_title;
      AppCompatTextView tuneupItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuneupItemTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayoutCompat root; a different root class throws
      // ClassCastException.
      return new FragmentTuneupresultBinding((LinearLayoutCompat) rootView, tuneupItemCheck,
          tuneupItemIcon, tuneupItemIconBorder, tuneupItemSubtitle, tuneupItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
