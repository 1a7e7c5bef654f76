/*
 * Holds typed references to the views of the activity_my_album layout, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already inflated root straight to bind. bind resolves
 * seven child ids under the root and hands them, with the root, to the private constructor. A
 * returned instance therefore has all its fields set and none of them null, and a missing id ends
 * in an exception instead of a partial object.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.views.RoundFrameLayout;
import com.mz.magnifier.R;

public final class ActivityMyAlbumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundFrameLayout flAdContainer;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final LinearLayout llEmptyTips;

  @NonNull
  public final RecyclerView recyclerAlbum;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textGoMagnifier;

  @NonNull
  public final View viewStatus;

  private ActivityMyAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull RoundFrameLayout flAdContainer, @NonNull ImageView imageFinish,
      @NonNull LinearLayout llEmptyTips, @NonNull RecyclerView recyclerAlbum,
      @NonNull TextView textDelete, @NonNull TextView textGoMagnifier, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.imageFinish = imageFinish;
    this.llEmptyTips = llEmptyTips;
    this.recyclerAlbum = recyclerAlbum;
    this.textDelete = textDelete;
    this.textGoMagnifier = textGoMagnifier;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without layout params from a container and is not
    // attached; the caller must add it, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching is done by hand on the next
    // line, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAlbumBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_ad_container;
      RoundFrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = rootView.findViewById(id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.ll_empty_tips;
      LinearLayout llEmptyTips = rootView.findViewById(id);
      if (llEmptyTips == null) {
        break missingId;
      }

      id = R.id.recycler_album;
      RecyclerView recyclerAlbum = rootView.findViewById(id);
      if (recyclerAlbum == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = rootView.findViewById(id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_go_magnifier;
      TextView textGoMagnifier = rootView.findViewById(id);
      if (textGoMagnifier == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = rootView.findViewById(id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here instead of the
      // missing-view exception.
      return new ActivityMyAlbumBinding((LinearLayout) rootView, flAdContainer, imageFinish,
          llEmptyTips, recyclerAlbum, textDelete, textGoMagnifier, viewStatus);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the package:id/name
    // form; for example, a missing recycler_album yields a message ending in id/recycler_album.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
