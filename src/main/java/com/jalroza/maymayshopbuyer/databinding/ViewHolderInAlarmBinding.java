/*
 * Inflates view_holder_in_alarm and binds its RelativeLayout root to six children: two ImageViews,
 * a nested RelativeLayout and three TextViews. Both inflate overloads hand the inflated root to
 * bind, which resolves the children by id in a fixed order and throws a NullPointerException
 * naming the first that is absent. The private constructor means instances exist only after every
 * lookup has succeeded, so no field is ever null.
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

import com.jalroza.maymayshopbuyer.R;

public final class ViewHolderInAlarmBinding implements ViewBinding {
  /**
   * Returned through getRoot typed as RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAlarmItem;

  @NonNull
  public final ImageView ivAlarmNext;

  /**
   * A nested container distinct from the root; it is found by id like the other children.
   */
  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final TextView tvAlarmTime;

  @NonNull
  public final TextView tvAlarmTimeFormat;

  @NonNull
  public final TextView tvAlarmTitle;

  private ViewHolderInAlarmBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAlarmItem, @NonNull ImageView ivAlarmNext,
      @NonNull RelativeLayout rlImageView, @NonNull TextView tvAlarmTime,
      @NonNull TextView tvAlarmTimeFormat, @NonNull TextView tvAlarmTitle) {
    this.rootView = rootView;
    this.ivAlarmItem = ivAlarmItem;
    this.ivAlarmNext = ivAlarmNext;
    this.rlImageView = rlImageView;
    this.tvAlarmTime = tvAlarmTime;
    this.tvAlarmTimeFormat = tvAlarmTimeFormat;
    this.tvAlarmTitle = tvAlarmTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderInAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Unparented inflation gets no LayoutParams from a container, and the caller attaches the
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderInAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams here. Attaching is separate so bind always sees
    // the layout's own root.
    View root = inflater.inflate(R.layout.view_holder_in_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderInAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. If ivAlarmItem, ivAlarmNext and rlImageView are found
    // but tvAlarmTime is not, control leaves the block with id equal to R.id.tvAlarmTime, and the
    // remaining two text views are not searched.
    missingId: {
      id = R.id.ivAlarmItem;
      ImageView ivAlarmItem = rootView.findViewById(id);
      if (ivAlarmItem == null) {
        break missingId;
      }

      id = R.id.ivAlarmNext;
      ImageView ivAlarmNext = rootView.findViewById(id);
      if (ivAlarmNext == null) {
        break missingId;
      }

      id = R.id.rlImageView;
      RelativeLayout rlImageView = rootView.findViewById(id);
      if (rlImageView == null) {
        break missingId;
      }

      id = R.id.tvAlarmTime;
      TextView tvAlarmTime = rootView.findViewById(id);
      if (tvAlarmTime == null) {
        break missingId;
      }

      id = R.id.tvAlarmTimeFormat;
      TextView tvAlarmTimeFormat = rootView.findViewById(id);
      if (tvAlarmTimeFormat == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = rootView.findViewById(id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      // Only reached with all six views present; throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ViewHolderInAlarmBinding((RelativeLayout) rootView, ivAlarmItem, ivAlarmNext,
          rlImageView, tvAlarmTime, tvAlarmTimeFormat, tvAlarmTitle);
    }
    // The resource name makes the failing id readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
