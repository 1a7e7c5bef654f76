/*
 * Wraps activity_image_magnifier in a holder for its LinearLayout root and four children, one of
 * which is the app's ImageControlView. The inflate overloads create the tree and optionally attach
 * it, then delegate to bind. bind fetches the children by id in a fixed order. It returns a holder
 * only when none are null, and otherwise throws with the resource name of the first gap.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;
import com.mz.magnifier.ui.image.widget.ImageControlView;

public final class ActivityImageMagnifierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageControlView imageControl;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbarImage;

  @NonNull
  public final View viewStatus;

  private ActivityImageMagnifierBinding(@NonNull LinearLayout rootView,
      @NonNull ImageControlView imageControl, @NonNull TextView textTitle,
      @NonNull Toolbar toolbarImage, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.imageControl = imageControl;
    this.textTitle = textTitle;
    this.toolbarImage = toolbarImage;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageMagnifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageMagnifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. The root
    // is added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_magnifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageMagnifierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup first records its id, so after a break id holds the view that was not found.
    // Checking image_control before text_title, toolbar_image and view_status fixes which id is
    // named when several are absent.
    missingId: {
      id = R.id.image_control;
      // findViewById is generic, so the result is assigned straight to ImageControlView. A view
      // with this id but a different class would fail with ClassCastException at this assignment.
      ImageControlView imageControl = rootView.findViewById(id);
      if (imageControl == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_image;
      Toolbar toolbarImage = rootView.findViewById(id);
      if (toolbarImage == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass. A root of another type fails here with
      // ClassCastException.
      return new ActivityImageMagnifierBinding((LinearLayout) rootView, imageControl, textTitle,
          toolbarImage, viewStatus);
    }
    // The int id is converted to its readable package:type/name form before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
