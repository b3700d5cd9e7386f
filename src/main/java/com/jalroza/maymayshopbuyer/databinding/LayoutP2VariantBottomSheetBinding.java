/*
 * Binds layout_p2_variant_bottom_sheet, whose root is a NestedScrollView, to 31 view fields. These
 * are TextViews and ImageViews, an EditText, two inner RelativeLayouts, and four numbered sets of
 * a LinearLayout, a RecyclerView and a TextView. inflate builds the tree and calls bind. bind
 * looks up all 31 ids in one fixed order and constructs the binding only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. The references never change after
 * construction; callers read them and attach any behavior themselves.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class LayoutP2VariantBottomSheetBinding implements ViewBinding {
  /**
   * Private; getRoot hands it out typed as NestedScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as TextView, so the layout must hold a TextView or a subclass under this id, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView BtnAddToCart;

  @NonNull
  public final TextView BtnBuyNow;

  /**
   * This ImageView and btnCountReduceP2 come back with no listeners; any click handling is set by
   * the caller.
   */
  @NonNull
  public final ImageView btnCountIncreaseP2;

  @NonNull
  public final ImageView btnCountReduceP2;

  /**
   * An EditText holds editable text, not a number, so turning its content into a count, and
   * handling empty or non-numeric input, is up to the caller.
   */
  @NonNull
  public final EditText etItemCount;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconCart1P2;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final RelativeLayout layoutAddToCartP2;

  @NonNull
  public final RelativeLayout layoutBuyNow;

  /**
   * layoutVariant1 to layoutVariant4 are numbered alongside rvVariantN and tvVariantN; bind
   * requires all four of each kind to be present in the layout.
   */
  @NonNull
  public final LinearLayout layoutVariant1;

  @NonNull
  public final LinearLayout layoutVariant2;

  @NonNull
  public final LinearLayout layoutVariant3;

  @NonNull
  public final LinearLayout layoutVariant4;

  /**
   * This class only looks the RecyclerViews up; it sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView rvVariant1;

  @NonNull
  public final RecyclerView rvVariant2;

  @NonNull
  public final RecyclerView rvVariant3;

  @NonNull
  public final RecyclerView rvVariant4;

  @NonNull
  public final TextView tvAvailableQty;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvOriginalPriceVSheet;

  @NonNull
  public final TextView tvPromoPriceVSheet;

  @NonNull
  public final TextView tvSelectV1;

  @NonNull
  public final TextView tvSelectV2;

  @NonNull
  public final TextView tvSelectV3;

  @NonNull
  public final TextView tvTitleVariation;

  @NonNull
  public final TextView tvVariant1;

  @NonNull
  public final TextView tvVariant2;

  @NonNull
  public final TextView tvVariant3;

  @NonNull
  public final TextView tvVariant4;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after all 31
   * lookups returned non-null views.
   */
  private LayoutP2VariantBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView BtnAddToCart, @NonNull TextView BtnBuyNow,
      @NonNull ImageView btnCountIncreaseP2, @NonNull ImageView btnCountReduceP2,
      @NonNull EditText etItemCount, @NonNull ImageView iconCart, @NonNull ImageView iconCart1P2,
      @NonNull ImageView ivCart, @NonNull ImageView ivItem,
      @NonNull RelativeLayout layoutAddToCartP2, @NonNull RelativeLayout layoutBuyNow,
      @NonNull LinearLayout layoutVariant1, @NonNull LinearLayout layoutVariant2,
      @NonNull LinearLayout layoutVariant3, @NonNull LinearLayout layoutVariant4,
      @NonNull RecyclerView rvVariant1, @NonNull RecyclerView rvVariant2,
      @NonNull RecyclerView rvVariant3, @NonNull RecyclerView rvVariant4,
      @NonNull TextView tvAvailableQty, @NonNull TextView tvItemName,
      @NonNull TextView tvOriginalPriceVSheet, @NonNull TextView tvPromoPriceVSheet,
      @NonNull TextView tvSelectV1, @NonNull TextView tvSelectV2, @NonNull TextView tvSelectV3,
      @NonNull TextView tvTitleVariation, @NonNull TextView tvVariant1,
      @NonNull TextView tvVariant2, @NonNull TextView tvVariant3, @NonNull TextView tvVariant4) {
    this.rootView = rootView;
    this.BtnAddToCart = BtnAddToCart;
    this.BtnBuyNow = BtnBuyNow;
    this.btnCountIncreaseP2 = btnCountIncreaseP2;
    this.btnCountReduceP2 = btnCountReduceP2;
    this.etItemCount = etItemCount;
    this.iconCart = iconCart;
    this.iconCart1P2 = iconCart1P2;
    this.ivCart = ivCart;
    this.ivItem = ivItem;
    this.layoutAddToCartP2 = layoutAddToCartP2;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutVariant1 = layoutVariant1;
    this.layoutVariant2 = layoutVariant2;
    this.layoutVariant3 = layoutVariant3;
    this.layoutVariant4 = layoutVariant4;
    this.rvVariant1 = rvVariant1;
    this.rvVariant2 = rvVariant2;
    this.rvVariant3 = rvVariant3;
    this.rvVariant4 = rvVariant4;
    this.tvAvailableQty = tvAvailableQty;
    this.tvItemName = tvItemName;
    this.tvOriginalPriceVSheet = tvOriginalPriceVSheet;
    this.tvPromoPriceVSheet = tvPromoPriceVSheet;
    this.tvSelectV1 = tvSelectV1;
    this.tvSelectV2 = tvSelectV2;
    this.tvSelectV3 = tvSelectV3;
    this.tvTitleVariation = tvTitleVariation;
    this.tvVariant1 = tvVariant1;
    this.tvVariant2 = tvVariant2;
    this.tvVariant3 = tvVariant3;
    this.tvVariant4 = tvVariant4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutP2VariantBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutP2VariantBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own NestedScrollView, which
    // bind casts; if the inflater attached it, the returned view would be parent instead.
    View root = inflater.inflate(R.layout.layout_p2_variant_bottom_sheet, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutP2VariantBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // Thirty-one lookups follow, one per field, each setting id before searching so that a break
    // leaves id pointing at the view that was not found. findViewById searches rootView and its
    // descendants, so a view nested anywhere below the root is accepted.
    missingId: {
      id = R.id.BtnAddToCart;
      // findViewById is generic, so a view of another class under this id throws
      // ClassCastException at this assignment rather than being reported as missing.
      TextView BtnAddToCart = rootView.findViewById(id);
      if (BtnAddToCart == null) {
        break missingId;
      }

      id = R.id.BtnBuyNow;
      TextView BtnBuyNow = rootView.findViewById(id);
      if (BtnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnCountIncreaseP2;
      ImageView btnCountIncreaseP2 = rootView.findViewById(id);
      if (btnCountIncreaseP2 == null) {
        break missingId;
      }

      id = R.id.btnCountReduceP2;
      ImageView btnCountReduceP2 = rootView.findViewById(id);
      if (btnCountReduceP2 == null) {
        break missingId;
      }

      id = R.id.etItemCount;
      EditText etItemCount = rootView.findViewById(id);
      if (etItemCount == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.iconCart1P2;
      ImageView iconCart1P2 = rootView.findViewById(id);
      if (iconCart1P2 == null) {
        break missingId;
      }

      // The order of checks decides the message: iconCart is searched before ivCart, so if both
      // are absent, id is still R.id.iconCart when the block is left and the message names
      // iconCart.
      id = R.id.ivCart;
      ImageView ivCart = rootView.findViewById(id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivItem;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.layoutAddToCartP2;
      RelativeLayout layoutAddToCartP2 = rootView.findViewById(id);
      if (layoutAddToCartP2 == null) {
        break missingId;
      }

      id = R.id.layoutBuyNow;
      RelativeLayout layoutBuyNow = rootView.findViewById(id);
      if (layoutBuyNow == null) {
        break missingId;
      }

      id = R.id.layoutVariant1;
      LinearLayout layoutVariant1 = rootView.findViewById(id);
      if (layoutVariant1 == null) {
        break missingId;
      }

      id = R.id.layoutVariant2;
      LinearLayout layoutVariant2 = rootView.findViewById(id);
      if (layoutVariant2 == null) {
        break missingId;
      }

      id = R.id.layoutVariant3;
      LinearLayout layoutVariant3 = rootView.findViewById(id);
      if (layoutVariant3 == null) {
        break missingId;
      }

      id = R.id.layoutVariant4;
      LinearLayout layoutVariant4 = rootView.findViewById(id);
      if (layoutVariant4 == null) {
        break missingId;
      }

      id = R.id.rvVariant1;
      RecyclerView rvVariant1 = rootView.findViewById(id);
      if (rvVariant1 == null) {
        break missingId;
      }

      id = R.id.rvVariant2;
      RecyclerView rvVariant2 = rootView.findViewById(id);
      if (rvVariant2 == null) {
        break missingId;
      }

      id = R.id.rvVariant3;
      RecyclerView rvVariant3 = rootView.findViewById(id);
      if (rvVariant3 == null) {
        break missingId;
      }

      id = R.id.rvVariant4;
      RecyclerView rvVariant4 = rootView.findViewById(id);
      if (rvVariant4 == null) {
        break missingId;
      }

      id = R.id.tvAvailableQty;
      TextView tvAvailableQty = rootView.findViewById(id);
      if (tvAvailableQty == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = rootView.findViewById(id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPriceVSheet;
      TextView tvOriginalPriceVSheet = rootView.findViewById(id);
      if (tvOriginalPriceVSheet == null) {
        break missingId;
      }

      id = R.id.tvPromoPriceVSheet;
      TextView tvPromoPriceVSheet = rootView.findViewById(id);
      if (tvPromoPriceVSheet == null) {
        break missingId;
      }

      id = R.id.tvSelectV1;
      TextView tvSelectV1 = rootView.findViewById(id);
      if (tvSelectV1 == null) {
        break missingId;
      }

      id = R.id.tvSelectV2;
      TextView tvSelectV2 = rootView.findViewById(id);
      if (tvSelectV2 == null) {
        break missingId;
      }

      id = R.id.tvSelectV3;
      TextView tvSelectV3 = rootView.findViewById(id);
      if (tvSelectV3 == null) {
        break missingId;
      }

      id = R.id.tvTitleVariation;
      TextView tvTitleVariation = rootView.findViewById(id);
      if (tvTitleVariation == null) {
        break missingId;
      }

      id = R.id.tvVariant1;
      TextView tvVariant1 = rootView.findViewById(id);
      if (tvVariant1 == null) {
        break missingId;
      }

      id = R.id.tvVariant2;
      TextView tvVariant2 = rootView.findViewById(id);
      if (tvVariant2 == null) {
        break missingId;
      }

      id = R.id.tvVariant3;
      TextView tvVariant3 = rootView.findViewById(id);
      if (tvVariant3 == null) {
        break missingId;
      }

      id = R.id.tvVariant4;
      TextView tvVariant4 = rootView.findViewById(id);
      if (tvVariant4 == null) {
        break missingId;
      }

      // The root itself must be a NestedScrollView, or this cast throws ClassCastException after
      // all lookups succeeded.
      return new LayoutP2VariantBottomSheetBinding((NestedScrollView) rootView, BtnAddToCart,
          BtnBuyNow, btnCountIncreaseP2, btnCountReduceP2, etItemCount, iconCart, iconCart1P2,
          ivCart, ivItem, layoutAddToCartP2, layoutBuyNow, layoutVariant1, layoutVariant2,
          layoutVariant3, layoutVariant4, rvVariant1, rvVariant2, rvVariant3, rvVariant4,
          tvAvailableQty, tvItemName, tvOriginalPriceVSheet, tvPromoPriceVSheet, tvSelectV1,
          tvSelectV2, tvSelectV3, tvTitleVariation, tvVariant1, tvVariant2, tvVariant3, tvVariant4);
    }
    // getResourceName gives the id's package:type/entry form, so the message shows a readable name
    // such as one ending in id/tvVariant4 instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
