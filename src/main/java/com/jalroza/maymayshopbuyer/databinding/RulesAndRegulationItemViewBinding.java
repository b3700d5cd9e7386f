/*
 * Inflates rules_and_regulation_item_view and exposes its ConstraintLayout root and two TextViews.
 * bind looks up tvRuleDesc, then tvRuleNum, and throws a NullPointerException naming whichever is
 * found missing first. inflate always routes through bind.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RulesAndRegulationItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvRuleNum;

  private RulesAndRegulationItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRuleDesc, @NonNull TextView tvRuleNum) {
    this.rootView = rootView;
    this.tvRuleDesc = tvRuleDesc;
    this.tvRuleNum = tvRuleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesAndRegulationItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesAndRegulationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container while leaving the
    // view detached, so bind receives the layout root.
    View root = inflater.inflate(R.layout.rules_and_regulation_item_view, parent, false);
    // Requesting attachment with a null parent leads to a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesAndRegulationItemViewBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress. If tvRuleDesc exists but tvRuleNum does not, the break
    // leaves id equal to R.id.tvRuleNum for the message below.
    missingId: {
      id = R.id.tvRuleDesc;
      TextView tvRuleDesc = rootView.findViewById(id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tvRuleNum;
      TextView tvRuleNum = rootView.findViewById(id);
      if (tvRuleNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout.
      return new RulesAndRegulationItemViewBinding((ConstraintLayout) rootView, tvRuleDesc,
          tvRuleNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
