/*
 * Wraps an inflated row_landing_each_category_item layout: a ConstraintLayout root plus seven
 * required children, among them a CardView and a nested ConstraintLayout, all held in final
 * fields. Both inflate overloads feed bind. bind checks the seven ids in order and builds the
 * binding only when every one is found; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. Field names follow the ids in camel case, so
 * card_each_categories becomes cardEachCategories and layout_price becomes layoutPrice.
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

public final class RowLandingEachCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardEachCategories;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final ConstraintLayout layoutPrice;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  @NonNull
  public final TextView tvOriginalItemPrice;

  @NonNull
  public final TextView tvPromotePercent;

  /**
   * Private; bind is the only caller, and only after all seven lookups return non-null views.
   */
  private RowLandingEachCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardEachCategories, @NonNull ImageView ivItem,
      @NonNull ConstraintLayout layoutPrice, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice, @NonNull TextView tvOriginalItemPrice,
      @NonNull TextView tvPromotePercent) {
    this.rootView = rootView;
    this.cardEachCategories = cardEachCategories;
    this.ivItem = ivItem;
    this.layoutPrice = layoutPrice;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvOriginalItemPrice = tvOriginalItemPrice;
    this.tvPromotePercent = tvPromotePercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLandingEachCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLandingEachCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_landing_each_category_item, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLandingEachCategoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break anywhere here skips the remaining lookups and the return, leaving id as the first
    // one that failed.
    missingId: {
      id = R.id.card_each_categories;
      CardView cardEachCategories = rootView.findViewById(id);
      if (cardEachCategories == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // layout_price is also used by RowLandingNewItemBinding; findViewById returns the first
      // match in this tree, so a second view with the same id deeper down would not be the one
      // bound.
      id = R.id.layout_price;
      ConstraintLayout layoutPrice = rootView.findViewById(id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = rootView.findViewById(id);
      if (tvItemPrice == null) {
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

      return new RowLandingEachCategoryItemBinding((ConstraintLayout) rootView, cardEachCategories,
          ivItem, layoutPrice, tvItemName, tvItemPrice, tvOriginalItemPrice, tvPromotePercent);
    }
    // With only tvPromotePercent missing, for example, the break happens after six successful
    // lookups and the message names tvPromotePercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
