/*
 * Holds direct references to every widget in the view_order_notification layout: four panels
 * (check, fail, order cancel, success), a close button for each, three icons and four texts.
 * Callers either inflate through one of the two overloads or pass an existing tree to bind, and
 * both paths end in bind. bind checks fifteen ids in a fixed order and builds the instance only
 * when all of them are present. The root LinearLayout is stored twice, as rootView and as
 * tvNotification, so getRoot() and tvNotification return the same object.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ViewOrderNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseCancel;

  @NonNull
  public final ImageView btnCloseCheck;

  @NonNull
  public final ImageView btnCloseFail;

  @NonNull
  public final ImageView btnCloseSuccess;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout notiCheck;

  /**
   * Unlike the other three panels this one is a RelativeLayout. The field type must match the
   * widget in the layout, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout notiFail;

  @NonNull
  public final ConstraintLayout notiOrderCancel;

  @NonNull
  public final ConstraintLayout notiSuccess;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheck;

  @NonNull
  public final TextView tvFail;

  /**
   * This field is not looked up by id: bind assigns the root itself here, so it is the same
   * LinearLayout that getRoot() returns.
   */
  @NonNull
  public final LinearLayout tvNotification;

  @NonNull
  public final TextView tvSuccess;

  private ViewOrderNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseCancel, @NonNull ImageView btnCloseCheck,
      @NonNull ImageView btnCloseFail, @NonNull ImageView btnCloseSuccess,
      @NonNull ImageView ivCancel, @NonNull ImageView ivCheck, @NonNull ImageView ivSuccess,
      @NonNull ConstraintLayout notiCheck, @NonNull RelativeLayout notiFail,
      @NonNull ConstraintLayout notiOrderCancel, @NonNull ConstraintLayout notiSuccess,
      @NonNull TextView tvCancel, @NonNull TextView tvCheck, @NonNull TextView tvFail,
      @NonNull LinearLayout tvNotification, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnCloseCancel = btnCloseCancel;
    this.btnCloseCheck = btnCloseCheck;
    this.btnCloseFail = btnCloseFail;
    this.btnCloseSuccess = btnCloseSuccess;
    this.ivCancel = ivCancel;
    this.ivCheck = ivCheck;
    this.ivSuccess = ivSuccess;
    this.notiCheck = notiCheck;
    this.notiFail = notiFail;
    this.notiOrderCancel = notiOrderCancel;
    this.notiSuccess = notiSuccess;
    this.tvCancel = tvCancel;
    this.tvCheck = tvCheck;
    this.tvFail = tvFail;
    this.tvNotification = tvNotification;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from XML are not applied. The caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root for bind. When
    // attachToParent is true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_order_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null ends the block with id still holding that
    // view's id. Only the first missing view is reported, even if several are absent.
    missingId: {
      id = R.id.btnCloseCancel;
      ImageView btnCloseCancel = rootView.findViewById(id);
      if (btnCloseCancel == null) {
        break missingId;
      }

      id = R.id.btnCloseCheck;
      ImageView btnCloseCheck = rootView.findViewById(id);
      if (btnCloseCheck == null) {
        break missingId;
      }

      id = R.id.btnCloseFail;
      ImageView btnCloseFail = rootView.findViewById(id);
      if (btnCloseFail == null) {
        break missingId;
      }

      id = R.id.btnCloseSuccess;
      ImageView btnCloseSuccess = rootView.findViewById(id);
      if (btnCloseSuccess == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivCheck;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.notiCheck;
      ConstraintLayout notiCheck = rootView.findViewById(id);
      if (notiCheck == null) {
        break missingId;
      }

      id = R.id.notiFail;
      RelativeLayout notiFail = rootView.findViewById(id);
      if (notiFail == null) {
        break missingId;
      }

      id = R.id.notiOrderCancel;
      ConstraintLayout notiOrderCancel = rootView.findViewById(id);
      if (notiOrderCancel == null) {
        break missingId;
      }

      id = R.id.notiSuccess;
      ConstraintLayout notiSuccess = rootView.findViewById(id);
      if (notiSuccess == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheck;
      TextView tvCheck = rootView.findViewById(id);
      if (tvCheck == null) {
        break missingId;
      }

      id = R.id.tvFail;
      TextView tvFail = rootView.findViewById(id);
      if (tvFail == null) {
        break missingId;
      }

      // The root is cast rather than searched for by id. If the layout root is not a LinearLayout,
      // this line throws ClassCastException instead of the missing-id error.
      LinearLayout tvNotification = (LinearLayout) rootView;

      id = R.id.tvSuccess;
      TextView tvSuccess = rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new ViewOrderNotificationBinding((LinearLayout) rootView, btnCloseCancel,
          btnCloseCheck, btnCloseFail, btnCloseSuccess, ivCancel, ivCheck, ivSuccess, notiCheck,
          notiFail, notiOrderCancel, notiSuccess, tvCancel, tvCheck, tvFail, tvNotification,
          tvSuccess);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
