/*
 * Gives typed access to row_sub_category: a RecyclerView and a text view for the sub-category
 * name, under a RelativeLayout root. The inflate overloads build the tree and pass its root to
 * bind. bind resolves both ids in order and throws NullPointerException naming the first one
 * missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowSubCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The RecyclerView is only located here; its adapter and layout manager must be set by whoever
   * holds this binding.
   */
  @NonNull
  public final RecyclerView rvSubCategoryItem;

  @NonNull
  public final TextView tvSubCategoryName;

  private RowSubCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvSubCategoryItem, @NonNull TextView tvSubCategoryName) {
    this.rootView = rootView;
    this.rvSubCategoryItem = rvSubCategoryItem;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, goes to bind. The optional addView
    // then attaches the row to parent.
    View root = inflater.inflate(R.layout.row_sub_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubCategoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_sub_category_item;
      RecyclerView rvSubCategoryItem = rootView.findViewById(id);
      if (rvSubCategoryItem == null) {
        break missingId;
      }

      id = R.id.tv_sub_category_name;
      TextView tvSubCategoryName = rootView.findViewById(id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new RowSubCategoryBinding((RelativeLayout) rootView, rvSubCategoryItem,
          tvSubCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
