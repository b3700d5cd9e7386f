/*
 * Binds the delivery slot row: a ConstraintLayout root holding an included date selector, seven
 * image views rad1 to rad7, a RelativeLayout radio1 and a LinearLayout radioGroup. inflate loads
 * the layout and hands it to bind, which walks the ten IDs in a fixed order. The included layout
 * becomes its own nested binding through ViewDateSelectorBinding.bind, so its children are reached
 * via include rather than as direct fields. The first ID not found ends the walk and is reported
 * by resource name in a NullPointerException.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowDeliverySlotItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included date selector layout, built from the view found under
   * R.id.include.
   */
  @NonNull
  public final ViewDateSelectorBinding include;

  /**
   * rad1 through rad7 are each required; bind fails if any of the seven is absent.
   */
  @NonNull
  public final ImageView rad1;

  @NonNull
  public final ImageView rad2;

  @NonNull
  public final ImageView rad3;

  @NonNull
  public final ImageView rad4;

  @NonNull
  public final ImageView rad5;

  @NonNull
  public final ImageView rad6;

  @NonNull
  public final ImageView rad7;

  @NonNull
  public final RelativeLayout radio1;

  @NonNull
  public final LinearLayout radioGroup;

  private RowDeliverySlotItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDateSelectorBinding include, @NonNull ImageView rad1, @NonNull ImageView rad2,
      @NonNull ImageView rad3, @NonNull ImageView rad4, @NonNull ImageView rad5,
      @NonNull ImageView rad6, @NonNull ImageView rad7, @NonNull RelativeLayout radio1,
      @NonNull LinearLayout radioGroup) {
    this.rootView = rootView;
    this.include = include;
    this.rad1 = rad1;
    this.rad2 = rad2;
    this.rad3 = rad3;
    this.rad4 = rad4;
    this.rad5 = rad5;
    this.rad6 = rad6;
    this.rad7 = rad7;
    this.radio1 = radio1;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDeliverySlotItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDeliverySlotItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_delivery_slot_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDeliverySlotItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // The include tag's ID names the included view, so it is found like any other child and then
      // bound separately.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before any of the seven image
      // lookups, so whatever that bind throws propagates from here first.
      ViewDateSelectorBinding binding_include = ViewDateSelectorBinding.bind(include);

      id = R.id.rad1;
      ImageView rad1 = rootView.findViewById(id);
      if (rad1 == null) {
        break missingId;
      }

      id = R.id.rad2;
      ImageView rad2 = rootView.findViewById(id);
      if (rad2 == null) {
        break missingId;
      }

      id = R.id.rad3;
      ImageView rad3 = rootView.findViewById(id);
      if (rad3 == null) {
        break missingId;
      }

      id = R.id.rad4;
      ImageView rad4 = rootView.findViewById(id);
      if (rad4 == null) {
        break missingId;
      }

      id = R.id.rad5;
      ImageView rad5 = rootView.findViewById(id);
      if (rad5 == null) {
        break missingId;
      }

      id = R.id.rad6;
      ImageView rad6 = rootView.findViewById(id);
      if (rad6 == null) {
        break missingId;
      }

      id = R.id.rad7;
      ImageView rad7 = rootView.findViewById(id);
      if (rad7 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RelativeLayout radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      // radioGroup is checked last, so it is named in the error only when every earlier ID was
      // found.
      id = R.id.radioGroup;
      LinearLayout radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new RowDeliverySlotItemViewBinding((ConstraintLayout) rootView, binding_include, rad1,
          rad2, rad3, rad4, rad5, rad6, rad7, radio1, radioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
