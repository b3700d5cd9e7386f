/*
 * Wraps the payment-info row layout, whose top view is a LinearLayout, holding references to
 * twenty-five children. These include a Button, a RadioButton, a CheckBox, a RecyclerView and two
 * EditTexts alongside image, layout and text views. Both inflate overloads build the view tree and
 * pass it to bind, which looks up every id in field order and either constructs the binding or
 * throws with the resource name of the first id it could not find. Nothing beyond these fixed
 * references is stored, and getRoot returns the view bind received.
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
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowPaymentInfoItemViewBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the incoming root to it; any other top element fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, final and non-null on a built binding, since the constructor
   * runs only after all twenty-five lookups returned a view.
   */
  @NonNull
  public final Button btnPayAgain;

  @NonNull
  public final ImageView iconPaymentBy;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout layoutCOD;

  @NonNull
  public final LinearLayout layoutPaymentAgain;

  @NonNull
  public final LinearLayout layoutPaymentDate;

  /**
   * The one RelativeLayout among the layout fields; the lookup in bind assigns it to a
   * RelativeLayout variable, so an element of another class at this id throws a ClassCastException
   * rather than being reported as missing.
   */
  @NonNull
  public final RelativeLayout layoutPaymentHistory;

  @NonNull
  public final LinearLayout layoutPaymentInfo;

  @NonNull
  public final LinearLayout layoutPaymentService;

  @NonNull
  public final LinearLayout layoutPaymentStatus;

  @NonNull
  public final LinearLayout layoutPaymentStatusLabel;

  @NonNull
  public final LinearLayout layoutPhNum;

  @NonNull
  public final RadioButton rdCod;

  @NonNull
  public final CheckBox rowExpand;

  /**
   * Only the reference is held; nothing in this binding sets an adapter or layout manager on it,
   * so that setup is up to the caller.
   */
  @NonNull
  public final RecyclerView rvPaymentTypePayAgain;

  @NonNull
  public final TextView tvPaidWithCashOnDeli;

  @NonNull
  public final TextView tvPaymentName;

  @NonNull
  public final TextView tvPaymentNoteStatus;

  @NonNull
  public final TextView tvPaymentPhoneNo;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPhNoTitle;

  /**
   * Typed EditText, so the element at this id must be an EditText or subclass for bind to succeed;
   * the same holds for tvRemarkPaymentNote below.
   */
  @NonNull
  public final EditText tvRemark;

  @NonNull
  public final EditText tvRemarkPaymentNote;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvTransactionDate;

  /**
   * Private, so instances come only from bind. The list has long runs of same-typed parameters,
   * such as the LinearLayouts and TextViews, so the argument order in bind must match exactly; a
   * swap compiles but points a field at the wrong view.
   */
  private RowPaymentInfoItemViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayAgain,
      @NonNull ImageView iconPaymentBy, @NonNull ImageView imgPhoto, @NonNull LinearLayout layoutCOD,
      @NonNull LinearLayout layoutPaymentAgain, @NonNull LinearLayout layoutPaymentDate,
      @NonNull RelativeLayout layoutPaymentHistory, @NonNull LinearLayout layoutPaymentInfo,
      @NonNull LinearLayout layoutPaymentService, @NonNull LinearLayout layoutPaymentStatus,
      @NonNull LinearLayout layoutPaymentStatusLabel, @NonNull LinearLayout layoutPhNum,
      @NonNull RadioButton rdCod, @NonNull CheckBox rowExpand,
      @NonNull RecyclerView rvPaymentTypePayAgain, @NonNull TextView tvPaidWithCashOnDeli,
      @NonNull TextView tvPaymentName, @NonNull TextView tvPaymentNoteStatus,
      @NonNull TextView tvPaymentPhoneNo, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPhNoTitle, @NonNull EditText tvRemark,
      @NonNull EditText tvRemarkPaymentNote, @NonNull TextView tvSellerName,
      @NonNull TextView tvTransactionDate) {
    this.rootView = rootView;
    this.btnPayAgain = btnPayAgain;
    this.iconPaymentBy = iconPaymentBy;
    this.imgPhoto = imgPhoto;
    this.layoutCOD = layoutCOD;
    this.layoutPaymentAgain = layoutPaymentAgain;
    this.layoutPaymentDate = layoutPaymentDate;
    this.layoutPaymentHistory = layoutPaymentHistory;
    this.layoutPaymentInfo = layoutPaymentInfo;
    this.layoutPaymentService = layoutPaymentService;
    this.layoutPaymentStatus = layoutPaymentStatus;
    this.layoutPaymentStatusLabel = layoutPaymentStatusLabel;
    this.layoutPhNum = layoutPhNum;
    this.rdCod = rdCod;
    this.rowExpand = rowExpand;
    this.rvPaymentTypePayAgain = rvPaymentTypePayAgain;
    this.tvPaidWithCashOnDeli = tvPaidWithCashOnDeli;
    this.tvPaymentName = tvPaymentName;
    this.tvPaymentNoteStatus = tvPaymentNoteStatus;
    this.tvPaymentPhoneNo = tvPaymentPhoneNo;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPhNoTitle = tvPhNoTitle;
    this.tvRemark = tvRemark;
    this.tvRemarkPaymentNote = tvRemarkPaymentNote;
    this.tvSellerName = tvSellerName;
    this.tvTransactionDate = tvTransactionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPaymentInfoItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not turned into layout params; whichever
    // container later adds the view supplies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPaymentInfoItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would make it return the parent instead
    // of the row; the explicit addView below attaches while root still names the row.
    View root = inflater.inflate(R.layout.row_payment_info_item_view, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentInfoItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // id is declared before the block so it survives a break. The first null lookup exits with id
    // naming that view, so with rdCod and tvSellerName both missing the error names rdCod, which
    // comes earlier in the order.
    missingId: {
      id = R.id.btnPayAgain;
      Button btnPayAgain = rootView.findViewById(id);
      if (btnPayAgain == null) {
        break missingId;
      }

      id = R.id.iconPaymentBy;
      ImageView iconPaymentBy = rootView.findViewById(id);
      if (iconPaymentBy == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layoutCOD;
      LinearLayout layoutCOD = rootView.findViewById(id);
      if (layoutCOD == null) {
        break missingId;
      }

      id = R.id.layoutPaymentAgain;
      LinearLayout layoutPaymentAgain = rootView.findViewById(id);
      if (layoutPaymentAgain == null) {
        break missingId;
      }

      id = R.id.layoutPaymentDate;
      LinearLayout layoutPaymentDate = rootView.findViewById(id);
      if (layoutPaymentDate == null) {
        break missingId;
      }

      id = R.id.layoutPaymentHistory;
      // Assigning the result to a RelativeLayout variable inserts a cast, so a wrong element type
      // throws a ClassCastException here before the null check runs.
      RelativeLayout layoutPaymentHistory = rootView.findViewById(id);
      if (layoutPaymentHistory == null) {
        break missingId;
      }

      id = R.id.layoutPaymentInfo;
      LinearLayout layoutPaymentInfo = rootView.findViewById(id);
      if (layoutPaymentInfo == null) {
        break missingId;
      }

      id = R.id.layoutPaymentService;
      LinearLayout layoutPaymentService = rootView.findViewById(id);
      if (layoutPaymentService == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatus;
      LinearLayout layoutPaymentStatus = rootView.findViewById(id);
      if (layoutPaymentStatus == null) {
        break missingId;
      }

      id = R.id.layoutPaymentStatusLabel;
      LinearLayout layoutPaymentStatusLabel = rootView.findViewById(id);
      if (layoutPaymentStatusLabel == null) {
        break missingId;
      }

      id = R.id.layoutPhNum;
      LinearLayout layoutPhNum = rootView.findViewById(id);
      if (layoutPhNum == null) {
        break missingId;
      }

      id = R.id.rdCod;
      RadioButton rdCod = rootView.findViewById(id);
      if (rdCod == null) {
        break missingId;
      }

      id = R.id.rowExpand;
      CheckBox rowExpand = rootView.findViewById(id);
      if (rowExpand == null) {
        break missingId;
      }

      id = R.id.rv_payment_type_pay_again;
      RecyclerView rvPaymentTypePayAgain = rootView.findViewById(id);
      if (rvPaymentTypePayAgain == null) {
        break missingId;
      }

      id = R.id.tvPaidWithCashOnDeli;
      TextView tvPaidWithCashOnDeli = rootView.findViewById(id);
      if (tvPaidWithCashOnDeli == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      TextView tvPaymentName = rootView.findViewById(id);
      if (tvPaymentName == null) {
        break missingId;
      }

      id = R.id.tvPaymentNoteStatus;
      TextView tvPaymentNoteStatus = rootView.findViewById(id);
      if (tvPaymentNoteStatus == null) {
        break missingId;
      }

      id = R.id.tvPaymentPhoneNo;
      TextView tvPaymentPhoneNo = rootView.findViewById(id);
      if (tvPaymentPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = rootView.findViewById(id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPhNoTitle;
      TextView tvPhNoTitle = rootView.findViewById(id);
      if (tvPhNoTitle == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      EditText tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvRemarkPaymentNote;
      EditText tvRemarkPaymentNote = rootView.findViewById(id);
      if (tvRemarkPaymentNote == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if the layout's top element is some
      // other class, even though every child was found.
      return new RowPaymentInfoItemViewBinding((LinearLayout) rootView, btnPayAgain, iconPaymentBy,
          imgPhoto, layoutCOD, layoutPaymentAgain, layoutPaymentDate, layoutPaymentHistory,
          layoutPaymentInfo, layoutPaymentService, layoutPaymentStatus, layoutPaymentStatusLabel,
          layoutPhNum, rdCod, rowExpand, rvPaymentTypePayAgain, tvPaidWithCashOnDeli, tvPaymentName,
          tvPaymentNoteStatus, tvPaymentPhoneNo, tvPaymentStatus, tvPhNoTitle, tvRemark,
          tvRemarkPaymentNote, tvSellerName, tvTransactionDate);
    }
    // Turns the numeric id into its package:type/entry name, so a missing btnPayAgain yields a
    // message ending in id/btnPayAgain.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a binding with a null field from ever being returned, so failures show
    // at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
