/*
 * Holds typed references to a member-level list item: a selection indicator view and a level label
 * under a LinearLayout root. Callers either inflate through one of the inflate overloads or pass
 * an existing view to bind; both paths check each child in order and fail on the first one absent.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class MemberLevelItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabSelectedML;

  @NonNull
  public final TextView tvMemberLevel;

  private MemberLevelItemViewBinding(@NonNull LinearLayout rootView, @NonNull View tabSelectedML,
      @NonNull TextView tvMemberLevel) {
    this.rootView = rootView;
    this.tabSelectedML = tabSelectedML;
    this.tvMemberLevel = tvMemberLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLevelItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLevelItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent must be false when parent is null, since addView below would dereference it;
    // the inflater itself never attaches here.
    View root = inflater.inflate(R.layout.member_level_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLevelItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so if both children are missing the error names tabSelectedML.
      View tabSelectedML = rootView.findViewById(R.id.tabSelectedML);
      if (tabSelectedML == null) {
        id = R.id.tabSelectedML;
        break missingId;
      }
      TextView tvMemberLevel = rootView.findViewById(R.id.tvMemberLevel);
      if (tvMemberLevel == null) {
        id = R.id.tvMemberLevel;
        break missingId;
      }
      // This cast throws ClassCastException if the item layout's root is not a LinearLayout.
      return new MemberLevelItemViewBinding((LinearLayout) rootView, tabSelectedML, tvMemberLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
