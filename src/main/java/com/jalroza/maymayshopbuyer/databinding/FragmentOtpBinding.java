/*
 * Binds the views of the fragment_otp layout to final fields: a button, an error text, an OtpView
 * from the com.mukesh library, and a resend row with its image and label. Either inflate overload
 * ends in bind, which checks seven child ids in a fixed order. It builds the instance only when
 * all seven are present, and otherwise throws with the resource name of the first one missing.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;
import com.mukesh.OtpView;

public final class FragmentOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button otpButton;

  @NonNull
  public final TextView otpErrorTextView;

  @NonNull
  public final LinearLayout otpLayout;

  @NonNull
  public final OtpView otpView;

  @NonNull
  public final LinearLayout resendOtp;

  @NonNull
  public final ImageView resendOtpImage;

  @NonNull
  public final TextView sendOtpTextView;

  /**
   * Reached only from bind. The two LinearLayout and two TextView parameters must stay in the same
   * order as bind's arguments, because swapping same-typed views would still compile.
   */
  private FragmentOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button otpButton,
      @NonNull TextView otpErrorTextView, @NonNull LinearLayout otpLayout,
      @NonNull OtpView otpView, @NonNull LinearLayout resendOtp,
      @NonNull ImageView resendOtpImage, @NonNull TextView sendOtpTextView) {
    this.rootView = rootView;
    this.otpButton = otpButton;
    this.otpErrorTextView = otpErrorTextView;
    this.otpLayout = otpLayout;
    this.otpView = otpView;
    this.resendOtp = resendOtp;
    this.resendOtpImage = resendOtpImage;
    this.sendOtpTextView = sendOtpTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so that parent supplies its layout params, then attached
   * by hand. Passing true for attachToParent with a null parent throws at addView.
   */
  @NonNull
  public static FragmentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that was not found.
    // For example, a missing resendOtp leaves id at R.id.resendOtp once the first four checks have
    // passed.
    missingId: {
      id = R.id.otpButton;
      Button otpButton = rootView.findViewById(R.id.otpButton);
      if (otpButton == null) {
        break missingId;
      }

      id = R.id.otpErrorTextView;
      TextView otpErrorTextView = rootView.findViewById(R.id.otpErrorTextView);
      if (otpErrorTextView == null) {
        break missingId;
      }

      id = R.id.otpLayout;
      LinearLayout otpLayout = rootView.findViewById(R.id.otpLayout);
      if (otpLayout == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = rootView.findViewById(R.id.otpView);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.resendOtp;
      LinearLayout resendOtp = rootView.findViewById(R.id.resendOtp);
      if (resendOtp == null) {
        break missingId;
      }

      id = R.id.resendOtpImage;
      ImageView resendOtpImage = rootView.findViewById(R.id.resendOtpImage);
      if (resendOtpImage == null) {
        break missingId;
      }

      id = R.id.sendOtpTextView;
      TextView sendOtpTextView = rootView.findViewById(R.id.sendOtpTextView);
      if (sendOtpTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found; a root of a
      // different type fails here with ClassCastException.
      return new FragmentOtpBinding((RelativeLayout) rootView, otpButton, otpErrorTextView,
          otpLayout, otpView, resendOtp, resendOtpImage, sendOtpTextView);
    }
    // The error reports the resource name rather than the raw integer, so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
