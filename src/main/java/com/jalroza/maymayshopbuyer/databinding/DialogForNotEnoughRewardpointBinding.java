/*
 * Binds the dialog layout shown when reward points are not enough: a close icon, an animated
 * GifImageView and two text views, under a RelativeLayout root. The inflate overloads build the
 * view tree and pass its root to bind. bind finds each of the four children in turn and constructs
 * the binding only if all are present. Otherwise it throws naming the first ID it could not find,
 * so no field of a returned binding is null.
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

public final class DialogForNotEnoughRewardpointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final GifImageView ivRewardNotEnough;

  @NonNull
  public final TextView tvCloseDialog;

  @NonNull
  public final TextView tvNotEnoughReward;

  private DialogForNotEnoughRewardpointBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose, @NonNull GifImageView ivRewardNotEnough,
      @NonNull TextView tvCloseDialog, @NonNull TextView tvNotEnoughReward) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.ivRewardNotEnough = ivRewardNotEnough;
    this.tvCloseDialog = tvCloseDialog;
    this.tvNotEnoughReward = tvNotEnoughReward;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForNotEnoughRewardpointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForNotEnoughRewardpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching happens afterwards through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_for_not_enough_rewardpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForNotEnoughRewardpointBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, the break jumps past the constructor call to the code that reports
    // the failing ID.
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.ivRewardNotEnough;
      GifImageView ivRewardNotEnough = rootView.findViewById(id);
      if (ivRewardNotEnough == null) {
        break missingId;
      }

      id = R.id.tvCloseDialog;
      TextView tvCloseDialog = rootView.findViewById(id);
      if (tvCloseDialog == null) {
        break missingId;
      }

      id = R.id.tvNotEnoughReward;
      TextView tvNotEnoughReward = rootView.findViewById(id);
      if (tvNotEnoughReward == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. A root that is not a RelativeLayout makes
      // this cast throw.
      return new DialogForNotEnoughRewardpointBinding((RelativeLayout) rootView, dialogClose,
          ivRewardNotEnough, tvCloseDialog, tvNotEnoughReward);
    }
    // For example, if only tvNotEnoughReward is missing, three checks pass and id is
    // R.id.tvNotEnoughReward when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
