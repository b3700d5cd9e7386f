/*
 * Wraps row_brands, a RelativeLayout holding an ImageView with id imgBrand and a TextView with id
 * tvBrandName, and exposes them as typed fields. Either inflate overload passes its new tree to
 * bind, which looks up the two ids in that order. bind throws naming the first id that is absent,
 * or else builds the binding.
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

public final class RowBrandsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final TextView tvBrandName;

  private RowBrandsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBrand,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.imgBrand = imgBrand;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters for the root. Attaching is left to addView, so the value
    // returned is the RelativeLayout, not parent.
    View root = inflater.inflate(R.layout.row_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBrandsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, a tree missing both views reports imgBrand, and a tree
    // missing only the text view reports tvBrandName.
    missingId: {
      id = R.id.imgBrand;
      ImageView imgBrand = rootView.findViewById(R.id.imgBrand);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.tvBrandName;
      TextView tvBrandName = rootView.findViewById(R.id.tvBrandName);
      if (tvBrandName == null) {
        break missingId;
      }

      // The root is cast here only after both children are found, so a non-RelativeLayout root
      // holding both ids fails with ClassCastException, not with the missing-view message.
      return new RowBrandsBinding((RelativeLayout) rootView, imgBrand, tvBrandName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
