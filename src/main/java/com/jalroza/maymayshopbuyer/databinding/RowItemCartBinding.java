/*
 * Wraps an inflated row_item_cart layout: a RelativeLayout root and 26 required child views held
 * in public final fields, so calling code reads each view from a field instead of repeating
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves every
 * child by id once, then either passes all of them to the private constructor or throws a
 * NullPointerException naming the first id it could not find. Nothing changes after construction,
 * and getRoot returns the very view that bind was given.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowItemCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its RelativeLayout type comes from the cast in
   * bind, so a layout whose top element is another type cannot produce an instance.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDecrease;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnIncrease;

  @NonNull
  public final ImageView btnclose;

  @NonNull
  public final LinearLayout cartGetOneLy;

  @NonNull
  public final ImageView iconErr;

  @NonNull
  public final ImageView imgGetOne;

  @NonNull
  public final LinearLayout itemlayout;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutCount;

  @NonNull
  public final FrameLayout layoutItemCart;

  @NonNull
  public final RelativeLayout layoutItemContainer;

  @NonNull
  public final ConstraintLayout layoutoutofstock;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPromoteBuyOne;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvVariation;

  @NonNull
  public final TextView txtGetOnePd;

  @NonNull
  public final TextView txtOutofSTOCK;

  @NonNull
  public final TextView txtOutofStock1;

  @NonNull
  public final TextView txtOutofStock2;

  @NonNull
  public final TextView txtStockLeft;

  /**
   * Declared as plain View because bind asks only for the View type here, so callers get no
   * subclass methods without their own cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewProductDetail;

  private RowItemCartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDecrease,
      @NonNull ImageView btnDelete, @NonNull ImageView btnIncrease, @NonNull ImageView btnclose,
      @NonNull LinearLayout cartGetOneLy, @NonNull ImageView iconErr, @NonNull ImageView imgGetOne,
      @NonNull LinearLayout itemlayout, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout layoutCount, @NonNull FrameLayout layoutItemCart,
      @NonNull RelativeLayout layoutItemContainer, @NonNull ConstraintLayout layoutoutofstock,
      @NonNull TextView tvAttribute, @NonNull TextView tvName, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPromoteBuyOne, @NonNull TextView tvQty, @NonNull TextView tvVariation,
      @NonNull TextView txtGetOnePd, @NonNull TextView txtOutofSTOCK,
      @NonNull TextView txtOutofStock1, @NonNull TextView txtOutofStock2,
      @NonNull TextView txtStockLeft, @NonNull View view,
      @NonNull LinearLayout viewProductDetail) {
    this.rootView = rootView;
    this.btnDecrease = btnDecrease;
    this.btnDelete = btnDelete;
    this.btnIncrease = btnIncrease;
    this.btnclose = btnclose;
    this.cartGetOneLy = cartGetOneLy;
    this.iconErr = iconErr;
    this.imgGetOne = imgGetOne;
    this.itemlayout = itemlayout;
    this.ivPhoto = ivPhoto;
    this.layoutCount = layoutCount;
    this.layoutItemCart = layoutItemCart;
    this.layoutItemContainer = layoutItemContainer;
    this.layoutoutofstock = layoutoutofstock;
    this.tvAttribute = tvAttribute;
    this.tvName = tvName;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPromoteBuyOne = tvPromoteBuyOne;
    this.tvQty = tvQty;
    this.tvVariation = tvVariation;
    this.txtGetOnePd = txtGetOnePd;
    this.txtOutofSTOCK = txtOutofSTOCK;
    this.txtOutofStock1 = txtOutofStock1;
    this.txtOutofStock2 = txtOutofStock2;
    this.txtStockLeft = txtStockLeft;
    this.view = view;
    this.viewProductDetail = viewProductDetail;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes have no container to build
   * LayoutParams from; use the three-argument form when the parent is known.
   */
  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build fitting LayoutParams for the root, but
    // attaching is left to the next step so that the returned view is the row root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.row_item_cart, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout that lacks any expected id fails here at
    // inflate time rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static RowItemCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A labeled block replaces nested ifs: any break lands after the block with id still set to
    // the lookup that failed, and the normal path leaves through the return inside.
    missingId: {
      id = R.id.btnDecrease;
      // findViewById searches rootView and all its descendants and returns null when no view
      // carries the id.
      ImageView btnDecrease = rootView.findViewById(id);
      if (btnDecrease == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnIncrease;
      ImageView btnIncrease = rootView.findViewById(id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btnclose;
      ImageView btnclose = rootView.findViewById(id);
      if (btnclose == null) {
        break missingId;
      }

      id = R.id.cartGetOneLy;
      LinearLayout cartGetOneLy = rootView.findViewById(id);
      if (cartGetOneLy == null) {
        break missingId;
      }

      id = R.id.icon_err;
      ImageView iconErr = rootView.findViewById(id);
      if (iconErr == null) {
        break missingId;
      }

      id = R.id.imgGetOne;
      ImageView imgGetOne = rootView.findViewById(id);
      if (imgGetOne == null) {
        break missingId;
      }

      id = R.id.itemlayout;
      LinearLayout itemlayout = rootView.findViewById(id);
      if (itemlayout == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      LinearLayout layoutCount = rootView.findViewById(id);
      if (layoutCount == null) {
        break missingId;
      }

      id = R.id.layoutItemCart;
      FrameLayout layoutItemCart = rootView.findViewById(id);
      if (layoutItemCart == null) {
        break missingId;
      }

      id = R.id.layoutItemContainer;
      RelativeLayout layoutItemContainer = rootView.findViewById(id);
      if (layoutItemContainer == null) {
        break missingId;
      }

      id = R.id.layoutoutofstock;
      ConstraintLayout layoutoutofstock = rootView.findViewById(id);
      if (layoutoutofstock == null) {
        break missingId;
      }

      id = R.id.tvAttribute;
      TextView tvAttribute = rootView.findViewById(id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoteBuyOne;
      TextView tvPromoteBuyOne = rootView.findViewById(id);
      if (tvPromoteBuyOne == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = rootView.findViewById(id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvVariation;
      TextView tvVariation = rootView.findViewById(id);
      if (tvVariation == null) {
        break missingId;
      }

      id = R.id.txtGetOnePd;
      TextView txtGetOnePd = rootView.findViewById(id);
      if (txtGetOnePd == null) {
        break missingId;
      }

      id = R.id.txtOutofSTOCK;
      TextView txtOutofSTOCK = rootView.findViewById(id);
      if (txtOutofSTOCK == null) {
        break missingId;
      }

      id = R.id.txtOutofStock1;
      TextView txtOutofStock1 = rootView.findViewById(id);
      if (txtOutofStock1 == null) {
        break missingId;
      }

      id = R.id.txtOutofStock2;
      TextView txtOutofStock2 = rootView.findViewById(id);
      if (txtOutofStock2 == null) {
        break missingId;
      }

      id = R.id.txtStockLeft;
      TextView txtStockLeft = rootView.findViewById(id);
      if (txtStockLeft == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_product_detail;
      LinearLayout viewProductDetail = rootView.findViewById(id);
      if (viewProductDetail == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast then throws ClassCastException if the
      // given root is not a RelativeLayout, so bind must receive the top view of this layout.
      return new RowItemCartBinding((RelativeLayout) rootView, btnDecrease, btnDelete, btnIncrease,
          btnclose, cartGetOneLy, iconErr, imgGetOne, itemlayout, ivPhoto, layoutCount,
          layoutItemCart, layoutItemContainer, layoutoutofstock, tvAttribute, tvName,
          tvOriginalPrice, tvPromoteBuyOne, tvQty, tvVariation, txtGetOnePd, txtOutofSTOCK,
          txtOutofStock1, txtOutofStock2, txtStockLeft, view, viewProductDetail);
    }
    // For example, if btnDecrease and btnDelete are found but btnIncrease is not, id still holds
    // R.id.btnIncrease here and the remaining lookups never ran. getResourceName turns that int
    // into the package:id/btnIncrease form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
