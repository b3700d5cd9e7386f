/*
 * Wraps the view_pos_paid_info layout, a LinearLayout with a single required TextView,
 * tvPosPaidPrice. Both inflate overloads create the tree and pass it to bind, which returns the
 * binding or throws when that one view is absent.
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

public final class ViewPosPaidInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosPaidPrice;

  private ViewPosPaidInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPosPaidPrice) {
    this.rootView = rootView;
    this.tvPosPaidPrice = tvPosPaidPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPosPaidInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPosPaidInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as this layout's own root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_pos_paid_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPosPaidInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports tv_pos_paidPrice. On success, the root
      // is cast to LinearLayout, which throws ClassCastException if the layout root is another
      // type.
      id = R.id.tv_pos_paidPrice;
      TextView tvPosPaidPrice = rootView.findViewById(id);
      if (tvPosPaidPrice == null) {
        break missingId;
      }

      return new ViewPosPaidInfoBinding((LinearLayout) rootView, tvPosPaidPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
