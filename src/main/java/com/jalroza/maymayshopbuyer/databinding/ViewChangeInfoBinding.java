/*
 * Inflates view_change_info and binds its LinearLayout root with two TextViews, tvPosChanged and
 * tvPosPaidInfo, looked up through the ids tv_pos_changed and tv_pos_paidInfo. Inflation always
 * passes through bind, which throws a NullPointerException naming the first id not found.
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

public final class ViewChangeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPosChanged;

  @NonNull
  public final TextView tvPosPaidInfo;

  private ViewChangeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPosChanged,
      @NonNull TextView tvPosPaidInfo) {
    this.rootView = rootView;
    this.tvPosChanged = tvPosChanged;
    this.tvPosPaidInfo = tvPosPaidInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind requires;
    // attachment follows via addView only on request.
    View root = inflater.inflate(R.layout.view_change_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangeInfoBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id at the failing lookup, for example R.id.tv_pos_paidInfo when only the
    // first text view exists.
    missingId: {
      id = R.id.tv_pos_changed;
      TextView tvPosChanged = rootView.findViewById(id);
      if (tvPosChanged == null) {
        break missingId;
      }

      id = R.id.tv_pos_paidInfo;
      TextView tvPosPaidInfo = rootView.findViewById(id);
      if (tvPosPaidInfo == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new ViewChangeInfoBinding((LinearLayout) rootView, tvPosChanged, tvPosPaidInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
