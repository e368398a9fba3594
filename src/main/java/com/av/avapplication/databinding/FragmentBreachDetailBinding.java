/*
 * Inflates the fragment_breach_detail layout, or wraps a view already inflated from it, and
 * collects its button, its image view and nine text views into one object under a ScrollView root.
 * Both inflate overloads end in bind. bind looks the views up by ID in a fixed order and builds
 * the binding only when every lookup succeeds. Otherwise it throws, naming the first ID it could
 * not find. Callers then read the public final fields, and getRoot returns the root that a
 * fragment hands back as its view.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class FragmentBreachDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatImageView breachIcon;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final AppCompatTextView line3;

  @NonNull
  public final AppCompatTextView line4;

  @NonNull
  public final AppCompatTextView line5;

  @NonNull
  public final AppCompatTextView line6;

  @NonNull
  public final AppCompatTextView line7;

  @NonNull
  public final AppCompatTextView line8;

  @NonNull
  public final AppCompatTextView line9;

  /**
   * The constructor is private, so instances come only from bind, and bind has already checked
   * that all eleven child references are non-null before they are stored here.
   */
  private FragmentBreachDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatImageView breachIcon,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2,
      @NonNull AppCompatTextView line3, @NonNull AppCompatTextView line4,
      @NonNull AppCompatTextView line5, @NonNull AppCompatTextView line6,
      @NonNull AppCompatTextView line7, @NonNull AppCompatTextView line8,
      @NonNull AppCompatTextView line9) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.breachIcon = breachIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBreachDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBreachDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, because with attachToRoot set to true it would return
    // the parent rather than the layout root. Attaching is done by hand below instead. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_breach_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated hierarchy lacks any expected ID, so inflate never returns a
    // partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentBreachDetailBinding bind(@NonNull View rootView) {
    int id;
    // This is a labeled block. Each failed lookup breaks out while id still holds the ID that was
    // just searched, so the code after the block can name it. Reaching the return means all eleven
    // views were found.
    missingId: {
      id = R.id.action_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.breachIcon;
      AppCompatImageView breachIcon = ViewBindings.findChildViewById(rootView, id);
      if (breachIcon == null) {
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

      id = R.id.line3;
      AppCompatTextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      AppCompatTextView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      AppCompatTextView line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      AppCompatTextView line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      AppCompatTextView line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      AppCompatTextView line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      AppCompatTextView line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView. Passing a view of another type to bind fails
      // here with a ClassCastException, after all the lookups have already succeeded.
      return new FragmentBreachDetailBinding((ScrollView) rootView, actionButton, breachIcon,
          line1, line2, line3, line4, line5, line6, line7, line8, line9);
    }
    // getResourceName turns the numeric ID back into its qualified name; for example, if line3 is
    // the first view missing, the message ends in id/line3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
