/*
 * Holds references to the product detail screen: an ImageView, two container layouts, a TextView,
 * the CoordinatorLayout root and a nested binding for a sub-layout. inflate builds
 * R.layout.fragment_product_detail and passes the root to bind. bind finds five views by ID, hands
 * one of them to LayoutProductDetailBinding.bind, reuses the root itself as parentLayout, and then
 * calls the private constructor.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imgCartPD;

  @NonNull
  public final FrameLayout layoutCartCount;

  @NonNull
  public final RelativeLayout layoutCartInPDetail;

  /**
   * A binding object for the sub-layout with ID layoutProductDetail, not the view itself.
   */
  @NonNull
  public final LayoutProductDetailBinding layoutProductDetail;

  /**
   * Always the same object as rootView, because bind assigns the root rather than looking it up.
   */
  @NonNull
  public final CoordinatorLayout parentLayout;

  @NonNull
  public final TextView tvProductCountPDetail;

  private FragmentProductDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imgCartPD, @NonNull FrameLayout layoutCartCount,
      @NonNull RelativeLayout layoutCartInPDetail,
      @NonNull LayoutProductDetailBinding layoutProductDetail,
      @NonNull CoordinatorLayout parentLayout, @NonNull TextView tvProductCountPDetail) {
    this.rootView = rootView;
    this.imgCartPD = imgCartPD;
    this.layoutCartCount = layoutCartCount;
    this.layoutCartInPDetail = layoutCartInPDetail;
    this.layoutProductDetail = layoutProductDetail;
    this.parentLayout = parentLayout;
    this.tvProductCountPDetail = tvProductCountPDetail;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root proper LayoutParams
    // while still returning the layout's own root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks to the throw below, with id left at the ID that was being looked up.
    missingId: {
      id = R.id.imgCartPD;
      ImageView imgCartPD = rootView.findViewById(id);
      if (imgCartPD == null) {
        break missingId;
      }

      id = R.id.layoutCartCount;
      FrameLayout layoutCartCount = rootView.findViewById(id);
      if (layoutCartCount == null) {
        break missingId;
      }

      id = R.id.layoutCartInPDetail;
      RelativeLayout layoutCartInPDetail = rootView.findViewById(id);
      if (layoutCartInPDetail == null) {
        break missingId;
      }

      id = R.id.layoutProductDetail;
      View layoutProductDetail = rootView.findViewById(id);
      if (layoutProductDetail == null) {
        break missingId;
      }
      // Runs before tvProductCountPDetail is checked, so a failure inside the nested bind is
      // raised first and is not reported through id.
      LayoutProductDetailBinding binding_layoutProductDetail = LayoutProductDetailBinding.bind(layoutProductDetail);

      // Taken from the root itself instead of a findViewById call, so this step cannot fail and
      // leaves id unchanged.
      CoordinatorLayout parentLayout = (CoordinatorLayout) rootView;

      id = R.id.tvProductCountPDetail;
      TextView tvProductCountPDetail = rootView.findViewById(id);
      if (tvProductCountPDetail == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for both this cast and the one above, or a
      // ClassCastException is thrown.
      return new FragmentProductDetailBinding((CoordinatorLayout) rootView, imgCartPD,
          layoutCartCount, layoutCartInPDetail, binding_layoutProductDetail, parentLayout,
          tvProductCountPDetail);
    }
    // Turns the last tried ID into its full resource name, so a missing imgCartPD is reported by
    // name and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
