/*
 * Binds the drawer menu layout, whose root is a LinearLayout, to one field per menu row and one
 * for the title text. inflate builds the layout and hands its root to bind. bind resolves each
 * child by id in a fixed order, and then the private constructor stores them. The first missing
 * child aborts with a NullPointerException carrying that id's resource name.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;

public final class LayoutDrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llClosePrivacy;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llUserPrivacy;

  @NonNull
  public final TextView textTitle;

  private LayoutDrawerMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llClosePrivacy, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llUserPrivacy,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.llAbout = llAbout;
    this.llClosePrivacy = llClosePrivacy;
    this.llFeedback = llFeedback;
    this.llUserAgreement = llUserAgreement;
    this.llUserPrivacy = llUserPrivacy;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, which is what bind
    // needs, while parent still supplies layout params. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerMainBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first null lookup leaves id holding that view's id, which the code after the
    // block uses for the message. The six lookups run in the same order as the constructor
    // parameters.
    missingId: {
      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_close_privacy;
      LinearLayout llClosePrivacy = rootView.findViewById(id);
      if (llClosePrivacy == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_user_agreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.ll_user_privacy;
      LinearLayout llUserPrivacy = rootView.findViewById(id);
      if (llUserPrivacy == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The supplied root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutDrawerMainBinding((LinearLayout) rootView, llAbout, llClosePrivacy,
          llFeedback, llUserAgreement, llUserPrivacy, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
