/*
 * Binds the delivery-date layout, whose root is a LinearLayout, to typed references for its
 * widgets, including a RecyclerView and the TextViews tvD1 through tvD7. The inflate overloads
 * build the tree and pass it to bind. bind resolves each required ID in order and only then calls
 * the private constructor, so a binding is either complete or never created. A missing ID aborts
 * with a NullPointerException that names the resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentDeliveryDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Typed as plain View, so bind accepts any view class for this ID and no ClassCastException can
   * occur for it.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView iconBackShoppingCart;

  @NonNull
  public final RecyclerView rvDeliverySlotList;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  /**
   * Despite the name, bind casts this ID to RelativeLayout, so the layout must declare a
   * RelativeLayout or a subclass here; the same holds for textView5.
   */
  @NonNull
  public final RelativeLayout textView4;

  @NonNull
  public final RelativeLayout textView5;

  @NonNull
  public final TextView tvD1;

  @NonNull
  public final TextView tvD2;

  @NonNull
  public final TextView tvD3;

  @NonNull
  public final TextView tvD4;

  @NonNull
  public final TextView tvD5;

  @NonNull
  public final TextView tvD6;

  @NonNull
  public final TextView tvD7;

  @NonNull
  public final TextView tvSelectedDeliDate;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private FragmentDeliveryDateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull View divider2, @NonNull ImageView iconBackShoppingCart,
      @NonNull RecyclerView rvDeliverySlotList, @NonNull TextView textView,
      @NonNull TextView textView3, @NonNull RelativeLayout textView4,
      @NonNull RelativeLayout textView5, @NonNull TextView tvD1, @NonNull TextView tvD2,
      @NonNull TextView tvD3, @NonNull TextView tvD4, @NonNull TextView tvD5, @NonNull TextView tvD6,
      @NonNull TextView tvD7, @NonNull TextView tvSelectedDeliDate, @NonNull TextView tvWeek1,
      @NonNull TextView tvWeek2) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.divider2 = divider2;
    this.iconBackShoppingCart = iconBackShoppingCart;
    this.rvDeliverySlotList = rvDeliverySlotList;
    this.textView = textView;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.tvD1 = tvD1;
    this.tvD2 = tvD2;
    this.tvD3 = tvD3;
    this.tvD4 = tvD4;
    this.tvD5 = tvD5;
    this.tvD6 = tvD6;
    this.tvD7 = tvD7;
    this.tvSelectedDeliDate = tvSelectedDeliDate;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
  }

  /**
   * Returns the LinearLayout root passed to the constructor, narrowing the ViewBinding return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own root rather than the
   * parent, then adds it by hand; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDeliveryDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses the same fail-fast scheme: id tracks the lookup in progress, and the first null result
   * breaks out of the labelled block with id still set to it. For example, if tvD1 through tvD4
   * resolve but tvD5 is absent, the message names tvD5's resource, and tvD6, tvD7,
   * tvSelectedDeliDate, tvWeek1 and tvWeek2 are never looked up.
   */
  @NonNull
  public static FragmentDeliveryDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.icon_back_shopping_cart;
      ImageView iconBackShoppingCart = rootView.findViewById(id);
      if (iconBackShoppingCart == null) {
        break missingId;
      }

      id = R.id.rvDeliverySlotList;
      RecyclerView rvDeliverySlotList = rootView.findViewById(id);
      if (rvDeliverySlotList == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      RelativeLayout textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      RelativeLayout textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvD1;
      TextView tvD1 = rootView.findViewById(id);
      if (tvD1 == null) {
        break missingId;
      }

      id = R.id.tvD2;
      TextView tvD2 = rootView.findViewById(id);
      if (tvD2 == null) {
        break missingId;
      }

      id = R.id.tvD3;
      TextView tvD3 = rootView.findViewById(id);
      if (tvD3 == null) {
        break missingId;
      }

      id = R.id.tvD4;
      TextView tvD4 = rootView.findViewById(id);
      if (tvD4 == null) {
        break missingId;
      }

      id = R.id.tvD5;
      TextView tvD5 = rootView.findViewById(id);
      if (tvD5 == null) {
        break missingId;
      }

      id = R.id.tvD6;
      TextView tvD6 = rootView.findViewById(id);
      if (tvD6 == null) {
        break missingId;
      }

      id = R.id.tvD7;
      TextView tvD7 = rootView.findViewById(id);
      if (tvD7 == null) {
        break missingId;
      }

      id = R.id.tvSelectedDeliDate;
      TextView tvSelectedDeliDate = rootView.findViewById(id);
      if (tvSelectedDeliDate == null) {
        break missingId;
      }

      id = R.id.tvWeek1;
      TextView tvWeek1 = rootView.findViewById(id);
      if (tvWeek1 == null) {
        break missingId;
      }

      id = R.id.tvWeek2;
      TextView tvWeek2 = rootView.findViewById(id);
      if (tvWeek2 == null) {
        break missingId;
      }

      // Needs the root passed to bind to be a LinearLayout; any other root class throws
      // ClassCastException here even when every ID resolved.
      return new FragmentDeliveryDateBinding((LinearLayout) rootView, btnOk, divider2,
          iconBackShoppingCart, rvDeliverySlotList, textView, textView3, textView4, textView5, tvD1,
          tvD2, tvD3, tvD4, tvD5, tvD6, tvD7, tvSelectedDeliDate, tvWeek1, tvWeek2);
    }
    // Runs only after a break; the resource name of the failing ID goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
