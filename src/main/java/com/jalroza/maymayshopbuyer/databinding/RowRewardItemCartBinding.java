/*
 * Gives typed access to the nine children of row_reward_item_cart, whose root is a RelativeLayout.
 * The children are two image views, six text views for a plus sign, costs, points, attribute and
 * name, and a LinearLayout container named viewProductDetail. The inflate overloads build the tree
 * and hand its root to bind. bind resolves each id in the order listed and either returns a
 * complete instance or throws NullPointerException naming the first id not found. All fields are
 * final and non-null once construction succeeds.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowRewardItemCartBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView PlusSign;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView rewardItemCost;

  @NonNull
  public final TextView rewardItemOriginalCost;

  @NonNull
  public final TextView rewardItemPoint;

  @NonNull
  public final TextView tvAttribute;

  @NonNull
  public final TextView tvName;

  /**
   * A LinearLayout found by id inside the RelativeLayout root, so it is a separate container from
   * the root.
   */
  @NonNull
  public final LinearLayout viewProductDetail;

  private RowRewardItemCartBinding(@NonNull RelativeLayout rootView, @NonNull TextView PlusSign,
      @NonNull ImageView btnDelete, @NonNull ImageView ivPhoto, @NonNull TextView rewardItemCost,
      @NonNull TextView rewardItemOriginalCost, @NonNull TextView rewardItemPoint,
      @NonNull TextView tvAttribute, @NonNull TextView tvName,
      @NonNull LinearLayout viewProductDetail) {
    this.rootView = rootView;
    this.PlusSign = PlusSign;
    this.btnDelete = btnDelete;
    this.ivPhoto = ivPhoto;
    this.rewardItemCost = rewardItemCost;
    this.rewardItemOriginalCost = rewardItemOriginalCost;
    this.rewardItemPoint = rewardItemPoint;
    this.tvAttribute = tvAttribute;
    this.tvName = tvName;
    this.viewProductDetail = viewProductDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRewardItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload passes a null parent and false, so the row is built with no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRewardItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done afterwards with addView when requested. This
    // keeps the row's root as the view that bind searches.
    View root = inflater.inflate(R.layout.row_reward_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRewardItemCartBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Nine lookups run in fixed order, with id set before each one. If rewardItemPoint were
      // missing, the block exits after six assignments and the exception names rewardItemPoint,
      // even though the five earlier views were found.
      id = R.id.PlusSign;
      TextView PlusSign = rootView.findViewById(id);
      if (PlusSign == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rewardItemCost;
      TextView rewardItemCost = rootView.findViewById(id);
      if (rewardItemCost == null) {
        break missingId;
      }

      id = R.id.rewardItemOriginalCost;
      TextView rewardItemOriginalCost = rootView.findViewById(id);
      if (rewardItemOriginalCost == null) {
        break missingId;
      }

      id = R.id.rewardItemPoint;
      TextView rewardItemPoint = rootView.findViewById(id);
      if (rewardItemPoint == null) {
        break missingId;
      }

      id = R.id.tv_attribute;
      TextView tvAttribute = rootView.findViewById(id);
      if (tvAttribute == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_product_detail;
      LinearLayout viewProductDetail = rootView.findViewById(id);
      if (viewProductDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowRewardItemCartBinding((RelativeLayout) rootView, PlusSign, btnDelete, ivPhoto,
          rewardItemCost, rewardItemOriginalCost, rewardItemPoint, tvAttribute, tvName,
          viewProductDetail);
    }
    // The numeric id is turned into its resource name, so the error message identifies which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
