/*
 * Binds the scan_no_threats layout to typed fields on a ConstraintLayout root, including an
 * included bottom switch layout exposed through its own nested binding. inflate hands the inflated
 * root to bind. bind casts the root, looks up the included view and three more children, and
 * builds the binding only when all are found. Otherwise it throws, naming the first missing ID.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

public final class ScanNoThreatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root: bind fills it by casting rootView, not by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * Nested binding for the included layout, so the switch's views are reached through this field.
   */
  @NonNull
  public final BottomRealtimeSwitchBinding include;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final LinearLayout wrapper;

  private ScanNoThreatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout1, @NonNull BottomRealtimeSwitchBinding include,
      @NonNull AppCompatTextView line1, @NonNull AppCompatTextView line2,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.constraintLayout1 = constraintLayout1;
    this.include = include;
    this.line1 = line1;
    this.line2 = line2;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanNoThreatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanNoThreatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root. attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.scan_no_threats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanNoThreatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Unlike the cast at the constructor call, this one runs before any lookup. A root that
      // isn't a ConstraintLayout throws ClassCastException even when children are missing.
      ConstraintLayout constraintLayout1 = (ConstraintLayout) rootView;

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is bound as a whole before line1 is looked up; any checks on its inner
      // views happen inside BottomRealtimeSwitchBinding.bind.
      BottomRealtimeSwitchBinding binding_include = BottomRealtimeSwitchBinding.bind(include);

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

      id = R.id.wrapper;
      LinearLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      return new ScanNoThreatsBinding((ConstraintLayout) rootView, constraintLayout1,
          binding_include, line1, line2, wrapper);
    }
    // id names the first failed lookup in the order include, line1, line2, wrapper.
    // getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
