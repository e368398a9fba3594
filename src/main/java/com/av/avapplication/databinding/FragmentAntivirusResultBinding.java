/*
 * View binding for the antivirus result layout: two header lines, a select-all label and checkbox,
 * the RecyclerView of threats and an action button under a LinearLayout root. bind() looks each id
 * up in order and builds the binding only when all six are present. Otherwise it throws an
 * exception naming the first one missing. Both inflate() overloads end in bind(), and the
 * three-argument one attaches the root itself when asked.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Holds the views of R.layout.fragment_antivirus_result: the two header lines, the select-all row,
 * the list of threats and the action button.
 */
public final class FragmentAntivirusResultBinding implements ViewBinding {
  /**
   * The root handed back by getRoot(), cast to LinearLayout in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppCompatTextView line1;

  @NonNull
  public final AppCompatTextView line2;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView selectAll;

  @NonNull
  public final AppCompatCheckBox selectallCheckbox;

  /**
   * Private constructor that stores the views found by bind(), which has already checked that none
   * is null.
   */
  private FragmentAntivirusResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatTextView line1,
      @NonNull AppCompatTextView line2, @NonNull RecyclerView recycleView,
      @NonNull AppCompatTextView selectAll, @NonNull AppCompatCheckBox selectallCheckbox) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.line1 = line1;
    this.line2 = line2;
    this.recycleView = recycleView;
    this.selectAll = selectAll;
    this.selectallCheckbox = selectallCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAntivirusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout parameters are left
    // unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAntivirusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout parameters only; attaching
    // is done on the next line.
    View root = inflater.inflate(R.layout.fragment_antivirus_result, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAntivirusResultBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this labelled block with id still set to the
    // failed lookup. Only a full pass returns a binding.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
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

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.selectAll;
      AppCompatTextView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.selectall_checkbox;
      AppCompatCheckBox selectallCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectallCheckbox == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new FragmentAntivirusResultBinding((LinearLayout) rootView, actionButton, line1, line2,
          recycleView, selectAll, selectallCheckbox);
    }
    // The resource name of the last id tried, of the form package:id/entry, is the one put in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException for the first missing view only; later views are not
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
