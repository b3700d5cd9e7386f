/*
 * Binds a city list row that groups entries under a first letter: a RelativeLayout root with a
 * divider view, a letter text view and a nested RecyclerView for the city and township entries.
 * inflate loads the layout and delegates to bind, which finds the three children and exposes the
 * root a second time as mainLayoutAllFriend. A missing child makes bind throw a
 * NullPointerException naming its ID.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowFirstNameofCitylistItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View dividerLineOne;

  @NonNull
  public final TextView firstLetter;

  /**
   * Same object as the root returned by getRoot(); bind assigns it from the root rather than by
   * lookup.
   */
  @NonNull
  public final RelativeLayout mainLayoutAllFriend;

  @NonNull
  public final RecyclerView rvCityAndTownShipList;

  private RowFirstNameofCitylistItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividerLineOne, @NonNull TextView firstLetter,
      @NonNull RelativeLayout mainLayoutAllFriend,
      @NonNull RecyclerView rvCityAndTownShipList) {
    this.rootView = rootView;
    this.dividerLineOne = dividerLineOne;
    this.firstLetter = firstLetter;
    this.mainLayoutAllFriend = mainLayoutAllFriend;
    this.rvCityAndTownShipList = rvCityAndTownShipList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFirstNameofCitylistItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFirstNameofCitylistItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.row_first_nameof_citylist_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFirstNameofCitylistItemViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.dividerLineOne;
      View dividerLineOne = rootView.findViewById(id);
      if (dividerLineOne == null) {
        break missingId;
      }

      id = R.id.firstLetter;
      TextView firstLetter = rootView.findViewById(id);
      if (firstLetter == null) {
        break missingId;
      }

      // There is no lookup or null check for this view, so id is not changed here; the next step
      // overwrites it before any break.
      RelativeLayout mainLayoutAllFriend = (RelativeLayout) rootView;

      // The nested RecyclerView is only found here; its adapter and layout manager are left to the
      // caller.
      id = R.id.rvCityAndTownShipList;
      RecyclerView rvCityAndTownShipList = rootView.findViewById(id);
      if (rvCityAndTownShipList == null) {
        break missingId;
      }

      return new RowFirstNameofCitylistItemViewBinding((RelativeLayout) rootView, dividerLineOne,
          firstLetter, mainLayoutAllFriend, rvCityAndTownShipList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
