/*
 * Gives typed access to the dialog layout shown when reward points are enough: a close icon, an
 * animated GifImageView and three text views. The inflate overloads create the layout and hand its
 * root to bind. bind looks up each of the five children by ID in a fixed order and builds the
 * binding only when none is missing. If one is missing, it throws an exception that names the
 * resource ID of the first child not found.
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

import pl.droidsonroids.gif.GifImageView;

public final class DialogForEnoughRewardpointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final GifImageView ivRewardEnough;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGetReward;

  @NonNull
  public final TextView tvRewardPointLimit;

  private DialogForEnoughRewardpointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull GifImageView ivRewardEnough,
      @NonNull TextView tvCancel, @NonNull TextView tvGetReward,
      @NonNull TextView tvRewardPointLimit) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.ivRewardEnough = ivRewardEnough;
    this.tvCancel = tvCancel;
    this.tvGetReward = tvGetReward;
    this.tvRewardPointLimit = tvRewardPointLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForEnoughRewardpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForEnoughRewardpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to addView below. When attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_for_enough_rewardpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForEnoughRewardpointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and the
    // remaining lookups. The variable id keeps the value set just before the failing lookup.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ivRewardEnough;
      // The result is cast to GifImageView. A view with this ID of another type fails with a
      // ClassCastException here, not with a break.
      GifImageView ivRewardEnough = rootView.findViewById(id);
      if (ivRewardEnough == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvGetReward;
      TextView tvGetReward = rootView.findViewById(id);
      if (tvGetReward == null) {
        break missingId;
      }

      id = R.id.tvRewardPointLimit;
      TextView tvRewardPointLimit = rootView.findViewById(id);
      if (tvRewardPointLimit == null) {
        break missingId;
      }

      // The root passed in must be a RelativeLayout for this cast to succeed.
      return new DialogForEnoughRewardpointBinding((RelativeLayout) rootView, dialogClose,
          ivRewardEnough, tvCancel, tvGetReward, tvRewardPointLimit);
    }
    // Example: if ivRewardEnough is absent, the dialogClose check passes and the second one breaks
    // with id equal to R.id.ivRewardEnough. getResourceName then turns that ID into its
    // package:id/ivRewardEnough form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
