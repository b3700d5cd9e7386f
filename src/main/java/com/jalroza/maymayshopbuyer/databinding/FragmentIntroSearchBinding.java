/*
 * Gives typed access to the seven named views of fragment_intro_search, including an
 * AutoCompleteTextView, two ImageViews and a RecyclerView. Callers can inflate, which builds the
 * tree and forwards it to bind, or call bind on an existing tree. bind fails at once if any view
 * is absent, so every field of a returned instance is non-null.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentIntroSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layoutIntroSearch;

  @NonNull
  public final LinearLayout layoutIntroSearchResult;

  @NonNull
  public final RelativeLayout layoutTitleRecent;

  @NonNull
  public final RecyclerView rvIntroSearchList;

  @NonNull
  public final AutoCompleteTextView tvSearchProducts;

  private FragmentIntroSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layoutIntroSearch,
      @NonNull LinearLayout layoutIntroSearchResult, @NonNull RelativeLayout layoutTitleRecent,
      @NonNull RecyclerView rvIntroSearchList, @NonNull AutoCompleteTextView tvSearchProducts) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.layoutIntroSearch = layoutIntroSearch;
    this.layoutIntroSearchResult = layoutIntroSearchResult;
    this.layoutTitleRecent = layoutTitleRecent;
    this.rvIntroSearchList = rvIntroSearchList;
    this.tvSearchProducts = tvSearchProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the root view gets no layout params from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView below rather than by the inflater, so bind always
    // receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_intro_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block carrying its id to the shared error path; the block
    // ends in a return, so the throw below is reached only through a break.
    missingId: {
      // The order of lookups decides which id is reported when several views are absent; ivClear
      // is checked first.
      id = R.id.ivClear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layoutIntroSearch;
      LinearLayout layoutIntroSearch = rootView.findViewById(id);
      if (layoutIntroSearch == null) {
        break missingId;
      }

      id = R.id.layoutIntroSearchResult;
      LinearLayout layoutIntroSearchResult = rootView.findViewById(id);
      if (layoutIntroSearchResult == null) {
        break missingId;
      }

      id = R.id.layoutTitleRecent;
      RelativeLayout layoutTitleRecent = rootView.findViewById(id);
      if (layoutTitleRecent == null) {
        break missingId;
      }

      id = R.id.rvIntroSearchList;
      RecyclerView rvIntroSearchList = rootView.findViewById(id);
      if (rvIntroSearchList == null) {
        break missingId;
      }

      id = R.id.tvSearchProducts;
      AutoCompleteTextView tvSearchProducts = rootView.findViewById(id);
      if (tvSearchProducts == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException here.
      return new FragmentIntroSearchBinding((LinearLayout) rootView, ivClear, ivSearch,
          layoutIntroSearch, layoutIntroSearchResult, layoutTitleRecent, rvIntroSearchList,
          tvSearchProducts);
    }
    // For example, if rvIntroSearchList is absent, id still holds R.id.rvIntroSearchList and the
    // message ends in ":id/rvIntroSearchList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
