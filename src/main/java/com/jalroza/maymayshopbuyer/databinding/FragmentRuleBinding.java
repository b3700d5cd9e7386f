/*
 * Binds a view tree from the fragment_rule layout, whose root must be a NestedScrollView, to a
 * divider, an included layout wrapped in LayoutBackBinding, a RecyclerView and two TextViews.
 * inflate ends in bind, which looks up each id in order. It builds the nested binding as soon as
 * the included root is found and throws a NullPointerException naming the first id that is not
 * found.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentRuleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View divider;

  /**
   * A binding, not a View. Its children are reached through LayoutBackBinding's own members, built
   * from the view whose id is layoutBack.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final RecyclerView rvRuleList;

  @NonNull
  public final TextView tvTitleRulesAndRegulation;

  @NonNull
  public final TextView tvUpdatedDateOFRules;

  private FragmentRuleBinding(@NonNull NestedScrollView rootView, @NonNull View divider,
      @NonNull LayoutBackBinding layoutBack, @NonNull RecyclerView rvRuleList,
      @NonNull TextView tvTitleRulesAndRegulation, @NonNull TextView tvUpdatedDateOFRules) {
    this.rootView = rootView;
    this.divider = divider;
    this.layoutBack = layoutBack;
    this.rvRuleList = rvRuleList;
    this.tvTitleRulesAndRegulation = tvTitleRulesAndRegulation;
    this.tvUpdatedDateOFRules = tvUpdatedDateOFRules;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflated root, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.fragment_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      // Only the included layout's root is fetched here, as a plain View, and its typed wrapper is
      // built right after the null check.
      View layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }
      // If LayoutBackBinding.bind throws, that exception comes from the nested binding's own
      // checks, and rvRuleList and the two TextViews are never looked up.
      LayoutBackBinding binding_layoutBack = LayoutBackBinding.bind(layoutBack);

      id = R.id.rvRuleList;
      RecyclerView rvRuleList = rootView.findViewById(id);
      if (rvRuleList == null) {
        break missingId;
      }

      id = R.id.tvTitleRulesAndRegulation;
      TextView tvTitleRulesAndRegulation = rootView.findViewById(id);
      if (tvTitleRulesAndRegulation == null) {
        break missingId;
      }

      id = R.id.tvUpdatedDateOFRules;
      TextView tvUpdatedDateOFRules = rootView.findViewById(id);
      if (tvUpdatedDateOFRules == null) {
        break missingId;
      }

      // Reached only when all five ids were found. The cast throws a ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentRuleBinding((NestedScrollView) rootView, divider, binding_layoutBack,
          rvRuleList, tvTitleRulesAndRegulation, tvUpdatedDateOFRules);
    }
    // id holds the first id in the order above that had no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
