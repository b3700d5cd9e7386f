/*
 * Exposes the six views of the layout_backpress layout under a RelativeLayout root: three
 * ImageViews, an inner RelativeLayout and two TextViews. The inflate overloads create the view
 * tree and defer to bind. bind looks up each view by id in a fixed order and either returns an
 * object whose six fields are all non-null or throws a NullPointerException naming the first id it
 * could not find. Instances hold nothing but these final references.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class LayoutBackpressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgCart;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout layoutCartPD;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvProductDetailTitle;

  private LayoutBackpressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView imgCart, @NonNull ImageView ivShare,
      @NonNull RelativeLayout layoutCartPD, @NonNull TextView tvCartCount,
      @NonNull TextView tvProductDetailTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgCart = imgCart;
    this.ivShare = ivShare;
    this.layoutCartPD = layoutCartPD;
    this.tvCartCount = tvCartCount;
    this.tvProductDetailTitle = tvProductDetailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackpressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackpressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind then casts;
    // attaching is done afterwards through addView, only when asked.
    View root = inflater.inflate(R.layout.layout_backpress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackpressBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.iconBack;
      ImageView iconBack = rootView.findViewById(id);
      if (iconBack == null) {
        break missingId;
      }

      // The field imgCart is filled from the id img_cart, so a layout edit must keep that id or
      // bind throws.
      id = R.id.img_cart;
      ImageView imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutCartPD;
      RelativeLayout layoutCartPD = rootView.findViewById(id);
      if (layoutCartPD == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvProductDetailTitle;
      TextView tvProductDetailTitle = rootView.findViewById(id);
      if (tvProductDetailTitle == null) {
        break missingId;
      }

      // The passed view itself, not a descendant, must be a RelativeLayout, or this cast throws
      // ClassCastException instead of returning.
      return new LayoutBackpressBinding((RelativeLayout) rootView, iconBack, imgCart, ivShare,
          layoutCartPD, tvCartCount, tvProductDetailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
