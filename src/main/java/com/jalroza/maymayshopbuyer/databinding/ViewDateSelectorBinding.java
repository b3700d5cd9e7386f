/*
 * Inflates view_date_selector and binds its ConstraintLayout root to a plain View named divider
 * and two TextViews, timeFrom and timeTo. inflate delegates to bind, which resolves the three
 * children in that order. It stops at the first missing one with a NullPointerException carrying
 * its resource name.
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

public final class ViewDateSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget class under R.id.divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeFrom;

  @NonNull
  public final TextView timeTo;

  private ViewDateSelectorBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView timeFrom, @NonNull TextView timeTo) {
    this.rootView = rootView;
    this.divider = divider;
    this.timeFrom = timeFrom;
    this.timeTo = timeTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the caller must attach the root, and it starts without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_date_selector, parent, false);
    // Needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if divider and timeFrom are found but timeTo is not, the
    // message names timeTo.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.timeFrom;
      TextView timeFrom = rootView.findViewById(id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.timeTo;
      TextView timeTo = rootView.findViewById(id);
      if (timeTo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ViewDateSelectorBinding((ConstraintLayout) rootView, divider, timeFrom, timeTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
