/*
 * Binds the view_pos_total_price layout, a LinearLayout whose eight TextViews form four pairs
 * named delivery, discount, tax and total, each with a plain view and a Price view. inflate
 * creates the view tree and passes it to bind. bind resolves the eight ids in a fixed order and
 * builds the binding only when every one exists. No formatting or arithmetic happens here; callers
 * set the text on these fields themselves.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ViewPosTotalPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each pair comes from two separate ids, for example tvPosTax and tvPosTaxPrice. Setting text on
   * one view leaves the other unchanged.
   */
  @NonNull
  public final TextView tvPosDelivery;

  @NonNull
  public final TextView tvPosDeliveryPrice;

  @NonNull
  public final TextView tvPosDiscount;

  @NonNull
  public final TextView tvPosDiscountPrice;

  @NonNull
  public final TextView tvPosTax;

  @NonNull
  public final TextView tvPosTaxPrice;

  @NonNull
  public final TextView tvPosTotal;

  @NonNull
  public final TextView tvPosTotalPrice;

  private ViewPosTotalPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPosDelivery,
      @NonNull TextView tvPosDeliveryPrice, @NonNull TextView tvPosDiscount,
      @NonNull TextView tvPosDiscountPrice, @NonNull TextView tvPosTax,
      @NonNull TextView tvPosTaxPrice, @NonNull TextView tvPosTotal,
      @NonNull TextView tvPosTotalPrice) {
    this.rootView = rootView;
    this.tvPosDelivery = tvPosDelivery;
    this.tvPosDeliveryPrice = tvPosDeliveryPrice;
    this.tvPosDiscount = tvPosDiscount;
    this.tvPosDiscountPrice = tvPosDiscountPrice;
    this.tvPosTax = tvPosTax;
    this.tvPosTaxPrice = tvPosTaxPrice;
    this.tvPosTotal = tvPosTotal;
    this.tvPosTotalPrice = tvPosTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosTotalPriceBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling inflate(inflater, null, false). The result is detached, and the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosTotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so bind gets the layout root rather
    // than the parent. The parent only supplies layout params and must be non-null when attaching.
    View root = inflater.inflate(R.layout.view_pos_total_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosTotalPriceBinding bind(@NonNull View rootView) {
    int id;
    // If both tv_pos_tax and tv_pos_total were missing, id would stay at tv_pos_tax because that
    // lookup comes first. The thrown message would then name only that view.
    missingId: {
      id = R.id.tv_pos_delivery;
      TextView tvPosDelivery = rootView.findViewById(id);
      if (tvPosDelivery == null) {
        break missingId;
      }

      id = R.id.tv_pos_deliveryPrice;
      TextView tvPosDeliveryPrice = rootView.findViewById(id);
      if (tvPosDeliveryPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_discount;
      TextView tvPosDiscount = rootView.findViewById(id);
      if (tvPosDiscount == null) {
        break missingId;
      }

      id = R.id.tv_pos_discountPrice;
      TextView tvPosDiscountPrice = rootView.findViewById(id);
      if (tvPosDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_tax;
      TextView tvPosTax = rootView.findViewById(id);
      if (tvPosTax == null) {
        break missingId;
      }

      id = R.id.tv_pos_taxPrice;
      TextView tvPosTaxPrice = rootView.findViewById(id);
      if (tvPosTaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_pos_total;
      TextView tvPosTotal = rootView.findViewById(id);
      if (tvPosTotal == null) {
        break missingId;
      }

      id = R.id.tv_pos_totalPrice;
      TextView tvPosTotalPrice = rootView.findViewById(id);
      if (tvPosTotalPrice == null) {
        break missingId;
      }

      // All eight lookups have returned non-null by this point. The root is cast to LinearLayout,
      // so a different root type in the layout throws ClassCastException here rather than the
      // missing-id error.
      return new ViewPosTotalPriceBinding((LinearLayout) rootView, tvPosDelivery, tvPosDeliveryPrice,
          tvPosDiscount, tvPosDiscountPrice, tvPosTax, tvPosTaxPrice, tvPosTotal, tvPosTotalPrice);
    }
    // getResourceName maps the remembered numeric id back to its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
