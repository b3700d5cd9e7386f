/*
 * Collects typed references to the views of the fragment_brand_detail_view layout, whose root is a
 * NestedScrollView. inflate builds the layout without attaching it, optionally adds it to a
 * parent, then delegates to bind. bind checks each required child in a fixed order and throws on
 * the first missing one, so a returned binding always has every field set.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentBrandDetailViewBinding implements ViewBinding {
  /**
   * A NestedScrollView; bind casts its argument to this type, so a layout rooted in another view
   * class throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBackBrandDetail;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivBrandUrl;

  @NonNull
  public final ConstraintLayout layoutAboutProduct;

  @NonNull
  public final RelativeLayout layoutBrandTitleView;

  @NonNull
  public final RecyclerView rvBrandItemList;

  @NonNull
  public final TextView tvBrandDescription;

  @NonNull
  public final TextView tvBrandNameBD;

  @NonNull
  public final TextView tvNoItem;

  /**
   * Only bind calls this, after every argument has passed its null check; the argument order in
   * bind must follow this parameter list exactly.
   */
  private FragmentBrandDetailViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBackBrandDetail, @NonNull ImageView ivBrandLogo,
      @NonNull ImageView ivBrandUrl, @NonNull ConstraintLayout layoutAboutProduct,
      @NonNull RelativeLayout layoutBrandTitleView, @NonNull RecyclerView rvBrandItemList,
      @NonNull TextView tvBrandDescription, @NonNull TextView tvBrandNameBD,
      @NonNull TextView tvNoItem) {
    this.rootView = rootView;
    this.ivBackBrandDetail = ivBackBrandDetail;
    this.ivBrandLogo = ivBrandLogo;
    this.ivBrandUrl = ivBrandUrl;
    this.layoutAboutProduct = layoutAboutProduct;
    this.layoutBrandTitleView = layoutBrandTitleView;
    this.rvBrandItemList = rvBrandItemList;
    this.tvBrandDescription = tvBrandDescription;
    this.tvBrandNameBD = tvBrandNameBD;
    this.tvNoItem = tvNoItem;
  }

  /**
   * Returns the same scroll view given to bind, not a copy.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentBrandDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrandDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root itself, which
    // bind needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_brand_detail_view, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrandDetailViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failed ID survives the break and feeds the error
    // message.
    int id;
    missingId: {
      id = R.id.ivBackBrandDetail;
      ImageView ivBackBrandDetail = rootView.findViewById(id);
      if (ivBackBrandDetail == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      ImageView ivBrandLogo = rootView.findViewById(id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivBrandUrl;
      ImageView ivBrandUrl = rootView.findViewById(id);
      if (ivBrandUrl == null) {
        break missingId;
      }

      // The resource ID is spelled layout_about_product while the field is layoutAboutProduct; the
      // R.id name must follow the layout's spelling.
      id = R.id.layout_about_product;
      ConstraintLayout layoutAboutProduct = rootView.findViewById(id);
      if (layoutAboutProduct == null) {
        break missingId;
      }

      id = R.id.layoutBrandTitleView;
      RelativeLayout layoutBrandTitleView = rootView.findViewById(id);
      if (layoutBrandTitleView == null) {
        break missingId;
      }

      id = R.id.rvBrandItemList;
      RecyclerView rvBrandItemList = rootView.findViewById(id);
      if (rvBrandItemList == null) {
        break missingId;
      }

      id = R.id.tvBrandDescription;
      TextView tvBrandDescription = rootView.findViewById(id);
      if (tvBrandDescription == null) {
        break missingId;
      }

      id = R.id.tvBrandNameBD;
      TextView tvBrandNameBD = rootView.findViewById(id);
      if (tvBrandNameBD == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      TextView tvNoItem = rootView.findViewById(id);
      if (tvNoItem == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a NestedScrollView throws
      // ClassCastException here.
      return new FragmentBrandDetailViewBinding((NestedScrollView) rootView, ivBackBrandDetail,
          ivBrandLogo, ivBrandUrl, layoutAboutProduct, layoutBrandTitleView, rvBrandItemList,
          tvBrandDescription, tvBrandNameBD, tvNoItem);
    }
    // The message names the first view not found; for example, a missing tvNoItem gives text
    // ending in :id/tvNoItem.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
