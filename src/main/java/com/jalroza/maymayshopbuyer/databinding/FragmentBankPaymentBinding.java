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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.jalroza.maymayshopbuyer.R;

/**
 * Represents a BankPaymentBinding which contains the view assigned to a XML layout.
 */
public final class FragmentBankPaymentBinding implements ViewBinding {
  /**
   * Represents the LinearLayout root of the associated layout()
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Represents view for a button that can be clicked to trigger an event.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * Represents view for a button that can be clicked to trigger an event.
   */
  @NonNull
  public final Button btnPay;

  /**
   * Represents everything needed to draw a TextInputEditText.
   */
  @NonNull
  public final TextInputEditText etPaymentPhone;

  /**
   * Represents everything needed to draw a EditText.
   */
  @NonNull
  public final EditText etPaymentRemark;

  /**
   * Represents view for drawing images.
   */
  @NonNull
  public final ImageView ivPaymentReceipt;

  /**
   * Represents the LinearLayout root of the associated layout()
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Represents the RecyclerView for showing list data
   */
  @NonNull
  public final RecyclerView rvBankList;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBankAccountName;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBankAccountNumberHolder;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBankTypeHolder;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvPaymentHeader;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvTotal;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView txtBankAccName;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView txtBankAccNum;

  /**
   * Private so that only bind() creates instances, with every argument already null-checked.
   * rootView and rootLayout arrive as the same object.
   */
  private FragmentBankPaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnPay, @NonNull TextInputEditText etPaymentPhone,
      @NonNull EditText etPaymentRemark, @NonNull ImageView ivPaymentReceipt,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvBankList,
      @NonNull TextView tvBankAccountName, @NonNull TextView tvBankAccountNumberHolder,
      @NonNull TextView tvBankTypeHolder, @NonNull TextView tvPaymentHeader,
      @NonNull TextView tvTotal, @NonNull TextView txtBankAccName,
      @NonNull TextView txtBankAccNum) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPay = btnPay;
    this.etPaymentPhone = etPaymentPhone;
    this.etPaymentRemark = etPaymentRemark;
    this.ivPaymentReceipt = ivPaymentReceipt;
    this.rootLayout = rootLayout;
    this.rvBankList = rvBankList;
    this.tvBankAccountName = tvBankAccountName;
    this.tvBankAccountNumberHolder = tvBankAccountNumberHolder;
    this.tvBankTypeHolder = tvBankTypeHolder;
    this.tvPaymentHeader = tvPaymentHeader;
    this.tvTotal = tvTotal;
    this.txtBankAccName = txtBankAccName;
    this.txtBankAccNum = txtBankAccNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the rootLayout field.
    return rootView;
  }

  @NonNull
  public static FragmentBankPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bank_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first id not found, in the order below. Types must
   * match the layout, so btn_back has to be an ImageView and not a Button, or its assignment
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentBankPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A failed check exits the block with id still set to the failing id, ready for the error
    // message.
    missingId: {
      id = R.id.btn_back;
      // findViewById checks rootView itself, then its descendants. A duplicated id binds the first
      // match.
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

      id = R.id.iv_payment_receipt;
      ImageView ivPaymentReceipt = rootView.findViewById(id);
      if (ivPaymentReceipt == null) {
        break missingId;
      }

      // rootLayout is the root itself, not looked up, so it can never be missing. This cast runs
      // partway through the lookups. A root that is not a LinearLayout throws ClassCastException
      // here, before rvBankList and the later ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.rvBankList;
      RecyclerView rvBankList = rootView.findViewById(id);
      if (rvBankList == null) {
        break missingId;
      }

      id = R.id.tvBankAccountName;
      TextView tvBankAccountName = rootView.findViewById(id);
      if (tvBankAccountName == null) {
        break missingId;
      }

      id = R.id.tvBankAccountNumberHolder;
      TextView tvBankAccountNumberHolder = rootView.findViewById(id);
      if (tvBankAccountNumberHolder == null) {
        break missingId;
      }

      id = R.id.tvBankTypeHolder;
      TextView tvBankTypeHolder = rootView.findViewById(id);
      if (tvBankTypeHolder == null) {
        break missingId;
      }

      id = R.id.tv_payment_header;
      TextView tvPaymentHeader = rootView.findViewById(id);
      if (tvPaymentHeader == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtBankAccName;
      TextView txtBankAccName = rootView.findViewById(id);
      if (txtBankAccName == null) {
        break missingId;
      }

      id = R.id.txtBankAccNum;
      TextView txtBankAccNum = rootView.findViewById(id);
      if (txtBankAccNum == null) {
        break missingId;
      }

      return new FragmentBankPaymentBinding((LinearLayout) rootView, btnBack, btnPay,
          etPaymentPhone, etPaymentRemark, ivPaymentReceipt, rootLayout, rvBankList,
          tvBankAccountName, tvBankAccountNumberHolder, tvBankTypeHolder, tvPaymentHeader,
          tvTotal, txtBankAccName, txtBankAccNum);
    }
    // getResourceName gives the "package:type/entry" form, for example ending in "id/tv_total".
    // The snake_case id names appear as written in the layout, not as the camelCase field names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
