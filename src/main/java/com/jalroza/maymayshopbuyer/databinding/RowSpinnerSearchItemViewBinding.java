/*
 * Gives typed access to the filter image and filter text of row_spinner_search_item_view, under a
 * LinearLayout root. The inflate overloads build the tree and hand its root to bind. bind finds
 * both children by id, or throws NullPointerException naming the first id missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowSpinnerSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView txtFilter;

  private RowSpinnerSearchItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilter, @NonNull TextView txtFilter) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.txtFilter = txtFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row's root. When attachToParent is true, the
    // view is added to parent afterwards.
    View root = inflater.inflate(R.layout.row_spinner_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerSearchItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // iv_filter is checked first. If both views are absent, the message names iv_filter, since
      // the block exits at the first failure.
      id = R.id.iv_filter;
      ImageView ivFilter = rootView.findViewById(id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.txt_filter;
      TextView txtFilter = rootView.findViewById(id);
      if (txtFilter == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new RowSpinnerSearchItemViewBinding((LinearLayout) rootView, ivFilter, txtFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
