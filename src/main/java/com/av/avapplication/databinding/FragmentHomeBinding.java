/*
 * Wraps the view tree of the home layout in one object whose final fields point at its named
 * children, so callers reach them without repeated lookups. Either inflate overload builds the
 * tree and hands its root to bind. bind looks up each child by id, wraps the seven dashboard
 * button children in ItemDashboardButtonBinding objects, and passes everything to the private
 * constructor. Fields are set once there and never change, so a binding stays tied to the one tree
 * it was built from. getRoot returns that tree's ScrollView root, the view a caller puts on
 * screen.
 */
package com.av.avapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.av.avapplication.R;

/**
 * Instances exist only through bind, since the constructor is private; both inflate overloads end
 * in bind as well.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it is given to ScrollView
   * before storing it here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each of the seven dashboard button fields holds a nested binding for a child found in bind,
   * not the raw View, so that child's inner views are reached through it.
   */
  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonDatabreach;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonProtectDevices;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonScan;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonTuneup;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonVpn;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonWebshield;

  @NonNull
  public final ItemDashboardButtonBinding dashboardButtonWifiChecker;

  /**
   * The remaining fields hold the found child views themselves, typed as declared here; if the
   * layout uses a class that does not fit the declared type, bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatButton expiredDashboardButton;

  @NonNull
  public final LinearLayoutCompat realtimeContainer;

  @NonNull
  public final AppCompatTextView realtimeDashboardLabel;

  @NonNull
  public final SwitchCompat realtimeDashboardSwitch;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatTextView secureSearchBox;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Stores each argument without checks; bind is the only caller and reaches this call only after
   * every lookup has returned a view.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView,
      @NonNull ItemDashboardButtonBinding dashboardButtonDatabreach,
      @NonNull ItemDashboardButtonBinding dashboardButtonProtectDevices,
      @NonNull ItemDashboardButtonBinding dashboardButtonScan,
      @NonNull ItemDashboardButtonBinding dashboardButtonTuneup,
      @NonNull ItemDashboardButtonBinding dashboardButtonVpn,
      @NonNull ItemDashboardButtonBinding dashboardButtonWebshield,
      @NonNull ItemDashboardButtonBinding dashboardButtonWifiChecker,
      @NonNull AppCompatButton expiredDashboardButton,
      @NonNull LinearLayoutCompat realtimeContainer,
      @NonNull AppCompatTextView realtimeDashboardLabel,
      @NonNull SwitchCompat realtimeDashboardSwitch, @NonNull RelativeLayout searchBar,
      @NonNull AppCompatImageView searchIcon, @NonNull AppCompatTextView secureSearchBox,
      @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView subtitleText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.dashboardButtonDatabreach = dashboardButtonDatabreach;
    this.dashboardButtonProtectDevices = dashboardButtonProtectDevices;
    this.dashboardButtonScan = dashboardButtonScan;
    this.dashboardButtonTuneup = dashboardButtonTuneup;
    this.dashboardButtonVpn = dashboardButtonVpn;
    this.dashboardButtonWebshield = dashboardButtonWebshield;
    this.dashboardButtonWifiChecker = dashboardButtonWifiChecker;
    this.expiredDashboardButton = expiredDashboardButton;
    this.realtimeContainer = realtimeContainer;
    this.realtimeDashboardLabel = realtimeDashboardLabel;
    this.realtimeDashboardSwitch = realtimeDashboardSwitch;
    this.searchBar = searchBar;
    this.searchIcon = searchIcon;
    this.secureSearchBox = secureSearchBox;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until something adds the view to a parent.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is left to the lines below, so bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag needs a non-null parent; with null, addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first child whose id is not found under rootView aborts the whole bind, so a
   * partly filled binding is never returned.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks out to the throw below and skips the constructor
    // call; id is set before each lookup so that, on exit, it holds the id that was not found.
    missingId: {
      id = R.id.dashboard_button_databreach;
      View dashboardButtonDatabreach = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonDatabreach == null) {
        break missingId;
      }
      // Wraps the found child in its own binding right after finding it, before the next lookup
      // runs.
      ItemDashboardButtonBinding binding_dashboardButtonDatabreach = ItemDashboardButtonBinding.bind(dashboardButtonDatabreach);

      id = R.id.dashboard_button_protect_devices;
      View dashboardButtonProtectDevices = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonProtectDevices == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonProtectDevices = ItemDashboardButtonBinding.bind(dashboardButtonProtectDevices);

      id = R.id.dashboard_button_scan;
      View dashboardButtonScan = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonScan == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonScan = ItemDashboardButtonBinding.bind(dashboardButtonScan);

      id = R.id.dashboard_button_tuneup;
      View dashboardButtonTuneup = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonTuneup == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonTuneup = ItemDashboardButtonBinding.bind(dashboardButtonTuneup);

      id = R.id.dashboard_button_vpn;
      View dashboardButtonVpn = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonVpn == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonVpn = ItemDashboardButtonBinding.bind(dashboardButtonVpn);

      id = R.id.dashboard_button_webshield;
      View dashboardButtonWebshield = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonWebshield == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonWebshield = ItemDashboardButtonBinding.bind(dashboardButtonWebshield);

      id = R.id.dashboard_button_wifi_checker;
      View dashboardButtonWifiChecker = ViewBindings.findChildViewById(rootView, id);
      if (dashboardButtonWifiChecker == null) {
        break missingId;
      }
      ItemDashboardButtonBinding binding_dashboardButtonWifiChecker = ItemDashboardButtonBinding.bind(dashboardButtonWifiChecker);

      // From here the lookups return the views directly, without nested bindings.
      id = R.id.expiredDashboardButton;
      AppCompatButton expiredDashboardButton = ViewBindings.findChildViewById(rootView, id);
      if (expiredDashboardButton == null) {
        break missingId;
      }

      id = R.id.realtimeContainer;
      LinearLayoutCompat realtimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (realtimeContainer == null) {
        break missingId;
      }

      id = R.id.realtimeDashboardLabel;
      AppCompatTextView realtimeDashboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDashboardLabel == null) {
        break missingId;
      }

      id = R.id.realtimeDashboardSwitch;
      SwitchCompat realtimeDashboardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (realtimeDashboardSwitch == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.secureSearchBox;
      AppCompatTextView secureSearchBox = ViewBindings.findChildViewById(rootView, id);
      if (secureSearchBox == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed. The cast assumes the caller passed the
      // layout's root; any other view class throws ClassCastException here, after all lookups ran.
      return new FragmentHomeBinding((ScrollView) rootView, binding_dashboardButtonDatabreach,
          binding_dashboardButtonProtectDevices, binding_dashboardButtonScan,
          binding_dashboardButtonTuneup, binding_dashboardButtonVpn,
          binding_dashboardButtonWebshield, binding_dashboardButtonWifiChecker,
          expiredDashboardButton, realtimeContainer, realtimeDashboardLabel, realtimeDashboardSwitch,
          searchBar, searchIcon, secureSearchBox, statusIcon, subtitleText, titleContainer,
          titleText);
    }
    // Turns the numeric id into its resource name, of the form package:type/entry. Example: if the
    // search_bar lookup returns null, id still equals R.id.search_bar, and the message ends with
    // that id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing and callers need no try block;
    // it names only the first missing view even when later ones are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
