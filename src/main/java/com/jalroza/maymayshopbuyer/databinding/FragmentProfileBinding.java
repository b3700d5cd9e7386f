/*
 * Holds typed references to the 36 views of the fragment_profile layout, whose root is a
 * NestedScrollView. Both inflate overloads inflate R.layout.fragment_profile and pass the root to
 * bind, and bind can also be called directly on a view that is already inflated. bind looks up
 * every id in a fixed order. It either builds the object through the private constructor or throws
 * on the first id it cannot find. All fields are final, so the references never change for the
 * life of the object.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept as the root that getRoot returns. bind casts it to
   * NestedScrollView, so a layout whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView EmailTextView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView changeAddressTextView;

  @NonNull
  public final ImageView changeImage;

  @NonNull
  public final ImageView changeLogoName;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final TextView changePhoneNumberTextView;

  @NonNull
  public final Button editButton;

  /**
   * Filled from R.id.iv_language rather than an id spelled like the field, so renaming either the
   * id or the field means updating the lookup in bind to match.
   */
  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final RelativeLayout layoutChangeLanguage;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final RelativeLayout layoutLogout;

  @NonNull
  public final ConstraintLayout layoutNameProfile;

  @NonNull
  public final RelativeLayout layoutToAcceptPoint;

  @NonNull
  public final LinearLayout layoutWishList;

  @NonNull
  public final TextView logoutTextView;

  @NonNull
  public final RelativeLayout memberLevelLayout;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ProgressBar pbMemberLevel;

  @NonNull
  public final LinearLayout pointHistoryLayout;

  @NonNull
  public final TextView pointHistoryTextView;

  @NonNull
  public final LinearLayout pointRewardLayout;

  /**
   * Typed as CircleImageView from the de.hdodenhof library. findViewById's result is cast to this
   * type when assigned in bind, so the element under R.id.profileImage has to be that class or a
   * subclass.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final TextView ruleTextView;

  @NonNull
  public final LinearLayout tempLayout;

  @NonNull
  public final TextView tvAcceptPoint;

  @NonNull
  public final TextView tvChooseLanguage;

  @NonNull
  public final TextView tvMaxPoint;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvTotalMemberPoint;

  @NonNull
  public final TextView tvTotalWishListCount;

  @NonNull
  public final TextView txtTitleProf;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView EmailTextView, @NonNull TextView accountNameTextView,
      @NonNull Button cancelButton, @NonNull TextView changeAddressTextView,
      @NonNull ImageView changeImage, @NonNull ImageView changeLogoName,
      @NonNull TextView changePasswordTextView, @NonNull TextView changePhoneNumberTextView,
      @NonNull Button editButton, @NonNull ImageView ivLanguage, @NonNull ImageView ivLogout,
      @NonNull RelativeLayout layoutChangeLanguage, @NonNull LinearLayout layoutEmail,
      @NonNull RelativeLayout layoutLogout, @NonNull ConstraintLayout layoutNameProfile,
      @NonNull RelativeLayout layoutToAcceptPoint, @NonNull LinearLayout layoutWishList,
      @NonNull TextView logoutTextView, @NonNull RelativeLayout memberLevelLayout,
      @NonNull EditText nameEditText, @NonNull RelativeLayout nameLayout,
      @NonNull LinearLayout parentLayout, @NonNull ProgressBar pbMemberLevel,
      @NonNull LinearLayout pointHistoryLayout, @NonNull TextView pointHistoryTextView,
      @NonNull LinearLayout pointRewardLayout, @NonNull CircleImageView profileImage,
      @NonNull TextView ruleTextView, @NonNull LinearLayout tempLayout,
      @NonNull TextView tvAcceptPoint, @NonNull TextView tvChooseLanguage,
      @NonNull TextView tvMaxPoint, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvTotalMemberPoint, @NonNull TextView tvTotalWishListCount,
      @NonNull TextView txtTitleProf) {
    this.rootView = rootView;
    this.EmailTextView = EmailTextView;
    this.accountNameTextView = accountNameTextView;
    this.cancelButton = cancelButton;
    this.changeAddressTextView = changeAddressTextView;
    this.changeImage = changeImage;
    this.changeLogoName = changeLogoName;
    this.changePasswordTextView = changePasswordTextView;
    this.changePhoneNumberTextView = changePhoneNumberTextView;
    this.editButton = editButton;
    this.ivLanguage = ivLanguage;
    this.ivLogout = ivLogout;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutEmail = layoutEmail;
    this.layoutLogout = layoutLogout;
    this.layoutNameProfile = layoutNameProfile;
    this.layoutToAcceptPoint = layoutToAcceptPoint;
    this.layoutWishList = layoutWishList;
    this.logoutTextView = logoutTextView;
    this.memberLevelLayout = memberLevelLayout;
    this.nameEditText = nameEditText;
    this.nameLayout = nameLayout;
    this.parentLayout = parentLayout;
    this.pbMemberLevel = pbMemberLevel;
    this.pointHistoryLayout = pointHistoryLayout;
    this.pointHistoryTextView = pointHistoryTextView;
    this.pointRewardLayout = pointRewardLayout;
    this.profileImage = profileImage;
    this.ruleTextView = ruleTextView;
    this.tempLayout = tempLayout;
    this.tvAcceptPoint = tvAcceptPoint;
    this.tvChooseLanguage = tvChooseLanguage;
    this.tvMaxPoint = tvMaxPoint;
    this.tvMemberLevel = tvMemberLevel;
    this.tvTotalMemberPoint = tvTotalMemberPoint;
    this.tvTotalWishListCount = tvTotalWishListCount;
    this.txtTitleProf = txtTitleProf;
  }

  /**
   * Returns the same view object that bind received, so every field refers to a view inside this
   * tree.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater builds no layout
   * params for the root from its layout attributes.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here, even when attachToParent is true, so the inflated root
    // itself is returned rather than the parent. A non-null parent is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so a missing id still throws after the view has joined the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_profile layout, or of one with the same ids
   * and view types, and it must be a NestedScrollView. Each findViewById call searches rootView
   * and all of its descendants.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every successful lookup falls through to the next one. A null result breaks out of this
    // labeled block with id still holding the failed id, so only the first missing view is
    // reported. For example, if editButton is absent, the eight lookups before it succeed, id is
    // R.id.editButton at the break, and the remaining 27 lookups never run.
    missingId: {
      id = R.id.EmailTextView;
      TextView EmailTextView = rootView.findViewById(id);
      if (EmailTextView == null) {
        break missingId;
      }

      id = R.id.accountNameTextView;
      TextView accountNameTextView = rootView.findViewById(id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.changeAddressTextView;
      TextView changeAddressTextView = rootView.findViewById(id);
      if (changeAddressTextView == null) {
        break missingId;
      }

      id = R.id.changeImage;
      ImageView changeImage = rootView.findViewById(id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.changeLogoName;
      ImageView changeLogoName = rootView.findViewById(id);
      if (changeLogoName == null) {
        break missingId;
      }

      id = R.id.changePasswordTextView;
      TextView changePasswordTextView = rootView.findViewById(id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.changePhoneNumberTextView;
      TextView changePhoneNumberTextView = rootView.findViewById(id);
      if (changePhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.editButton;
      Button editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.iv_language;
      ImageView ivLanguage = rootView.findViewById(id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.ivLogout;
      ImageView ivLogout = rootView.findViewById(id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.layoutChangeLanguage;
      RelativeLayout layoutChangeLanguage = rootView.findViewById(id);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      RelativeLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutNameProfile;
      ConstraintLayout layoutNameProfile = rootView.findViewById(id);
      if (layoutNameProfile == null) {
        break missingId;
      }

      id = R.id.layoutToAcceptPoint;
      RelativeLayout layoutToAcceptPoint = rootView.findViewById(id);
      if (layoutToAcceptPoint == null) {
        break missingId;
      }

      id = R.id.layoutWishList;
      LinearLayout layoutWishList = rootView.findViewById(id);
      if (layoutWishList == null) {
        break missingId;
      }

      id = R.id.logoutTextView;
      TextView logoutTextView = rootView.findViewById(id);
      if (logoutTextView == null) {
        break missingId;
      }

      id = R.id.memberLevelLayout;
      RelativeLayout memberLevelLayout = rootView.findViewById(id);
      if (memberLevelLayout == null) {
        break missingId;
      }

      id = R.id.nameEditText;
      EditText nameEditText = rootView.findViewById(id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.pbMemberLevel;
      ProgressBar pbMemberLevel = rootView.findViewById(id);
      if (pbMemberLevel == null) {
        break missingId;
      }

      id = R.id.pointHistoryLayout;
      LinearLayout pointHistoryLayout = rootView.findViewById(id);
      if (pointHistoryLayout == null) {
        break missingId;
      }

      id = R.id.pointHistoryTextView;
      TextView pointHistoryTextView = rootView.findViewById(id);
      if (pointHistoryTextView == null) {
        break missingId;
      }

      id = R.id.pointRewardLayout;
      LinearLayout pointRewardLayout = rootView.findViewById(id);
      if (pointRewardLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.ruleTextView;
      TextView ruleTextView = rootView.findViewById(id);
      if (ruleTextView == null) {
        break missingId;
      }

      id = R.id.tempLayout;
      LinearLayout tempLayout = rootView.findViewById(id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.tvAcceptPoint;
      TextView tvAcceptPoint = rootView.findViewById(id);
      if (tvAcceptPoint == null) {
        break missingId;
      }

      id = R.id.tvChooseLanguage;
      TextView tvChooseLanguage = rootView.findViewById(id);
      if (tvChooseLanguage == null) {
        break missingId;
      }

      id = R.id.tvMaxPoint;
      TextView tvMaxPoint = rootView.findViewById(id);
      if (tvMaxPoint == null) {
        break missingId;
      }

      id = R.id.tvMemberLevel;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tvTotalMemberPoint;
      TextView tvTotalMemberPoint = rootView.findViewById(id);
      if (tvTotalMemberPoint == null) {
        break missingId;
      }

      id = R.id.tvTotalWishListCount;
      TextView tvTotalWishListCount = rootView.findViewById(id);
      if (tvTotalWishListCount == null) {
        break missingId;
      }

      id = R.id.txtTitleProf;
      TextView txtTitleProf = rootView.findViewById(id);
      if (txtTitleProf == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly, because many neighbouring parameters share a type
      // and a swap would still compile.
      return new FragmentProfileBinding((NestedScrollView) rootView, EmailTextView,
          accountNameTextView, cancelButton, changeAddressTextView, changeImage, changeLogoName,
          changePasswordTextView, changePhoneNumberTextView, editButton, ivLanguage, ivLogout,
          layoutChangeLanguage, layoutEmail, layoutLogout, layoutNameProfile, layoutToAcceptPoint,
          layoutWishList, logoutTextView, memberLevelLayout, nameEditText, nameLayout, parentLayout,
          pbMemberLevel, pointHistoryLayout, pointHistoryTextView, pointRewardLayout, profileImage,
          ruleTextView, tempLayout, tvAcceptPoint, tvChooseLanguage, tvMaxPoint, tvMemberLevel,
          tvTotalMemberPoint, tvTotalWishListCount, txtTitleProf);
    }
    // getResourceName gives the id in package:type/entry form, ending for example in
    // id/editButton, so the message carries a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means no caller ever holds a binding with an unset
    // field. The label and this local are both named missingId without clashing, because Java
    // keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
