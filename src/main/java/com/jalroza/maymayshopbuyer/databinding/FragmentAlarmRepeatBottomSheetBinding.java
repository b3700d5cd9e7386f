package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

/**
 * Represents a AlarmRepeatBottomSheetBinding which contains the view assigned to a XML layout.
 */
public final class FragmentAlarmRepeatBottomSheetBinding implements ViewBinding {
  /**
   * Represents the NestedScrollView root of the associated layout()
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkFri;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkMon;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkSat;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkSunday;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkThur;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkTue;

  /**
   * Represents everything needed to draw a button that has a label.
   */
  @NonNull
  public final CheckBox chkWed;

  /**
   * Represents the LinearLayout for the back action.
   */
  @NonNull
  public final LinearLayout llBack;

  /**
   * Represents the LinearLayout for the Friday row.
   */
  @NonNull
  public final LinearLayout lyFri;

  /**
   * Represents the LinearLayout for the Monday row.
   */
  @NonNull
  public final LinearLayout lyMon;

  /**
   * Represents the LinearLayout for the Sunday row.
   */
  @NonNull
  public final LinearLayout lySun;

  /**
   * Represents the LinearLayout for the Tuesday row.
   */
  @NonNull
  public final LinearLayout lyTUE;

  /**
   * Represents the LinearLayout for the Thursday row.
   */
  @NonNull
  public final LinearLayout lyThur;

  /**
   * Represents the LinearLayout for the Wednesday row.
   */
  @NonNull
  public final LinearLayout lyWed;

  /**
   * Represents the RelativeLayout of the repeat toolbar.
   */
  @NonNull
  public final RelativeLayout rlTooBarRepeat;

  /**
   * Represents the RecyclerView for showing list data
   */
  @NonNull
  public final RecyclerView rvBottomSheetRepeat;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetRepeat;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetRepeatOkay;

  private FragmentAlarmRepeatBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBox chkFri, @NonNull CheckBox chkMon, @NonNull CheckBox chkSat,
      @NonNull CheckBox chkSunday, @NonNull CheckBox chkThur, @NonNull CheckBox chkTue,
      @NonNull CheckBox chkWed, @NonNull LinearLayout llBack, @NonNull LinearLayout lyFri,
      @NonNull LinearLayout lyMon, @NonNull LinearLayout lySun, @NonNull LinearLayout lyTUE,
      @NonNull LinearLayout lyThur, @NonNull LinearLayout lyWed,
      @NonNull RelativeLayout rlTooBarRepeat, @NonNull RecyclerView rvBottomSheetRepeat,
      @NonNull TextView tvBottomSheetRepeat, @NonNull TextView tvBottomSheetRepeatOkay) {
    this.rootView = rootView;
    this.chkFri = chkFri;
    this.chkMon = chkMon;
    this.chkSat = chkSat;
    this.chkSunday = chkSunday;
    this.chkThur = chkThur;
    this.chkTue = chkTue;
    this.chkWed = chkWed;
    this.llBack = llBack;
    this.lyFri = lyFri;
    this.lyMon = lyMon;
    this.lySun = lySun;
    this.lyTUE = lyTUE;
    this.lyThur = lyThur;
    this.lyWed = lyWed;
    this.rlTooBarRepeat = rlTooBarRepeat;
    this.rvBottomSheetRepeat = rvBottomSheetRepeat;
    this.tvBottomSheetRepeat = tvBottomSheetRepeat;
    this.tvBottomSheetRepeatOkay = tvBottomSheetRepeatOkay;
  }

  /**
   * Returns the NestedScrollView given to bind(), which is the view callers use as the sheet's
   * content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmRepeatBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmRepeatBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach. Attaching happens below
    // only on request, and then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_alarm_repeat_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first id not found, in the order listed below. The day
   * checkboxes are checked before the row layouts, so a layout missing both chkMon and lyMon
   * reports chkMon. A view of the wrong type throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static FragmentAlarmRepeatBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // A failed check breaks out with id still holding the failing id. Setting id before each
    // lookup keeps the message accurate.
    missingId: {
      id = R.id.chkFri;
      // The search covers rootView and its descendants. With a duplicated id, the first match is
      // bound.
      CheckBox chkFri = rootView.findViewById(id);
      if (chkFri == null) {
        break missingId;
      }

      id = R.id.chkMon;
      CheckBox chkMon = rootView.findViewById(id);
      if (chkMon == null) {
        break missingId;
      }

      id = R.id.chkSat;
      CheckBox chkSat = rootView.findViewById(id);
      if (chkSat == null) {
        break missingId;
      }

      id = R.id.chkSunday;
      CheckBox chkSunday = rootView.findViewById(id);
      if (chkSunday == null) {
        break missingId;
      }

      id = R.id.chkThur;
      CheckBox chkThur = rootView.findViewById(id);
      if (chkThur == null) {
        break missingId;
      }

      id = R.id.chkTue;
      CheckBox chkTue = rootView.findViewById(id);
      if (chkTue == null) {
        break missingId;
      }

      id = R.id.chkWed;
      CheckBox chkWed = rootView.findViewById(id);
      if (chkWed == null) {
        break missingId;
      }

      id = R.id.llBack;
      LinearLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.lyFri;
      LinearLayout lyFri = rootView.findViewById(id);
      if (lyFri == null) {
        break missingId;
      }

      id = R.id.lyMon;
      LinearLayout lyMon = rootView.findViewById(id);
      if (lyMon == null) {
        break missingId;
      }

      id = R.id.lySun;
      LinearLayout lySun = rootView.findViewById(id);
      if (lySun == null) {
        break missingId;
      }

      id = R.id.lyTUE;
      LinearLayout lyTUE = rootView.findViewById(id);
      if (lyTUE == null) {
        break missingId;
      }

      id = R.id.lyThur;
      LinearLayout lyThur = rootView.findViewById(id);
      if (lyThur == null) {
        break missingId;
      }

      id = R.id.lyWed;
      LinearLayout lyWed = rootView.findViewById(id);
      if (lyWed == null) {
        break missingId;
      }

      id = R.id.rlTooBarRepeat;
      RelativeLayout rlTooBarRepeat = rootView.findViewById(id);
      if (rlTooBarRepeat == null) {
        break missingId;
      }

      id = R.id.rvBottomSheetRepeat;
      RecyclerView rvBottomSheetRepeat = rootView.findViewById(id);
      if (rvBottomSheetRepeat == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetRepeat;
      TextView tvBottomSheetRepeat = rootView.findViewById(id);
      if (tvBottomSheetRepeat == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetRepeatOkay;
      TextView tvBottomSheetRepeatOkay = rootView.findViewById(id);
      if (tvBottomSheetRepeatOkay == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type throws
      // ClassCastException here.
      return new FragmentAlarmRepeatBottomSheetBinding((NestedScrollView) rootView, chkFri, chkMon,
          chkSat, chkSunday, chkThur, chkTue, chkWed, llBack, lyFri, lyMon, lySun, lyTUE,
          lyThur, lyWed, rlTooBarRepeat, rvBottomSheetRepeat, tvBottomSheetRepeat,
          tvBottomSheetRepeatOkay);
    }
    // The reported name has the "package:type/entry" form, for example ending in "id/lyTUE".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
