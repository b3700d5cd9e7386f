/*
 * Gives typed, non-null access to the views of the registration layout, so callers need no lookups
 * of their own. Creation runs one way: either inflate overload turns the layout resource into a
 * view tree and passes its root to bind. bind finds each required child by id and hands them all
 * to the private constructor, and it can also be called directly on a tree that already exists.
 * Every field is final and set once, so an instance stays tied to one view tree, and getRoot
 * returns that tree's top LinearLayout.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, narrowed
   * to LinearLayout, so bind fails with a ClassCastException if the layout's top view is another
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBoxRegister;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordTIL;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final ImageView ivBackLogin;

  @NonNull
  public final LinearLayout layoutTermPrivacy;

  @NonNull
  public final TextInputEditText nameEditText;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordTIL;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextInputLayout phoneNumberTIL;

  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvTermPrivacyRegister;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor stores the references without checks of its own.
   */
  private FragmentRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreeCheckBoxRegister, @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordTIL, @NonNull ImageView editImage,
      @NonNull ImageView ivBackLogin, @NonNull LinearLayout layoutTermPrivacy,
      @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout nameTIL,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordTIL,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull TextInputLayout phoneNumberTIL,
      @NonNull CircleImageView profileImage, @NonNull RelativeLayout profileLayout,
      @NonNull Button registerButton, @NonNull TextView tvAccept,
      @NonNull TextView tvTermPrivacyRegister) {
    this.rootView = rootView;
    this.agreeCheckBoxRegister = agreeCheckBoxRegister;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordTIL = confirmPasswordTIL;
    this.editImage = editImage;
    this.ivBackLogin = ivBackLogin;
    this.layoutTermPrivacy = layoutTermPrivacy;
    this.nameEditText = nameEditText;
    this.nameTIL = nameTIL;
    this.passwordEditText = passwordEditText;
    this.passwordTIL = passwordTIL;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTIL = phoneNumberTIL;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.registerButton = registerButton;
    this.tvAccept = tvAccept;
    this.tvTermPrivacyRegister = tvTermPrivacyRegister;
  }

  /**
   * Returns the stored root rather than searching again, so repeated calls give the same view
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_ attributes get no container to build
    // layout params from and the view is not attached; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent is used only to build the root's
    // layout params. Attaching by hand below keeps root pointing at the inflated layout, since
    // inflating with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // Binding happens after the optional attach, so if a required view is missing the exception
    // comes after the tree has already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each of the 17 required child views in a fixed order and succeeds only if all are
   * found. findViewById checks rootView itself and then its descendants, so an id used twice binds
   * whichever match the search reaches first.
   */
  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before each lookup, so on break it still holds the id just tried. For
    // example, if editImage is absent, the first three lookups succeed and id equals
    // R.id.editImage on exit.
    missingId: {
      id = R.id.agreeCheckBoxRegister;
      CheckBox agreeCheckBoxRegister = rootView.findViewById(id);
      if (agreeCheckBoxRegister == null) {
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

      id = R.id.editImage;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.ivBackLogin;
      ImageView ivBackLogin = rootView.findViewById(id);
      if (ivBackLogin == null) {
        break missingId;
      }

      id = R.id.layoutTermPrivacy;
      LinearLayout layoutTermPrivacy = rootView.findViewById(id);
      if (layoutTermPrivacy == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      TextInputEditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameTIL;
      TextInputLayout nameTIL = rootView.findViewById(id);
      if (nameTIL == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordTIL;
      TextInputLayout passwordTIL = rootView.findViewById(id);
      if (passwordTIL == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTIL;
      TextInputLayout phoneNumberTIL = rootView.findViewById(id);
      if (phoneNumberTIL == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      RelativeLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      TextView tvAccept = rootView.findViewById(id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvTermPrivacyRegister;
      TextView tvTermPrivacyRegister = rootView.findViewById(id);
      if (tvTermPrivacyRegister == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null; the cast narrows rootView to the
      // layout's top type.
      return new FragmentRegisterBinding((LinearLayout) rootView, agreeCheckBoxRegister,
          confirmPasswordEditText, confirmPasswordTIL, editImage, ivBackLogin, layoutTermPrivacy,
          nameEditText, nameTIL, passwordEditText, passwordTIL, phoneNumberEditText, phoneNumberTIL,
          profileImage, profileLayout, registerButton, tvAccept, tvTermPrivacyRegister);
    }
    // getResourceName turns the numeric id into its full name (package, type and entry), so the
    // message names the view instead of giving a bare integer. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view therefore fails here at bind time rather than later,
    // when a field would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
