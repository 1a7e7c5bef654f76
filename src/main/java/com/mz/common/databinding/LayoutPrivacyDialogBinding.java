/*
 * Wraps layout_privacy_dialog in a holder for its LinearLayout root and three text views. The
 * inflate overloads build the view tree, add it to a parent only on request, and hand it to bind.
 * bind looks each required child up by id and builds the holder only when all three are found.
 * Otherwise it throws with the resource name of the first id it failed to find.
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

public final class LayoutPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView textAgree;

  @NonNull
  public final AppCompatTextView textDetermine;

  @NonNull
  public final AppCompatTextView textPrivacyContent;

  private LayoutPrivacyDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView textAgree, @NonNull AppCompatTextView textDetermine,
      @NonNull AppCompatTextView textPrivacyContent) {
    this.rootView = rootView;
    this.textAgree = textAgree;
    this.textDetermine = textDetermine;
    this.textPrivacyContent = textPrivacyContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the layout params still come from parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before calling findViewById, so after a break the variable still
    // holds the failing id. The lookup order (agree, determine, content) decides which name is
    // reported when several views are missing.
    missingId: {
      id = R.id.text_agree;
      AppCompatTextView textAgree = rootView.findViewById(id);
      if (textAgree == null) {
        break missingId;
      }

      id = R.id.text_determine;
      AppCompatTextView textDetermine = rootView.findViewById(id);
      if (textDetermine == null) {
        break missingId;
      }

      id = R.id.text_privacy_content;
      AppCompatTextView textPrivacyContent = rootView.findViewById(id);
      if (textPrivacyContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A root of another type
      // throws ClassCastException here, not the missing-view error.
      return new LayoutPrivacyDialogBinding((LinearLayout) rootView, textAgree, textDetermine,
          textPrivacyContent);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
