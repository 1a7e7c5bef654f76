/*
 * Gives typed access to the seven TextViews of the listitem_ad_compliance_layout layout under its
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. Bind is the
 * only caller of the private constructor, so every public field of an instance is non-null. The
 * large picture and large video bindings in this package call bind directly on an already inflated
 * child view to wrap it as a nested binding.
 */
package com.mz.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mz.common.R;

public final class ListitemAdComplianceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final TextView developername;

  @NonNull
  public final TextView functionDescUrl;

  @NonNull
  public final TextView permissionlist;

  @NonNull
  public final TextView permissionurl;

  @NonNull
  public final TextView privacyurl;

  private ListitemAdComplianceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appname, @NonNull TextView appversion, @NonNull TextView developername,
      @NonNull TextView functionDescUrl, @NonNull TextView permissionlist,
      @NonNull TextView permissionurl, @NonNull TextView privacyurl) {
    this.rootView = rootView;
    this.appname = appname;
    this.appversion = appversion;
    this.developername = developername;
    this.functionDescUrl = functionDescUrl;
    this.permissionlist = permissionlist;
    this.permissionurl = permissionurl;
    this.privacyurl = privacyurl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own layout_* attributes have no container to be resolved
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAdComplianceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. Attaching is done by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.listitem_ad_compliance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAdComplianceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id.
    // Lookups run in a fixed order, so the first absent view is the one reported.
    missingId: {
      id = R.id.appname;
      TextView appname = rootView.findViewById(id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = rootView.findViewById(id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.developername;
      TextView developername = rootView.findViewById(id);
      if (developername == null) {
        break missingId;
      }

      id = R.id.function_desc_url;
      TextView functionDescUrl = rootView.findViewById(id);
      if (functionDescUrl == null) {
        break missingId;
      }

      id = R.id.permissionlist;
      TextView permissionlist = rootView.findViewById(id);
      if (permissionlist == null) {
        break missingId;
      }

      id = R.id.permissionurl;
      TextView permissionurl = rootView.findViewById(id);
      if (permissionurl == null) {
        break missingId;
      }

      id = R.id.privacyurl;
      TextView privacyurl = rootView.findViewById(id);
      if (privacyurl == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ListitemAdComplianceLayoutBinding((LinearLayout) rootView, appname, appversion,
          developername, functionDescUrl, permissionlist, permissionurl, privacyurl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
