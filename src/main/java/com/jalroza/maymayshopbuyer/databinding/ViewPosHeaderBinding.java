/*
 * Binds the view_pos_header layout: a ConstraintLayout root with five required TextViews for city,
 * owner phone number, shop address, shop name and voucher number. inflate builds the tree and
 * defers to bind. bind also works on a tree built elsewhere and either returns all five references
 * or throws.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ViewPosHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPosCity;

  @NonNull
  public final TextView tvPosOwnerPhoneNumber;

  @NonNull
  public final TextView tvPosShopAddress;

  @NonNull
  public final TextView tvPosShopName;

  @NonNull
  public final TextView tvPosVoucherNumber;

  private ViewPosHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPosCity,
      @NonNull TextView tvPosOwnerPhoneNumber, @NonNull TextView tvPosShopAddress,
      @NonNull TextView tvPosShopName, @NonNull TextView tvPosVoucherNumber) {
    this.rootView = rootView;
    this.tvPosCity = tvPosCity;
    this.tvPosOwnerPhoneNumber = tvPosOwnerPhoneNumber;
    this.tvPosShopAddress = tvPosShopAddress;
    this.tvPosShopName = tvPosShopName;
    this.tvPosVoucherNumber = tvPosVoucherNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added afterwards when attachToParent is
    // true, so parent must then be non-null, and bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_pos_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ids keep the layout's mixed spelling (tv_pos_OwnerPhoneNumber,
      // tv_pos_ShopName) while the fields use camel case. The lookups go by these constants, so an
      // id renamed in the layout must be renamed here as well.
      id = R.id.tv_pos_city;
      TextView tvPosCity = rootView.findViewById(id);
      if (tvPosCity == null) {
        break missingId;
      }

      id = R.id.tv_pos_OwnerPhoneNumber;
      TextView tvPosOwnerPhoneNumber = rootView.findViewById(id);
      if (tvPosOwnerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_pos_shopAddress;
      TextView tvPosShopAddress = rootView.findViewById(id);
      if (tvPosShopAddress == null) {
        break missingId;
      }

      id = R.id.tv_pos_ShopName;
      TextView tvPosShopName = rootView.findViewById(id);
      if (tvPosShopName == null) {
        break missingId;
      }

      id = R.id.tv_pos_VoucherNumber;
      TextView tvPosVoucherNumber = rootView.findViewById(id);
      if (tvPosVoucherNumber == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed. The cast assumes the layout root
      // is a ConstraintLayout and throws ClassCastException if it is not.
      return new ViewPosHeaderBinding((ConstraintLayout) rootView, tvPosCity, tvPosOwnerPhoneNumber,
          tvPosShopAddress, tvPosShopName, tvPosVoucherNumber);
    }
    // id still holds the first lookup that returned null, so the message names exactly one view
    // even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
