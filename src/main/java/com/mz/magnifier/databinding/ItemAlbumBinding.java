/*
 * Binds the item_album layout, whose root is the app's SquareFrameLayout and whose children are a
 * CheckableImageView and a preview image. Inflation runs through bind, which finds check_image and
 * then image_preview and throws for the first one missing.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.magnifier.R;
import com.mz.magnifier.widget.CheckableImageView;
import com.mz.magnifier.widget.SquareFrameLayout;

public final class ItemAlbumBinding implements ViewBinding {
  /**
   * Typed as SquareFrameLayout, so getRoot returns that class and bind casts the root to it; a
   * layout with another root type fails at that cast.
   */
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final CheckableImageView checkImage;

  @NonNull
  public final ImageView imagePreview;

  private ItemAlbumBinding(@NonNull SquareFrameLayout rootView,
      @NonNull CheckableImageView checkImage, @NonNull ImageView imagePreview) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a container as parent with attachToParent false gives the root that container's
    // layout params without adding it, which suits a view that the container will add itself
    // later.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.check_image;
      CheckableImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.image_preview;
      ImageView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      return new ItemAlbumBinding((SquareFrameLayout) rootView, checkImage, imagePreview);
    }
    // Example: with check_image present and image_preview absent, id holds R.id.image_preview, and
    // the message ends in id/image_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
