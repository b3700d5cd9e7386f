/*
 * Holds typed references to the order-complete dialog: a close icon, a text view and a
 * RelativeLayout stored in tvOkDialogPaymentComplete. inflate creates the layout and passes its
 * root to bind. bind resolves the three children by ID and either returns a complete binding or
 * throws, naming the first missing ID.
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

public final class DialogForOrderCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView tvODtxt;

  /**
   * Despite its prefix, this field is typed as a RelativeLayout, so the view with this ID in the
   * layout must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout tvOkDialogPaymentComplete;

  private DialogForOrderCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull TextView tvODtxt,
      @NonNull RelativeLayout tvOkDialogPaymentComplete) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.tvODtxt = tvODtxt;
    this.tvOkDialogPaymentComplete = tvOkDialogPaymentComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForOrderCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForOrderCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below. A true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_for_order_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForOrderCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.tvODtxt;
      TextView tvODtxt = rootView.findViewById(id);
      if (tvODtxt == null) {
        break missingId;
      }

      id = R.id.tvOkDialogPaymentComplete;
      // The lookup result is cast to RelativeLayout. A view of another type with this ID throws a
      // ClassCastException instead of breaking out.
      RelativeLayout tvOkDialogPaymentComplete = rootView.findViewById(id);
      if (tvOkDialogPaymentComplete == null) {
        break missingId;
      }

      return new DialogForOrderCompleteBinding((RelativeLayout) rootView, dialogClose, tvODtxt,
          tvOkDialogPaymentComplete);
    }
    // id names the first child not found. For example, with dialogClose present and tvODtxt
    // absent, id is R.id.tvODtxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
