/*
 * Gives typed access to the six TextViews of the layout_chat_bottom_sheet layout, whose root is a
 * LinearLayout. Callers either inflate the layout through one of the two inflate overloads or pass
 * an already inflated view to bind. Both paths end in bind, which resolves every view id and fails
 * as a whole if any one is missing, so a returned binding never has a null field.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class LayoutChatBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelChatBS;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvMessanger;

  @NonNull
  public final TextView tvOtherNumber;

  @NonNull
  public final TextView tvWebsite;

  private LayoutChatBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancelChatBS, @NonNull TextView tvContactNumber,
      @NonNull TextView tvFacebook, @NonNull TextView tvMessanger, @NonNull TextView tvOtherNumber,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.tvCancelChatBS = tvCancelChatBS;
    this.tvContactNumber = tvContactNumber;
    this.tvFacebook = tvFacebook;
    this.tvMessanger = tvMessanger;
    this.tvOtherNumber = tvOtherNumber;
    this.tvWebsite = tvWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_chat_bottom_sheet, parent, false);
    // addView runs only after inflation, on parent; a true flag with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labeled block acts as a jump target. Every break skips the constructor and lands at the
    // throw below, with id still holding the lookup that failed. For example, if tvFacebook and
    // tvWebsite were both absent, the break after the tvFacebook lookup fires first, so the
    // message names tvFacebook only.
    missingId: {
      id = R.id.tvCancelChatBS;
      TextView tvCancelChatBS = rootView.findViewById(id);
      if (tvCancelChatBS == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = rootView.findViewById(id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      TextView tvFacebook = rootView.findViewById(id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvMessanger;
      TextView tvMessanger = rootView.findViewById(id);
      if (tvMessanger == null) {
        break missingId;
      }

      id = R.id.tvOtherNumber;
      TextView tvOtherNumber = rootView.findViewById(id);
      if (tvOtherNumber == null) {
        break missingId;
      }

      id = R.id.tvWebsite;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      return new LayoutChatBottomSheetBinding((LinearLayout) rootView, tvCancelChatBS,
          tvContactNumber, tvFacebook, tvMessanger, tvOtherNumber, tvWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
