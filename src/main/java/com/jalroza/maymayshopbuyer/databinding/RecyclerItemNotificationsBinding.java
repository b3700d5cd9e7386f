/*
 * Binds the recycler_item_notifications layout, whose root is a RelativeLayout, to typed fields
 * for its title, description, time, product image and see-more/less views. Either inflate overload
 * builds the view and hands it to bind, which checks each child id in turn and then constructs the
 * binding. A missing id ends in a NullPointerException naming that id.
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

public final class RecyclerItemNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationDespTextView;

  /**
   * Refers to the same RelativeLayout object as rootView, so this field and getRoot() return one
   * view.
   */
  @NonNull
  public final RelativeLayout notificationLayout;

  @NonNull
  public final ImageView notificationProductImageView;

  @NonNull
  public final TextView notificationTimeTextView;

  @NonNull
  public final TextView notificationTitleTextView;

  @NonNull
  public final TextView txtSeeMoreLess;

  private RecyclerItemNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationDespTextView, @NonNull RelativeLayout notificationLayout,
      @NonNull ImageView notificationProductImageView, @NonNull TextView notificationTimeTextView,
      @NonNull TextView notificationTitleTextView, @NonNull TextView txtSeeMoreLess) {
    this.rootView = rootView;
    this.notificationDespTextView = notificationDespTextView;
    this.notificationLayout = notificationLayout;
    this.notificationProductImageView = notificationProductImageView;
    this.notificationTimeTextView = notificationTimeTextView;
    this.notificationTitleTextView = notificationTitleTextView;
    this.txtSeeMoreLess = txtSeeMoreLess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the layout's own root comes back for bind; attaching,
    // if requested, is done afterwards with addView.
    View root = inflater.inflate(R.layout.recycler_item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the failure path below can report which view was missing.
      id = R.id.notificationDespTextView;
      TextView notificationDespTextView = rootView.findViewById(id);
      if (notificationDespTextView == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root itself is this view. The cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout notificationLayout = (RelativeLayout) rootView;

      id = R.id.notificationProductImageView;
      ImageView notificationProductImageView = rootView.findViewById(id);
      if (notificationProductImageView == null) {
        break missingId;
      }

      id = R.id.notificationTimeTextView;
      TextView notificationTimeTextView = rootView.findViewById(id);
      if (notificationTimeTextView == null) {
        break missingId;
      }

      id = R.id.notificationTitleTextView;
      TextView notificationTitleTextView = rootView.findViewById(id);
      if (notificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.txtSeeMoreLess;
      TextView txtSeeMoreLess = rootView.findViewById(id);
      if (txtSeeMoreLess == null) {
        break missingId;
      }

      return new RecyclerItemNotificationsBinding((RelativeLayout) rootView,
          notificationDespTextView, notificationLayout, notificationProductImageView,
          notificationTimeTextView, notificationTitleTextView, txtSeeMoreLess);
    }
    // id still holds the last id tried, the one whose lookup returned null; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
