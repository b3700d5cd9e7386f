/*
 * Binds the custom tag row, a ConstraintLayout root wrapping one Material Chip. inflate loads the
 * layout and passes it to bind, which finds the chip by ID and keeps it with the root, so callers
 * reach the chip through chipView rather than searching the row themselves. A layout without the
 * chip ID makes bind throw a NullPointerException naming it.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.jalroza.maymayshopbuyer.R;

public final class RowCustomTagItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chipView;

  private RowCustomTagItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipView) {
    this.rootView = rootView;
    this.chipView = chipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomTagItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // With a single lookup, id can only hold R.id.chipView when the block is left.
    missingId: {
      id = R.id.chipView;
      Chip chipView = rootView.findViewById(id);
      if (chipView == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root other than a ConstraintLayout throws
      // ClassCastException.
      return new RowCustomTagItemViewBinding((ConstraintLayout) rootView, chipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
