/*
 * Binds the views of the alarm bottom sheet layout to typed fields so callers reach them without
 * their own lookups. A caller gets an instance either from inflate, which builds the layout and
 * then hands its root to bind, or from bind on a view that was already inflated. bind looks up
 * each child view by id inside the root and throws a NullPointerException naming the first one
 * absent, so a constructed binding always holds every field non-null. The instance keeps no state
 * beyond these view references, and getRoot returns the root for the caller to display.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

/**
 * Represents a AlarmBottomSheetBinding which contains the view assigned to a XML layout.
 */
public final class FragmentAlarmBottomSheetBinding implements ViewBinding {
  /**
   * Represents the NestedScrollView root of the associated layout()
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Represents view for timePicker
   */
  @NonNull
  public final TimePicker datePicker;

  /**
   * Represents everything needed to draw a EditText.
   */
  @NonNull
  public final EditText etBottomSheetAddLabel;

  /**
   * Represents a view for holding the next/never image
   */
  @NonNull
  public final ImageView ivNeverNext;

  /**
   * Represents the RelativeLayout for the add alarm row.
   */
  @NonNull
  public final RelativeLayout rlAddAlarm;

  /**
   * Represents the RelativeLayout for the add label row.
   */
  @NonNull
  public final RelativeLayout rlAddLabel;

  /**
   * Represents the RelativeLayout for the delete reminder row.
   */
  @NonNull
  public final RelativeLayout rlDeleteReminder;

  /**
   * Represents the RelativeLayout for the repeat row.
   */
  @NonNull
  public final RelativeLayout rlRepeat;

  /**
   * Represents the RecyclerView for showing list data
   */
  @NonNull
  public final RecyclerView rvBottomSheetSelectIcon;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetAddAlarm;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetCancel;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetLabelNever;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetLabelRepeat;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetLabelSelectIcon;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetLabelSelectTime;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetLabelTextCount;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvBottomSheetOkay;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvSelectedTimeWarning;

  /**
   * Represents everything needed to draw a TextView.
   */
  @NonNull
  public final TextView tvWarningTitle;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the root is passed apart from the children because getRoot exposes it typed as
   * NestedScrollView.
   */
  private FragmentAlarmBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull TimePicker datePicker, @NonNull EditText etBottomSheetAddLabel,
      @NonNull ImageView ivNeverNext, @NonNull RelativeLayout rlAddAlarm,
      @NonNull RelativeLayout rlAddLabel, @NonNull RelativeLayout rlDeleteReminder,
      @NonNull RelativeLayout rlRepeat, @NonNull RecyclerView rvBottomSheetSelectIcon,
      @NonNull TextView tvBottomSheetAddAlarm, @NonNull TextView tvBottomSheetCancel,
      @NonNull TextView tvBottomSheetLabelNever, @NonNull TextView tvBottomSheetLabelRepeat,
      @NonNull TextView tvBottomSheetLabelSelectIcon,
      @NonNull TextView tvBottomSheetLabelSelectTime,
      @NonNull TextView tvBottomSheetLabelTextCount, @NonNull TextView tvBottomSheetOkay,
      @NonNull TextView tvSelectedTimeWarning, @NonNull TextView tvWarningTitle) {
    // Stores references only, and the fields point into the same hierarchy that getRoot returns,
    // so changing a field's view changes what is on screen.
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.etBottomSheetAddLabel = etBottomSheetAddLabel;
    this.ivNeverNext = ivNeverNext;
    this.rlAddAlarm = rlAddAlarm;
    this.rlAddLabel = rlAddLabel;
    this.rlDeleteReminder = rlDeleteReminder;
    this.rlRepeat = rlRepeat;
    this.rvBottomSheetSelectIcon = rvBottomSheetSelectIcon;
    this.tvBottomSheetAddAlarm = tvBottomSheetAddAlarm;
    this.tvBottomSheetCancel = tvBottomSheetCancel;
    this.tvBottomSheetLabelNever = tvBottomSheetLabelNever;
    this.tvBottomSheetLabelRepeat = tvBottomSheetLabelRepeat;
    this.tvBottomSheetLabelSelectIcon = tvBottomSheetLabelSelectIcon;
    this.tvBottomSheetLabelSelectTime = tvBottomSheetLabelSelectTime;
    this.tvBottomSheetLabelTextCount = tvBottomSheetLabelTextCount;
    this.tvBottomSheetOkay = tvBottomSheetOkay;
    this.tvSelectedTimeWarning = tvSelectedTimeWarning;
    this.tvWarningTitle = tvWarningTitle;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get the NestedScrollView without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlarmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlarmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; a non-null parent is only
    // used by LayoutInflater to build layout params for the root. Attaching is done separately
    // below so the view handed to bind is the layout's own root, not the parent that inflate
    // returns when it attaches by itself.
    View root = inflater.inflate(R.layout.fragment_alarm_bottom_sheet, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child view surfaces as the exception from bind
    // even though the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, not only one built by inflate, because
   * findViewById searches the root and all of its descendants.
   */
  @NonNull
  public static FragmentAlarmBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump past the return straight to the throw below,
    // with id still holding the id being looked up. Lookups run in a fixed order, so when several
    // views are absent only the first in this order is reported; for example, if both datePicker
    // and tvWarningTitle are missing, the message names datePicker.
    missingId: {
      id = R.id.datePicker;
      TimePicker datePicker = rootView.findViewById(id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.etBottomSheetAddLabel;
      EditText etBottomSheetAddLabel = rootView.findViewById(id);
      if (etBottomSheetAddLabel == null) {
        break missingId;
      }

      id = R.id.ivNeverNext;
      ImageView ivNeverNext = rootView.findViewById(id);
      if (ivNeverNext == null) {
        break missingId;
      }

      id = R.id.rlAddAlarm;
      RelativeLayout rlAddAlarm = rootView.findViewById(id);
      if (rlAddAlarm == null) {
        break missingId;
      }

      id = R.id.rlAddLabel;
      RelativeLayout rlAddLabel = rootView.findViewById(id);
      if (rlAddLabel == null) {
        break missingId;
      }

      id = R.id.rlDeleteReminder;
      RelativeLayout rlDeleteReminder = rootView.findViewById(id);
      if (rlDeleteReminder == null) {
        break missingId;
      }

      id = R.id.rlRepeat;
      RelativeLayout rlRepeat = rootView.findViewById(id);
      if (rlRepeat == null) {
        break missingId;
      }

      id = R.id.rvBottomSheetSelectIcon;
      RecyclerView rvBottomSheetSelectIcon = rootView.findViewById(id);
      if (rvBottomSheetSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetAddAlarm;
      TextView tvBottomSheetAddAlarm = rootView.findViewById(id);
      if (tvBottomSheetAddAlarm == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetCancel;
      TextView tvBottomSheetCancel = rootView.findViewById(id);
      if (tvBottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetLabelNever;
      TextView tvBottomSheetLabelNever = rootView.findViewById(id);
      if (tvBottomSheetLabelNever == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetLabelRepeat;
      TextView tvBottomSheetLabelRepeat = rootView.findViewById(id);
      if (tvBottomSheetLabelRepeat == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetLabelSelectIcon;
      TextView tvBottomSheetLabelSelectIcon = rootView.findViewById(id);
      if (tvBottomSheetLabelSelectIcon == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetLabelSelectTime;
      TextView tvBottomSheetLabelSelectTime = rootView.findViewById(id);
      if (tvBottomSheetLabelSelectTime == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetLabelTextCount;
      TextView tvBottomSheetLabelTextCount = rootView.findViewById(id);
      if (tvBottomSheetLabelTextCount == null) {
        break missingId;
      }

      id = R.id.tvBottomSheetOkay;
      TextView tvBottomSheetOkay = rootView.findViewById(id);
      if (tvBottomSheetOkay == null) {
        break missingId;
      }

      id = R.id.tvSelectedTimeWarning;
      TextView tvSelectedTimeWarning = rootView.findViewById(id);
      if (tvSelectedTimeWarning == null) {
        break missingId;
      }

      id = R.id.tvWarningTitle;
      TextView tvWarningTitle = rootView.findViewById(id);
      if (tvWarningTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root itself is cast, so a layout whose root
      // is not a NestedScrollView fails here with a ClassCastException rather than the
      // missing-view error.
      return new FragmentAlarmBottomSheetBinding((NestedScrollView) rootView, datePicker,
          etBottomSheetAddLabel, ivNeverNext, rlAddAlarm, rlAddLabel, rlDeleteReminder,
          rlRepeat, rvBottomSheetSelectIcon, tvBottomSheetAddAlarm, tvBottomSheetCancel,
          tvBottomSheetLabelNever, tvBottomSheetLabelRepeat, tvBottomSheetLabelSelectIcon,
          tvBottomSheetLabelSelectTime, tvBottomSheetLabelTextCount, tvBottomSheetOkay,
          tvSelectedTimeWarning, tvWarningTitle);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message says
    // which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a wrong layout fail at bind time instead of later, when a null field
    // would first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
