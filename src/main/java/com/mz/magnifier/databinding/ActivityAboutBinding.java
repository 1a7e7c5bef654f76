/*
 * Wraps the activity_about layout in a holder for its LinearLayout root and four children: title,
 * version text, toolbar and status view. inflate produces the tree, adds it to a parent only if
 * asked, and passes it to bind. bind resolves every child by id before constructing the holder.
 * The first child it cannot find stops the process with an exception naming that resource.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final AppCompatTextView textVersion;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View viewStatus;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle,
      @NonNull AppCompatTextView textVersion, @NonNull Toolbar toolbar, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textVersion = textVersion;
    this.toolbar = toolbar;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup, so when the block is left early it names the failing view.
    // The order (title, version, toolbar, status) decides which of several missing ids is
    // reported.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_version;
      AppCompatTextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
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

      // The root is cast only after all four lookups succeed. A root of another type fails with
      // ClassCastException.
      return new ActivityAboutBinding((LinearLayout) rootView, textTitle, textVersion, toolbar,
          viewStatus);
    }
    // The failing int id is converted to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
