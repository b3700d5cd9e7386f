/*
 * Gives typed access to the view_pos_order_info layout: a ConstraintLayout root holding a
 * LinearLayout container and text views for the cashier, date and order id. bind looks up the four
 * children in order and either returns the filled binding or throws an exception naming the first
 * missing id. The inflate overloads only create the tree and then call bind.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ViewPosOrderInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This container is kept as a separate field from the text views. bind only checks that it
   * exists somewhere under the root, not which children it holds.
   */
  @NonNull
  public final LinearLayout orderIdContainer;

  @NonNull
  public final TextView tvPosCashier;

  @NonNull
  public final TextView tvPosDate;

  @NonNull
  public final TextView tvPosOrderId;

  private ViewPosOrderInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout orderIdContainer, @NonNull TextView tvPosCashier,
      @NonNull TextView tvPosDate, @NonNull TextView tvPosOrderId) {
    this.rootView = rootView;
    this.orderIdContainer = orderIdContainer;
    this.tvPosCashier = tvPosCashier;
    this.tvPosDate = tvPosDate;
    this.tvPosOrderId = tvPosOrderId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, so the returned root is the layout
    // root that bind expects. The parent is used only for layout params, and it must be non-null
    // when attaching.
    View root = inflater.inflate(R.layout.view_pos_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported. If both tv_pos_date and tv_pos_orderId
    // are absent, the break happens at tv_pos_date and only that id reaches the message.
    missingId: {
      id = R.id.orderIdContainer;
      LinearLayout orderIdContainer = rootView.findViewById(id);
      if (orderIdContainer == null) {
        break missingId;
      }

      id = R.id.tv_pos_cashier;
      TextView tvPosCashier = rootView.findViewById(id);
      if (tvPosCashier == null) {
        break missingId;
      }

      id = R.id.tv_pos_date;
      TextView tvPosDate = rootView.findViewById(id);
      if (tvPosDate == null) {
        break missingId;
      }

      id = R.id.tv_pos_orderId;
      TextView tvPosOrderId = rootView.findViewById(id);
      if (tvPosOrderId == null) {
        break missingId;
      }

      return new ViewPosOrderInfoBinding((ConstraintLayout) rootView, orderIdContainer,
          tvPosCashier, tvPosDate, tvPosOrderId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
