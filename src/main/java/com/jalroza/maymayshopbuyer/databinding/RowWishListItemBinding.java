/*
 * Inflates row_wish_list_item and binds its RelativeLayout root plus seven children: two
 * ImageViews, a FrameLayout and four TextViews. Both inflate overloads delegate to bind, which
 * resolves each child by id in declaration order and throws a NullPointerException naming the
 * first id that is not found. Instances are immutable holders created only through inflate or
 * bind, since the constructor is private.
 */
package com.jalroza.maymayshopbuyer.databinding;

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

import com.jalroza.maymayshopbuyer.R;

public final class RowWishListItemBinding implements ViewBinding {
  /**
   * Root kept private and returned by getRoot as a RelativeLayout, the type bind casts to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddWishList;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final FrameLayout layoutItemImg;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvPromotePercent;

  private RowWishListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddWishList, @NonNull ImageView ivProduct,
      @NonNull FrameLayout layoutItemImg, @NonNull TextView tvItemName,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPromoPrice,
      @NonNull TextView tvPromotePercent) {
    this.rootView = rootView;
    this.ivAddWishList = ivAddWishList;
    this.ivProduct = ivProduct;
    this.layoutItemImg = layoutItemImg;
    this.tvItemName = tvItemName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPromoPrice = tvPromoPrice;
    this.tvPromotePercent = tvPromotePercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWishListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root view gets no LayoutParams from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWishListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root rather than the
    // parent. Attaching, if requested, is done by addView just below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_wish_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWishListItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before calling findViewById, so when a break exits this block id
    // identifies the missing view. For instance, if tvItemName is absent, the first three lookups
    // succeed, id is R.id.tvItemName, and the later price views are never searched. findViewById
    // also matches the root itself, so a root carrying one of these ids would satisfy that lookup.
    missingId: {
      id = R.id.ivAddWishList;
      ImageView ivAddWishList = rootView.findViewById(id);
      if (ivAddWishList == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layoutItemImg;
      FrameLayout layoutItemImg = rootView.findViewById(id);
      if (layoutItemImg == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoPrice;
      TextView tvPromoPrice = rootView.findViewById(id);
      if (tvPromoPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotePercent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all seven lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than the missing-id message.
      return new RowWishListItemBinding((RelativeLayout) rootView, ivAddWishList, ivProduct,
          layoutItemImg, tvItemName, tvOriginalPrice, tvPromoPrice, tvPromotePercent);
    }
    // Converts the id into its resource name so the message reads by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
