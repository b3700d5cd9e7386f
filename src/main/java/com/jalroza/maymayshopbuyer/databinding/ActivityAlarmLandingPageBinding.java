/*
 * Wraps the alarm landing page layout, a ConstraintLayout root with no child views exposed. Both
 * inflate overloads build the tree and hand it to bind, which only null-checks the root and casts
 * it.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ActivityAlarmLandingPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAlarmLandingPageBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // without adding the view. The add happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alarm_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmLandingPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a ConstraintLayout, this cast throws ClassCastException.
    return new ActivityAlarmLandingPageBinding((ConstraintLayout) rootView);
  }
}
