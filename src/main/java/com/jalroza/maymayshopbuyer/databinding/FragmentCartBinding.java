/*
 * Gives the cart screen typed, non-null references to the views of the fragment_cart layout, from
 * the buy button and remark field to the product and payment-type lists. inflate builds the layout
 * unattached, optionally adds it to a parent, and passes the root to bind; bind can also be called
 * on its own with a root that already exists. bind looks the views up one at a time, stops at the
 * first missing one and throws with its resource name, so a returned binding never has a null
 * field. The layout root is exposed twice, through getRoot and as fragmentShoppingCart.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentCartBinding implements ViewBinding {
  /**
   * The outer LinearLayout; bind casts its argument to this type in two places, so any other root
   * class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  /**
   * Typed as plain View, so any widget at divider_item_list satisfies the lookup.
   */
  @NonNull
  public final View dividerItemList;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass at that ID, whereas
   * etRemarkSC below demands an EditText.
   */
  @NonNull
  public final TextView etDeliveryDuration;

  @NonNull
  public final TextView etDeliveryFee;

  @NonNull
  public final TextView etNetAmount;

  @NonNull
  public final EditText etRemarkSC;

  /**
   * Points at the root view itself, not at a child; it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout fragmentShoppingCart;

  @NonNull
  public final ImageView icEditAddressSC;

  @NonNull
  public final ImageView icEditDeliveryDate;

  @NonNull
  public final ImageView iconBackShoppingCart;

  @NonNull
  public final ImageView iconCartSC;

  @NonNull
  public final ImageView iconMarkerSC;

  @NonNull
  public final LinearLayout layoutCOD;

  @NonNull
  public final LinearLayout layoutDeliveryCost;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  @NonNull
  public final LinearLayout layoutShoppingCart;

  @NonNull
  public final LinearLayout layoutTotalCost;

  @NonNull
  public final TextView lbDeliveryDate;

  @NonNull
  public final CheckBox rdCod;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final RecyclerView rvSelectedProductIssueListSC;

  @NonNull
  public final RecyclerView rvSelectedProductListSC;

  @NonNull
  public final TextView tvCartItemsCount;

  @NonNull
  public final TextView tvClearCart;

  @NonNull
  public final TextView tvDeliveryAddressSC;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvIssueCartItemsCount;

  @NonNull
  public final TextView tvNoProductInCart;

  @NonNull
  public final TextView tvPhoneNumSC;

  /**
   * Parameter order must match the argument order in bind; neighbours share types, such as the
   * three TextViews from etDeliveryDuration and the run of ImageViews, so a swap would still
   * compile yet wire the wrong views.
   */
  private FragmentCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy,
      @NonNull View dividerItemList, @NonNull TextView etDeliveryDuration,
      @NonNull TextView etDeliveryFee, @NonNull TextView etNetAmount, @NonNull EditText etRemarkSC,
      @NonNull LinearLayout fragmentShoppingCart, @NonNull ImageView icEditAddressSC,
      @NonNull ImageView icEditDeliveryDate, @NonNull ImageView iconBackShoppingCart,
      @NonNull ImageView iconCartSC, @NonNull ImageView iconMarkerSC,
      @NonNull LinearLayout layoutCOD, @NonNull LinearLayout layoutDeliveryCost,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LinearLayout layoutShoppingCart,
      @NonNull LinearLayout layoutTotalCost, @NonNull TextView lbDeliveryDate,
      @NonNull CheckBox rdCod, @NonNull RecyclerView rvPaymentType,
      @NonNull RecyclerView rvSelectedProductIssueListSC,
      @NonNull RecyclerView rvSelectedProductListSC, @NonNull TextView tvCartItemsCount,
      @NonNull TextView tvClearCart, @NonNull TextView tvDeliveryAddressSC,
      @NonNull TextView tvDeliveryDate, @NonNull TextView tvIssueCartItemsCount,
      @NonNull TextView tvNoProductInCart, @NonNull TextView tvPhoneNumSC) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.dividerItemList = dividerItemList;
    this.etDeliveryDuration = etDeliveryDuration;
    this.etDeliveryFee = etDeliveryFee;
    this.etNetAmount = etNetAmount;
    this.etRemarkSC = etRemarkSC;
    this.fragmentShoppingCart = fragmentShoppingCart;
    this.icEditAddressSC = icEditAddressSC;
    this.icEditDeliveryDate = icEditDeliveryDate;
    this.iconBackShoppingCart = iconBackShoppingCart;
    this.iconCartSC = iconCartSC;
    this.iconMarkerSC = iconMarkerSC;
    this.layoutCOD = layoutCOD;
    this.layoutDeliveryCost = layoutDeliveryCost;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutShoppingCart = layoutShoppingCart;
    this.layoutTotalCost = layoutTotalCost;
    this.lbDeliveryDate = lbDeliveryDate;
    this.rdCod = rdCod;
    this.rvPaymentType = rvPaymentType;
    this.rvSelectedProductIssueListSC = rvSelectedProductIssueListSC;
    this.rvSelectedProductListSC = rvSelectedProductListSC;
    this.tvCartItemsCount = tvCartItemsCount;
    this.tvClearCart = tvClearCart;
    this.tvDeliveryAddressSC = tvDeliveryAddressSC;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvIssueCartItemsCount = tvIssueCartItemsCount;
    this.tvNoProductInCart = tvNoProductInCart;
    this.tvPhoneNumSC = tvPhoneNumSC;
  }

  /**
   * Returns the same object stored in fragmentShoppingCart.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no container layout params are applied to the
   * root.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root that bind needs; parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still holds the ID that was not
    // found.
    int id;
    // Each step sets id before findViewById so a break reports the right view; a view of the wrong
    // class at an ID throws ClassCastException on assignment rather than breaking out.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.divider_item_list;
      View dividerItemList = rootView.findViewById(id);
      if (dividerItemList == null) {
        break missingId;
      }

      id = R.id.et_delivery_duration;
      TextView etDeliveryDuration = rootView.findViewById(id);
      if (etDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.et_delivery_fee;
      TextView etDeliveryFee = rootView.findViewById(id);
      if (etDeliveryFee == null) {
        break missingId;
      }

      id = R.id.et_net_amount;
      TextView etNetAmount = rootView.findViewById(id);
      if (etNetAmount == null) {
        break missingId;
      }

      id = R.id.etRemarkSC;
      EditText etRemarkSC = rootView.findViewById(id);
      if (etRemarkSC == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused directly and id is left unchanged, so this
      // step is never reported as missing; a root that is not a LinearLayout fails here, after the
      // first six lookups have succeeded.
      LinearLayout fragmentShoppingCart = (LinearLayout) rootView;

      // The ID ic_edit_address_s_c becomes the field icEditAddressSC; the R.id name must follow
      // the layout's spelling.
      id = R.id.ic_edit_address_s_c;
      ImageView icEditAddressSC = rootView.findViewById(id);
      if (icEditAddressSC == null) {
        break missingId;
      }

      id = R.id.icEditDeliveryDate;
      ImageView icEditDeliveryDate = rootView.findViewById(id);
      if (icEditDeliveryDate == null) {
        break missingId;
      }

      id = R.id.iconBackShoppingCart;
      ImageView iconBackShoppingCart = rootView.findViewById(id);
      if (iconBackShoppingCart == null) {
        break missingId;
      }

      id = R.id.iconCartSC;
      ImageView iconCartSC = rootView.findViewById(id);
      if (iconCartSC == null) {
        break missingId;
      }

      id = R.id.iconMarkerSC;
      ImageView iconMarkerSC = rootView.findViewById(id);
      if (iconMarkerSC == null) {
        break missingId;
      }

      id = R.id.layoutCOD;
      LinearLayout layoutCOD = rootView.findViewById(id);
      if (layoutCOD == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryCost;
      LinearLayout layoutDeliveryCost = rootView.findViewById(id);
      if (layoutDeliveryCost == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryTime;
      LinearLayout layoutDeliveryTime = rootView.findViewById(id);
      if (layoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.layout_shopping_cart;
      LinearLayout layoutShoppingCart = rootView.findViewById(id);
      if (layoutShoppingCart == null) {
        break missingId;
      }

      id = R.id.layoutTotalCost;
      LinearLayout layoutTotalCost = rootView.findViewById(id);
      if (layoutTotalCost == null) {
        break missingId;
      }

      id = R.id.lb_delivery_date;
      TextView lbDeliveryDate = rootView.findViewById(id);
      if (lbDeliveryDate == null) {
        break missingId;
      }

      // The view at rd_cod must be a CheckBox or a subclass, since the declared field type decides
      // what the lookup accepts.
      id = R.id.rd_cod;
      CheckBox rdCod = rootView.findViewById(id);
      if (rdCod == null) {
        break missingId;
      }

      id = R.id.rvPaymentType;
      RecyclerView rvPaymentType = rootView.findViewById(id);
      if (rvPaymentType == null) {
        break missingId;
      }

      // Each of the three lists is checked only for presence; whether it has items plays no part
      // in binding.
      id = R.id.rvSelectedProductIssueListSC;
      RecyclerView rvSelectedProductIssueListSC = rootView.findViewById(id);
      if (rvSelectedProductIssueListSC == null) {
        break missingId;
      }

      id = R.id.rvSelectedProductListSC;
      RecyclerView rvSelectedProductListSC = rootView.findViewById(id);
      if (rvSelectedProductListSC == null) {
        break missingId;
      }

      id = R.id.tvCartItemsCount;
      TextView tvCartItemsCount = rootView.findViewById(id);
      if (tvCartItemsCount == null) {
        break missingId;
      }

      id = R.id.tvClearCart;
      TextView tvClearCart = rootView.findViewById(id);
      if (tvClearCart == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressSC;
      TextView tvDeliveryAddressSC = rootView.findViewById(id);
      if (tvDeliveryAddressSC == null) {
        break missingId;
      }

      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvIssueCartItemsCount;
      TextView tvIssueCartItemsCount = rootView.findViewById(id);
      if (tvIssueCartItemsCount == null) {
        break missingId;
      }

      id = R.id.tvNoProductInCart;
      TextView tvNoProductInCart = rootView.findViewById(id);
      if (tvNoProductInCart == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumSC;
      TextView tvPhoneNumSC = rootView.findViewById(id);
      if (tvPhoneNumSC == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds; this cast repeats the one made for
      // fragmentShoppingCart, so both references hold the same object.
      return new FragmentCartBinding((LinearLayout) rootView, btnBuy, dividerItemList,
          etDeliveryDuration, etDeliveryFee, etNetAmount, etRemarkSC, fragmentShoppingCart,
          icEditAddressSC, icEditDeliveryDate, iconBackShoppingCart, iconCartSC, iconMarkerSC,
          layoutCOD, layoutDeliveryCost, layoutDeliveryTime, layoutShoppingCart, layoutTotalCost,
          lbDeliveryDate, rdCod, rvPaymentType, rvSelectedProductIssueListSC,
          rvSelectedProductListSC, tvCartItemsCount, tvClearCart, tvDeliveryAddressSC, tvDeliveryDate,
          tvIssueCartItemsCount, tvNoProductInCart, tvPhoneNumSC);
    }
    // The name comes from the root's own resources; for example, if the tvClearCart view were
    // removed, id would still be R.id.tvClearCart and the message would end in :id/tvClearCart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
