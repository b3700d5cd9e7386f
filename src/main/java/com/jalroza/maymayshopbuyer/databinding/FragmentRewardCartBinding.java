/*
 * Wraps a view tree inflated from the fragment_reward_cart layout, whose root must be a
 * NestedScrollView, and exposes 33 final public references: 32 child views and one nested binding
 * for an included layout. Both inflate overloads end in bind, and callers with an existing tree
 * can call bind directly. bind looks up every required id in a fixed order and calls the private
 * constructor only after all of them are found. The first id that cannot be found stops the lookup
 * and is reported through its resource name. Every reference is assigned once in the constructor,
 * so a binding object is tied to the single tree it was built from.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentRewardCartBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot with its NestedScrollView type
   * rather than as a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRedeemPoint;

  @NonNull
  public final View dividerAddress;

  @NonNull
  public final View dividerAddressData;

  @NonNull
  public final View dividerChoosePService;

  @NonNull
  public final View dividerDeliDate;

  @NonNull
  public final View dividerDeliInfo;

  @NonNull
  public final View dividerItems;

  @NonNull
  public final View dividerPayment;

  @NonNull
  public final TextView etDeliveryDuration;

  @NonNull
  public final TextView etDeliveryFee;

  @NonNull
  public final TextView etNetAmount;

  /**
   * The only EditText here. The other text references are plain TextView fields, so only this one
   * is typed for editable input.
   */
  @NonNull
  public final EditText etRemarkSC;

  @NonNull
  public final ImageView icEditAddressSC;

  @NonNull
  public final ImageView icEditDeliveryDate;

  @NonNull
  public final LinearLayout layoutAddressData;

  @NonNull
  public final RelativeLayout layoutDeliDate;

  @NonNull
  public final RelativeLayout layoutDeliInfo;

  @NonNull
  public final RelativeLayout layoutDeliveryAddress;

  @NonNull
  public final LinearLayout layoutDeliveryCost;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  /**
   * Holds a binding object, not a View. bind finds the included layout's root by id and passes it
   * to LayoutBackpressBinding.bind, so the toolbar's own children are reached through this field's
   * members.
   */
  @NonNull
  public final LayoutBackpressBinding layoutToolbarRwCart;

  @NonNull
  public final LinearLayout layoutTotalCost;

  @NonNull
  public final TextView lbDeliveryDate;

  /**
   * Typed as CheckBox, so the view with id rdCod in the layout must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox rdCod;

  @NonNull
  public final RecyclerView rvGetRewardItemList;

  @NonNull
  public final RecyclerView rvPaymentType;

  @NonNull
  public final TextView tvChoosePaymentService;

  @NonNull
  public final TextView tvDeliveryAddressSC;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvOrRewcart;

  @NonNull
  public final TextView tvPaymentTitle;

  @NonNull
  public final TextView tvPhoneNumSC;

  @NonNull
  public final TextView tvRwCartTitle;

  /**
   * Private, so instances come only from bind, which has null-checked every view before the call.
   * The constructor itself only stores the references and performs no checks.
   */
  private FragmentRewardCartBinding(@NonNull NestedScrollView rootView, @NonNull Button btnRedeemPoint,
      @NonNull View dividerAddress, @NonNull View dividerAddressData,
      @NonNull View dividerChoosePService, @NonNull View dividerDeliDate,
      @NonNull View dividerDeliInfo, @NonNull View dividerItems, @NonNull View dividerPayment,
      @NonNull TextView etDeliveryDuration, @NonNull TextView etDeliveryFee,
      @NonNull TextView etNetAmount, @NonNull EditText etRemarkSC, @NonNull ImageView icEditAddressSC,
      @NonNull ImageView icEditDeliveryDate, @NonNull LinearLayout layoutAddressData,
      @NonNull RelativeLayout layoutDeliDate, @NonNull RelativeLayout layoutDeliInfo,
      @NonNull RelativeLayout layoutDeliveryAddress, @NonNull LinearLayout layoutDeliveryCost,
      @NonNull LinearLayout layoutDeliveryTime, @NonNull LayoutBackpressBinding layoutToolbarRwCart,
      @NonNull LinearLayout layoutTotalCost, @NonNull TextView lbDeliveryDate,
      @NonNull CheckBox rdCod, @NonNull RecyclerView rvGetRewardItemList,
      @NonNull RecyclerView rvPaymentType, @NonNull TextView tvChoosePaymentService,
      @NonNull TextView tvDeliveryAddressSC, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvOrRewcart, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvPhoneNumSC, @NonNull TextView tvRwCartTitle) {
    this.rootView = rootView;
    this.btnRedeemPoint = btnRedeemPoint;
    this.dividerAddress = dividerAddress;
    this.dividerAddressData = dividerAddressData;
    this.dividerChoosePService = dividerChoosePService;
    this.dividerDeliDate = dividerDeliDate;
    this.dividerDeliInfo = dividerDeliInfo;
    this.dividerItems = dividerItems;
    this.dividerPayment = dividerPayment;
    this.etDeliveryDuration = etDeliveryDuration;
    this.etDeliveryFee = etDeliveryFee;
    this.etNetAmount = etNetAmount;
    this.etRemarkSC = etRemarkSC;
    this.icEditAddressSC = icEditAddressSC;
    this.icEditDeliveryDate = icEditDeliveryDate;
    this.layoutAddressData = layoutAddressData;
    this.layoutDeliDate = layoutDeliDate;
    this.layoutDeliInfo = layoutDeliInfo;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.layoutDeliveryCost = layoutDeliveryCost;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutToolbarRwCart = layoutToolbarRwCart;
    this.layoutTotalCost = layoutTotalCost;
    this.lbDeliveryDate = lbDeliveryDate;
    this.rdCod = rdCod;
    this.rvGetRewardItemList = rvGetRewardItemList;
    this.rvPaymentType = rvPaymentType;
    this.tvChoosePaymentService = tvChoosePaymentService;
    this.tvDeliveryAddressSC = tvDeliveryAddressSC;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvOrRewcart = tvOrRewcart;
    this.tvPaymentTitle = tvPaymentTitle;
    this.tvPhoneNumSC = tvPhoneNumSC;
    this.tvRwCartTitle = tvRwCartTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build matching LayoutParams, and always passes false
    // for attaching. With true, LayoutInflater.inflate returns the parent instead of the new view,
    // and bind would then search the wrong tree. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_reward_cart, parent, false);
    // A caller that passes true must also pass a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardCartBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and reassigned before each lookup. After a break it still
    // holds the id that failed, and the code after the block uses it to build the error message.
    int id;
    // Labeled block used as a jump target. Any break leaves the block and falls through to the
    // throw, while the success path returns from inside it. The code after the block therefore
    // runs only when a view is missing.
    missingId: {
      id = R.id.btnRedeemPoint;
      // findViewById takes its type from the variable. If the id exists but belongs to some other
      // widget class, the implicit cast throws a ClassCastException here rather than the
      // missing-view NullPointerException below. The same applies to every typed lookup that
      // follows.
      Button btnRedeemPoint = rootView.findViewById(id);
      if (btnRedeemPoint == null) {
        break missingId;
      }

      id = R.id.dividerAddress;
      View dividerAddress = rootView.findViewById(id);
      if (dividerAddress == null) {
        break missingId;
      }

      id = R.id.dividerAddressData;
      View dividerAddressData = rootView.findViewById(id);
      if (dividerAddressData == null) {
        break missingId;
      }

      id = R.id.dividerChoosePService;
      View dividerChoosePService = rootView.findViewById(id);
      if (dividerChoosePService == null) {
        break missingId;
      }

      id = R.id.dividerDeliDate;
      View dividerDeliDate = rootView.findViewById(id);
      if (dividerDeliDate == null) {
        break missingId;
      }

      id = R.id.dividerDeliInfo;
      View dividerDeliInfo = rootView.findViewById(id);
      if (dividerDeliInfo == null) {
        break missingId;
      }

      id = R.id.dividerItems;
      View dividerItems = rootView.findViewById(id);
      if (dividerItems == null) {
        break missingId;
      }

      id = R.id.dividerPayment;
      View dividerPayment = rootView.findViewById(id);
      if (dividerPayment == null) {
        break missingId;
      }

      id = R.id.etDeliveryDuration;
      TextView etDeliveryDuration = rootView.findViewById(id);
      if (etDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.etDeliveryFee;
      TextView etDeliveryFee = rootView.findViewById(id);
      if (etDeliveryFee == null) {
        break missingId;
      }

      id = R.id.etNetAmount;
      TextView etNetAmount = rootView.findViewById(id);
      if (etNetAmount == null) {
        break missingId;
      }

      id = R.id.etRemarkSC;
      EditText etRemarkSC = rootView.findViewById(id);
      if (etRemarkSC == null) {
        break missingId;
      }

      id = R.id.icEditAddressSC;
      ImageView icEditAddressSC = rootView.findViewById(id);
      if (icEditAddressSC == null) {
        break missingId;
      }

      id = R.id.icEditDeliveryDate;
      ImageView icEditDeliveryDate = rootView.findViewById(id);
      if (icEditDeliveryDate == null) {
        break missingId;
      }

      id = R.id.layoutAddressData;
      LinearLayout layoutAddressData = rootView.findViewById(id);
      if (layoutAddressData == null) {
        break missingId;
      }

      id = R.id.layoutDeliDate;
      RelativeLayout layoutDeliDate = rootView.findViewById(id);
      if (layoutDeliDate == null) {
        break missingId;
      }

      id = R.id.layoutDeliInfo;
      RelativeLayout layoutDeliInfo = rootView.findViewById(id);
      if (layoutDeliInfo == null) {
        break missingId;
      }

      id = R.id.layoutDeliveryAddress;
      RelativeLayout layoutDeliveryAddress = rootView.findViewById(id);
      if (layoutDeliveryAddress == null) {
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

      id = R.id.layoutToolbarRwCart;
      // Looked up as a plain View because only the included layout's root is needed at this step.
      // Its typed wrapper is built on the next line.
      View layoutToolbarRwCart = rootView.findViewById(id);
      if (layoutToolbarRwCart == null) {
        break missingId;
      }
      // Built as soon as the included root passes its null check. If LayoutBackpressBinding.bind
      // throws, the failure comes from that method, and the lookups from layoutTotalCost onward
      // are never attempted.
      LayoutBackpressBinding binding_layoutToolbarRwCart = LayoutBackpressBinding.bind(layoutToolbarRwCart);

      id = R.id.layoutTotalCost;
      LinearLayout layoutTotalCost = rootView.findViewById(id);
      if (layoutTotalCost == null) {
        break missingId;
      }

      // The resource id is lb_delivery_date while the field is lbDeliveryDate. Renaming the id in
      // the layout means changing this R.id reference, not the field.
      id = R.id.lb_delivery_date;
      TextView lbDeliveryDate = rootView.findViewById(id);
      if (lbDeliveryDate == null) {
        break missingId;
      }

      id = R.id.rdCod;
      CheckBox rdCod = rootView.findViewById(id);
      if (rdCod == null) {
        break missingId;
      }

      id = R.id.rvGetRewardItemList;
      RecyclerView rvGetRewardItemList = rootView.findViewById(id);
      if (rvGetRewardItemList == null) {
        break missingId;
      }

      id = R.id.rvPaymentType;
      RecyclerView rvPaymentType = rootView.findViewById(id);
      if (rvPaymentType == null) {
        break missingId;
      }

      id = R.id.tvChoosePaymentService;
      TextView tvChoosePaymentService = rootView.findViewById(id);
      if (tvChoosePaymentService == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddressSC;
      TextView tvDeliveryAddressSC = rootView.findViewById(id);
      if (tvDeliveryAddressSC == null) {
        break missingId;
      }

      // As with lb_delivery_date, the id tv_delivery_date differs in form from the field name
      // tvDeliveryDate.
      id = R.id.tv_delivery_date;
      TextView tvDeliveryDate = rootView.findViewById(id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvOrRewcart;
      TextView tvOrRewcart = rootView.findViewById(id);
      if (tvOrRewcart == null) {
        break missingId;
      }

      id = R.id.tvPaymentTitle;
      TextView tvPaymentTitle = rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumSC;
      TextView tvPhoneNumSC = rootView.findViewById(id);
      if (tvPhoneNumSC == null) {
        break missingId;
      }

      id = R.id.tvRwCartTitle;
      TextView tvRwCartTitle = rootView.findViewById(id);
      if (tvRwCartTitle == null) {
        break missingId;
      }

      // Reached only after all 33 lookups have succeeded. The cast requires the root to be a
      // NestedScrollView, and any other root type throws a ClassCastException here, after every
      // child check has already passed.
      return new FragmentRewardCartBinding((NestedScrollView) rootView, btnRedeemPoint,
          dividerAddress, dividerAddressData, dividerChoosePService, dividerDeliDate,
          dividerDeliInfo, dividerItems, dividerPayment, etDeliveryDuration, etDeliveryFee,
          etNetAmount, etRemarkSC, icEditAddressSC, icEditDeliveryDate, layoutAddressData,
          layoutDeliDate, layoutDeliInfo, layoutDeliveryAddress, layoutDeliveryCost,
          layoutDeliveryTime, binding_layoutToolbarRwCart, layoutTotalCost, lbDeliveryDate, rdCod,
          rvGetRewardItemList, rvPaymentType, tvChoosePaymentService, tvDeliveryAddressSC,
          tvDeliveryDate, tvOrRewcart, tvPaymentTitle, tvPhoneNumSC, tvRwCartTitle);
    }
    // Converts the failing id into its full resource name, in package:type/entry form. For
    // example, if btnRedeemPoint is found but dividerAddress is not, id still equals
    // R.id.dividerAddress here, and the name ends in id/dividerAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because later ids are never checked. Adding that
    // one view back to the layout can therefore surface the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
