/*
 * Binds the coupon row: a ConstraintLayout root with a claim button and text views for the amount,
 * name and valid date. Either inflate overload loads the layout and passes it to bind, which finds
 * the four children in turn and builds an immutable holder. Callers then reach the views through
 * the public fields. A layout missing any of the four IDs makes bind throw a NullPointerException
 * naming that ID instead of returning a partly filled binding.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowCouponItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClaim;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValidDate;

  private RowCouponItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClaim,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponName,
      @NonNull TextView tvCouponValidDate) {
    this.rootView = rootView;
    this.btnClaim = btnClaim;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponName = tvCouponName;
    this.tvCouponValidDate = tvCouponValidDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload for a detached row: no parent and no attaching, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static RowCouponItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCouponItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_coupon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCouponItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The order of the four lookups decides which ID is reported when several are missing;
    // btnClaim is checked first, tvCouponValidDate last.
    missingId: {
      id = R.id.btnClaim;
      Button btnClaim = rootView.findViewById(id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = rootView.findViewById(id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      TextView tvCouponName = rootView.findViewById(id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvCouponValidDate;
      TextView tvCouponValidDate = rootView.findViewById(id);
      if (tvCouponValidDate == null) {
        break missingId;
      }

      return new RowCouponItemViewBinding((ConstraintLayout) rootView, btnClaim, tvCouponAmount,
          tvCouponName, tvCouponValidDate);
    }
    // getResourceName turns the integer ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
