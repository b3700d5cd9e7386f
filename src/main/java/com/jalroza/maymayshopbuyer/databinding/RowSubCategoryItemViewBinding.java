/*
 * Inflates the row_sub_category_item_view layout and holds typed references to its root
 * ConstraintLayout and six child views, so callers reach them without repeated lookups. Both
 * inflate overloads funnel into bind, which finds every child by id and fails fast if any is
 * absent. The constructor is private, so inflate or bind are the only ways to get an instance, and
 * the public final fields never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowSubCategoryItemViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout countLayout;

  @NonNull
  public final ImageView ivSubcategoryMain;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvSubcategoryTitle;

  @NonNull
  public final TextView tvSubcategoryViewMore;

  @NonNull
  public final View view;

  private RowSubCategoryItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout countLayout, @NonNull ImageView ivSubcategoryMain,
      @NonNull TextView tvCount, @NonNull TextView tvSubcategoryTitle,
      @NonNull TextView tvSubcategoryViewMore, @NonNull View view) {
    this.rootView = rootView;
    this.countLayout = countLayout;
    this.ivSubcategoryMain = ivSubcategoryMain;
    this.tvCount = tvCount;
    this.tvSubcategoryTitle = tvSubcategoryTitle;
    this.tvSubcategoryViewMore = tvSubcategoryViewMore;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSubCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no parent-derived LayoutParams and is not
    // attached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSubCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams matching its type.
    // attachToRoot stays false so bind receives the layout's own root; with true the inflater
    // would return the parent instead.
    View root = inflater.inflate(R.layout.row_sub_category_item_view, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException results.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubCategoryItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor to the error path. id always
    // holds the id of the lookup that just ran, so the message names the first missing view in
    // this order: if countLayout is found but ivSubcategoryMain is not, id is
    // R.id.ivSubcategoryMain.
    missingId: {
      id = R.id.countLayout;
      LinearLayout countLayout = rootView.findViewById(id);
      if (countLayout == null) {
        break missingId;
      }

      id = R.id.ivSubcategoryMain;
      ImageView ivSubcategoryMain = rootView.findViewById(id);
      if (ivSubcategoryMain == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvSubcategoryTitle;
      TextView tvSubcategoryTitle = rootView.findViewById(id);
      if (tvSubcategoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_subcategory_view_more;
      TextView tvSubcategoryViewMore = rootView.findViewById(id);
      if (tvSubcategoryViewMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new RowSubCategoryItemViewBinding((ConstraintLayout) rootView, countLayout,
          ivSubcategoryMain, tvCount, tvSubcategoryTitle, tvSubcategoryViewMore, view);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
