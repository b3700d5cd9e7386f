/*
 * Wraps row_banner_item_view in the same way RowBannerItemTwoViewBinding wraps its layout, with
 * the same iv_banner_item id and the same ConstraintLayout root. The two differ only in which
 * layout resource is inflated. inflate builds the tree and passes its root to bind, which returns
 * the binding or throws naming the missing id.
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

public final class RowBannerItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBannerItem;

  private RowBannerItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBannerItem) {
    this.rootView = rootView;
    this.ivBannerItem = ivBannerItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBannerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBannerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters. Attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_banner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBannerItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A single lookup means only iv_banner_item can cause the break. A view with that id but
    // another class fails with ClassCastException instead.
    missingId: {
      id = R.id.iv_banner_item;
      ImageView ivBannerItem = rootView.findViewById(R.id.iv_banner_item);
      if (ivBannerItem == null) {
        break missingId;
      }

      return new RowBannerItemViewBinding((ConstraintLayout) rootView, ivBannerItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
