/*
 * Binds the cart layout, a ConstraintLayout root holding one FragmentContainerView. The no-parent
 * inflate delegates to the three-argument form, which inflates, optionally attaches, and calls
 * bind. bind looks the container up and throws with its resource name if it is absent.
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

public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id under the root in bind; a binding is only built when it was found.
   */
  @NonNull
  public final FragmentContainerView navHostCartFragment;

  private ActivityCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostCartFragment) {
    this.rootView = rootView;
    this.navHostCartFragment = navHostCartFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.navHostCartFragment;
      FragmentContainerView navHostCartFragment = (FragmentContainerView) rootView.findViewById(id);
      if (navHostCartFragment == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException.
      return new ActivityCartBinding((ConstraintLayout) rootView, navHostCartFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
