/*
 * Gives typed, final references to the views of R.layout.fragment_order_detail so callers avoid
 * their own lookups. The two inflate overloads create the layout and hand its root to bind, and
 * bind can also take a view tree inflated elsewhere. bind looks up each required child by id in
 * one fixed sequence and stops at the first that is absent, throwing with that id's name. If all
 * are found, it passes them to the private constructor. The root must be a LinearLayout and is
 * kept twice, as rootView returned by getRoot and as parentLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.jalroza.maymayshopbuyer.R;

//Generated View Binding class for fragment_order_detail.xml
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * This is the exact view bind received, cast to LinearLayout, and the same object that
   * parentLayout holds.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id btn_cancel_order. In bind, underscores in an id are dropped and the next
   * letter capitalised, so several fields do not match their layout ids by name.
   */
  @NonNull
  public final MaterialButton btnCancelOrder;

  /**
   * The three expand fields come from the ids expand_delivery_address, expand_order_detail and
   * expand_payment_history.
   */
  @NonNull
  public final ImageView expandDeliveryAddress;

  @NonNull
  public final ImageView expandOrderDetail;

  @NonNull
  public final ImageView expandPaymentHistory;

  /**
   * Bound from icon_back_orderDetail; its mix of underscore and camel case becomes
   * iconBackOrderDetail.
   */
  @NonNull
  public final ImageView iconBackOrderDetail;

  @NonNull
  public final ImageView iconCancel;

  @NonNull
  public final ImageView iconMarker;

  @NonNull
  public final ImageView iconOrdered;

  @NonNull
  public final ImageView iconPackaged;

  @NonNull
  public final ImageView iconSending;

  @NonNull
  public final ImageView iconSent;

  /**
   * ivCancel, ivPackaged, ivSending and ivSent are views distinct from iconCancel, iconPackaged,
   * iconSending and iconSent, each looked up under its own id, so the layout must contain all
   * eight.
   */
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDeliService;

  @NonNull
  public final ImageView ivPackaged;

  @NonNull
  public final ImageView ivSending;

  @NonNull
  public final ImageView ivSent;

  @NonNull
  public final TextView labelDeliveryService;

  @NonNull
  public final RelativeLayout layoutDeliveryAddress;

  @NonNull
  public final LinearLayout layoutDeliveryCost;

  @NonNull
  public final LinearLayout layoutDeliveryTime;

  /**
   * The three layoutFour fields map to the ids layout_four_icon, layout_four_label and
   * layout_four_trangle, exactly as written there.
   */
  @NonNull
  public final LinearLayout layoutFourIcon;

  @NonNull
  public final LinearLayout layoutFourLabel;

  @NonNull
  public final LinearLayout layoutFourTrangle;

  @NonNull
  public final RelativeLayout layoutGetVoucher;

  @NonNull
  public final LinearLayout layoutLandMartOrd;

  @NonNull
  public final LinearLayout layoutOrderDetail;

  @NonNull
  public final RelativeLayout layoutServiceItem;

  @NonNull
  public final LinearLayout layoutTotalCost;

  @NonNull
  public final RelativeLayout layoutVoucherInfo;

  /**
   * Bound from lb_delivery_date. It is a separate view from tvDeliveryDateOD, which has its own
   * id.
   */
  @NonNull
  public final TextView lbDeliveryDate;

  /**
   * Not looked up by id: bind casts the root itself into this field. It and getRoot() therefore
   * return one object, and a change made through either shows in both.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvOrderItem;

  @NonNull
  public final RecyclerView rvPaymentInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCancelLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDeliServiceName;

  @NonNull
  public final TextView tvDeliServicePhoneNo;

  /**
   * tvDeliveryCost and tvDeliveryCostOrderDetail come from two different ids, tvDeliveryCost and
   * tvDeliveryCost_orderDetail, so both must exist in the layout.
   */
  @NonNull
  public final TextView tvDeliveryCost;

  @NonNull
  public final TextView tvDeliveryCostOrderDetail;

  @NonNull
  public final TextView tvDeliveryDateOD;

  @NonNull
  public final TextView tvDeliveryDuration;

  @NonNull
  public final TextView tvEstDeliveryRange;

  @NonNull
  public final TextView tvLandMartkOr;

  @NonNull
  public final TextView tvNoService;

  @NonNull
  public final TextView tvOrdered;

  @NonNull
  public final TextView tvPackaged;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed EditText rather than TextView, so the view under tvRemarkOrderDetail must be an EditText
   * or a subclass, or bind fails with ClassCastException. The same holds for tvRemarkOrderStatus
   * below.
   */
  @NonNull
  public final EditText tvRemarkOrderDetail;

  @NonNull
  public final EditText tvRemarkOrderStatus;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvSent;

  /**
   * Bound from tvTotalCost_orderDetail.
   */
  @NonNull
  public final TextView tvTotalCostOrderDetail;

  /**
   * tvVoucherNoTitle is the last lookup in bind, so its absence is reported only after every other
   * view was found.
   */
  @NonNull
  public final TextView tvVoucherNo;

  @NonNull
  public final TextView tvVoucherNoTitle;

  /**
   * Private; its only caller is bind, once every argument has been found, and it stores the
   * references without further checks.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCancelOrder, @NonNull ImageView expandDeliveryAddress,
      @NonNull ImageView expandOrderDetail, @NonNull ImageView expandPaymentHistory,
      @NonNull ImageView iconBackOrderDetail, @NonNull ImageView iconCancel,
      @NonNull ImageView iconMarker, @NonNull ImageView iconOrdered,
      @NonNull ImageView iconPackaged, @NonNull ImageView iconSending, @NonNull ImageView iconSent,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDeliService, @NonNull ImageView ivPackaged,
      @NonNull ImageView ivSending, @NonNull ImageView ivSent,
      @NonNull TextView labelDeliveryService, @NonNull RelativeLayout layoutDeliveryAddress,
      @NonNull LinearLayout layoutDeliveryCost, @NonNull LinearLayout layoutDeliveryTime,
      @NonNull LinearLayout layoutFourIcon, @NonNull LinearLayout layoutFourLabel,
      @NonNull LinearLayout layoutFourTrangle, @NonNull RelativeLayout layoutGetVoucher,
      @NonNull LinearLayout layoutLandMartOrd, @NonNull LinearLayout layoutOrderDetail,
      @NonNull RelativeLayout layoutServiceItem, @NonNull LinearLayout layoutTotalCost,
      @NonNull RelativeLayout layoutVoucherInfo, @NonNull TextView lbDeliveryDate,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvOrderItem,
      @NonNull RecyclerView rvPaymentInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvCancelLabel, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvDeliServiceName, @NonNull TextView tvDeliServicePhoneNo,
      @NonNull TextView tvDeliveryCost, @NonNull TextView tvDeliveryCostOrderDetail,
      @NonNull TextView tvDeliveryDateOD, @NonNull TextView tvDeliveryDuration,
      @NonNull TextView tvEstDeliveryRange, @NonNull TextView tvLandMartkOr,
      @NonNull TextView tvNoService, @NonNull TextView tvOrdered, @NonNull TextView tvPackaged,
      @NonNull TextView tvPhoneNum, @NonNull EditText tvRemarkOrderDetail,
      @NonNull EditText tvRemarkOrderStatus, @NonNull TextView tvSending, @NonNull TextView tvSent,
      @NonNull TextView tvTotalCostOrderDetail, @NonNull TextView tvVoucherNo,
      @NonNull TextView tvVoucherNoTitle) {
    // Each field shares the reference with the view tree rather than holding a copy, so changes
    // made through a field act on the displayed view.
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.expandDeliveryAddress = expandDeliveryAddress;
    this.expandOrderDetail = expandOrderDetail;
    this.expandPaymentHistory = expandPaymentHistory;
    this.iconBackOrderDetail = iconBackOrderDetail;
    this.iconCancel = iconCancel;
    this.iconMarker = iconMarker;
    this.iconOrdered = iconOrdered;
    this.iconPackaged = iconPackaged;
    this.iconSending = iconSending;
    this.iconSent = iconSent;
    this.ivCancel = ivCancel;
    this.ivDeliService = ivDeliService;
    this.ivPackaged = ivPackaged;
    this.ivSending = ivSending;
    this.ivSent = ivSent;
    this.labelDeliveryService = labelDeliveryService;
    this.layoutDeliveryAddress = layoutDeliveryAddress;
    this.layoutDeliveryCost = layoutDeliveryCost;
    this.layoutDeliveryTime = layoutDeliveryTime;
    this.layoutFourIcon = layoutFourIcon;
    this.layoutFourLabel = layoutFourLabel;
    this.layoutFourTrangle = layoutFourTrangle;
    this.layoutGetVoucher = layoutGetVoucher;
    this.layoutLandMartOrd = layoutLandMartOrd;
    this.layoutOrderDetail = layoutOrderDetail;
    this.layoutServiceItem = layoutServiceItem;
    this.layoutTotalCost = layoutTotalCost;
    this.layoutVoucherInfo = layoutVoucherInfo;
    this.lbDeliveryDate = lbDeliveryDate;
    this.parentLayout = parentLayout;
    this.rvOrderItem = rvOrderItem;
    this.rvPaymentInfo = rvPaymentInfo;
    this.tvAddress = tvAddress;
    this.tvCancelLabel = tvCancelLabel;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDeliServiceName = tvDeliServiceName;
    this.tvDeliServicePhoneNo = tvDeliServicePhoneNo;
    this.tvDeliveryCost = tvDeliveryCost;
    this.tvDeliveryCostOrderDetail = tvDeliveryCostOrderDetail;
    this.tvDeliveryDateOD = tvDeliveryDateOD;
    this.tvDeliveryDuration = tvDeliveryDuration;
    this.tvEstDeliveryRange = tvEstDeliveryRange;
    this.tvLandMartkOr = tvLandMartkOr;
    this.tvNoService = tvNoService;
    this.tvOrdered = tvOrdered;
    this.tvPackaged = tvPackaged;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRemarkOrderDetail = tvRemarkOrderDetail;
    this.tvRemarkOrderStatus = tvRemarkOrderStatus;
    this.tvSending = tvSending;
    this.tvSent = tvSent;
    this.tvTotalCostOrderDetail = tvTotalCostOrderDetail;
    this.tvVoucherNo = tvVoucherNo;
    this.tvVoucherNoTitle = tvVoucherNoTitle;
  }

  /**
   * Narrows the return type to LinearLayout so callers can use the root's LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root keeps default layout params until a
   * container adds it.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, because with true it would return parent rather
    // than the new root that bind needs. Passing parent still creates the root's layout params for
    // that container. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown while the
    // new root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, and id always holds the id of the lookup in progress, so
    // after a break it names exactly the absent view. For example, if only iconSent is missing,
    // the block is left there and tvAddress and the later ids are never searched.
    missingId: {
      // findViewById searches the root and all its descendants; if the layout reuses an id,
      // whichever match the search reaches first is bound. Each assignment to a typed local throws
      // ClassCastException when the found view has a different class.
      id = R.id.btn_cancel_order;
      MaterialButton btnCancelOrder = rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.expand_delivery_address;
      ImageView expandDeliveryAddress = rootView.findViewById(id);
      if (expandDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.expand_order_detail;
      ImageView expandOrderDetail = rootView.findViewById(id);
      if (expandOrderDetail == null) {
        break missingId;
      }

      id = R.id.expand_payment_history;
      ImageView expandPaymentHistory = rootView.findViewById(id);
      if (expandPaymentHistory == null) {
        break missingId;
      }

      id = R.id.icon_back_orderDetail;
      ImageView iconBackOrderDetail = rootView.findViewById(id);
      if (iconBackOrderDetail == null) {
        break missingId;
      }

      id = R.id.iconCancel;
      ImageView iconCancel = rootView.findViewById(id);
      if (iconCancel == null) {
        break missingId;
      }

      id = R.id.iconMarker;
      ImageView iconMarker = rootView.findViewById(id);
      if (iconMarker == null) {
        break missingId;
      }

      id = R.id.iconOrdered;
      ImageView iconOrdered = rootView.findViewById(id);
      if (iconOrdered == null) {
        break missingId;
      }

      id = R.id.iconPackaged;
      ImageView iconPackaged = rootView.findViewById(id);
      if (iconPackaged == null) {
        break missingId;
      }

      id = R.id.iconSending;
      ImageView iconSending = rootView.findViewById(id);
      if (iconSending == null) {
        break missingId;
      }

      id = R.id.iconSent;
      ImageView iconSent = rootView.findViewById(id);
      if (iconSent == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDeliService;
      ImageView ivDeliService = rootView.findViewById(id);
      if (ivDeliService == null) {
        break missingId;
      }

      id = R.id.ivPackaged;
      ImageView ivPackaged = rootView.findViewById(id);
      if (ivPackaged == null) {
        break missingId;
      }

      id = R.id.ivSending;
      ImageView ivSending = rootView.findViewById(id);
      if (ivSending == null) {
        break missingId;
      }

      id = R.id.ivSent;
      ImageView ivSent = rootView.findViewById(id);
      if (ivSent == null) {
        break missingId;
      }

      id = R.id.labelDeliveryService;
      TextView labelDeliveryService = rootView.findViewById(id);
      if (labelDeliveryService == null) {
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

      id = R.id.layout_four_icon;
      LinearLayout layoutFourIcon = rootView.findViewById(id);
      if (layoutFourIcon == null) {
        break missingId;
      }

      id = R.id.layout_four_label;
      LinearLayout layoutFourLabel = rootView.findViewById(id);
      if (layoutFourLabel == null) {
        break missingId;
      }

      id = R.id.layout_four_trangle;
      LinearLayout layoutFourTrangle = rootView.findViewById(id);
      if (layoutFourTrangle == null) {
        break missingId;
      }

      id = R.id.layoutGetVoucher;
      RelativeLayout layoutGetVoucher = rootView.findViewById(id);
      if (layoutGetVoucher == null) {
        break missingId;
      }

      id = R.id.layoutLandMartOrd;
      LinearLayout layoutLandMartOrd = rootView.findViewById(id);
      if (layoutLandMartOrd == null) {
        break missingId;
      }

      id = R.id.layoutOrderDetail;
      LinearLayout layoutOrderDetail = rootView.findViewById(id);
      if (layoutOrderDetail == null) {
        break missingId;
      }

      id = R.id.layoutServiceItem;
      RelativeLayout layoutServiceItem = rootView.findViewById(id);
      if (layoutServiceItem == null) {
        break missingId;
      }

      id = R.id.layoutTotalCost;
      LinearLayout layoutTotalCost = rootView.findViewById(id);
      if (layoutTotalCost == null) {
        break missingId;
      }

      id = R.id.layoutVoucherInfo;
      RelativeLayout layoutVoucherInfo = rootView.findViewById(id);
      if (layoutVoucherInfo == null) {
        break missingId;
      }

      id = R.id.lb_delivery_date;
      TextView lbDeliveryDate = rootView.findViewById(id);
      if (lbDeliveryDate == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after every lookup above succeeded, and before any lookup below
      // runs.
      LinearLayout parentLayout = (LinearLayout) rootView;

      // rvOrderItem and rvPaymentInfo are separate ids; both RecyclerViews are required even
      // though they share a type.
      id = R.id.rvOrderItem;
      RecyclerView rvOrderItem = rootView.findViewById(id);
      if (rvOrderItem == null) {
        break missingId;
      }

      id = R.id.rvPaymentInfo;
      RecyclerView rvPaymentInfo = rootView.findViewById(id);
      if (rvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCancelLabel;
      TextView tvCancelLabel = rootView.findViewById(id);
      if (tvCancelLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliServiceName;
      TextView tvDeliServiceName = rootView.findViewById(id);
      if (tvDeliServiceName == null) {
        break missingId;
      }

      id = R.id.tvDeliServicePhoneNo;
      TextView tvDeliServicePhoneNo = rootView.findViewById(id);
      if (tvDeliServicePhoneNo == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost;
      TextView tvDeliveryCost = rootView.findViewById(id);
      if (tvDeliveryCost == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCost_orderDetail;
      TextView tvDeliveryCostOrderDetail = rootView.findViewById(id);
      if (tvDeliveryCostOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateOD;
      TextView tvDeliveryDateOD = rootView.findViewById(id);
      if (tvDeliveryDateOD == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDuration;
      TextView tvDeliveryDuration = rootView.findViewById(id);
      if (tvDeliveryDuration == null) {
        break missingId;
      }

      id = R.id.tvEstDeliveryRange;
      TextView tvEstDeliveryRange = rootView.findViewById(id);
      if (tvEstDeliveryRange == null) {
        break missingId;
      }

      id = R.id.tvLandMartkOr;
      TextView tvLandMartkOr = rootView.findViewById(id);
      if (tvLandMartkOr == null) {
        break missingId;
      }

      id = R.id.tvNoService;
      TextView tvNoService = rootView.findViewById(id);
      if (tvNoService == null) {
        break missingId;
      }

      id = R.id.tvOrdered;
      TextView tvOrdered = rootView.findViewById(id);
      if (tvOrdered == null) {
        break missingId;
      }

      id = R.id.tvPackaged;
      TextView tvPackaged = rootView.findViewById(id);
      if (tvPackaged == null) {
        break missingId;
      }

      id = R.id.tvPhoneNum;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      // The typed local forces a cast, so a plain TextView under this id throws ClassCastException
      // here instead of the missing-view error below.
      id = R.id.tvRemarkOrderDetail;
      EditText tvRemarkOrderDetail = rootView.findViewById(id);
      if (tvRemarkOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvRemarkOrderStatus;
      EditText tvRemarkOrderStatus = rootView.findViewById(id);
      if (tvRemarkOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvSending;
      TextView tvSending = rootView.findViewById(id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.tvSent;
      TextView tvSent = rootView.findViewById(id);
      if (tvSent == null) {
        break missingId;
      }

      id = R.id.tvTotalCost_orderDetail;
      TextView tvTotalCostOrderDetail = rootView.findViewById(id);
      if (tvTotalCostOrderDetail == null) {
        break missingId;
      }

      id = R.id.tvVoucherNo;
      TextView tvVoucherNo = rootView.findViewById(id);
      if (tvVoucherNo == null) {
        break missingId;
      }

      id = R.id.tvVoucherNoTitle;
      TextView tvVoucherNoTitle = rootView.findViewById(id);
      if (tvVoucherNoTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. Arguments must follow the constructor's
      // parameter order exactly, because many neighbours share a type and a swapped pair would
      // still compile.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, btnCancelOrder,
          expandDeliveryAddress, expandOrderDetail, expandPaymentHistory, iconBackOrderDetail,
          iconCancel, iconMarker, iconOrdered, iconPackaged, iconSending, iconSent, ivCancel,
          ivDeliService, ivPackaged, ivSending, ivSent, labelDeliveryService,
          layoutDeliveryAddress, layoutDeliveryCost, layoutDeliveryTime, layoutFourIcon,
          layoutFourLabel, layoutFourTrangle, layoutGetVoucher, layoutLandMartOrd, layoutOrderDetail,
          layoutServiceItem, layoutTotalCost, layoutVoucherInfo, lbDeliveryDate, parentLayout,
          rvOrderItem, rvPaymentInfo, tvAddress, tvCancelLabel, tvDate, tvDateTitle,
          tvDeliServiceName, tvDeliServicePhoneNo, tvDeliveryCost, tvDeliveryCostOrderDetail,
          tvDeliveryDateOD, tvDeliveryDuration, tvEstDeliveryRange, tvLandMartkOr, tvNoService,
          tvOrdered, tvPackaged, tvPhoneNum, tvRemarkOrderDetail, tvRemarkOrderStatus, tvSending,
          tvSent, tvTotalCostOrderDetail, tvVoucherNo, tvVoucherNoTitle);
    }
    // getResourceName returns package:type/entry form; for example, a missing tvVoucherNoTitle
    // gives "com.jalroza.maymayshopbuyer:id/tvVoucherNoTitle".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no instance ever exists with a null field, so holders of a binding can
    // use every reference without null checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
