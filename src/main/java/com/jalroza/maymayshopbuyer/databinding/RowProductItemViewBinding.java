/*
 * Gives typed access to the five child views of the row_product_item_view layout: one product
 * image and four text views for the name, original price, promo price and promote percent. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id
 * and either returns an instance with every field set or throws, naming the first id it could not
 * find. Fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowProductItemViewBinding implements ViewBinding {
  /**
   * The layout's root, which is the same object bind received, cast to ConstraintLayout and
   * returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPromoPrice;

  @NonNull
  public final TextView tvPromotePercent;

  private RowProductItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivProduct,
      @NonNull TextView tvItemName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPromoPrice, @NonNull TextView tvPromotePercent) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvItemName = tvItemName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPromoPrice = tvPromoPrice;
    this.tvPromotePercent = tvPromotePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the layout's own root. Passing true to inflate would return the parent instead, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.row_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProductItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in this fixed order, and id is reassigned before each one, so after a
      // break it holds exactly the failing id. For example, if tv_item_name is absent, the error
      // names tv_item_name even though iv_product was found.
      id = R.id.iv_product;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_promo_price;
      TextView tvPromoPrice = rootView.findViewById(id);
      if (tvPromoPrice == null) {
        break missingId;
      }

      id = R.id.tv_promote_percent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException rather than the missing-view error.
      return new RowProductItemViewBinding((ConstraintLayout) rootView, ivProduct, tvItemName,
          tvOriginalPrice, tvPromoPrice, tvPromotePercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
