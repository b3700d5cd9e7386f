/*
 * Wraps the order-history row layout, whose top view is a CardView, and holds direct references to
 * eighteen of its child views so callers need no repeated id lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind finds every child by id beneath the root and either
 * constructs the binding or throws, naming the first id it could not find. The binding keeps no
 * state beyond these references, all fixed at construction, and getRoot returns the same view that
 * bind received.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowOrderHistoryListBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the incoming root to it; a layout whose top element is
   * some other class fails with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Every public view field is final and assigned only in the private constructor, which bind
   * reaches only after each lookup returned non-null, so none is null on a built binding.
   */
  @NonNull
  public final ImageView iconPrint;

  @NonNull
  public final ImageView imageDollarSign;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final ImageView imagePayment;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutCancelOrder;

  @NonNull
  public final LinearLayout layoutItemsPrice;

  @NonNull
  public final LinearLayout layoutOrderInfo;

  @NonNull
  public final LinearLayout layoutOrderStatus;

  @NonNull
  public final TextView tvImgCount;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderedDate;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVoucherNumber;

  /**
   * Private, so instances come only from bind. Several parameters in a row share a type, such as
   * the runs of ImageViews and TextViews, so swapping two in the call would still compile but
   * point a field at the wrong view.
   */
  private RowOrderHistoryListBinding(@NonNull CardView rootView, @NonNull ImageView iconPrint,
      @NonNull ImageView imageDollarSign, @NonNull ImageView imageOrder,
      @NonNull ImageView imagePayment, @NonNull ImageView imageProduct,
      @NonNull RelativeLayout imgLayout, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutCancelOrder, @NonNull LinearLayout layoutItemsPrice,
      @NonNull LinearLayout layoutOrderInfo, @NonNull LinearLayout layoutOrderStatus,
      @NonNull TextView tvImgCount, @NonNull TextView tvItemCount, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderedDate, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvVoucherNumber) {
    this.rootView = rootView;
    this.iconPrint = iconPrint;
    this.imageDollarSign = imageDollarSign;
    this.imageOrder = imageOrder;
    this.imagePayment = imagePayment;
    this.imageProduct = imageProduct;
    this.imgLayout = imgLayout;
    this.ivArrow = ivArrow;
    this.layoutCancelOrder = layoutCancelOrder;
    this.layoutItemsPrice = layoutItemsPrice;
    this.layoutOrderInfo = layoutOrderInfo;
    this.layoutOrderStatus = layoutOrderStatus;
    this.tvImgCount = tvImgCount;
    this.tvItemCount = tvItemCount;
    this.tvOrder = tvOrder;
    this.tvOrderedDate = tvOrderedDate;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPrice = tvPrice;
    this.tvVoucherNumber = tvVoucherNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout attributes are not turned into layout params; a container that adds it later supplies
   * its own defaults.
   */
  @NonNull
  public static RowOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since the addView call below would
   * otherwise throw a NullPointerException.
   */
  @NonNull
  public static RowOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params fit its type; attach is always false because
    // inflating with attach true returns the parent rather than the row, which would then be
    // handed to bind.
    View root = inflater.inflate(R.layout.row_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout; findViewById searches the given view and
   * all its descendants, so the children may sit at any depth.
   */
  @NonNull
  public static RowOrderHistoryListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookup order decides which id is reported when several are absent: with iconPrint and
    // tvPrice both missing, the break fires at iconPrint. The block ends in a return, so only a
    // break reaches the error path, with id still holding the failed lookup.
    missingId: {
      id = R.id.iconPrint;
      ImageView iconPrint = rootView.findViewById(id);
      if (iconPrint == null) {
        break missingId;
      }

      id = R.id.imageDollarSign;
      ImageView imageDollarSign = rootView.findViewById(id);
      if (imageDollarSign == null) {
        break missingId;
      }

      id = R.id.imageOrder;
      ImageView imageOrder = rootView.findViewById(id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.imagePayment;
      ImageView imagePayment = rootView.findViewById(id);
      if (imagePayment == null) {
        break missingId;
      }

      id = R.id.imageProduct;
      ImageView imageProduct = rootView.findViewById(id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutCancelOrder;
      LinearLayout layoutCancelOrder = rootView.findViewById(id);
      if (layoutCancelOrder == null) {
        break missingId;
      }

      id = R.id.layoutItemsPrice;
      LinearLayout layoutItemsPrice = rootView.findViewById(id);
      if (layoutItemsPrice == null) {
        break missingId;
      }

      id = R.id.layoutOrderInfo;
      LinearLayout layoutOrderInfo = rootView.findViewById(id);
      if (layoutOrderInfo == null) {
        break missingId;
      }

      id = R.id.layoutOrderStatus;
      LinearLayout layoutOrderStatus = rootView.findViewById(id);
      if (layoutOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvImgCount;
      TextView tvImgCount = rootView.findViewById(id);
      if (tvImgCount == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = rootView.findViewById(id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderedDate;
      TextView tvOrderedDate = rootView.findViewById(id);
      if (tvOrderedDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvVoucherNumber;
      TextView tvVoucherNumber = rootView.findViewById(id);
      if (tvVoucherNumber == null) {
        break missingId;
      }

      return new RowOrderHistoryListBinding((CardView) rootView, iconPrint, imageDollarSign,
          imageOrder, imagePayment, imageProduct, imgLayout, ivArrow, layoutCancelOrder,
          layoutItemsPrice, layoutOrderInfo, layoutOrderStatus, tvImgCount, tvItemCount, tvOrder,
          tvOrderedDate, tvPaymentStatus, tvPrice, tvVoucherNumber);
    }
    // Turns the numeric id into its package:type/entry name, so a missing tvOrder gives a message
    // ending in id/tvOrder.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here at bind time keeps a null from being stored in a field and surfacing later at
    // first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
