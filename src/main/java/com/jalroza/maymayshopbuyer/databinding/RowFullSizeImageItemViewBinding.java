/*
 * Binds the full-size product image row, whose layout is a single ImageView. bind checks the root
 * for null, casts it, and stores that same view both as the root and as fullImgProduct, so both
 * names refer to one ImageView.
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

public final class RowFullSizeImageItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Always the same object as getRoot(); setting an image on either affects the one view.
   */
  @NonNull
  public final ImageView fullImgProduct;

  private RowFullSizeImageItemViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView fullImgProduct) {
    this.rootView = rootView;
    this.fullImgProduct = fullImgProduct;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFullSizeImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFullSizeImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_full_size_image_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFullSizeImageItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an ImageView.
    ImageView fullImgProduct = (ImageView) rootView;

    return new RowFullSizeImageItemViewBinding((ImageView) rootView, fullImgProduct);
  }
}
