/*
 * Binds the fragment_profile_select_address layout, whose root is a ConstraintLayout, to four
 * final fields: two ImageViews, a RecyclerView and a nested ConstraintLayout. The inflate
 * overloads inflate the layout without attaching it during inflation and pass the root to bind.
 * bind looks up each id in order and throws on the first one missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentProfileSelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBackPD;

  @NonNull
  public final ImageView ivAddNewAddress;

  @NonNull
  public final RecyclerView rvAddressList;

  @NonNull
  public final ConstraintLayout toolBar;

  private FragmentProfileSelectAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBackPD, @NonNull ImageView ivAddNewAddress,
      @NonNull RecyclerView rvAddressList, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.iconBackPD = iconBackPD;
    this.ivAddNewAddress = ivAddNewAddress;
    this.rvAddressList = rvAddressList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileSelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_select_address, parent, false);
    // parent must be non-null whenever attachToParent is true. The view is attached before bind
    // checks its ids.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if rvAddressList is missing, id holds R.id.rvAddressList at the break after two
    // successful lookups, and toolBar is never searched.
    missingId: {
      id = R.id.iconBackPD;
      ImageView iconBackPD = rootView.findViewById(id);
      if (iconBackPD == null) {
        break missingId;
      }

      id = R.id.ivAddNewAddress;
      ImageView ivAddNewAddress = rootView.findViewById(id);
      if (ivAddNewAddress == null) {
        break missingId;
      }

      id = R.id.rvAddressList;
      RecyclerView rvAddressList = rootView.findViewById(id);
      if (rvAddressList == null) {
        break missingId;
      }

      id = R.id.toolBar;
      ConstraintLayout toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so the layout's top element must be one. toolBar is
      // kept as its own field alongside the root, although both have the same type.
      return new FragmentProfileSelectAddressBinding((ConstraintLayout) rootView, iconBackPD,
          ivAddNewAddress, rvAddressList, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
