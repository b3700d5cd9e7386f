/*
 * Gives typed access to a point-history row: an icon and two text views under a ConstraintLayout
 * root. The inflate overloads delegate to bind, which resolves the three children by ID in
 * declaration order and either builds the holder or throws a NullPointerException naming the first
 * missing ID. Nothing is cached between calls, so each bind repeats the lookups.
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

public final class PointHistroyItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMPHistory;

  @NonNull
  public final TextView tvMPHistoryDesc;

  @NonNull
  public final TextView tvPointReceiveDate;

  private PointHistroyItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMPHistory, @NonNull TextView tvMPHistoryDesc,
      @NonNull TextView tvPointReceiveDate) {
    this.rootView = rootView;
    this.ivMPHistory = ivMPHistory;
    this.tvMPHistoryDesc = tvMPHistoryDesc;
    this.tvPointReceiveDate = tvPointReceiveDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointHistroyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointHistroyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done explicitly below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.point_histroy_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointHistroyItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    // For example, if only tvPointReceiveDate is absent, the first two lookups pass, id is set on
    // the third, and control jumps past the return to the resource-name lookup and throw.
    missingId: {
      ImageView ivMPHistory = rootView.findViewById(R.id.ivMPHistory);
      if (ivMPHistory == null) {
        id = R.id.ivMPHistory;
        break missingId;
      }
      TextView tvMPHistoryDesc = rootView.findViewById(R.id.tvMPHistoryDesc);
      if (tvMPHistoryDesc == null) {
        id = R.id.tvMPHistoryDesc;
        break missingId;
      }
      TextView tvPointReceiveDate = rootView.findViewById(R.id.tvPointReceiveDate);
      if (tvPointReceiveDate == null) {
        id = R.id.tvPointReceiveDate;
        break missingId;
      }
      return new PointHistroyItemViewBinding((ConstraintLayout) rootView, ivMPHistory,
          tvMPHistoryDesc, tvPointReceiveDate);
    }
    // getResourceName turns the integer ID into its package:type/name form so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
