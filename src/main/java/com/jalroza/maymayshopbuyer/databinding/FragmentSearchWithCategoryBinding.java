/*
 * Binds a view tree from the fragment_search_with_category layout, whose root must be a
 * ConstraintLayout, to 13 child references: three ImageViews, two RelativeLayouts, a
 * ConstraintLayout, a LinearLayout, three RecyclerViews, two TextViews and one plain View. Both
 * inflate overloads end in bind, which checks the 13 ids one after another. The binding is
 * constructed only when every id resolves. A missing id ends the search at once and is reported by
 * its resource name in a NullPointerException, so later ids in the sequence are not checked.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentSearchWithCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBackSearchCategory;

  @NonNull
  public final ImageView imgCartSearchCategory;

  @NonNull
  public final ImageView imgMainCategoryBanner;

  @NonNull
  public final RelativeLayout layoutByBrand;

  /**
   * Looked up by id like the other views. Because View.findViewById also matches the view it is
   * called on, this id may belong either to the root or to a nested ConstraintLayout, and bind
   * handles both the same way.
   */
  @NonNull
  public final ConstraintLayout layoutCategorySearch;

  @NonNull
  public final RelativeLayout layoutToolbarCategory;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rvBrand;

  @NonNull
  public final RecyclerView rvMainCategoryCategorySearch;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvByBrand;

  @NonNull
  public final TextView tvProductCount;

  /**
   * Declared as a plain View, so the layout may use any widget class for view_bybrand without
   * causing a cast failure in bind.
   */
  @NonNull
  public final View viewBybrand;

  private FragmentSearchWithCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBackSearchCategory, @NonNull ImageView imgCartSearchCategory,
      @NonNull ImageView imgMainCategoryBanner, @NonNull RelativeLayout layoutByBrand,
      @NonNull ConstraintLayout layoutCategorySearch, @NonNull RelativeLayout layoutToolbarCategory,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rvBrand,
      @NonNull RecyclerView rvMainCategoryCategorySearch,
      @NonNull RecyclerView rvSubCategory, @NonNull TextView tvByBrand,
      @NonNull TextView tvProductCount, @NonNull View viewBybrand) {
    this.rootView = rootView;
    this.icBackSearchCategory = icBackSearchCategory;
    this.imgCartSearchCategory = imgCartSearchCategory;
    this.imgMainCategoryBanner = imgMainCategoryBanner;
    this.layoutByBrand = layoutByBrand;
    this.layoutCategorySearch = layoutCategorySearch;
    this.layoutToolbarCategory = layoutToolbarCategory;
    this.loadingLayout = loadingLayout;
    this.rvBrand = rvBrand;
    this.rvMainCategoryCategorySearch = rvMainCategoryCategorySearch;
    this.rvSubCategory = rvSubCategory;
    this.tvByBrand = tvByBrand;
    this.tvProductCount = tvProductCount;
    this.viewBybrand = viewBybrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams by any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in the inflater call, because with true it would return parent
    // instead of the new root. The root is added to parent separately when attachToParent is set,
    // and a caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_with_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchWithCategoryBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so when a break leaves the labeled block, id names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.icBackSearchCategory;
      // The variable's type fixes what findViewById casts to. A view with this id that is not an
      // ImageView throws a ClassCastException rather than reaching the missing-id path.
      ImageView icBackSearchCategory = rootView.findViewById(id);
      if (icBackSearchCategory == null) {
        break missingId;
      }

      id = R.id.imgCartSearchCategory;
      ImageView imgCartSearchCategory = rootView.findViewById(id);
      if (imgCartSearchCategory == null) {
        break missingId;
      }

      id = R.id.imgMainCategoryBanner;
      ImageView imgMainCategoryBanner = rootView.findViewById(id);
      if (imgMainCategoryBanner == null) {
        break missingId;
      }

      id = R.id.layoutByBrand;
      RelativeLayout layoutByBrand = rootView.findViewById(id);
      if (layoutByBrand == null) {
        break missingId;
      }

      id = R.id.layoutCategorySearch;
      ConstraintLayout layoutCategorySearch = rootView.findViewById(id);
      if (layoutCategorySearch == null) {
        break missingId;
      }

      id = R.id.layoutToolbarCategory;
      RelativeLayout layoutToolbarCategory = rootView.findViewById(id);
      if (layoutToolbarCategory == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvBrand;
      RecyclerView rvBrand = rootView.findViewById(id);
      if (rvBrand == null) {
        break missingId;
      }

      id = R.id.rvMainCategoryCategorySearch;
      RecyclerView rvMainCategoryCategorySearch = rootView.findViewById(id);
      if (rvMainCategoryCategorySearch == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = rootView.findViewById(id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tvByBrand;
      TextView tvByBrand = rootView.findViewById(id);
      if (tvByBrand == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      // The resource id is view_bybrand while the field is viewBybrand. Renaming the id in the
      // layout requires changing this reference.
      id = R.id.view_bybrand;
      View viewBybrand = rootView.findViewById(id);
      if (viewBybrand == null) {
        break missingId;
      }

      // Runs only after all 13 lookups passed. The root cast throws a ClassCastException if the
      // layout root is not a ConstraintLayout, even though every child was found.
      return new FragmentSearchWithCategoryBinding((ConstraintLayout) rootView, icBackSearchCategory,
          imgCartSearchCategory, imgMainCategoryBanner, layoutByBrand, layoutCategorySearch,
          layoutToolbarCategory, loadingLayout, rvBrand, rvMainCategoryCategorySearch,
          rvSubCategory, tvByBrand, tvProductCount, viewBybrand);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For example, a
    // layout without rvBrand but with the six views before it yields a message ending in
    // id/rvBrand.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
