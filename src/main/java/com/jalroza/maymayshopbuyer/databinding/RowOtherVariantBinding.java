/*
 * Wraps the variant row layout, a LinearLayout holding one ImageView and one TextView; the inflate
 * overloads build the view and delegate to bind, which finds both children by id and throws with
 * the first missing id's name.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowOtherVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVariantImage;

  @NonNull
  public final TextView tvVariantValue;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private RowOtherVariantBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVariantImage,
      @NonNull TextView tvVariantValue) {
    this.rootView = rootView;
    this.ivVariantImage = ivVariantImage;
    this.tvVariantValue = tvVariantValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOtherVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOtherVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the row itself; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.row_other_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOtherVariantBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // iv_variant_image is checked first, so when both children are absent the message names that
    // id.
    missingId: {
      id = R.id.iv_variant_image;
      ImageView ivVariantImage = rootView.findViewById(id);
      if (ivVariantImage == null) {
        break missingId;
      }

      id = R.id.tv_variant_value;
      TextView tvVariantValue = rootView.findViewById(id);
      if (tvVariantValue == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's top element is not a LinearLayout.
      return new RowOtherVariantBinding((LinearLayout) rootView, ivVariantImage, tvVariantValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
