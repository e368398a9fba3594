/*
 * Wraps the header_tuneup_result layout, a LinearLayout root, in an object with one public final
 * field per required child. Both inflate overloads produce the view tree and delegate to bind.
 * bind checks the children in a fixed order and constructs the binding only when all six exist.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class HeaderTuneupResultBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, which returns it as a LinearLayout
   * rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton tuneupResultHeaderButton;

  @NonNull
  public final AppCompatCheckBox tuneupResultHeaderCheck;

  @NonNull
  public final AppCompatTextView tuneupResultHeaderCheckLabel;

  @NonNull
  public final AppCompatImageView tuneupResultHeaderImage;

  @NonNull
  public final TextView tuneupResultHeaderMessage;

  @NonNull
  public final TextView tuneupResultHeaderTitle;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private HeaderTuneupResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton tuneupResultHeaderButton,
      @NonNull AppCompatCheckBox tuneupResultHeaderCheck,
      @NonNull AppCompatTextView tuneupResultHeaderCheckLabel,
      @NonNull AppCompatImageView tuneupResultHeaderImage,
      @NonNull TextView tuneupResultHeaderMessage, @NonNull TextView tuneupResultHeaderTitle) {
    this.rootView = rootView;
    this.tuneupResultHeaderButton = tuneupResultHeaderButton;
    this.tuneupResultHeaderCheck = tuneupResultHeaderCheck;
    this.tuneupResultHeaderCheckLabel = tuneupResultHeaderCheckLabel;
    this.tuneupResultHeaderImage = tuneupResultHeaderImage;
    this.tuneupResultHeaderMessage = tuneupResultHeaderMessage;
    this.tuneupResultHeaderTitle = tuneupResultHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTuneupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate(inflater, null, false), and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTuneupResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed layout id ties this class to one XML file; renaming or removing any of the listed
    // child ids there makes bind throw at runtime.
    View root = inflater.inflate(R.layout.header_tuneup_result, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTuneupResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its resource name.
    int id;
    // Locals declared inside the block are out of scope after it, so the throw below can report
    // only id, not which variable was null.
    missingId: {
      id = R.id.tuneup_result_header_button;
      AppCompatButton tuneupResultHeaderButton = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderButton == null) {
        break missingId;
      }

      id = R.id.tuneup_result_header_check;
      AppCompatCheckBox tuneupResultHeaderCheck = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderCheck == null) {
        break missingId;
      }

      id = R.id.tuneup_result_header_check_label;
      AppCompatTextView tuneupResultHeaderCheckLabel = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderCheckLabel == null) {
        break missingId;
      }

      id = R.id.tuneup_result_header_image;
      AppCompatImageView tuneupResultHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderImage == null) {
        break missingId;
      }

      // tuneupResultHeaderMessage and tuneupResultHeaderTitle are both TextView, so a layout that
      // swaps the two ids still binds, only with the fields reversed.
      id = R.id.tuneup_result_header_message;
      TextView tuneupResultHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderMessage == null) {
        break missingId;
      }

      id = R.id.tuneup_result_header_title;
      TextView tuneupResultHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuneupResultHeaderTitle == null) {
        break missingId;
      }

      // Example: when all six lookups are non-null, control reaches this return, the labeled block
      // never completes normally, and the throw is skipped.
      return new HeaderTuneupResultBinding((LinearLayout) rootView, tuneupResultHeaderButton,
          tuneupResultHeaderCheck, tuneupResultHeaderCheckLabel, tuneupResultHeaderImage,
          tuneupResultHeaderMessage, tuneupResultHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child produces the same exception type, so callers can tell which view failed
    // only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
