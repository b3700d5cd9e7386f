/*
 * Binds the login layout, whose root is a NestedScrollView, to thirteen child views. These are two
 * TextInputEditText fields, two TextInputLayouts, a login button, two LinearLayouts, two images, a
 * FrameLayout, two texts and an inner ConstraintLayout. inflate builds the tree and passes it to
 * bind, which searches the children in a fixed order. The first child it cannot find aborts the
 * bind with that id's resource name, so a binding exists only when all thirteen were found.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.maymayshopbuyer.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView rather than a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Held apart from emailOrPhoneNoTIL; bind looks up both on their own, and if either is missing
   * the bind fails.
   */
  @NonNull
  public final TextInputEditText emailOrPhoneNoEditText;

  @NonNull
  public final TextInputLayout emailOrPhoneNoTIL;

  /**
   * Go by the type: bind casts this id to LinearLayout, not Button.
   */
  @NonNull
  public final LinearLayout facebookLoginButton;

  @NonNull
  public final TextView forgotPasswordTextView;

  @NonNull
  public final ImageView imgFBProfile;

  @NonNull
  public final ImageView ivBackLogin;

  @NonNull
  public final FrameLayout layoutLogoutBtn;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final Button loginButton;

  /**
   * A ConstraintLayout found inside the tree by id, in a lookup separate from the NestedScrollView
   * root.
   */
  @NonNull
  public final ConstraintLayout parentLoginView;

  @NonNull
  public final TextInputEditText passwordEditText;

  /**
   * Checked after passwordEditText, so a layout missing both fails on the edit text first.
   */
  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextView registerTextView;

  /**
   * Called only from bind after all thirteen lookups succeed, so no field is ever null.
   */
  private ActivityLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText emailOrPhoneNoEditText,
      @NonNull TextInputLayout emailOrPhoneNoTIL, @NonNull LinearLayout facebookLoginButton,
      @NonNull TextView forgotPasswordTextView, @NonNull ImageView imgFBProfile,
      @NonNull ImageView ivBackLogin, @NonNull FrameLayout layoutLogoutBtn,
      @NonNull LinearLayout layoutOne, @NonNull Button loginButton,
      @NonNull ConstraintLayout parentLoginView, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordTIL, @NonNull TextView registerTextView) {
    this.rootView = rootView;
    this.emailOrPhoneNoEditText = emailOrPhoneNoEditText;
    this.emailOrPhoneNoTIL = emailOrPhoneNoTIL;
    this.facebookLoginButton = facebookLoginButton;
    this.forgotPasswordTextView = forgotPasswordTextView;
    this.imgFBProfile = imgFBProfile;
    this.ivBackLogin = ivBackLogin;
    this.layoutLogoutBtn = layoutLogoutBtn;
    this.layoutOne = layoutOne;
    this.loginButton = loginButton;
    this.parentLoginView = parentLoginView;
    this.passwordEditText = passwordEditText;
    this.passwordTIL = passwordTIL;
    this.registerTextView = registerTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params from it;
    // any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The search follows the alphabetical order of the field names. Example: if passwordTIL is
      // missing, the eleven lookups before it succeed and registerTextView is never searched. The
      // message names passwordTIL.
      id = R.id.emailOrPhoneNoEditText;
      TextInputEditText emailOrPhoneNoEditText = (TextInputEditText) rootView.findViewById(id);
      if (emailOrPhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.emailOrPhoneNoTIL;
      TextInputLayout emailOrPhoneNoTIL = (TextInputLayout) rootView.findViewById(id);
      if (emailOrPhoneNoTIL == null) {
        break missingId;
      }

      id = R.id.facebookLoginButton;
      LinearLayout facebookLoginButton = (LinearLayout) rootView.findViewById(id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordTextView;
      TextView forgotPasswordTextView = (TextView) rootView.findViewById(id);
      if (forgotPasswordTextView == null) {
        break missingId;
      }

      id = R.id.imgFBProfile;
      ImageView imgFBProfile = (ImageView) rootView.findViewById(id);
      if (imgFBProfile == null) {
        break missingId;
      }

      id = R.id.ivBackLogin;
      ImageView ivBackLogin = (ImageView) rootView.findViewById(id);
      if (ivBackLogin == null) {
        break missingId;
      }

      id = R.id.layoutLogoutBtn;
      FrameLayout layoutLogoutBtn = (FrameLayout) rootView.findViewById(id);
      if (layoutLogoutBtn == null) {
        break missingId;
      }

      id = R.id.layoutOne;
      LinearLayout layoutOne = (LinearLayout) rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = (Button) rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.parentLoginView;
      // If this id belongs to another view type, the cast throws ClassCastException, not the
      // missing-view exception.
      ConstraintLayout parentLoginView = (ConstraintLayout) rootView.findViewById(id);
      if (parentLoginView == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = (TextInputEditText) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = (TextInputLayout) rootView.findViewById(id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.registerTextView;
      TextView registerTextView = (TextView) rootView.findViewById(id);
      if (registerTextView == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only here, after every child was found.
      return new ActivityLoginBinding((NestedScrollView) rootView, emailOrPhoneNoEditText,
          emailOrPhoneNoTIL, facebookLoginButton, forgotPasswordTextView, imgFBProfile, ivBackLogin,
          layoutLogoutBtn, layoutOne, loginButton, parentLoginView, passwordEditText, passwordTIL,
          registerTextView);
    }
    // id holds the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
