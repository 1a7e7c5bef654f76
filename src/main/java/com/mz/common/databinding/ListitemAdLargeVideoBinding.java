/*
 * Gives typed access to the large video list item under a RelativeLayout root: a FrameLayout video
 * container, a logo, a card tag and a description. It also holds three included sub-layouts (title
 * creative button, icon source, compliance) wrapped as nested bindings. Apart from its layout
 * resource, it differs from the large picture binding only in this FrameLayout taking the place of
 * the main ImageView. bind checks each view in a fixed order and builds nested bindings as it
 * goes; inflate always ends in bind.
 */
package com.mz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.common.R;

public final class ListitemAdLargeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout;

  @NonNull
  public final ListitemAdIconSourceLayoutBinding iconSourceLayout;

  @NonNull
  public final ImageView imgLogo;

  /**
   * Typed as a FrameLayout container, not an ImageView; bind fails with ClassCastException if the
   * layout gives this id another view type.
   */
  @NonNull
  public final FrameLayout ivListitemVideo;

  @NonNull
  public final ListitemAdComplianceLayoutBinding listitemAdComplianceLayout;

  @NonNull
  public final TextView tvCardTag;

  @NonNull
  public final TextView tvListitemAdDesc;

  private ListitemAdLargeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ListitemAdTitleCreativeBtnLayoutBinding adTitleCreativeBtnLayout,
      @NonNull ListitemAdIconSourceLayoutBinding iconSourceLayout, @NonNull ImageView imgLogo,
      @NonNull FrameLayout ivListitemVideo,
      @NonNull ListitemAdComplianceLayoutBinding listitemAdComplianceLayout,
      @NonNull TextView tvCardTag, @NonNull TextView tvListitemAdDesc) {
    this.rootView = rootView;
    this.adTitleCreativeBtnLayout = adTitleCreativeBtnLayout;
    this.iconSourceLayout = iconSourceLayout;
    this.imgLogo = imgLogo;
    this.ivListitemVideo = ivListitemVideo;
    this.listitemAdComplianceLayout = listitemAdComplianceLayout;
    this.tvCardTag = tvCardTag;
    this.tvListitemAdDesc = tvListitemAdDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdLargeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, the addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.listitem_ad_large_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdLargeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_title_creative_btn_layout;
      // Found as a plain View and passed whole to the nested binding's bind, which builds the
      // title creative button binding from it.
      View adTitleCreativeBtnLayout = rootView.findViewById(id);
      if (adTitleCreativeBtnLayout == null) {
        break missingId;
      }
      ListitemAdTitleCreativeBtnLayoutBinding binding_adTitleCreativeBtnLayout = ListitemAdTitleCreativeBtnLayoutBinding.bind(adTitleCreativeBtnLayout);

      id = R.id.icon_source_layout;
      View iconSourceLayout = rootView.findViewById(id);
      if (iconSourceLayout == null) {
        break missingId;
      }
      // Inner failures of the icon source include throw from its own bind, naming the inner id,
      // before img_logo is looked up.
      ListitemAdIconSourceLayoutBinding binding_iconSourceLayout = ListitemAdIconSourceLayoutBinding.bind(iconSourceLayout);

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      FrameLayout ivListitemVideo = rootView.findViewById(id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      // The compliance binding's bind casts this view to LinearLayout and requires its seven
      // TextViews, so both conditions apply to whatever view carries this id.
      id = R.id.listitem_ad_compliance_layout;
      View listitemAdComplianceLayout = rootView.findViewById(id);
      if (listitemAdComplianceLayout == null) {
        break missingId;
      }
      ListitemAdComplianceLayoutBinding binding_listitemAdComplianceLayout = ListitemAdComplianceLayoutBinding.bind(listitemAdComplianceLayout);

      id = R.id.tv_card_tag;
      TextView tvCardTag = rootView.findViewById(id);
      if (tvCardTag == null) {
        break missingId;
      }

      id = R.id.tv_listitem_ad_desc;
      TextView tvListitemAdDesc = rootView.findViewById(id);
      if (tvListitemAdDesc == null) {
        break missingId;
      }

      // Reached only after seven lookups succeed. For example, with a missing tv_card_tag the
      // description view is never searched, and id names tv_card_tag in the message below.
      return new ListitemAdLargeVideoBinding((RelativeLayout) rootView, binding_adTitleCreativeBtnLayout,
          binding_iconSourceLayout, imgLogo, ivListitemVideo, binding_listitemAdComplianceLayout,
          tvCardTag, tvListitemAdDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
