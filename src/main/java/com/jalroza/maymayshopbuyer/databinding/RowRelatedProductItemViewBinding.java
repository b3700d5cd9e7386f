/*
 * Gives typed access to the five children of row_related_product_item_view: an image and four text
 * views for cost, name, promote percent and promotion price, under a ConstraintLayout root. The
 * inflate overloads build the tree and pass its root to bind. bind resolves the ids in a fixed
 * order and returns a complete instance, or throws NullPointerException naming the first id that
 * is not found.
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

public final class RowRelatedProductItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgProductByRC;

  @NonNull
  public final TextView tvProductCostByRC;

  @NonNull
  public final TextView tvProductNameByRC;

  @NonNull
  public final TextView tvPromotePercent;

  @NonNull
  public final TextView tvPromotionPriceByRC;

  private RowRelatedProductItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgProductByRC, @NonNull TextView tvProductCostByRC,
      @NonNull TextView tvProductNameByRC, @NonNull TextView tvPromotePercent,
      @NonNull TextView tvPromotionPriceByRC) {
    this.rootView = rootView;
    this.imgProductByRC = imgProductByRC;
    this.tvProductCostByRC = tvProductCostByRC;
    this.tvProductNameByRC = tvProductNameByRC;
    this.tvPromotePercent = tvPromotePercent;
    this.tvPromotionPriceByRC = tvPromotionPriceByRC;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRelatedProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attach, so the inflated root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRelatedProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row's root, which is what bind must
    // search. The optional addView then does the attaching.
    View root = inflater.inflate(R.layout.row_related_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRelatedProductItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it holding the failing id. For
      // example, a missing tvProductNameByRC is reported after the first two lookups have
      // succeeded.
      id = R.id.imgProductByRC;
      ImageView imgProductByRC = rootView.findViewById(id);
      if (imgProductByRC == null) {
        break missingId;
      }

      id = R.id.tvProductCostByRC;
      TextView tvProductCostByRC = rootView.findViewById(id);
      if (tvProductCostByRC == null) {
        break missingId;
      }

      id = R.id.tvProductNameByRC;
      TextView tvProductNameByRC = rootView.findViewById(id);
      if (tvProductNameByRC == null) {
        break missingId;
      }

      // This looks up the same R.id.tv_promote_percent used by RowProductItemViewBinding. Renaming
      // that id in one layout therefore affects lookups in both bindings.
      id = R.id.tv_promote_percent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      id = R.id.tvPromotionPriceByRC;
      TextView tvPromotionPriceByRC = rootView.findViewById(id);
      if (tvPromotionPriceByRC == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException instead
      // of reporting a missing id.
      return new RowRelatedProductItemViewBinding((ConstraintLayout) rootView, imgProductByRC,
          tvProductCostByRC, tvProductNameByRC, tvPromotePercent, tvPromotionPriceByRC);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
