/*
 * Gives typed access to the small floating-window layout: a FrameLayout root with one ImageView,
 * four LinearLayouts and two plain Views found by id. inflate creates the layout and passes its
 * root to bind. bind resolves each child in turn and stops with a NullPointerException at the
 * first one that is absent. Unlike the other children, llContent is taken from the root itself
 * rather than looked up.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;

public final class LayoutFloatWindowMinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatWindowMin;

  /**
   * Same object as the private root, exposed publicly since getRoot is otherwise the only route to
   * it.
   */
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llFloatExpand;

  @NonNull
  public final LinearLayout llMagnifier;

  @NonNull
  public final LinearLayout llNews;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final View viewLeftPaddingExpand;

  @NonNull
  public final View viewRightPaddingExpand;

  private LayoutFloatWindowMinBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatWindowMin, @NonNull FrameLayout llContent,
      @NonNull LinearLayout llFloatExpand, @NonNull LinearLayout llMagnifier,
      @NonNull LinearLayout llNews, @NonNull LinearLayout llVideo,
      @NonNull View viewLeftPaddingExpand, @NonNull View viewRightPaddingExpand) {
    this.rootView = rootView;
    this.floatWindowMin = floatWindowMin;
    this.llContent = llContent;
    this.llFloatExpand = llFloatExpand;
    this.llMagnifier = llMagnifier;
    this.llNews = llNews;
    this.llVideo = llVideo;
    this.viewLeftPaddingExpand = viewLeftPaddingExpand;
    this.viewRightPaddingExpand = viewRightPaddingExpand;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowMinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and layout params that depend on a parent are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root, which bind casts to
    // FrameLayout. If the parent were returned instead, that cast and the lookups would act on the
    // wrong view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_window_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowMinBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that returned null. float_window_min is checked
    // first, so when several views are absent only the earliest in this order is named.
    missingId: {
      id = R.id.float_window_min;
      ImageView floatWindowMin = rootView.findViewById(id);
      if (floatWindowMin == null) {
        break missingId;
      }

      // The root layout itself serves as the content container.
      FrameLayout llContent = (FrameLayout) rootView;

      id = R.id.ll_float_expand;
      LinearLayout llFloatExpand = rootView.findViewById(id);
      if (llFloatExpand == null) {
        break missingId;
      }

      id = R.id.ll_magnifier;
      LinearLayout llMagnifier = rootView.findViewById(id);
      if (llMagnifier == null) {
        break missingId;
      }

      id = R.id.ll_news;
      LinearLayout llNews = rootView.findViewById(id);
      if (llNews == null) {
        break missingId;
      }

      id = R.id.ll_video;
      LinearLayout llVideo = rootView.findViewById(id);
      if (llVideo == null) {
        break missingId;
      }

      id = R.id.view_left_padding_expand;
      View viewLeftPaddingExpand = rootView.findViewById(id);
      if (viewLeftPaddingExpand == null) {
        break missingId;
      }

      id = R.id.view_right_padding_expand;
      View viewRightPaddingExpand = rootView.findViewById(id);
      if (viewRightPaddingExpand == null) {
        break missingId;
      }

      // llContent and the first argument are the same FrameLayout instance.
      return new LayoutFloatWindowMinBinding((FrameLayout) rootView, floatWindowMin, llContent,
          llFloatExpand, llMagnifier, llNews, llVideo, viewLeftPaddingExpand,
          viewRightPaddingExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
