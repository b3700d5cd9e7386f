/*
 * Caches the views of the get-reward layout: a QR ImageView, an OK TextView, a RelativeLayout used
 * as a save control, a toolbar and divider, and four TextViews for account, level and point
 * values. inflate builds R.layout.fragment_get_reward and hands the root to bind. bind resolves
 * the eleven views by ID in a fixed order, throws on the first one absent, and otherwise wraps
 * them with the ConstraintLayout root. Nothing is cached beyond these final references, and each
 * call to bind performs fresh lookups.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentGetRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.btn_ok, whose spelling differs from the field name, so search the layout
   * by the snake_case ID when editing the XML.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * A RelativeLayout rather than a button, so clicks land on the container, and none of its
   * children is bound here.
   */
  @NonNull
  public final RelativeLayout btnSaveQr;

  /**
   * A plain View, which gives access only to View methods such as visibility and background.
   */
  @NonNull
  public final View dividerToolbar;

  @NonNull
  public final ImageView ivQR;

  @NonNull
  public final RelativeLayout layoutMemberLevelAndRewardPoint;

  @NonNull
  public final FrameLayout layoutRewardQR;

  @NonNull
  public final RelativeLayout layoutToolbarGetRewardPoint;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvToAcceptPointLabel;

  @NonNull
  public final TextView tvTotalRewardPoints;

  /**
   * Private so that only bind, after all its null checks, can create an instance.
   */
  private FragmentGetRewardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull RelativeLayout btnSaveQr, @NonNull View dividerToolbar, @NonNull ImageView ivQR,
      @NonNull RelativeLayout layoutMemberLevelAndRewardPoint,
      @NonNull FrameLayout layoutRewardQR,
      @NonNull RelativeLayout layoutToolbarGetRewardPoint, @NonNull TextView tvAccountName,
      @NonNull TextView tvMemberLevel, @NonNull TextView tvToAcceptPointLabel,
      @NonNull TextView tvTotalRewardPoints) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSaveQr = btnSaveQr;
    this.dividerToolbar = dividerToolbar;
    this.ivQR = ivQR;
    this.layoutMemberLevelAndRewardPoint = layoutMemberLevelAndRewardPoint;
    this.layoutRewardQR = layoutRewardQR;
    this.layoutToolbarGetRewardPoint = layoutToolbarGetRewardPoint;
    this.tvAccountName = tvAccountName;
    this.tvMemberLevel = tvMemberLevel;
    this.tvToAcceptPointLabel = tvToAcceptPointLabel;
    this.tvTotalRewardPoints = tvTotalRewardPoints;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching it, so bind gets the layout
    // root and not the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_get_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetRewardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // For example, if btn_ok and btnSaveQr resolve but dividerToolbar does not, the block exits
    // with id equal to R.id.dividerToolbar, and later IDs are never looked up.
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(R.id.btn_ok);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSaveQr;
      RelativeLayout btnSaveQr = rootView.findViewById(R.id.btnSaveQr);
      if (btnSaveQr == null) {
        break missingId;
      }

      id = R.id.dividerToolbar;
      View dividerToolbar = rootView.findViewById(R.id.dividerToolbar);
      if (dividerToolbar == null) {
        break missingId;
      }

      id = R.id.ivQR;
      ImageView ivQR = rootView.findViewById(R.id.ivQR);
      if (ivQR == null) {
        break missingId;
      }

      id = R.id.layoutMemberLevelAndRewardPoint;
      RelativeLayout layoutMemberLevelAndRewardPoint = rootView.findViewById(R.id.layoutMemberLevelAndRewardPoint);
      if (layoutMemberLevelAndRewardPoint == null) {
        break missingId;
      }

      id = R.id.layoutRewardQR;
      FrameLayout layoutRewardQR = rootView.findViewById(R.id.layoutRewardQR);
      if (layoutRewardQR == null) {
        break missingId;
      }

      id = R.id.layoutToolbarGetRewardPoint;
      RelativeLayout layoutToolbarGetRewardPoint = rootView.findViewById(R.id.layoutToolbarGetRewardPoint);
      if (layoutToolbarGetRewardPoint == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      TextView tvAccountName = rootView.findViewById(R.id.tvAccountName);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(R.id.tvMemberLevel);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvToAcceptPointLabel;
      TextView tvToAcceptPointLabel = rootView.findViewById(R.id.tvToAcceptPointLabel);
      if (tvToAcceptPointLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalRewardPoints;
      TextView tvTotalRewardPoints = rootView.findViewById(R.id.tvTotalRewardPoints);
      if (tvTotalRewardPoints == null) {
        break missingId;
      }

      // Reached only when all eleven views were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentGetRewardBinding((ConstraintLayout) rootView, btnOk, btnSaveQr,
          dividerToolbar, ivQR, layoutMemberLevelAndRewardPoint, layoutRewardQR,
          layoutToolbarGetRewardPoint, tvAccountName, tvMemberLevel, tvToAcceptPointLabel,
          tvTotalRewardPoints);
    }
    // getResourceName turns the saved int ID back into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
