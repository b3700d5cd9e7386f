/*
 * Holds typed references to the views of the fragment_category_search layout so callers skip
 * repeated lookups. Both inflate overloads create the view tree and pass it to bind, which finds
 * each required child by id, checks it and builds the immutable holder. getRoot returns the
 * top-level LinearLayout.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentCategorySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipMainCategory;

  @NonNull
  public final ConstraintLayout layoutCategorySearch;

  @NonNull
  public final RelativeLayout layoutVideoView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView subCategoryTitle;

  private FragmentCategorySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipMainCategory, @NonNull ConstraintLayout layoutCategorySearch,
      @NonNull RelativeLayout layoutVideoView, @NonNull LinearLayout loadingLayout,
      @NonNull TextView subCategoryTitle) {
    this.rootView = rootView;
    this.chipMainCategory = chipMainCategory;
    this.layoutCategorySearch = layoutCategorySearch;
    this.layoutVideoView = layoutVideoView;
    this.loadingLayout = loadingLayout;
    this.subCategoryTitle = subCategoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params. When
    // attaching is asked for, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategorySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still naming
    // the view that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one absent id is ever
      // reported.
      id = R.id.chipMainCategory;
      ChipGroup chipMainCategory = rootView.findViewById(id);
      if (chipMainCategory == null) {
        break missingId;
      }

      id = R.id.layoutCategorySearch;
      ConstraintLayout layoutCategorySearch = rootView.findViewById(id);
      if (layoutCategorySearch == null) {
        break missingId;
      }

      id = R.id.layoutVideoView;
      RelativeLayout layoutVideoView = rootView.findViewById(id);
      if (layoutVideoView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.subCategoryTitle;
      TextView subCategoryTitle = rootView.findViewById(id);
      if (subCategoryTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentCategorySearchBinding((LinearLayout) rootView, chipMainCategory,
          layoutCategorySearch, layoutVideoView, loadingLayout, subCategoryTitle);
    }
    // getResourceName turns the id into "package:type/entry" form; for example, a missing
    // layoutVideoView is reported with a name ending in ":id/layoutVideoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
