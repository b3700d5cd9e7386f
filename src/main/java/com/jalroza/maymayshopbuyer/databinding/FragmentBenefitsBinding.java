/*
 * Holds typed references to the views of the fragment_benefits layout, so callers reach each view
 * once instead of repeating lookups. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind resolves every required child by ID and either returns a binding whose final
 * fields are all non-null or throws, so no half-filled binding ever reaches a caller.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentBenefitsBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the view it receives to LinearLayout, so a root of any
   * other type fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelivery;

  @NonNull
  public final ImageView ivDiscount;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivMemberLevel;

  @NonNull
  public final FrameLayout layoutBgGrey;

  @NonNull
  public final ConstraintLayout layoutMLevelRange;

  @NonNull
  public final RecyclerView rvMemberLevelList;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvPointLevelRange;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument;
   * several parameters share a type, so their order must match the call in bind or views land in
   * the wrong fields without a compile error.
   */
  private FragmentBenefitsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelivery,
      @NonNull ImageView ivDiscount, @NonNull ImageView ivExchange,
      @NonNull ImageView ivMemberLevel, @NonNull FrameLayout layoutBgGrey,
      @NonNull ConstraintLayout layoutMLevelRange, @NonNull RecyclerView rvMemberLevelList,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvPointLevelRange) {
    this.rootView = rootView;
    this.ivDelivery = ivDelivery;
    this.ivDiscount = ivDiscount;
    this.ivExchange = ivExchange;
    this.ivMemberLevel = ivMemberLevel;
    this.layoutBgGrey = layoutBgGrey;
    this.layoutMLevelRange = layoutMLevelRange;
    this.rvMemberLevelList = rvMemberLevelList;
    this.topLayout = topLayout;
    this.tvMemberLevel = tvMemberLevel;
    this.tvPointLevelRange = tvPointLevelRange;
  }

  /**
   * Returns the very view passed to bind, so changes made through it show in the displayed layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout params from any
   * container.
   */
  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the inflater returns the layout root rather than the parent;
    // passing parent still lets the root take layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_benefits, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message below reports.
    int id;
    // Lookups run in field order and stop at the first missing view; a break skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.ivDelivery;
      ImageView ivDelivery = rootView.findViewById(id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.ivDiscount;
      ImageView ivDiscount = rootView.findViewById(id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = rootView.findViewById(id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivMemberLevel;
      ImageView ivMemberLevel = rootView.findViewById(id);
      if (ivMemberLevel == null) {
        break missingId;
      }

      id = R.id.layoutBgGrey;
      FrameLayout layoutBgGrey = rootView.findViewById(id);
      if (layoutBgGrey == null) {
        break missingId;
      }

      id = R.id.layoutMLevelRange;
      ConstraintLayout layoutMLevelRange = rootView.findViewById(id);
      if (layoutMLevelRange == null) {
        break missingId;
      }

      id = R.id.rvMemberLevelList;
      RecyclerView rvMemberLevelList = rootView.findViewById(id);
      if (rvMemberLevelList == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvPointLevelRange;
      TextView tvPointLevelRange = rootView.findViewById(id);
      if (tvPointLevelRange == null) {
        break missingId;
      }

      return new FragmentBenefitsBinding((LinearLayout) rootView, ivDelivery, ivDiscount,
          ivExchange, ivMemberLevel, layoutBgGrey, layoutMLevelRange, rvMemberLevelList, topLayout,
          tvMemberLevel, tvPointLevelRange);
    }
    // getResourceName turns the int ID into package:type/entry form; for example, if ivExchange
    // were absent, id would still hold R.id.ivExchange and the message would end in
    // :id/ivExchange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
