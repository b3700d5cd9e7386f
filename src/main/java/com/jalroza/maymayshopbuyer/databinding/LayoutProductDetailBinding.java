/*
 * Maps the layout_product_detail layout, rooted at a RelativeLayout, to seven view fields: a
 * TextView, four ImageViews, an EditText and an inner RelativeLayout. The inflate overloads create
 * the tree and hand its root to bind. bind resolves each id in turn and returns a binding only
 * when all seven were found; otherwise it throws a NullPointerException naming the first id it
 * failed to find. Fields are final, so a binding always refers to the views of a single inflation.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class LayoutProductDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView BtnAddToCart;

  @NonNull
  public final ImageView btnAddProductCount;

  @NonNull
  public final ImageView btnReduceProductCount;

  @NonNull
  public final EditText etProductCountPDetail;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconCart1;

  @NonNull
  public final RelativeLayout layoutAddToCart;

  private LayoutProductDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView BtnAddToCart, @NonNull ImageView btnAddProductCount,
      @NonNull ImageView btnReduceProductCount, @NonNull EditText etProductCountPDetail,
      @NonNull ImageView iconCart, @NonNull ImageView iconCart1,
      @NonNull RelativeLayout layoutAddToCart) {
    this.rootView = rootView;
    this.BtnAddToCart = BtnAddToCart;
    this.btnAddProductCount = btnAddProductCount;
    this.btnReduceProductCount = btnReduceProductCount;
    this.etProductCountPDetail = etProductCountPDetail;
    this.iconCart = iconCart;
    this.iconCart1 = iconCart1;
    this.layoutAddToCart = layoutAddToCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own RelativeLayout root, which
    // bind casts; attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_product_detail, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductDetailBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.BtnAddToCart;
      TextView BtnAddToCart = rootView.findViewById(id);
      if (BtnAddToCart == null) {
        break missingId;
      }

      // The fields btnAddProductCount and btnReduceProductCount are filled from the ids
      // btn_add_product_count and btn_reduce_product_count, so those ids must stay in the layout.
      id = R.id.btn_add_product_count;
      ImageView btnAddProductCount = rootView.findViewById(id);
      if (btnAddProductCount == null) {
        break missingId;
      }

      id = R.id.btn_reduce_product_count;
      ImageView btnReduceProductCount = rootView.findViewById(id);
      if (btnReduceProductCount == null) {
        break missingId;
      }

      id = R.id.etProductCountPDetail;
      EditText etProductCountPDetail = rootView.findViewById(id);
      if (etProductCountPDetail == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      // iconCart and iconCart1 are separate ids; bind checks only that each exists and has a
      // compatible type, so swapping them in the layout would pass here but swap which view each
      // field holds.
      id = R.id.iconCart1;
      ImageView iconCart1 = rootView.findViewById(id);
      if (iconCart1 == null) {
        break missingId;
      }

      id = R.id.layoutAddToCart;
      RelativeLayout layoutAddToCart = rootView.findViewById(id);
      if (layoutAddToCart == null) {
        break missingId;
      }

      // The cast needs the view given to bind to be a RelativeLayout itself; any other root type
      // throws ClassCastException here.
      return new LayoutProductDetailBinding((RelativeLayout) rootView, BtnAddToCart,
          btnAddProductCount, btnReduceProductCount, etProductCountPDetail, iconCart, iconCart1,
          layoutAddToCart);
    }
    // The numeric id is turned into its full resource name, such as one ending in
    // id/etProductCountPDetail, before it is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
