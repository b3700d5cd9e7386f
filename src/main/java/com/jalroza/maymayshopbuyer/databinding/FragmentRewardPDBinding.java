/*
 * Binds a view tree from the fragment_reward_p_d layout, whose root must be a ConstraintLayout, to
 * a button, two text views and the root itself. inflate ends in bind, which checks the three child
 * ids in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentRewardPDBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button BtnGetReward;

  /**
   * Refers to the same object as rootView. bind casts the root for this field instead of searching
   * by id, so there is no missing-id check for it.
   */
  @NonNull
  public final ConstraintLayout layoutRewardPDetail;

  @NonNull
  public final TextView tvOwnPoints;

  @NonNull
  public final TextView tvProductRewardPoint;

  private FragmentRewardPDBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button BtnGetReward, @NonNull ConstraintLayout layoutRewardPDetail,
      @NonNull TextView tvOwnPoints, @NonNull TextView tvProductRewardPoint) {
    this.rootView = rootView;
    this.BtnGetReward = BtnGetReward;
    this.layoutRewardPDetail = layoutRewardPDetail;
    this.tvOwnPoints = tvOwnPoints;
    this.tvProductRewardPoint = tvProductRewardPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardPDBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardPDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that inflate returns the new layout root rather than the
    // parent. If requested, the root is added to the parent on the next lines.
    View root = inflater.inflate(R.layout.fragment_reward_p_d, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardPDBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.BtnGetReward;
      Button BtnGetReward = rootView.findViewById(id);
      if (BtnGetReward == null) {
        break missingId;
      }

      // A cast, not a lookup, because this field is the root itself. A root that is not a
      // ConstraintLayout throws a ClassCastException here, before the two text view checks run.
      ConstraintLayout layoutRewardPDetail = (ConstraintLayout) rootView;

      id = R.id.tvOwnPoints;
      TextView tvOwnPoints = rootView.findViewById(id);
      if (tvOwnPoints == null) {
        break missingId;
      }

      id = R.id.tvProductRewardPoint;
      TextView tvProductRewardPoint = rootView.findViewById(id);
      if (tvProductRewardPoint == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutRewardPDetail, so both fields hold the
      // same view.
      return new FragmentRewardPDBinding((ConstraintLayout) rootView, BtnGetReward, layoutRewardPDetail,
          tvOwnPoints, tvProductRewardPoint);
    }
    // At this point id holds the last id assigned before the break: BtnGetReward, tvOwnPoints or
    // tvProductRewardPoint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
