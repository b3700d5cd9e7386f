/*
 * Holds the seven required child views of fragment_member_point (four TextViews, two LinearLayouts
 * and a RecyclerView) under a LinearLayout root. Instances come only from bind, reached directly
 * or through either inflate overload. bind makes sure each field is non-null by checking every
 * lookup before it calls the private constructor, and getRoot hands back the same root view that
 * was bound.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentMemberPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rvRewardItemList;

  @NonNull
  public final TextView tvMPExpireDate;

  @NonNull
  public final TextView tvMemberDescription;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvTotalMemberPoint;

  private FragmentMemberPointBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutReward, @NonNull LinearLayout loadingLayout,
      @NonNull RecyclerView rvRewardItemList, @NonNull TextView tvMPExpireDate,
      @NonNull TextView tvMemberDescription, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvTotalMemberPoint) {
    this.rootView = rootView;
    this.layoutReward = layoutReward;
    this.loadingLayout = loadingLayout;
    this.rvRewardItemList = rvRewardItemList;
    this.tvMPExpireDate = tvMPExpireDate;
    this.tvMemberDescription = tvMemberDescription;
    this.tvMemberLevel = tvMemberLevel;
    this.tvTotalMemberPoint = tvTotalMemberPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view has no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the returned view, which bind needs; passing true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_member_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPointBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from top to bottom and the first miss breaks out. Later views are never
    // searched, so the message names only that first absent id.
    missingId: {
      id = R.id.layoutReward;
      LinearLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      // findViewById searches only this root's subtree, so a view with the same id elsewhere in
      // the activity is not picked up.
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvRewardItemList;
      RecyclerView rvRewardItemList = rootView.findViewById(id);
      if (rvRewardItemList == null) {
        break missingId;
      }

      id = R.id.tvMPExpireDate;
      TextView tvMPExpireDate = rootView.findViewById(id);
      if (tvMPExpireDate == null) {
        break missingId;
      }

      id = R.id.tvMemberDescription;
      TextView tvMemberDescription = rootView.findViewById(id);
      if (tvMemberDescription == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvTotalMemberPoint;
      TextView tvTotalMemberPoint = rootView.findViewById(id);
      if (tvTotalMemberPoint == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded; the root must also be a
      // LinearLayout for the cast to work.
      return new FragmentMemberPointBinding((LinearLayout) rootView, layoutReward, loadingLayout,
          rvRewardItemList, tvMPExpireDate, tvMemberDescription, tvMemberLevel, tvTotalMemberPoint);
    }
    // For example, with tvMPExpireDate absent, id holds R.id.tvMPExpireDate and the name ends in
    // ":id/tvMPExpireDate".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
