/*
 * Wraps activity_main, whose root is a DrawerLayout, in a holder for twelve named views. The
 * inflate overloads create the tree and optionally attach it, then call bind. bind finds eleven
 * children by id in a fixed order. layoutDrawer needs no lookup because it is the root itself. A
 * missing child stops binding with an exception naming the first id not found, so a built holder
 * always has every field set.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.views.RoundFrameLayout;
import com.mz.magnifier.R;
import com.mz.magnifier.ui.magnifier.widget.MainDrawerLayout;
import com.mz.magnifier.widget.CheckableImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Typed as the app's CheckableImageView, so the view with this id must be of that class or the
   * lookup assignment fails.
   */
  @NonNull
  public final CheckableImageView checkFloatWindow;

  /**
   * Found by id as a child, so it is a separate view from the DrawerLayout root and from
   * layoutDrawer.
   */
  @NonNull
  public final MainDrawerLayout drawerMain;

  /**
   * Typed as the ad library's RoundFrameLayout, so the layout must declare that exact class for
   * this id.
   */
  @NonNull
  public final RoundFrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flMagnifierAction;

  @NonNull
  public final FrameLayout flMainAlbum;

  @NonNull
  public final FrameLayout flReadAction;

  @NonNull
  public final FrameLayout flVideoAction;

  @NonNull
  public final ImageView imageFloatPermissionDesc;

  @NonNull
  public final ImageView imageLottery;

  @NonNull
  public final ImageView imageSetting;

  /**
   * Filled from the root rather than by lookup, so it is the same object getRoot() returns.
   */
  @NonNull
  public final DrawerLayout layoutDrawer;

  @NonNull
  public final View viewStatus;

  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CheckableImageView checkFloatWindow, @NonNull MainDrawerLayout drawerMain,
      @NonNull RoundFrameLayout flAdContainer, @NonNull FrameLayout flMagnifierAction,
      @NonNull FrameLayout flMainAlbum, @NonNull FrameLayout flReadAction,
      @NonNull FrameLayout flVideoAction, @NonNull ImageView imageFloatPermissionDesc,
      @NonNull ImageView imageLottery, @NonNull ImageView imageSetting,
      @NonNull DrawerLayout layoutDrawer, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.checkFloatWindow = checkFloatWindow;
    this.drawerMain = drawerMain;
    this.flAdContainer = flAdContainer;
    this.flMagnifierAction = flMagnifierAction;
    this.flMainAlbum = flMainAlbum;
    this.flReadAction = flReadAction;
    this.flVideoAction = flVideoAction;
    this.imageFloatPermissionDesc = imageFloatPermissionDesc;
    this.imageLottery = imageLottery;
    this.imageSetting = imageSetting;
    this.layoutDrawer = layoutDrawer;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before findViewById, so after a break id identifies the failing
    // child. The order runs from check_float_window to view_status, which fixes which id is
    // reported when several are absent.
    missingId: {
      id = R.id.check_float_window;
      CheckableImageView checkFloatWindow = rootView.findViewById(id);
      if (checkFloatWindow == null) {
        break missingId;
      }

      id = R.id.drawer_main;
      MainDrawerLayout drawerMain = rootView.findViewById(id);
      if (drawerMain == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      RoundFrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.fl_magnifier_action;
      FrameLayout flMagnifierAction = rootView.findViewById(id);
      if (flMagnifierAction == null) {
        break missingId;
      }

      id = R.id.fl_main_album;
      FrameLayout flMainAlbum = rootView.findViewById(id);
      if (flMainAlbum == null) {
        break missingId;
      }

      id = R.id.fl_read_action;
      FrameLayout flReadAction = rootView.findViewById(id);
      if (flReadAction == null) {
        break missingId;
      }

      id = R.id.fl_video_action;
      FrameLayout flVideoAction = rootView.findViewById(id);
      if (flVideoAction == null) {
        break missingId;
      }

      id = R.id.image_float_permission_desc;
      ImageView imageFloatPermissionDesc = rootView.findViewById(id);
      if (imageFloatPermissionDesc == null) {
        break missingId;
      }

      id = R.id.image_lottery;
      ImageView imageLottery = rootView.findViewById(id);
      if (imageLottery == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = rootView.findViewById(id);
      if (imageSetting == null) {
        break missingId;
      }

      // No lookup and no null check are needed because the root was already cast. The cast fails
      // with ClassCastException if the root is not a DrawerLayout. id is not reassigned for this
      // step.
      DrawerLayout layoutDrawer = (DrawerLayout) rootView;

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The root is passed twice, once as
      // rootView and once as layoutDrawer.
      return new ActivityMainBinding((DrawerLayout) rootView, checkFloatWindow, drawerMain,
          flAdContainer, flMagnifierAction, flMainAlbum, flReadAction, flVideoAction,
          imageFloatPermissionDesc, imageLottery, imageSetting, layoutDrawer, viewStatus);
    }
    // Turns the failing int id into its package:type/name form so the exception names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
