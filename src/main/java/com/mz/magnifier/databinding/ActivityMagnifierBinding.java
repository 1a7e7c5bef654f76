/*
 * Wraps activity_magnifier in a holder for its FrameLayout root, the library CameraView and the
 * app's CameraControlView. inflate builds the tree and optionally attaches it to a parent, then
 * bind resolves both children by id. bind returns the holder only if both are found, and otherwise
 * throws naming the first absent id.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;
import com.mz.magnifier.ui.magnifier.widget.CameraControlView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityMagnifierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final CameraControlView cameraControlView;

  private ActivityMagnifierBinding(@NonNull FrameLayout rootView, @NonNull CameraView camera,
      @NonNull CameraControlView cameraControlView) {
    this.rootView = rootView;
    this.camera = camera;
    this.cameraControlView = cameraControlView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. Attaching is done by hand below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMagnifierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves the missing view's id in place. The camera
    // is checked before the control view.
    missingId: {
      id = R.id.camera;
      CameraView camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_controlView;
      CameraControlView cameraControlView = rootView.findViewById(id);
      if (cameraControlView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both children resolve. A root of another type
      // fails with ClassCastException.
      return new ActivityMagnifierBinding((FrameLayout) rootView, camera, cameraControlView);
    }
    // Builds the error text from the package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
