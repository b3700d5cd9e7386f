/*
 * Binds the address-confirmation dialog layout to typed fields, so callers can reach its views
 * without looking them up. Both inflate overloads build the layout and pass its root to bind. bind
 * finds the six child views by ID, one after another, and calls the private constructor only once
 * every lookup has succeeded. A returned binding therefore never holds a null field, and a missing
 * view makes bind throw instead. getRoot gives back the same root view that bind received.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

/**
 * The fields are final and set once from a single root, so each new inflation of the layout needs
 * its own binding.
 */
public final class DialogForConfirmAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseConfirmAddress;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final TextView tvAddressDesc;

  @NonNull
  public final TextView tvCancelAddress;

  @NonNull
  public final TextView tvChooseAddress;

  @NonNull
  public final TextView tvCityName;

  private DialogForConfirmAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCloseConfirmAddress, @NonNull ImageView iconLocation,
      @NonNull TextView tvAddressDesc, @NonNull TextView tvCancelAddress,
      @NonNull TextView tvChooseAddress, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.dialogCloseConfirmAddress = dialogCloseConfirmAddress;
    this.iconLocation = iconLocation;
    this.tvAddressDesc = tvAddressDesc;
    this.tvCancelAddress = tvCancelAddress;
    this.tvChooseAddress = tvChooseAddress;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere.
   */
  @NonNull
  public static DialogForConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call passes false even when attachToParent is true, so parent only supplies layout
    // parameters and the root is attached by addView below. With attachToParent true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_for_confirm_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForConfirmAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_close_confirm_address;
      ImageView dialogCloseConfirmAddress = rootView.findViewById(id);
      if (dialogCloseConfirmAddress == null) {
        break missingId;
      }

      id = R.id.iconLocation;
      ImageView iconLocation = rootView.findViewById(id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.tvAddressDesc;
      TextView tvAddressDesc = rootView.findViewById(id);
      if (tvAddressDesc == null) {
        break missingId;
      }

      id = R.id.tvCancelAddress;
      TextView tvCancelAddress = rootView.findViewById(id);
      if (tvCancelAddress == null) {
        break missingId;
      }

      id = R.id.tvChooseAddress;
      TextView tvChooseAddress = rootView.findViewById(id);
      if (tvChooseAddress == null) {
        break missingId;
      }

      id = R.id.tvCityName;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      // Reached only after all six checks pass. The root must be a RelativeLayout, or this cast
      // throws a ClassCastException.
      return new DialogForConfirmAddressBinding((RelativeLayout) rootView,
          dialogCloseConfirmAddress, iconLocation, tvAddressDesc, tvCancelAddress, tvChooseAddress,
          tvCityName);
    }
    // Reached only through a break, so id still holds the ID whose lookup failed. For example, if
    // tvCancelAddress is absent, the first three checks pass and the break leaves id as
    // R.id.tvCancelAddress. The message then ends with a full name of the form
    // package:id/tvCancelAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
