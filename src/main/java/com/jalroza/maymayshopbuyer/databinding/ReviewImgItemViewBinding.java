/*
 * Binds review_img_item_view, a layout that is a single ImageView, so the private root and
 * ivReviewUpload hold the same view. inflate passes the new view to bind, which does no child
 * lookups, only a null check and a cast.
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

public final class ReviewImgItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivReviewUpload;

  private ReviewImgItemViewBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivReviewUpload) {
    this.rootView = rootView;
    this.ivReviewUpload = ivReviewUpload;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewImgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewImgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.review_img_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewImgItemViewBinding bind(@NonNull View rootView) {
    // This check is needed because no findViewById call runs here to fail on a null root, and a
    // cast of null succeeds, so without it null would reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so this field is the root itself; a root of any other type fails
    // here with ClassCastException.
    ImageView ivReviewUpload = (ImageView) rootView;

    return new ReviewImgItemViewBinding((ImageView) rootView, ivReviewUpload);
  }
}
