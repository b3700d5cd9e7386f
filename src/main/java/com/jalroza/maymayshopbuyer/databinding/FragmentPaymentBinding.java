/*
 * Holds direct references to the views of the payment screen layout, so callers can reach each
 * widget without repeated lookups. There are two ways to create it: inflate builds
 * R.layout.fragment_payment and can add it to a parent, while bind works on a tree that is already
 * inflated. Both paths end in bind, which finds fifteen child views by ID and passes them, with
 * the root, to the private constructor. After that the object only stores these references and
 * never queries the view tree again, so it shows the hierarchy as it was at bind time.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Root of the layout. It is kept private and exposed through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPay;

  /**
   * Typed as the Material TextInputEditText, unlike the plain EditText used for the remark. The
   * widget with this ID in the layout must be of a compatible class, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etPaymentPhone;

  @NonNull
  public final EditText etPaymentRemark;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivPaymentBrand;

  @NonNull
  public final ImageView ivPaymentReceipt;

  @NonNull
  public final TextInputLayout paymentPhoneTIL;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvPaymentAccountType;

  @NonNull
  public final TextView tvPaymentDesc;

  @NonNull
  public final TextView tvPaymentHeader;

  @NonNull
  public final TextView tvPhoneNumberLabel;

  @NonNull
  public final TextView tvTotal;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, so no field is
   * ever null.
   */
  private FragmentPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnPay, @NonNull TextInputEditText etPaymentPhone,
      @NonNull EditText etPaymentRemark, @NonNull ImageView ivFlag,
      @NonNull ImageView ivPaymentBrand, @NonNull ImageView ivPaymentReceipt,
      @NonNull TextInputLayout paymentPhoneTIL, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvCountryCode, @NonNull TextView tvPaymentAccountType,
      @NonNull TextView tvPaymentDesc, @NonNull TextView tvPaymentHeader,
      @NonNull TextView tvPhoneNumberLabel, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.etPaymentPhone = etPaymentPhone;
    this.etPaymentRemark = etPaymentRemark;
    this.ivFlag = ivFlag;
    this.ivPaymentBrand = ivPaymentBrand;
    this.ivPaymentReceipt = ivPaymentReceipt;
    this.paymentPhoneTIL = paymentPhoneTIL;
    this.tvAccountNumber = tvAccountNumber;
    this.tvCountryCode = tvCountryCode;
    this.tvPaymentAccountType = tvPaymentAccountType;
    this.tvPaymentDesc = tvPaymentDesc;
    this.tvPaymentHeader = tvPaymentHeader;
    this.tvPhoneNumberLabel = tvPhoneNumberLabel;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent. The root's layout_* attributes get no LayoutParams from a parent, and
   * the root is not attached anywhere.
   */
  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so the parent is used only to
    // build the root's LayoutParams. This keeps the returned view equal to the layout's own top
    // view, not the parent, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw below,
    // with id still holding the ID that was just tried.
    missingId: {
      // Lookups run in a fixed order. If both btn_back and tv_total are missing, only btn_back is
      // reported, because the first break ends the search.
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.et_payment_phone;
      TextInputEditText etPaymentPhone = rootView.findViewById(id);
      if (etPaymentPhone == null) {
        break missingId;
      }

      id = R.id.et_payment_remark;
      EditText etPaymentRemark = rootView.findViewById(id);
      if (etPaymentRemark == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = rootView.findViewById(id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_payment_brand;
      ImageView ivPaymentBrand = rootView.findViewById(id);
      if (ivPaymentBrand == null) {
        break missingId;
      }

      id = R.id.iv_payment_receipt;
      ImageView ivPaymentReceipt = rootView.findViewById(id);
      if (ivPaymentReceipt == null) {
        break missingId;
      }

      id = R.id.paymentPhoneTIL;
      TextInputLayout paymentPhoneTIL = rootView.findViewById(id);
      if (paymentPhoneTIL == null) {
        break missingId;
      }

      id = R.id.tvAccountNumber;
      TextView tvAccountNumber = rootView.findViewById(id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = rootView.findViewById(id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvPaymentAccountType;
      TextView tvPaymentAccountType = rootView.findViewById(id);
      if (tvPaymentAccountType == null) {
        break missingId;
      }

      id = R.id.tvPaymentDesc;
      TextView tvPaymentDesc = rootView.findViewById(id);
      if (tvPaymentDesc == null) {
        break missingId;
      }

      id = R.id.tv_payment_header;
      TextView tvPaymentHeader = rootView.findViewById(id);
      if (tvPaymentHeader == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberLabel;
      TextView tvPhoneNumberLabel = rootView.findViewById(id);
      if (tvPhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout. Any other root type throws
      // ClassCastException here, even after all fifteen children were found.
      return new FragmentPaymentBinding((LinearLayout) rootView, btnBack, btnPay, etPaymentPhone,
          etPaymentRemark, ivFlag, ivPaymentBrand, ivPaymentReceipt, paymentPhoneTIL,
          tvAccountNumber, tvCountryCode, tvPaymentAccountType, tvPaymentDesc, tvPaymentHeader,
          tvPhoneNumberLabel, tvTotal);
    }
    // getResourceName turns the numeric ID into its full resource name (package, type and entry),
    // so the message names the view and not a raw integer. It throws Resources.NotFoundException
    // for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
