/*
 * Wraps the order-item row layout, whose top view is a RelativeLayout, holding references to
 * eleven children: one ConstraintLayout, two ImageViews and eight TextViews. Inflation goes
 * through bind, which checks each id in field order and either builds the binding or throws with
 * the name of the first id it could not find; getRoot returns that same RelativeLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowOrderItemViewBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts the incoming root; a layout topped by another view
   * class throws a ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null by construction, like every field below: the private constructor is called only after
   * all eleven lookups succeed.
   */
  @NonNull
  public final ConstraintLayout cartGetOneLy;

  @NonNull
  public final ImageView imgGetOne;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView otherGetOneOp;

  @NonNull
  public final TextView tempNam;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromoteBuyOne;

  @NonNull
  public final TextView tvPromotionPrice;

  @NonNull
  public final TextView tvSkuValue;

  @NonNull
  public final TextView txtGetOnePd;

  /**
   * Adjacent parameters are mostly TextViews, so the argument order in bind must match this list
   * exactly; a swap compiles but binds the wrong view.
   */
  private RowOrderItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cartGetOneLy, @NonNull ImageView imgGetOne,
      @NonNull ImageView imgItem, @NonNull TextView otherGetOneOp, @NonNull TextView tempNam,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvPromoteBuyOne, @NonNull TextView tvPromotionPrice,
      @NonNull TextView tvSkuValue, @NonNull TextView txtGetOnePd) {
    this.rootView = rootView;
    this.cartGetOneLy = cartGetOneLy;
    this.imgGetOne = imgGetOne;
    this.imgItem = imgItem;
    this.otherGetOneOp = otherGetOneOp;
    this.tempNam = tempNam;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvProductName = tvProductName;
    this.tvPromoteBuyOne = tvPromoteBuyOne;
    this.tvPromotionPrice = tvPromotionPrice;
    this.tvSkuValue = tvSkuValue;
    this.txtGetOnePd = txtGetOnePd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into layout params; a
    // container that adds it later supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because attaching there would make it return the
    // parent instead of the row; the separate addView keeps root pointing at the row.
    View root = inflater.inflate(R.layout.row_order_item_view, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The first null lookup breaks here with id still set to it, so with imgItem and tvSkuValue
    // both missing the error names imgItem.
    missingId: {
      id = R.id.cartGetOneLy;
      ConstraintLayout cartGetOneLy = rootView.findViewById(id);
      if (cartGetOneLy == null) {
        break missingId;
      }

      id = R.id.imgGetOne;
      ImageView imgGetOne = rootView.findViewById(id);
      if (imgGetOne == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.otherGetOneOp;
      TextView otherGetOneOp = rootView.findViewById(id);
      if (otherGetOneOp == null) {
        break missingId;
      }

      id = R.id.tempNam;
      TextView tempNam = rootView.findViewById(id);
      if (tempNam == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromoteBuyOne;
      TextView tvPromoteBuyOne = rootView.findViewById(id);
      if (tvPromoteBuyOne == null) {
        break missingId;
      }

      id = R.id.tvPromotionPrice;
      TextView tvPromotionPrice = rootView.findViewById(id);
      if (tvPromotionPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuValue;
      TextView tvSkuValue = rootView.findViewById(id);
      if (tvSkuValue == null) {
        break missingId;
      }

      id = R.id.txtGetOnePd;
      TextView txtGetOnePd = rootView.findViewById(id);
      if (txtGetOnePd == null) {
        break missingId;
      }

      return new RowOrderItemViewBinding((RelativeLayout) rootView, cartGetOneLy, imgGetOne, imgItem,
          otherGetOneOp, tempNam, tvOriginalPrice, tvProductName, tvPromoteBuyOne, tvPromotionPrice,
          tvSkuValue, txtGetOnePd);
    }
    // Resolves the numeric id to its package:id/name form so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
