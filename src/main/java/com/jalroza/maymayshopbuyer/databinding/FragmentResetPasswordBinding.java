/*
 * Gives typed, non-null access to the views of the password-reset layout, whose top view is a
 * RelativeLayout. Either inflate overload inflates the layout and passes the root to bind. bind
 * looks up nine required children by id and builds the instance through the private constructor;
 * it can also wrap a tree inflated elsewhere. All fields are final, so one instance stays tied to
 * one view tree for its lifetime.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to RelativeLayout, so a layout with a
   * different top type makes bind throw a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changePasswordButton;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final TextInputEditText newPasswordEditText;

  @NonNull
  public final TextInputLayout newPasswordTIL;

  @NonNull
  public final TextView passwordConstrain1TextView;

  @NonNull
  public final TextView passwordConstrain2TextView;

  @NonNull
  public final TextView passwordConstrain3TextView;

  /**
   * Reachable only from bind, after every reference has been checked for null; it only stores
   * them.
   */
  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button changePasswordButton, @NonNull LinearLayout changePasswordLayout,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTIL, @NonNull TextInputEditText newPasswordEditText,
      @NonNull TextInputLayout newPasswordTIL, @NonNull TextView passwordConstrain1TextView,
      @NonNull TextView passwordConstrain2TextView,
      @NonNull TextView passwordConstrain3TextView) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordLayout = changePasswordLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.newPasswordEditText = newPasswordEditText;
    this.newPasswordTIL = newPasswordTIL;
    this.passwordConstrain1TextView = passwordConstrain1TextView;
    this.passwordConstrain2TextView = passwordConstrain2TextView;
    this.passwordConstrain3TextView = passwordConstrain3TextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView by hand keeps root as the inflated
    // layout. Inflate with attach true would return the parent, which bind could not cast to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine children in declaration order and stops at the first absent one, so only that
   * id is reported even if several are missing.
   */
  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if only passwordConstrain2TextView is missing, seven lookups succeed, the
    // eighth breaks out, and the message names that view.
    missingId: {
      id = R.id.changePasswordButton;
      Button changePasswordButton = rootView.findViewById(id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordLayout;
      LinearLayout changePasswordLayout = rootView.findViewById(id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordTIL;
      TextInputLayout confirmPasswordTIL = rootView.findViewById(id);
      if (confirmPasswordTIL == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      TextInputEditText newPasswordEditText = rootView.findViewById(id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordTIL;
      TextInputLayout newPasswordTIL = rootView.findViewById(id);
      if (newPasswordTIL == null) {
        break missingId;
      }

      id = R.id.passwordConstrain1TextView;
      TextView passwordConstrain1TextView = rootView.findViewById(id);
      if (passwordConstrain1TextView == null) {
        break missingId;
      }

      id = R.id.passwordConstrain2TextView;
      TextView passwordConstrain2TextView = rootView.findViewById(id);
      if (passwordConstrain2TextView == null) {
        break missingId;
      }

      id = R.id.passwordConstrain3TextView;
      TextView passwordConstrain3TextView = rootView.findViewById(id);
      if (passwordConstrain3TextView == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast assumes the layout's top view is a
      // RelativeLayout.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, changePasswordButton,
          changePasswordLayout, confirmPasswordEditText, confirmPasswordTIL, newPasswordEditText,
          newPasswordTIL, passwordConstrain1TextView, passwordConstrain2TextView,
          passwordConstrain3TextView);
    }
    // getResourceName turns the id into a readable package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
