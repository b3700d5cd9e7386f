/*
 * Gives typed access to row_selected_sku_color_item: an SKU image and a selected-tick image inside
 * a ConstraintLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * looks up the two images by id and throws NullPointerException naming the first missing one.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowSelectedSkuColorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSKUImage;

  @NonNull
  public final ImageView ivSelectedTick;

  /**
   * Not found by id: bind assigns it the root itself. As a result, layoutBorder and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout layoutBorder;

  private RowSelectedSkuColorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSKUImage, @NonNull ImageView ivSelectedTick,
      @NonNull ConstraintLayout layoutBorder) {
    this.rootView = rootView;
    this.ivSKUImage = ivSKUImage;
    this.ivSelectedTick = ivSelectedTick;
    this.layoutBorder = layoutBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_selected_sku_color_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectedSkuColorItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Only these two lookups can fail. The border layout is taken from the root, so it can never
      // cause a missing-view error.
      id = R.id.iv_sku_image;
      ImageView ivSKUImage = rootView.findViewById(id);
      if (ivSKUImage == null) {
        break missingId;
      }

      id = R.id.iv_selected_tick;
      ImageView ivSelectedTick = rootView.findViewById(id);
      if (ivSelectedTick == null) {
        break missingId;
      }

      // Casting the root means a non-ConstraintLayout root fails with ClassCastException here,
      // before the constructor casts it again.
      ConstraintLayout layoutBorder = (ConstraintLayout) rootView;

      return new RowSelectedSkuColorItemBinding((ConstraintLayout) rootView, ivSKUImage,
          ivSelectedTick, layoutBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
