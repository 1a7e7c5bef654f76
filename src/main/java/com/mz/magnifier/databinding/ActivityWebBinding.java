/*
 * Binds the activity_web layout: a LinearLayout root holding a web container, a title text, an
 * AndroidX Toolbar and a status view. Both inflate overloads reduce to bind on the inflated root.
 * bind builds the object only after all four lookups succeed, so the public fields of a returned
 * instance are never null.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flWebContainer;

  @NonNull
  public final TextView textTitle;

  /**
   * AndroidX Toolbar, not the platform class; a platform Toolbar with this id would fail the
   * implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatus;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flWebContainer,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flWebContainer = flWebContainer;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. The manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_web_container;
      FrameLayout flWebContainer = rootView.findViewById(id);
      if (flWebContainer == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, flWebContainer, textTitle, toolbar,
          viewStatus);
    }
    // Example: a layout lacking toolbar but containing fl_web_container and text_title leaves id
    // at R.id.toolbar, so the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
