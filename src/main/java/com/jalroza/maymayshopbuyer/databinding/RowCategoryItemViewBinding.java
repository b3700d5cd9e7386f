/*
 * Wraps row_category_item_view, a RelativeLayout holding an ImageView with id imgCategoryRowPD and
 * a TextView with id tvCategoryNameRowPD. The inflate overloads build the tree and pass its root
 * to bind. bind looks up the two ids in that order, stops at the first one absent and throws
 * naming it; otherwise it passes the root and both views to the private constructor. Once built,
 * the fields point into that one tree.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowCategoryItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCategoryRowPD;

  @NonNull
  public final TextView tvCategoryNameRowPD;

  private RowCategoryItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCategoryRowPD, @NonNull TextView tvCategoryNameRowPD) {
    this.rootView = rootView;
    this.imgCategoryRowPD = imgCategoryRowPD;
    this.tvCategoryNameRowPD = tvCategoryNameRowPD;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater apply the root's layout_ attributes. Attaching happens separately,
    // so the value returned is the RelativeLayout, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_category_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress. For example, a tree missing only tvCategoryNameRowPD
    // leaves id holding that constant when the break fires, and the message reads
    // package:id/tvCategoryNameRowPD.
    missingId: {
      id = R.id.imgCategoryRowPD;
      ImageView imgCategoryRowPD = rootView.findViewById(R.id.imgCategoryRowPD);
      if (imgCategoryRowPD == null) {
        break missingId;
      }

      id = R.id.tvCategoryNameRowPD;
      TextView tvCategoryNameRowPD = rootView.findViewById(R.id.tvCategoryNameRowPD);
      if (tvCategoryNameRowPD == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast here is the only check that the root is a
      // RelativeLayout.
      return new RowCategoryItemViewBinding((RelativeLayout) rootView, imgCategoryRowPD,
          tvCategoryNameRowPD);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
