/*
 * Gives typed access to row_sub_category_item: a circular image from the hdodenhof CircleImageView
 * library and a name text view, under a RelativeLayout root. The inflate overloads build the tree
 * and pass its root to bind. bind looks up both ids and throws NullPointerException naming the
 * first one missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowSubCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as CircleImageView, so a plain ImageView placed under this id would fail when
   * findViewById's result is assigned.
   */
  @NonNull
  public final CircleImageView ivSubCategory;

  @NonNull
  public final TextView tvSubCategoryName;

  private RowSubCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivSubCategory, @NonNull TextView tvSubCategoryName) {
    this.rootView = rootView;
    this.ivSubCategory = ivSubCategory;
    this.tvSubCategoryName = tvSubCategoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding the view afterwards keeps the row's own root as the view
    // that bind searches.
    View root = inflater.inflate(R.layout.row_sub_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubCategoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivSubCategory;
      CircleImageView ivSubCategory = rootView.findViewById(id);
      if (ivSubCategory == null) {
        break missingId;
      }

      // Uses the same R.id.tv_sub_category_name as RowSubCategoryBinding. Renaming that id in one
      // layout would therefore affect lookups in both bindings.
      id = R.id.tv_sub_category_name;
      TextView tvSubCategoryName = rootView.findViewById(id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      return new RowSubCategoryItemBinding((RelativeLayout) rootView, ivSubCategory,
          tvSubCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
