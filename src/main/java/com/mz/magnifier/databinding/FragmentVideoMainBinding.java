/*
 * Binds the fragment_video_main layout: a RelativeLayout root with a video player, an avatar, the
 * user name, and like, favorite and share controls with their count texts. bind checks thirteen
 * ids one after another and calls the private constructor only when every one was found, so each
 * public field of a returned object is non-null. Callers either inflate the layout, which runs
 * bind on the new root, or call bind on a root already in the view hierarchy.
 */
package com.mz.magnifier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mz.magnifier.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class FragmentVideoMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flName;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final ImageView imageLike;

  /**
   * Kept as a Material ShapeableImageView so shape settings can be used without a cast; a plain
   * ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final ShapeableImageView imageUserAvatar;

  @NonNull
  public final View lineGuide;

  @NonNull
  public final LinearLayout llFavorite;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView textFavoriteCount;

  @NonNull
  public final TextView textLikeNum;

  @NonNull
  public final TextView textUploadTip;

  @NonNull
  public final TextView textUserName;

  /**
   * Video player view from the imported player library, looked up by the camelCase id
   * R.id.videoPlayer, unlike the snake_case ids of the other views.
   */
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  /**
   * Private, so instances come only from bind, which passes a view here only after its lookup
   * returned non-null.
   */
  private FragmentVideoMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flName,
      @NonNull ImageView imageFavorite, @NonNull ImageView imageLike,
      @NonNull ShapeableImageView imageUserAvatar, @NonNull View lineGuide,
      @NonNull LinearLayout llFavorite, @NonNull LinearLayout llLike, @NonNull LinearLayout llShare,
      @NonNull TextView textFavoriteCount, @NonNull TextView textLikeNum,
      @NonNull TextView textUploadTip, @NonNull TextView textUserName,
      @NonNull StandardGSYVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.flName = flName;
    this.imageFavorite = imageFavorite;
    this.imageLike = imageLike;
    this.imageUserAvatar = imageUserAvatar;
    this.lineGuide = lineGuide;
    this.llFavorite = llFavorite;
    this.llLike = llLike;
    this.llShare = llShare;
    this.textFavoriteCount = textFavoriteCount;
    this.textLikeNum = textLikeNum;
    this.textUploadTip = textUploadTip;
    this.textUserName = textUserName;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's RelativeLayout root; the parent, if
    // any, supplies layout params, and it is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.fl_name;
      // The result is cast to the declared type on assignment, so a view found under this id but
      // of a different class throws ClassCastException instead of reaching the missing-view path.
      FrameLayout flName = rootView.findViewById(id);
      if (flName == null) {
        break missingId;
      }

      id = R.id.image_favorite;
      ImageView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.image_like;
      ImageView imageLike = rootView.findViewById(id);
      if (imageLike == null) {
        break missingId;
      }

      id = R.id.image_user_avatar;
      ShapeableImageView imageUserAvatar = rootView.findViewById(id);
      if (imageUserAvatar == null) {
        break missingId;
      }

      id = R.id.line_guide;
      View lineGuide = rootView.findViewById(id);
      if (lineGuide == null) {
        break missingId;
      }

      id = R.id.ll_favorite;
      LinearLayout llFavorite = rootView.findViewById(id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.text_favorite_count;
      TextView textFavoriteCount = rootView.findViewById(id);
      if (textFavoriteCount == null) {
        break missingId;
      }

      id = R.id.text_like_num;
      TextView textLikeNum = rootView.findViewById(id);
      if (textLikeNum == null) {
        break missingId;
      }

      id = R.id.text_upload_tip;
      TextView textUploadTip = rootView.findViewById(id);
      if (textUploadTip == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = rootView.findViewById(id);
      if (textUserName == null) {
        break missingId;
      }

      // Checked last, so a layout missing both the player and an earlier view such as ll_like
      // reports ll_like instead.
      id = R.id.videoPlayer;
      StandardGSYVideoPlayer videoPlayer = rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here even
      // though all thirteen children were found.
      return new FragmentVideoMainBinding((RelativeLayout) rootView, flName, imageFavorite,
          imageLike, imageUserAvatar, lineGuide, llFavorite, llLike, llShare, textFavoriteCount,
          textLikeNum, textUploadTip, textUserName, videoPlayer);
    }
    // Example: if only text_upload_tip is missing, the ten lookups before it pass and id is
    // R.id.text_upload_tip, so the message ends in id/text_upload_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
