/*
 * Binds the main layout: a ConstraintLayout root, a BottomNavigationView and an inner
 * ConstraintLayout. inflate builds the tree and hands it to bind. bind searches for the two
 * children by id and reuses the root as the third view, so only two lookups can fail.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalroza.maymayshopbuyer.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavBar;

  @NonNull
  public final ConstraintLayout layoutMain;

  /**
   * Holds the same object as rootView, so getRoot and parentLayout return one instance.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavBar, @NonNull ConstraintLayout layoutMain,
      @NonNull ConstraintLayout parentLayout) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.layoutMain = layoutMain;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so attaching is
    // decided below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Example: if bottomNavBar is missing, the search breaks at once and never searches
      // layoutMain. The message names bottomNavBar even if layoutMain is missing too.
      id = R.id.bottomNavBar;
      BottomNavigationView bottomNavBar = (BottomNavigationView) rootView.findViewById(id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      ConstraintLayout layoutMain = (ConstraintLayout) rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      // The root view itself is the parent layout.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavBar, layoutMain,
          parentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
