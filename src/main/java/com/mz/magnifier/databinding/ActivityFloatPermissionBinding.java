/*
 * Wraps activity_float_permission in a holder for its LinearLayout root, a title text, a toolbar
 * and a status view. inflate builds the view tree and optionally adds it to a parent, then bind
 * finds the three children by id. The holder exists only if all three are found. Otherwise bind
 * throws with the name of the first one missing.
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

public final class ActivityFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatus;

  private ActivityFloatPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textTitle, @NonNull Toolbar toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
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
  public static ActivityFloatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below attaches the root and requires a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_float_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Assigning id before each findViewById keeps the failing id available after a break. The
    // title is checked first, then the toolbar, then the status view.
    missingId: {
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

      // The LinearLayout cast happens only after every child is found. A root of another type
      // fails here with ClassCastException.
      return new ActivityFloatPermissionBinding((LinearLayout) rootView, textTitle, toolbar,
          viewStatus);
    }
    // Turns the failing id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
