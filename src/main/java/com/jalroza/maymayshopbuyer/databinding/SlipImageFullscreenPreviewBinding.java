/*
 * Inflates slip_image_fullscreen_preview and holds its LinearLayout root together with a
 * RelativeLayout, an ImageView and a PhotoView from the PhotoView library. bind looks the three
 * children up by id in a fixed order and throws a NullPointerException naming the first absent
 * one; both inflate overloads end in bind. Callers reach the image view through imagePreview,
 * typed as PhotoView so its own API is available without casting.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalroza.maymayshopbuyer.R;

public final class SlipImageFullscreenPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView iconCloseSlip;

  /**
   * Declared as PhotoView rather than ImageView, so the layout must use that class for this id; if
   * it held a plain view under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final PhotoView imagePreview;

  private SlipImageFullscreenPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView iconCloseSlip,
      @NonNull PhotoView imagePreview) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.iconCloseSlip = iconCloseSlip;
    this.imagePreview = imagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlipImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container LayoutParams and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlipImageFullscreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.slip_image_fullscreen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlipImageFullscreenPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that breaking out tells the error path which view was
    // missing. If RelativeLayout1 is found and iconCloseSlip is absent, the message names
    // iconCloseSlip and imagePreview is never searched.
    missingId: {
      id = R.id.RelativeLayout1;
      RelativeLayout RelativeLayout1 = rootView.findViewById(id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.iconCloseSlip;
      ImageView iconCloseSlip = rootView.findViewById(id);
      if (iconCloseSlip == null) {
        break missingId;
      }

      id = R.id.imagePreview;
      PhotoView imagePreview = rootView.findViewById(id);
      if (imagePreview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new SlipImageFullscreenPreviewBinding((LinearLayout) rootView, RelativeLayout1,
          iconCloseSlip, imagePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
