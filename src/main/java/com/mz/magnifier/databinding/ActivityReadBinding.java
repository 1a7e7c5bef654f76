/*
 * Binds the activity_read layout. bind looks up the web container, the back image and the status
 * view under a ConstraintLayout root and passes them to the private constructor, so a returned
 * instance never has a null field. Both inflate overloads inflate the layout and then delegate to
 * bind, so they share its checks and its exception for a missing view.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final View viewStatus;

  private ActivityReadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebContainer, @NonNull ImageView imageBack, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.imageBack = imageBack;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; the parent only
    // contributes layout params unless attachToParent asks for the root to be added.
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_web_container;
      // findViewById searches the root and its descendants. Its generic result is cast to
      // FrameLayout on assignment, so a view with this id but of another type fails with
      // ClassCastException rather than coming back null.
      FrameLayout flWebContainer = rootView.findViewById(id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActivityReadBinding((ConstraintLayout) rootView, flWebContainer, imageBack,
          viewStatus);
    }
    // Example: if image_back is absent but fl_web_container was found, id is R.id.image_back at
    // this point, so the message names image_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
