/*
 * Binds the brand layout: a ConstraintLayout root and one FragmentContainerView. inflate builds
 * the tree and passes it to bind. bind finds the container by id and either returns a binding
 * holding both views or throws a NullPointerException naming the id it could not find.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ActivityBrandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in bind after a successful lookup, so it is never null for a built binding.
   */
  @NonNull
  public final FragmentContainerView navHostBrandFragment;

  private ActivityBrandBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostBrandFragment) {
    this.rootView = rootView;
    this.navHostBrandFragment = navHostBrandFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, while attaching is left to the step below. That step
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrandBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navHostBrandFragment;
      FragmentContainerView navHostBrandFragment = (FragmentContainerView) rootView.findViewById(id);
      if (navHostBrandFragment == null) {
        break missingId;
      }

      return new ActivityBrandBinding((ConstraintLayout) rootView, navHostBrandFragment);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
