/*
 * Wraps the card-shaped view_holder_in_selected_icon layout so callers reach its card and image
 * children through final fields instead of repeated lookups. Either inflate overload creates the
 * view tree and passes it to bind, which finds each required child and builds the holder, or
 * throws naming the first id it could not find.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.jalroza.maymayshopbuyer.R;

public final class ViewHolderInSelectedIconBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardRemind;

  @NonNull
  public final ImageView ivItemAddCategory;

  private ViewHolderInSelectedIconBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardRemind, @NonNull ImageView ivItemAddCategory) {
    this.rootView = rootView;
    this.cardRemind = cardRemind;
    this.ivItemAddCategory = ivItemAddCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInSelectedIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInSelectedIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true: LayoutInflater returns the
    // parent when it attaches, so adding the view separately keeps root as the layout's own root
    // for bind. The parent is still used to build layout params, and it must be non-null when
    // attaching because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_holder_in_selected_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInSelectedIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so breaking out leaves id holding the missing
    // view for the error below.
    missingId: {
      id = R.id.cardRemind;
      MaterialCardView cardRemind = rootView.findViewById(id);
      if (cardRemind == null) {
        break missingId;
      }

      id = R.id.ivItemAddCategory;
      ImageView ivItemAddCategory = rootView.findViewById(id);
      if (ivItemAddCategory == null) {
        break missingId;
      }

      return new ViewHolderInSelectedIconBinding((MaterialCardView) rootView, cardRemind,
          ivItemAddCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
