/*
 * Wraps an inflated row_landing_category_item layout, whose ConstraintLayout root holds the two
 * required children kept here: a CircleImageView from the de.hdodenhof library and a TextView.
 * bind resolves both by id and throws a NullPointerException naming whichever is missing first.
 * The inflate overloads only build the tree and delegate to bind.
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

public final class RowLandingCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivCategory;

  @NonNull
  public final TextView tvCategoryTitle;

  private RowLandingCategoryItemBinding(@NonNull ConstraintLayout rootView,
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
  public static RowLandingCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLandingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams but attaches separately, so the returned
    // binding's root is the row itself.
    View root = inflater.inflate(R.layout.row_landing_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLandingCategoryItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If ivCategory resolves but tvCategoryTitle does not, the break leaves id at
    // R.id.tvCategoryTitle and that name goes into the exception.
    missingId: {
      id = R.id.ivCategory;
      CircleImageView ivCategory = rootView.findViewById(id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = rootView.findViewById(id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, else ClassCastException.
      return new RowLandingCategoryItemBinding((ConstraintLayout) rootView, ivCategory,
          tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
