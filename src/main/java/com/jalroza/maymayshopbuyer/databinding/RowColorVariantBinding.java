/*
 * Binds the colour variant row, a LinearLayout holding an image, a frame layout and a value text
 * view. inflate loads the layout and delegates to bind, which looks the three children up in order
 * and keeps them with the root. The first one not found stops the lookups and is reported by
 * resource name in a NullPointerException. Fields are final, so a binding keeps referring to the
 * views of the one row it was built from.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowColorVariantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVariantImage;

  @NonNull
  public final FrameLayout layoutFrame;

  @NonNull
  public final TextView tvVariantValue;

  private RowColorVariantBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVariantImage, @NonNull FrameLayout layoutFrame,
      @NonNull TextView tvVariantValue) {
    this.rootView = rootView;
    this.ivVariantImage = ivVariantImage;
    this.layoutFrame = layoutFrame;
    this.tvVariantValue = tvVariantValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowColorVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowColorVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the row is added only once,
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.row_color_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowColorVariantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order, so with both the image and the frame missing, the error names
    // iv_variant_image only.
    missingId: {
      id = R.id.iv_variant_image;
      ImageView ivVariantImage = rootView.findViewById(id);
      if (ivVariantImage == null) {
        break missingId;
      }

      id = R.id.layout_frame;
      FrameLayout layoutFrame = rootView.findViewById(id);
      if (layoutFrame == null) {
        break missingId;
      }

      id = R.id.tv_variant_value;
      TextView tvVariantValue = rootView.findViewById(id);
      if (tvVariantValue == null) {
        break missingId;
      }

      return new RowColorVariantBinding((LinearLayout) rootView, ivVariantImage, layoutFrame,
          tvVariantValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
