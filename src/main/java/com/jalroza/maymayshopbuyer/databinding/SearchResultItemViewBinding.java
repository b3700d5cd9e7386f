/*
 * Inflates search_result_item_view and holds its ConstraintLayout root, an ImageView and a
 * TextView. The root is also published as the public field SearchResultItemView, so that field and
 * getRoot return the same object. bind checks the two child ids in order and reports the first
 * missing one by name.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class SearchResultItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as rootView, not a separate child, so changes made through either reference affect
   * one layout.
   */
  @NonNull
  public final ConstraintLayout SearchResultItemView;

  @NonNull
  public final ImageView ivSearchResultItem;

  @NonNull
  public final TextView tvSearchResultText;

  private SearchResultItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout SearchResultItemView, @NonNull ImageView ivSearchResultItem,
      @NonNull TextView tvSearchResultText) {
    this.rootView = rootView;
    this.SearchResultItemView = SearchResultItemView;
    this.ivSearchResultItem = ivSearchResultItem;
    this.tvSearchResultText = tvSearchResultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for LayoutParams only; attachToParent true with a null parent ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_result_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException immediately, before id is assigned or used.
      ConstraintLayout SearchResultItemView = (ConstraintLayout) rootView;

      id = R.id.ivSearchResultItem;
      ImageView ivSearchResultItem = rootView.findViewById(id);
      if (ivSearchResultItem == null) {
        break missingId;
      }

      // Reached only if ivSearchResultItem was found; a missing text view leaves id as
      // R.id.tvSearchResultText for the message.
      id = R.id.tvSearchResultText;
      TextView tvSearchResultText = rootView.findViewById(id);
      if (tvSearchResultText == null) {
        break missingId;
      }

      return new SearchResultItemViewBinding((ConstraintLayout) rootView, SearchResultItemView,
          ivSearchResultItem, tvSearchResultText);
    }
    // getResourceName maps the failing id to its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
