/*
 * Binds the views of the fragment_p_o_s_voucher layout to final fields: a card, four separator
 * views, three image buttons, a QR image, a price list, loading and info containers, and five
 * included sub-layouts, each wrapped in its own binding class. Either inflate overload ends in
 * bind. bind looks up nineteen ids in a fixed order and passes each included view to its class's
 * bind as soon as that view is found. It builds this object only when every lookup succeeds, and
 * otherwise throws with the first absent id's resource name.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentPOSVoucherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field keeps the id's exact capitalisation, so unlike the other fields it starts with an
   * uppercase letter.
   */
  @NonNull
  public final MaterialCardView VoucherView;

  /**
   * The four dotLine fields are plain Views; bind only checks that each exists and requires no
   * type beyond View.
   */
  @NonNull
  public final View dotLine1;

  @NonNull
  public final View dotLine2;

  @NonNull
  public final View dotLine3;

  @NonNull
  public final View dotLine4;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnEmail;

  @NonNull
  public final ImageButton imgBtnPrint;

  /**
   * This field holds the binding object built from the included layout, not the View found under
   * include_changeInfo. bind passes that View to ViewChangeInfoBinding.bind and stores the result
   * here.
   */
  @NonNull
  public final ViewChangeInfoBinding includeChangeInfo;

  @NonNull
  public final ViewPosPaidInfoBinding includePaidInfo;

  @NonNull
  public final ViewPosHeaderBinding includePosHeader;

  @NonNull
  public final ViewPosOrderInfoBinding includePosOrderInfo;

  @NonNull
  public final ViewPosTotalPriceBinding includeTotalPrice;

  @NonNull
  public final ImageView ivPosQrCode;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout qtyLineContainer;

  @NonNull
  public final RecyclerView rcPosPrice;

  @NonNull
  public final TextView tvVoucherInfo;

  @NonNull
  public final LinearLayout voucherTbContainer;

  /**
   * Called only from bind, with the five nested bindings already built, so this constructor binds
   * nothing itself. Four Views, three ImageButtons and three LinearLayouts share types, so the
   * argument order in bind must match this list exactly.
   */
  private FragmentPOSVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView VoucherView, @NonNull View dotLine1, @NonNull View dotLine2,
      @NonNull View dotLine3, @NonNull View dotLine4, @NonNull ImageButton imgBtnBack,
      @NonNull ImageButton imgBtnEmail, @NonNull ImageButton imgBtnPrint,
      @NonNull ViewChangeInfoBinding includeChangeInfo,
      @NonNull ViewPosPaidInfoBinding includePaidInfo,
      @NonNull ViewPosHeaderBinding includePosHeader,
      @NonNull ViewPosOrderInfoBinding includePosOrderInfo,
      @NonNull ViewPosTotalPriceBinding includeTotalPrice, @NonNull ImageView ivPosQrCode,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout qtyLineContainer,
      @NonNull RecyclerView rcPosPrice, @NonNull TextView tvVoucherInfo,
      @NonNull LinearLayout voucherTbContainer) {
    this.rootView = rootView;
    this.VoucherView = VoucherView;
    this.dotLine1 = dotLine1;
    this.dotLine2 = dotLine2;
    this.dotLine3 = dotLine3;
    this.dotLine4 = dotLine4;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnEmail = imgBtnEmail;
    this.imgBtnPrint = imgBtnPrint;
    this.includeChangeInfo = includeChangeInfo;
    this.includePaidInfo = includePaidInfo;
    this.includePosHeader = includePosHeader;
    this.includePosOrderInfo = includePosOrderInfo;
    this.includeTotalPrice = includeTotalPrice;
    this.ivPosQrCode = ivPosQrCode;
    this.loadingLayout = loadingLayout;
    this.qtyLineContainer = qtyLineContainer;
    this.rcPosPrice = rcPosPrice;
    this.tvVoucherInfo = tvVoucherInfo;
    this.voucherTbContainer = voucherTbContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPOSVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets parent supply the root's layout params while attaching stays
   * manual. When attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static FragmentPOSVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_p_o_s_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPOSVoucherBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // All nineteen direct lookups run in this block. Each one sets id first, so any break reaches
    // the throw with id naming the view that was absent.
    missingId: {
      id = R.id.VoucherView;
      MaterialCardView VoucherView = rootView.findViewById(R.id.VoucherView);
      if (VoucherView == null) {
        break missingId;
      }

      id = R.id.dotLine1;
      View dotLine1 = rootView.findViewById(R.id.dotLine1);
      if (dotLine1 == null) {
        break missingId;
      }

      id = R.id.dotLine2;
      View dotLine2 = rootView.findViewById(R.id.dotLine2);
      if (dotLine2 == null) {
        break missingId;
      }

      id = R.id.dotLine3;
      View dotLine3 = rootView.findViewById(R.id.dotLine3);
      if (dotLine3 == null) {
        break missingId;
      }

      id = R.id.dotLine4;
      View dotLine4 = rootView.findViewById(R.id.dotLine4);
      if (dotLine4 == null) {
        break missingId;
      }

      id = R.id.imgBtn_back;
      ImageButton imgBtnBack = rootView.findViewById(R.id.imgBtn_back);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_email;
      ImageButton imgBtnEmail = rootView.findViewById(R.id.imgBtn_email);
      if (imgBtnEmail == null) {
        break missingId;
      }

      id = R.id.imgBtn_print;
      ImageButton imgBtnPrint = rootView.findViewById(R.id.imgBtn_print);
      if (imgBtnPrint == null) {
        break missingId;
      }

      id = R.id.include_changeInfo;
      // The include is first found as a plain View under its include id. Its nested binding is
      // built only after the null check, so a missing include reports include_changeInfo itself,
      // and anything the nested bind throws propagates unchanged out of this method.
      View includeChangeInfo = rootView.findViewById(R.id.include_changeInfo);
      if (includeChangeInfo == null) {
        break missingId;
      }
      // Nested bindings are created as soon as their view is found. If a later lookup fails, the
      // ones built so far are simply dropped when the throw below is reached.
      ViewChangeInfoBinding binding_includeChangeInfo = ViewChangeInfoBinding.bind(includeChangeInfo);

      id = R.id.include_paidInfo;
      View includePaidInfo = rootView.findViewById(R.id.include_paidInfo);
      if (includePaidInfo == null) {
        break missingId;
      }
      // The include lookups follow the same pattern, and their order decides which missing include
      // is reported. With include_paidInfo and include_totalPrice both absent, only
      // include_paidInfo is named.
      ViewPosPaidInfoBinding binding_includePaidInfo = ViewPosPaidInfoBinding.bind(includePaidInfo);

      id = R.id.include_pos_header;
      View includePosHeader = rootView.findViewById(R.id.include_pos_header);
      if (includePosHeader == null) {
        break missingId;
      }
      ViewPosHeaderBinding binding_includePosHeader = ViewPosHeaderBinding.bind(includePosHeader);

      id = R.id.include_pos_orderInfo;
      View includePosOrderInfo = rootView.findViewById(R.id.include_pos_orderInfo);
      if (includePosOrderInfo == null) {
        break missingId;
      }
      ViewPosOrderInfoBinding binding_includePosOrderInfo = ViewPosOrderInfoBinding.bind(includePosOrderInfo);

      id = R.id.include_totalPrice;
      View includeTotalPrice = rootView.findViewById(R.id.include_totalPrice);
      if (includeTotalPrice == null) {
        break missingId;
      }
      ViewPosTotalPriceBinding binding_includeTotalPrice = ViewPosTotalPriceBinding.bind(includeTotalPrice);

      id = R.id.iv_pos_qrCode;
      ImageView ivPosQrCode = rootView.findViewById(R.id.iv_pos_qrCode);
      if (ivPosQrCode == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      // The lookup is scoped to this rootView, so only a loading_layout inside this layout can be
      // found here.
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.qtyLineContainer;
      LinearLayout qtyLineContainer = rootView.findViewById(R.id.qtyLineContainer);
      if (qtyLineContainer == null) {
        break missingId;
      }

      id = R.id.rc_pos_price;
      RecyclerView rcPosPrice = rootView.findViewById(R.id.rc_pos_price);
      if (rcPosPrice == null) {
        break missingId;
      }

      id = R.id.tv_voucher_info;
      TextView tvVoucherInfo = rootView.findViewById(R.id.tv_voucher_info);
      if (tvVoucherInfo == null) {
        break missingId;
      }

      id = R.id.voucherTbContainer;
      LinearLayout voucherTbContainer = rootView.findViewById(R.id.voucherTbContainer);
      if (voucherTbContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every check has passed. The five nested
      // binding objects are passed in place of the raw include views.
      return new FragmentPOSVoucherBinding((ConstraintLayout) rootView, VoucherView, dotLine1,
          dotLine2, dotLine3, dotLine4, imgBtnBack, imgBtnEmail, imgBtnPrint,
          binding_includeChangeInfo, binding_includePaidInfo, binding_includePosHeader,
          binding_includePosOrderInfo, binding_includeTotalPrice, ivPosQrCode, loadingLayout,
          qtyLineContainer, rcPosPrice, tvVoucherInfo, voucherTbContainer);
    }
    // The message ends with the resource name of the first absent id. For example, a missing
    // dotLine3, after VoucherView, dotLine1 and dotLine2 were found, yields a name of the form
    // package:id/dotLine3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
