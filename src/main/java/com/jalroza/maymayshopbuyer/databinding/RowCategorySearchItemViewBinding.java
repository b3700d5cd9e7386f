/*
 * Binds the category search row layout: inflate loads the layout and hands its root to bind, which
 * finds a circular image and a title text view and holds them with the ConstraintLayout root in
 * one immutable object. Callers either inflate a fresh row or pass an already inflated view to
 * bind. Both paths end in bind, so a layout lacking either view fails the same way, with a
 * NullPointerException naming the missing ID.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowCategorySearchItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  private RowCategorySearchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivCategory, @NonNull TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategorySearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only so the inflater can build layout params for the row, then attaches it by
   * hand; when attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static RowCategorySearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_category_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategorySearchItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_category;
      CircleImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowCategorySearchItemViewBinding((ConstraintLayout) rootView, ivCategory,
          tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
