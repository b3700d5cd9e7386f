/*
 * Binds the payment-service dialog layout, a LinearLayout root with two image views. The inflate
 * overloads build the layout and pass it to bind. bind looks up both images by ID and returns a
 * binding only if both exist. Otherwise it throws with the name of the missing ID.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class DialogForPaymentServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPayManualOrGateway1;

  @NonNull
  public final ImageView ivPayManualOrGateway2;

  private DialogForPaymentServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPayManualOrGateway1, @NonNull ImageView ivPayManualOrGateway2) {
    this.rootView = rootView;
    this.ivPayManualOrGateway1 = ivPayManualOrGateway1;
    this.ivPayManualOrGateway2 = ivPayManualOrGateway2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns a LinearLayout, unlike the RelativeLayout roots of the other dialog bindings, so
    // callers get the root already typed.
    return rootView;
  }

  @NonNull
  public static DialogForPaymentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForPaymentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_for_payment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForPaymentServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPayManualOrGateway1;
      ImageView ivPayManualOrGateway1 = rootView.findViewById(id);
      if (ivPayManualOrGateway1 == null) {
        break missingId;
      }

      // Reached only if the first image was found. A break from here leaves id as
      // R.id.ivPayManualOrGateway2.
      id = R.id.ivPayManualOrGateway2;
      ImageView ivPayManualOrGateway2 = rootView.findViewById(id);
      if (ivPayManualOrGateway2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type fails at this cast after both
      // lookups succeed.
      return new DialogForPaymentServiceBinding((LinearLayout) rootView, ivPayManualOrGateway1,
          ivPayManualOrGateway2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
