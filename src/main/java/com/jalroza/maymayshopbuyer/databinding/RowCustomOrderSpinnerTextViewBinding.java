/*
 * Wraps the custom order spinner text row, whose whole layout is a single TextView serving as the
 * root. inflate loads the layout and hands it to bind, which only checks for null and casts, since
 * there are no child views to look up.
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

public final class RowCustomOrderSpinnerTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RowCustomOrderSpinnerTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomOrderSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomOrderSpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_custom_order_spinner_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomOrderSpinnerTextViewBinding bind(@NonNull View rootView) {
    // With no child IDs to search, a null root is the only failure reported by name; a root that
    // is not a TextView fails with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowCustomOrderSpinnerTextViewBinding((TextView) rootView);
  }
}
