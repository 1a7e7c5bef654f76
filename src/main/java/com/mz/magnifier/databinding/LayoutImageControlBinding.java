/*
 * Binds the image control layout, which holds a SubsamplingScaleImageView, a PhotoView, two seek
 * bars, two LinearLayouts and an ImageView. Unlike the other bindings here, inflate always adds
 * the layout into a required parent and then binds that parent. As a result, getRoot returns the
 * parent, not a view of this layout. bind searches the given view by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;
import com.mz.magnifier.R;

public final class LayoutImageControlBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; after inflate it is the parent that
   * was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imageExpand;

  @NonNull
  public final SubsamplingScaleImageView imageView;

  @NonNull
  public final LinearLayout llControlSeekHeight;

  @NonNull
  public final LinearLayout llControlSeekSize;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final AppCompatSeekBar seekBrightnessImage;

  @NonNull
  public final AppCompatSeekBar seekZoomImage;

  private LayoutImageControlBinding(@NonNull View rootView, @NonNull ImageView imageExpand,
      @NonNull SubsamplingScaleImageView imageView, @NonNull LinearLayout llControlSeekHeight,
      @NonNull LinearLayout llControlSeekSize, @NonNull PhotoView photoView,
      @NonNull AppCompatSeekBar seekBrightnessImage, @NonNull AppCompatSeekBar seekZoomImage) {
    this.rootView = rootView;
    this.imageExpand = imageExpand;
    this.imageView = imageView;
    this.llControlSeekHeight = llControlSeekHeight;
    this.llControlSeekSize = llControlSeekSize;
    this.photoView = photoView;
    this.seekBrightnessImage = seekBrightnessImage;
    this.seekZoomImage = seekZoomImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageControlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null early with an explicit message, because the two-argument inflate below attaches
    // to parent and bind then searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument form attaches the inflated content to a non-null parent. Its return value
    // is ignored because binding happens on parent.
    inflater.inflate(R.layout.layout_image_control, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutImageControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in constructor order; on the first null, the break leaves id holding that view's
    // id for the message below.
    missingId: {
      id = R.id.image_expand;
      ImageView imageExpand = rootView.findViewById(id);
      if (imageExpand == null) {
        break missingId;
      }

      id = R.id.imageView;
      SubsamplingScaleImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_control_seek_height;
      LinearLayout llControlSeekHeight = rootView.findViewById(id);
      if (llControlSeekHeight == null) {
        break missingId;
      }

      id = R.id.ll_control_seek_size;
      LinearLayout llControlSeekSize = rootView.findViewById(id);
      if (llControlSeekSize == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.seek_brightness_image;
      AppCompatSeekBar seekBrightnessImage = rootView.findViewById(id);
      if (seekBrightnessImage == null) {
        break missingId;
      }

      id = R.id.seek_zoom_image;
      AppCompatSeekBar seekZoomImage = rootView.findViewById(id);
      if (seekZoomImage == null) {
        break missingId;
      }

      // No cast is made, so any view type works as root as long as all seven ids are found at or
      // beneath it.
      return new LayoutImageControlBinding(rootView, imageExpand, imageView, llControlSeekHeight,
          llControlSeekSize, photoView, seekBrightnessImage, seekZoomImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
