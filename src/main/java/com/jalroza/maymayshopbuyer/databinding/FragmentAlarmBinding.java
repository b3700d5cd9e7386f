/*
 * Gives typed access to the alarm screen layout. Its root is a ConstraintLayout with seventeen
 * required children: two floating action buttons, two images, five RelativeLayout containers, a
 * RecyclerView and seven text views. The inflate overloads build the layout and pass its root to
 * bind. bind looks up every child by ID in declaration order and builds the binding only when all
 * lookups succeed. A missing child stops the search at that ID and ends in an exception that names
 * it, so no field of a returned binding is null. getRoot returns the root that bind received.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jalroza.maymayshopbuyer.R;

/**
 * Holds the no-alarm views and the list and nearest-alarm views at the same time. bind requires
 * all of them to exist in the layout, whichever ones are visible.
 */
public final class FragmentAlarmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabAlarmBottomSheet;

  @NonNull
  public final ImageView imgNoAlar;

  @NonNull
  public final ImageView ivAlarmNearest;

  @NonNull
  public final RelativeLayout lyDataLy;

  @NonNull
  public final RelativeLayout noAlarmLy;

  @NonNull
  public final RelativeLayout rlImageView;

  @NonNull
  public final RelativeLayout rlNearestTime;

  @NonNull
  public final RelativeLayout rlTooBar;

  @NonNull
  public final RecyclerView rvAlarm;

  @NonNull
  public final TextView tvAlarmNearestDesc;

  @NonNull
  public final TextView tvAlarmNearestTime;

  @NonNull
  public final TextView tvAlarmNearestTimeFormat;

  @NonNull
  public final TextView tvAlarmNearestTitle;

  @NonNull
  public final TextView tvAlarmTitle;

  @NonNull
  public final TextView txtNoAlarm;

  @NonNull
  public final TextView txtNoAlarmDesc;

  /**
   * Private, so bind is the only way to build a binding. Most parameters share a type, so a swap
   * in the argument list of bind would still compile. The order here must match that call exactly.
   */
  private FragmentAlarmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton fabAdd,
      @NonNull FloatingActionButton fabAlarmBottomSheet, @NonNull ImageView imgNoAlar,
      @NonNull ImageView ivAlarmNearest, @NonNull RelativeLayout lyDataLy,
      @NonNull RelativeLayout noAlarmLy, @NonNull RelativeLayout rlImageView,
      @NonNull RelativeLayout rlNearestTime, @NonNull RelativeLayout rlTooBar,
      @NonNull RecyclerView rvAlarm, @NonNull TextView tvAlarmNearestDesc,
      @NonNull TextView tvAlarmNearestTime, @NonNull TextView tvAlarmNearestTimeFormat,
      @NonNull TextView tvAlarmNearestTitle, @NonNull TextView tvAlarmTitle,
      @NonNull TextView txtNoAlarm, @NonNull TextView txtNoAlarmDesc) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabAlarmBottomSheet = fabAlarmBottomSheet;
    this.imgNoAlar = imgNoAlar;
    this.ivAlarmNearest = ivAlarmNearest;
    this.lyDataLy = lyDataLy;
    this.noAlarmLy = noAlarmLy;
    this.rlImageView = rlImageView;
    this.rlNearestTime = rlNearestTime;
    this.rlTooBar = rlTooBar;
    this.rvAlarm = rvAlarm;
    this.tvAlarmNearestDesc = tvAlarmNearestDesc;
    this.tvAlarmNearestTime = tvAlarmNearestTime;
    this.tvAlarmNearestTimeFormat = tvAlarmNearestTimeFormat;
    this.tvAlarmNearestTitle = tvAlarmNearestTitle;
    this.tvAlarmTitle = tvAlarmTitle;
    this.txtNoAlarm = txtNoAlarm;
    this.txtNoAlarmDesc = txtNoAlarmDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView below does. That call requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlarmBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the ID just searched, skipping
    // every later lookup and the constructor.
    missingId: {
      id = R.id.fabAdd;
      ExtendedFloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      // Several IDs use underscores while the fields use camel case, so fab_alarm_bottom_sheet
      // ends up in fabAlarmBottomSheet. A rename in the layout must be matched both here and in
      // the field.
      id = R.id.fab_alarm_bottom_sheet;
      FloatingActionButton fabAlarmBottomSheet = rootView.findViewById(id);
      if (fabAlarmBottomSheet == null) {
        break missingId;
      }

      id = R.id.imgNoAlar;
      ImageView imgNoAlar = rootView.findViewById(id);
      if (imgNoAlar == null) {
        break missingId;
      }

      id = R.id.iv_alarm_nearest;
      ImageView ivAlarmNearest = rootView.findViewById(id);
      if (ivAlarmNearest == null) {
        break missingId;
      }

      id = R.id.lyDataLy;
      RelativeLayout lyDataLy = rootView.findViewById(id);
      if (lyDataLy == null) {
        break missingId;
      }

      id = R.id.noAlarmLy;
      RelativeLayout noAlarmLy = rootView.findViewById(id);
      if (noAlarmLy == null) {
        break missingId;
      }

      id = R.id.rlImageView;
      RelativeLayout rlImageView = rootView.findViewById(id);
      if (rlImageView == null) {
        break missingId;
      }

      id = R.id.rl_nearest_time;
      RelativeLayout rlNearestTime = rootView.findViewById(id);
      if (rlNearestTime == null) {
        break missingId;
      }

      id = R.id.rlTooBar;
      RelativeLayout rlTooBar = rootView.findViewById(id);
      if (rlTooBar == null) {
        break missingId;
      }

      id = R.id.rvAlarm;
      // findViewById casts the found view to the declared type. A view with this ID that is not a
      // RecyclerView fails with a ClassCastException rather than a break.
      RecyclerView rvAlarm = rootView.findViewById(id);
      if (rvAlarm == null) {
        break missingId;
      }

      id = R.id.tv_alarm_nearest_desc;
      TextView tvAlarmNearestDesc = rootView.findViewById(id);
      if (tvAlarmNearestDesc == null) {
        break missingId;
      }

      id = R.id.tv_alarm_nearest_time;
      TextView tvAlarmNearestTime = rootView.findViewById(id);
      if (tvAlarmNearestTime == null) {
        break missingId;
      }

      id = R.id.tv_alarm_nearest_time_format;
      TextView tvAlarmNearestTimeFormat = rootView.findViewById(id);
      if (tvAlarmNearestTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv_alarm_nearest_title;
      TextView tvAlarmNearestTitle = rootView.findViewById(id);
      if (tvAlarmNearestTitle == null) {
        break missingId;
      }

      id = R.id.tvAlarmTitle;
      TextView tvAlarmTitle = rootView.findViewById(id);
      if (tvAlarmTitle == null) {
        break missingId;
      }

      id = R.id.txtNoAlarm;
      TextView txtNoAlarm = rootView.findViewById(id);
      if (txtNoAlarm == null) {
        break missingId;
      }

      id = R.id.txtNoAlarmDesc;
      TextView txtNoAlarmDesc = rootView.findViewById(id);
      if (txtNoAlarmDesc == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass. The root must be a ConstraintLayout, or this
      // cast throws.
      return new FragmentAlarmBinding((ConstraintLayout) rootView, fabAdd, fabAlarmBottomSheet,
          imgNoAlar, ivAlarmNearest, lyDataLy, noAlarmLy, rlImageView, rlNearestTime, rlTooBar,
          rvAlarm, tvAlarmNearestDesc, tvAlarmNearestTime, tvAlarmNearestTimeFormat,
          tvAlarmNearestTitle, tvAlarmTitle, txtNoAlarm, txtNoAlarmDesc);
    }
    // Example: if only tvAlarmTitle is absent, fourteen checks pass and the fifteenth breaks with
    // id equal to R.id.tvAlarmTitle. getResourceName turns that ID into a full name of the form
    // package:id/tvAlarmTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
