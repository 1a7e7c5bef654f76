/*
 * Binds the activity_video layout, giving typed access to a back image, a volume image, the
 * rlTitle container and a ViewPager2 under a FrameLayout root. Inflation and binding follow one
 * path. inflate creates the views, optionally adds the root to a parent, and then calls bind. bind
 * resolves the four ids in declaration order and throws on the first one not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.mz.magnifier.R;

public final class ActivityVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageVolumeControl;

  @NonNull
  public final LinearLayout rlTitle;

  /**
   * Held as the concrete AndroidX ViewPager2 type so callers can set its adapter or page callbacks
   * without casting.
   */
  @NonNull
  public final ViewPager2 viewpageVideo;

  private ActivityVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageVolumeControl, @NonNull LinearLayout rlTitle,
      @NonNull ViewPager2 viewpageVideo) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageVolumeControl = imageVolumeControl;
    this.rlTitle = rlTitle;
    this.viewpageVideo = viewpageVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back; the parent, when given, only lends
    // layout params unless attachToParent adds the root on the next line.
    View root = inflater.inflate(R.layout.activity_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_back;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.image_volume_control;
      ImageView imageVolumeControl = rootView.findViewById(id);
      if (imageVolumeControl == null) {
        break missingId;
      }

      id = R.id.rl_title;
      LinearLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.viewpage_video;
      ViewPager2 viewpageVideo = rootView.findViewById(id);
      if (viewpageVideo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; if it is not, this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new ActivityVideoBinding((FrameLayout) rootView, imageBack, imageVolumeControl,
          rlTitle, viewpageVideo);
    }
    // If only viewpage_video is missing, the three earlier lookups pass and id is
    // R.id.viewpage_video here, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
