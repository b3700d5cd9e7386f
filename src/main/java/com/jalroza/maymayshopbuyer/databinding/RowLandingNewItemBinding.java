/*
 * Wraps an inflated row_landing_new_item layout: a ConstraintLayout root with seven required
 * children, a CardView, an ImageView, a nested ConstraintLayout and four TextViews, in final
 * fields. Its shape matches RowLandingEachCategoryItemBinding and it reuses the layout_price,
 * tvOriginalItemPrice and tvPromotePercent ids. It inflates a different layout, though, and looks
 * up card_promo, ivNewItem, tvNewItemName and tvNewItemPrice in place of that class's other ids.
 * inflate hands the tree to bind, which throws a NullPointerException naming the first absent id.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowLandingNewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardPromo;

  @NonNull
  public final ImageView ivNewItem;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final TextView tvNewItemName;

  @NonNull
  public final TextView tvNewItemPrice;

  @NonNull
  public final TextView tvOriginalItemPrice;

  @NonNull
  public final TextView tvPromotePercent;

  /**
   * Private, called only from bind once every field has a view.
   */
  private RowLandingNewItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardPromo,
      @NonNull ImageView ivNewItem, @NonNull ConstraintLayout layoutPrice,
      @NonNull TextView tvNewItemName, @NonNull TextView tvNewItemPrice,
      @NonNull TextView tvOriginalItemPrice, @NonNull TextView tvPromotePercent) {
    this.rootView = rootView;
    this.cardPromo = cardPromo;
    this.ivNewItem = ivNewItem;
    this.layoutPrice = layoutPrice;
    this.tvNewItemName = tvNewItemName;
    this.tvNewItemPrice = tvNewItemPrice;
    this.tvOriginalItemPrice = tvOriginalItemPrice;
    this.tvPromotePercent = tvPromotePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLandingNewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLandingNewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching keeps the return value as the row root while still
    // giving it LayoutParams that fit parent.
    View root = inflater.inflate(R.layout.row_landing_new_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLandingNewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Ids are checked in field order; the first null breaks out with id still set to it.
    missingId: {
      id = R.id.card_promo;
      CardView cardPromo = rootView.findViewById(id);
      if (cardPromo == null) {
        break missingId;
      }

      id = R.id.ivNewItem;
      ImageView ivNewItem = rootView.findViewById(id);
      if (ivNewItem == null) {
        break missingId;
      }

      id = R.id.layout_price;
      ConstraintLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvNewItemName;
      TextView tvNewItemName = rootView.findViewById(id);
      if (tvNewItemName == null) {
        break missingId;
      }

      id = R.id.tvNewItemPrice;
      TextView tvNewItemPrice = rootView.findViewById(id);
      if (tvNewItemPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalItemPrice;
      TextView tvOriginalItemPrice = rootView.findViewById(id);
      if (tvOriginalItemPrice == null) {
        break missingId;
      }

      id = R.id.tvPromotePercent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after all seven
      // lookups have already succeeded.
      return new RowLandingNewItemBinding((ConstraintLayout) rootView, cardPromo, ivNewItem,
          layoutPrice, tvNewItemName, tvNewItemPrice, tvOriginalItemPrice, tvPromotePercent);
    }
    // If card_promo is absent the very first lookup breaks, so the message names card_promo even
    // when other ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
