/*
 * Holds direct references to the views of the detail-search fragment layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds
 * R.layout.fragment_detail_search and hands the resulting root to bind. bind resolves all 23 child
 * views by ID in a fixed order and creates the binding only when every lookup succeeds. The root
 * must be a LinearLayout, and getRoot returns it. Every field is final, so an instance keeps the
 * same view objects for as long as it lives.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.maymayshopbuyer.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentDetailSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, and bind fills it
   * by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBackground;

  @NonNull
  public final ConstraintLayout layoutClose;

  @NonNull
  public final ConstraintLayout layoutDetailSearch;

  @NonNull
  public final ConstraintLayout layoutDetailSearchResult;

  @NonNull
  public final ConstraintLayout layoutSearchBox;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final NestedScrollView nestedScroll;

  /**
   * Typed as GifImageView from the pl.droidsonroids.gif package rather than a platform
   * ProgressBar, so it is driven through that widget's API.
   */
  @NonNull
  public final GifImageView progressBar;

  @NonNull
  public final RecyclerView rvIntroSearchList;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final FrameLayout spinnerLayout;

  @NonNull
  public final AppCompatSpinner spinnerProduct;

  @NonNull
  public final ChipGroup tagGroup;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNoResultFound;

  @NonNull
  public final TextView tvSearchInfo;

  /**
   * An editable AutoCompleteTextView despite the tv prefix, so it accepts typed input and can show
   * a suggestion dropdown once given an adapter.
   */
  @NonNull
  public final AutoCompleteTextView tvSearchProducts;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * Bound to R.id.view as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores references.
   */
  private FragmentDetailSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackArrow,
      @NonNull ImageView ivClear, @NonNull ImageView ivClose, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBackground, @NonNull ConstraintLayout layoutClose,
      @NonNull ConstraintLayout layoutDetailSearch,
      @NonNull ConstraintLayout layoutDetailSearchResult,
      @NonNull ConstraintLayout layoutSearchBox, @NonNull LinearLayout loadingLayout,
      @NonNull NestedScrollView nestedScroll, @NonNull GifImageView progressBar,
      @NonNull RecyclerView rvIntroSearchList, @NonNull RecyclerView rvProductList,
      @NonNull FrameLayout spinnerLayout, @NonNull AppCompatSpinner spinnerProduct,
      @NonNull ChipGroup tagGroup, @NonNull TextView tvClose, @NonNull TextView tvNoResultFound,
      @NonNull TextView tvSearchInfo, @NonNull AutoCompleteTextView tvSearchProducts,
      @NonNull TextView tvSearchResult, @NonNull View view) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.ivClear = ivClear;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.ivSearchBackground = ivSearchBackground;
    this.layoutClose = layoutClose;
    this.layoutDetailSearch = layoutDetailSearch;
    this.layoutDetailSearchResult = layoutDetailSearchResult;
    this.layoutSearchBox = layoutSearchBox;
    this.loadingLayout = loadingLayout;
    this.nestedScroll = nestedScroll;
    this.progressBar = progressBar;
    this.rvIntroSearchList = rvIntroSearchList;
    this.rvProductList = rvProductList;
    this.spinnerLayout = spinnerLayout;
    this.spinnerProduct = spinnerProduct;
    this.tagGroup = tagGroup;
    this.tvClose = tvClose;
    this.tvNoResultFound = tvNoResultFound;
    this.tvSearchInfo = tvSearchInfo;
    this.tvSearchProducts = tvSearchProducts;
    this.tvSearchResult = tvSearchResult;
    this.view = view;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_* attributes on the XML root have no container to resolve
   * against when the view is inflated.
   */
  @NonNull
  public static FragmentDetailSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_detail_search, parent, false);
    // Attaching by hand afterwards lets bind still receive the layout root; attachToParent true
    // with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so binding works whether or not rootView
   * is attached to a window. For example, if ivBackArrow and ivClear exist but iv_close does not,
   * id ends as R.id.iv_close and the exception names that resource.
   */
  @NonNull
  public static FragmentDetailSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is assigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    missingId: {
      id = R.id.ivBackArrow;
      ImageView ivBackArrow = rootView.findViewById(R.id.ivBackArrow);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(R.id.ivClear);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_background;
      ImageView ivSearchBackground = rootView.findViewById(R.id.iv_search_background);
      if (ivSearchBackground == null) {
        break missingId;
      }

      id = R.id.layout_close;
      ConstraintLayout layoutClose = rootView.findViewById(R.id.layout_close);
      if (layoutClose == null) {
        break missingId;
      }

      id = R.id.layoutDetailSearch;
      ConstraintLayout layoutDetailSearch = rootView.findViewById(R.id.layoutDetailSearch);
      if (layoutDetailSearch == null) {
        break missingId;
      }

      id = R.id.layoutDetailSearchResult;
      ConstraintLayout layoutDetailSearchResult = rootView.findViewById(R.id.layoutDetailSearchResult);
      if (layoutDetailSearchResult == null) {
        break missingId;
      }

      id = R.id.layout_search_box;
      ConstraintLayout layoutSearchBox = rootView.findViewById(R.id.layout_search_box);
      if (layoutSearchBox == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(R.id.nestedScroll);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GifImageView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvIntroSearchList;
      RecyclerView rvIntroSearchList = rootView.findViewById(R.id.rvIntroSearchList);
      if (rvIntroSearchList == null) {
        break missingId;
      }

      id = R.id.rvProductList;
      RecyclerView rvProductList = rootView.findViewById(R.id.rvProductList);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      FrameLayout spinnerLayout = rootView.findViewById(R.id.spinnerLayout);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spinnerProduct;
      AppCompatSpinner spinnerProduct = rootView.findViewById(R.id.spinnerProduct);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.tag_group;
      ChipGroup tagGroup = rootView.findViewById(R.id.tag_group);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNoResultFound;
      TextView tvNoResultFound = rootView.findViewById(R.id.tvNoResultFound);
      if (tvNoResultFound == null) {
        break missingId;
      }

      id = R.id.tv_search_info;
      TextView tvSearchInfo = rootView.findViewById(R.id.tv_search_info);
      if (tvSearchInfo == null) {
        break missingId;
      }

      id = R.id.tvSearchProducts;
      AutoCompleteTextView tvSearchProducts = rootView.findViewById(R.id.tvSearchProducts);
      if (tvSearchProducts == null) {
        break missingId;
      }

      id = R.id.tvSearchResult;
      TextView tvSearchResult = rootView.findViewById(R.id.tvSearchResult);
      if (tvSearchResult == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentDetailSearchBinding((LinearLayout) rootView, ivBackArrow, ivClear, ivClose,
          ivSearch, ivSearchBackground, layoutClose, layoutDetailSearch,
          layoutDetailSearchResult, layoutSearchBox, loadingLayout, nestedScroll, progressBar,
          rvIntroSearchList, rvProductList, spinnerLayout, spinnerProduct, tagGroup, tvClose,
          tvNoResultFound, tvSearchInfo, tvSearchProducts, tvSearchResult, view);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name,
    // which makes the message point at the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at bind time rather than at the
    // first use of the absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
