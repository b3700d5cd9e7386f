/*
 * Gives typed access to the two children of row_recent_search_item_view, an image and a text view,
 * under a ConstraintLayout root. The inflate overloads create the view tree and pass its root to
 * bind. bind finds both children by id, or throws NullPointerException naming the first one
 * missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowRecentSearchItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecent;

  @NonNull
  public final TextView tvRecentItem;

  private RowRecentSearchItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecent, @NonNull TextView tvRecentItem) {
    this.rootView = rootView;
    this.ivRecent = ivRecent;
    this.tvRecentItem = tvRecentItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecentSearchItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecentSearchItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true. This
    // ordering means bind is given the row's root, not the parent.
    View root = inflater.inflate(R.layout.row_recent_search_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecentSearchItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // iv_recent is checked before tv_recent_item. If both are absent, the message names
      // iv_recent, because the block exits at the first failure.
      id = R.id.iv_recent;
      ImageView ivRecent = rootView.findViewById(id);
      if (ivRecent == null) {
        break missingId;
      }

      id = R.id.tv_recent_item;
      TextView tvRecentItem = rootView.findViewById(id);
      if (tvRecentItem == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type raises ClassCastException
      // here instead of the missing-view error.
      return new RowRecentSearchItemViewBinding((ConstraintLayout) rootView, ivRecent,
          tvRecentItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
