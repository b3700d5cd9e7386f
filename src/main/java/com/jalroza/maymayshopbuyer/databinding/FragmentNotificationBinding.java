/*
 * Gives typed references to the views of R.layout.fragment_notification so callers need no lookups
 * of their own. Both inflate overloads build the layout and pass its root to bind. bind fetches
 * each required child by id in a fixed sequence and throws if one is absent. Otherwise it stores
 * them all in final fields, with the root itself reachable through getRoot.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

//Generated View Binding class for fragment_notification.xml
public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the view it receives to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout listRefresh;

  @NonNull
  public final RecyclerView notiRecyclerView;

  @NonNull
  public final TextView notiTitleTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout listRefresh, @NonNull RecyclerView notiRecyclerView,
      @NonNull TextView notiTitleTextView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.listRefresh = listRefresh;
    this.notiRecyclerView = notiRecyclerView;
    this.notiTitleTextView = notiTitleTextView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets default layout params until a
   * container adds it.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because with true it would return parent instead of the
    // new root. Passing parent still creates the root's layout params for it. attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // findViewById searches rootView and its descendants. Assigning the generic result to a typed
    // local throws ClassCastException if the view under that id is of another class.
    missingId: {
      id = R.id.listRefresh;
      SwipeRefreshLayout listRefresh = rootView.findViewById(id);
      if (listRefresh == null) {
        break missingId;
      }

      id = R.id.notiRecyclerView;
      RecyclerView notiRecyclerView = rootView.findViewById(id);
      if (notiRecyclerView == null) {
        break missingId;
      }

      id = R.id.notiTitleTextView;
      TextView notiTitleTextView = rootView.findViewById(id);
      if (notiTitleTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a RelativeLayout, which happens
      // only after all four lookups succeed.
      return new FragmentNotificationBinding((RelativeLayout) rootView, listRefresh,
          notiRecyclerView, notiTitleTextView, progressBar);
    }
    // getResourceName gives the full name; for example, a missing progressBar yields
    // "com.jalroza.maymayshopbuyer:id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
