/*
 * Binds fragment_m_p_home: a LinearLayout root holding an ImageView, a MaterialButton and a
 * MaterialButtonToggleGroup, each exposed as a final public field. bind is the only place
 * instances are made, and it succeeds only if all three views are found.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentMPHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackMemberPoint;

  @NonNull
  public final MaterialButton mbMemberPoints;

  @NonNull
  public final MaterialButtonToggleGroup toggleButtonMP;

  private FragmentMPHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackMemberPoint, @NonNull MaterialButton mbMemberPoints,
      @NonNull MaterialButtonToggleGroup toggleButtonMP) {
    this.rootView = rootView;
    this.ivBackMemberPoint = ivBackMemberPoint;
    this.mbMemberPoints = mbMemberPoints;
    this.toggleButtonMP = toggleButtonMP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMPHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMPHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_m_p_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMPHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the return to the throw, with id left at the view that
    // failed.
    missingId: {
      id = R.id.ivBackMemberPoint;
      ImageView ivBackMemberPoint = rootView.findViewById(id);
      if (ivBackMemberPoint == null) {
        break missingId;
      }

      id = R.id.mbMemberPoints;
      MaterialButton mbMemberPoints = rootView.findViewById(id);
      if (mbMemberPoints == null) {
        break missingId;
      }

      id = R.id.toggleButtonMP;
      // The Material type is checked at assignment, so a plain view with this id throws
      // ClassCastException rather than reaching the null check.
      MaterialButtonToggleGroup toggleButtonMP = rootView.findViewById(id);
      if (toggleButtonMP == null) {
        break missingId;
      }

      return new FragmentMPHomeBinding((LinearLayout) rootView, ivBackMemberPoint, mbMemberPoints,
          toggleButtonMP);
    }
    // For example, an absent toggleButtonMP yields a message ending in ":id/toggleButtonMP".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
