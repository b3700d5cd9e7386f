/*
 * Wraps the welcome-screen layout so callers reach its root and its animated loading image through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, which finds the
 * image by ID, casts the root, and either builds the holder or throws naming the missing ID.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import pl.droidsonroids.gif.GifImageView;

public final class LayoutWelcomeScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GifImageView iconLoadingLanding;

  @NonNull
  public final RelativeLayout layoutWelcomeScreen;

  private LayoutWelcomeScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull GifImageView iconLoadingLanding, @NonNull RelativeLayout layoutWelcomeScreen) {
    this.rootView = rootView;
    this.iconLoadingLanding = iconLoadingLanding;
    this.layoutWelcomeScreen = layoutWelcomeScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root takes no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_welcome_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWelcomeScreenBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      GifImageView iconLoadingLanding = rootView.findViewById(R.id.iconLoadingLanding);
      if (iconLoadingLanding == null) {
        id = R.id.iconLoadingLanding;
        break missingId;
      }
      // The root itself is exposed as layoutWelcomeScreen, so this field and getRoot return the
      // same object; a root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout layoutWelcomeScreen = (RelativeLayout) rootView;

      return new LayoutWelcomeScreenBinding((RelativeLayout) rootView, iconLoadingLanding,
          layoutWelcomeScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
