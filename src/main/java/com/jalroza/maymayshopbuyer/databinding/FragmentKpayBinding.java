/*
 * Wraps the fragment_kpay view tree in a holder with four required views under a LinearLayout
 * root: two ImageViews, a TextView and a Button. inflate creates the tree and delegates to bind,
 * which is also the entry point when the tree already exists.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentKpayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBackKPay;

  @NonNull
  public final ImageView ivPaymentBrand;

  @NonNull
  public final TextView tvPayCancel;

  @NonNull
  public final Button tvPaywithKbz;

  private FragmentKpayBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBackKPay,
      @NonNull ImageView ivPaymentBrand, @NonNull TextView tvPayCancel,
      @NonNull Button tvPaywithKbz) {
    this.rootView = rootView;
    this.iconBackKPay = iconBackKPay;
    this.ivPaymentBrand = ivPaymentBrand;
    this.tvPayCancel = tvPayCancel;
    this.tvPaywithKbz = tvPaywithKbz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root. Attaching, if requested,
    // happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKpayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so when a check fails and breaks out, id names exactly that
    // view.
    missingId: {
      id = R.id.iconBackKPay;
      ImageView iconBackKPay = rootView.findViewById(id);
      if (iconBackKPay == null) {
        break missingId;
      }

      id = R.id.ivPaymentBrand;
      ImageView ivPaymentBrand = rootView.findViewById(id);
      if (ivPaymentBrand == null) {
        break missingId;
      }

      id = R.id.tvPayCancel;
      TextView tvPayCancel = rootView.findViewById(id);
      if (tvPayCancel == null) {
        break missingId;
      }

      id = R.id.tvPaywithKbz;
      // tvPaywithKbz must be a Button in the layout; a view of an unrelated type with this id
      // makes the assignment throw ClassCastException.
      Button tvPaywithKbz = rootView.findViewById(id);
      if (tvPaywithKbz == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout.
      return new FragmentKpayBinding((LinearLayout) rootView, iconBackKPay, ivPaymentBrand,
          tvPayCancel, tvPaywithKbz);
    }
    // For a missing iconBackKPay, the message is "Missing required view with ID: " followed by a
    // name ending in ":id/iconBackKPay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
