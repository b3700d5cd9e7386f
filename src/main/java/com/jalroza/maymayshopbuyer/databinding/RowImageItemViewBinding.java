/*
 * Binds the product image row, a layout made of one ImageView. inflate loads it and calls bind,
 * which rejects a null root, casts it, and stores the view twice: as the root and as imgProduct.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the root view itself, not a child, so getRoot() and imgProduct are interchangeable.
   */
  @NonNull
  public final ImageView imgProduct;

  private RowImageItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView imgProduct) {
    this.rootView = rootView;
    this.imgProduct = imgProduct;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; any attaching is done by addView below, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowImageItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView imgProduct = (ImageView) rootView;

    return new RowImageItemViewBinding((ImageView) rootView, imgProduct);
  }
}
