/*
 * Wraps the row_tag_item_view layout, whose root is a single TextView. The root and the one
 * exposed field tvTagNameRowPD are the same view object. Inflation goes through bind, which checks
 * only for null and performs no id lookups.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowTagItemViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTagNameRowPD;

  private RowTagItemViewBinding(@NonNull TextView rootView, @NonNull TextView tvTagNameRowPD) {
    this.rootView = rootView;
    this.tvTagNameRowPD = tvTagNameRowPD;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only; attachment happens separately so bind gets the
    // TextView itself.
    View root = inflater.inflate(R.layout.row_tag_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagItemViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is needed because the layout's root is the wanted view; a root of any other
    // type makes this cast throw ClassCastException.
    TextView tvTagNameRowPD = (TextView) rootView;


    return new RowTagItemViewBinding((TextView) rootView, tvTagNameRowPD);
  }
}
