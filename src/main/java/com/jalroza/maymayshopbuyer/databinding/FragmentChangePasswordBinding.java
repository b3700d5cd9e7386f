/*
 * Binds the one required view, tvTermPrivacy, of fragment_change_password under a RelativeLayout
 * root. inflate builds the tree, and bind checks it and wraps it.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTermPrivacy;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTermPrivacy) {
    this.rootView = rootView;
    this.tvTermPrivacy = tvTermPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies only layout params here; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the error path can only ever report tvTermPrivacy.
    missingId: {
      id = R.id.tvTermPrivacy;
      TextView tvTermPrivacy = rootView.findViewById(id);
      if (tvTermPrivacy == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, tvTermPrivacy);
    }
    // The id is turned into its resource name for the exception text, for example one ending in
    // ":id/tvTermPrivacy".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
