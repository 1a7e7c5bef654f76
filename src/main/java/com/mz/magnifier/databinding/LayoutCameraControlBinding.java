/*
 * Holds direct references to the views of the camera control layout, so callers can reach its
 * buttons, seek bars and background view without repeated lookups. Both inflate overloads create
 * the layout and pass its root to bind. bind can also be called on a view inflated elsewhere. It
 * finds every required child by id and builds the instance through the private constructor. Any
 * absent child stops construction with a NullPointerException naming that id, so a binding that is
 * built never holds a null field.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;
import com.mz.magnifier.ui.magnifier.widget.CameraBgView;
import com.mz.magnifier.widget.CheckableImageView;

public final class LayoutCameraControlBinding implements ViewBinding {
  /**
   * Layout root, typed as ConstraintLayout because bind casts the supplied root to that class;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCameraAction;

  @NonNull
  public final CheckableImageView imageFlash;

  @NonNull
  public final ImageView imageFullScreen;

  @NonNull
  public final ImageView imageSwitchCamera;

  @NonNull
  public final LinearLayout llControlSeek;

  @NonNull
  public final AppCompatSeekBar seekBrightness;

  @NonNull
  public final AppCompatSeekBar seekZoom;

  @NonNull
  public final CameraBgView viewCameraBg;

  private LayoutCameraControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCameraAction, @NonNull CheckableImageView imageFlash,
      @NonNull ImageView imageFullScreen, @NonNull ImageView imageSwitchCamera,
      @NonNull LinearLayout llControlSeek, @NonNull AppCompatSeekBar seekBrightness,
      @NonNull AppCompatSeekBar seekZoom, @NonNull CameraBgView viewCameraBg) {
    this.rootView = rootView;
    this.imageCameraAction = imageCameraAction;
    this.imageFlash = imageFlash;
    this.imageFullScreen = imageFullScreen;
    this.imageSwitchCamera = imageSwitchCamera;
    this.llControlSeek = llControlSeek;
    this.seekBrightness = seekBrightness;
    this.seekZoom = seekZoom;
    this.viewCameraBg = viewCameraBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so root-level layout attributes that need a
    // parent are not resolved and the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so its layout params apply, but attach is always false so the inflater
    // returns the layout root itself rather than the parent. Attaching is then done by hand below,
    // and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraControlBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out with id still set to the view being
    // sought. Lookups run in order, so only the first missing view is reported.
    missingId: {
      id = R.id.image_camera_action;
      ImageView imageCameraAction = rootView.findViewById(id);
      if (imageCameraAction == null) {
        break missingId;
      }

      id = R.id.image_flash;
      CheckableImageView imageFlash = rootView.findViewById(id);
      if (imageFlash == null) {
        break missingId;
      }

      id = R.id.image_full_screen;
      ImageView imageFullScreen = rootView.findViewById(id);
      if (imageFullScreen == null) {
        break missingId;
      }

      id = R.id.image_switch_camera;
      ImageView imageSwitchCamera = rootView.findViewById(id);
      if (imageSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_control_seek;
      LinearLayout llControlSeek = rootView.findViewById(id);
      if (llControlSeek == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      AppCompatSeekBar seekBrightness = rootView.findViewById(id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seek_zoom;
      AppCompatSeekBar seekZoom = rootView.findViewById(id);
      if (seekZoom == null) {
        break missingId;
      }

      id = R.id.view_camera_bg;
      CameraBgView viewCameraBg = rootView.findViewById(id);
      if (viewCameraBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the supplied root is not a ConstraintLayout.
      return new LayoutCameraControlBinding((ConstraintLayout) rootView, imageCameraAction,
          imageFlash, imageFullScreen, imageSwitchCamera, llControlSeek, seekBrightness, seekZoom,
          viewCameraBg);
    }
    // getResourceName returns the id in package:type/entry form, so a missing image_flash yields a
    // message ending in com.mz.magnifier:id/image_flash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
