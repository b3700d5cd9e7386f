/*
 * Binds the forgot-password layout. inflate builds R.layout.fragment_forgot_password and passes
 * its root to bind, which finds the email-or-phone input, its TextInputLayout, the button
 * TextView, the back-arrow image and the phone-code label. The root must be a RelativeLayout, and
 * it doubles as relativeContainer.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailOrPhoneNoEditText;

  @NonNull
  public final TextInputLayout emailOrPhoneNoTIL;

  @NonNull
  public final TextView forgetPasswordButton;

  @NonNull
  public final ImageView imgArrowBack;

  /**
   * The same object as rootView: bind takes it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView tvPhoneCode;

  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailOrPhoneNoEditText,
      @NonNull TextInputLayout emailOrPhoneNoTIL, @NonNull TextView forgetPasswordButton,
      @NonNull ImageView imgArrowBack, @NonNull RelativeLayout relativeContainer,
      @NonNull TextView tvPhoneCode) {
    this.rootView = rootView;
    this.emailOrPhoneNoEditText = emailOrPhoneNoEditText;
    this.emailOrPhoneNoTIL = emailOrPhoneNoTIL;
    this.forgetPasswordButton = forgetPasswordButton;
    this.imgArrowBack = imgArrowBack;
    this.relativeContainer = relativeContainer;
    this.tvPhoneCode = tvPhoneCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so a layout missing both
   * forgetPasswordButton and tvPhoneCode reports only forgetPasswordButton.
   */
  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.emailOrPhoneNoEditText;
      TextInputEditText emailOrPhoneNoEditText = rootView.findViewById(R.id.emailOrPhoneNoEditText);
      if (emailOrPhoneNoEditText == null) {
        break missingId;
      }

      id = R.id.emailOrPhoneNoTIL;
      TextInputLayout emailOrPhoneNoTIL = rootView.findViewById(R.id.emailOrPhoneNoTIL);
      if (emailOrPhoneNoTIL == null) {
        break missingId;
      }

      id = R.id.forgetPasswordButton;
      TextView forgetPasswordButton = rootView.findViewById(R.id.forgetPasswordButton);
      if (forgetPasswordButton == null) {
        break missingId;
      }

      id = R.id.imgArrowBack;
      ImageView imgArrowBack = rootView.findViewById(R.id.imgArrowBack);
      if (imgArrowBack == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is the container; the cast throws
      // ClassCastException if the root is another type.
      RelativeLayout relativeContainer = (RelativeLayout) rootView;

      id = R.id.tvPhoneCode;
      TextView tvPhoneCode = rootView.findViewById(R.id.tvPhoneCode);
      if (tvPhoneCode == null) {
        break missingId;
      }

      // rootView and relativeContainer are passed as one reference, so getRoot() and
      // relativeContainer always return the same view.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, emailOrPhoneNoEditText,
          emailOrPhoneNoTIL, forgetPasswordButton, imgArrowBack, relativeContainer, tvPhoneCode);
    }
    // Reached only through a break, with id left at the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
