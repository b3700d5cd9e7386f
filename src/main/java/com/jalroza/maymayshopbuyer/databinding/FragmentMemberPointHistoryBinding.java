/*
 * Binds fragment_member_point_history, whose LinearLayout root must contain the two views
 * loadingLayout and rvPointHistoryList. Either inflate overload builds the tree and passes it to
 * bind, which checks both views before it builds the holder.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentMemberPointHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final RecyclerView rvPointHistoryList;

  private FragmentMemberPointHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loadingLayout, @NonNull RecyclerView rvPointHistoryList) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvPointHistoryList = rvPointHistoryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is consulted only for layout params. Attaching is a separate addView call, so
    // bind always gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_member_point_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberPointHistoryBinding bind(@NonNull View rootView) {
    int id;
    // If loadingLayout is absent, the block exits before rvPointHistoryList is looked up, so
    // loadingLayout's id is the one reported.
    missingId: {
      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.rvPointHistoryList;
      RecyclerView rvPointHistoryList = rootView.findViewById(id);
      if (rvPointHistoryList == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentMemberPointHistoryBinding((LinearLayout) rootView, loadingLayout,
          rvPointHistoryList);
    }
    // The exception text is "Missing required view with ID: " followed by a name such as one
    // ending in ":id/rvPointHistoryList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
