/*
 * Inflates view_holder_in_repeat_alarm and binds its RelativeLayout root to two RelativeLayouts,
 * rlChecked and rlUnCheck, and a TextView. bind looks these up in that order and throws a
 * NullPointerException with the resource name of the first one missing. inflate always ends in
 * bind.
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

public final class ViewHolderInRepeatAlarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlChecked and rlUnCheck are separate children of the root and each is required; the binding
   * itself imposes no relation between their visibility.
   */
  @NonNull
  public final RelativeLayout rlChecked;

  @NonNull
  public final RelativeLayout rlUnCheck;

  @NonNull
  public final TextView tvRepeatAlarm;

  private ViewHolderInRepeatAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlChecked, @NonNull RelativeLayout rlUnCheck,
      @NonNull TextView tvRepeatAlarm) {
    this.rootView = rootView;
    this.rlChecked = rlChecked;
    this.rlUnCheck = rlUnCheck;
    this.tvRepeatAlarm = tvRepeatAlarm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no container LayoutParams are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInRepeatAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_in_repeat_alarm, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInRepeatAlarmBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id of the current lookup, so a missing rlUnCheck after rlChecked succeeds
    // yields a message naming rlUnCheck.
    missingId: {
      id = R.id.rlChecked;
      RelativeLayout rlChecked = rootView.findViewById(id);
      if (rlChecked == null) {
        break missingId;
      }

      id = R.id.rlUnCheck;
      RelativeLayout rlUnCheck = rootView.findViewById(id);
      if (rlUnCheck == null) {
        break missingId;
      }

      id = R.id.tvRepeatAlarm;
      TextView tvRepeatAlarm = rootView.findViewById(id);
      if (tvRepeatAlarm == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ViewHolderInRepeatAlarmBinding((RelativeLayout) rootView, rlChecked, rlUnCheck,
          tvRepeatAlarm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
