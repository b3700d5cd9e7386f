/*
 * Wraps an inflated row_item_select_address layout, exposing its RelativeLayout root and nine
 * required child views through final fields. Instances come only from bind, which both inflate
 * overloads call. bind looks up the nine ids in declaration order and stops at the first one
 * absent, throwing a NullPointerException with that id's resource name, so a returned binding
 * never holds a null view.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowItemSelectAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAddressLabel;

  @NonNull
  public final ImageView ivDeleteAddress;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final LinearLayout layoutAddressInfo;

  @NonNull
  public final LinearLayout layoutLandMartkSA;

  @NonNull
  public final ImageView radAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLable;

  @NonNull
  public final TextView tvLandMark;

  /**
   * Private; reachable only from bind after all nine lookups succeed.
   */
  private RowItemSelectAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAddressLabel, @NonNull ImageView ivDeleteAddress,
      @NonNull ImageView ivEditAddress, @NonNull LinearLayout layoutAddressInfo,
      @NonNull LinearLayout layoutLandMartkSA, @NonNull ImageView radAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLable, @NonNull TextView tvLandMark) {
    this.rootView = rootView;
    this.ivAddressLabel = ivAddressLabel;
    this.ivDeleteAddress = ivDeleteAddress;
    this.ivEditAddress = ivEditAddress;
    this.layoutAddressInfo = layoutAddressInfo;
    this.layoutLandMartkSA = layoutLandMartkSA;
    this.radAddress = radAddress;
    this.tvAddress = tvAddress;
    this.tvAddressLable = tvAddressLable;
    this.tvLandMark = tvLandMark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container; a later plain addView
    // gives it the container's default ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's LayoutParams type be applied to the
    // root, while the method still returns the root and not parent.
    View root = inflater.inflate(R.layout.row_item_select_address, parent, false);
    // attachToParent true with a null parent reaches addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemSelectAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each break leaves id at the failed lookup; the block cannot be left by falling off its end
    // because it finishes with a return.
    missingId: {
      id = R.id.ivAddressLabel;
      ImageView ivAddressLabel = rootView.findViewById(id);
      if (ivAddressLabel == null) {
        break missingId;
      }

      id = R.id.ivDeleteAddress;
      ImageView ivDeleteAddress = rootView.findViewById(id);
      if (ivDeleteAddress == null) {
        break missingId;
      }

      id = R.id.ivEditAddress;
      ImageView ivEditAddress = rootView.findViewById(id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddressInfo;
      LinearLayout layoutAddressInfo = rootView.findViewById(id);
      if (layoutAddressInfo == null) {
        break missingId;
      }

      id = R.id.layoutLandMartkSA;
      LinearLayout layoutLandMartkSA = rootView.findViewById(id);
      if (layoutLandMartkSA == null) {
        break missingId;
      }

      id = R.id.radAddress;
      ImageView radAddress = rootView.findViewById(id);
      if (radAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLable;
      TextView tvAddressLable = rootView.findViewById(id);
      if (tvAddressLable == null) {
        break missingId;
      }

      id = R.id.tvLandMark;
      TextView tvLandMark = rootView.findViewById(id);
      if (tvLandMark == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout; a view of another type throws
      // ClassCastException once every id has been found beneath it.
      return new RowItemSelectAddressBinding((RelativeLayout) rootView, ivAddressLabel,
          ivDeleteAddress, ivEditAddress, layoutAddressInfo, layoutLandMartkSA, radAddress,
          tvAddress, tvAddressLable, tvLandMark);
    }
    // Example: with ivAddressLabel through layoutAddressInfo present and layoutLandMartkSA absent,
    // the break fires at the fifth lookup and the message carries the resource name of
    // R.id.layoutLandMartkSA.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
