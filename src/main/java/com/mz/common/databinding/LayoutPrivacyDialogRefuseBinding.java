/*
 * Wraps layout_privacy_dialog_refuse in a holder for its LinearLayout root and two text views.
 * inflate creates the tree and optionally adds it to a parent, then bind resolves both children by
 * id. If either child is absent, the holder is not built and an exception names the first absent
 * id.
 */
package com.mz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mz.common.R;

public final class LayoutPrivacyDialogRefuseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvAgreeBack;

  @NonNull
  public final AppCompatTextView tvDetermineConfim;

  private LayoutPrivacyDialogRefuseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvAgreeBack, @NonNull AppCompatTextView tvDetermineConfim) {
    this.rootView = rootView;
    this.tvAgreeBack = tvAgreeBack;
    this.tvDetermineConfim = tvDetermineConfim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogRefuseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDialogRefuseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only supplies layout params. When
    // attachToParent is true, addView must then get a non-null parent.
    View root = inflater.inflate(R.layout.layout_privacy_dialog_refuse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogRefuseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set ahead of each findViewById, so a break leaves the failing id in it. tv_agree_back
    // is checked before tv_determine_confim, so if both are missing the first is reported.
    missingId: {
      id = R.id.tv_agree_back;
      AppCompatTextView tvAgreeBack = rootView.findViewById(id);
      if (tvAgreeBack == null) {
        break missingId;
      }

      id = R.id.tv_determine_confim;
      AppCompatTextView tvDetermineConfim = rootView.findViewById(id);
      if (tvDetermineConfim == null) {
        break missingId;
      }

      // The LinearLayout cast runs only once both children are found. A root of another type fails
      // here with ClassCastException.
      return new LayoutPrivacyDialogRefuseBinding((LinearLayout) rootView, tvAgreeBack,
          tvDetermineConfim);
    }
    // The int id is converted to its package:type/name form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
