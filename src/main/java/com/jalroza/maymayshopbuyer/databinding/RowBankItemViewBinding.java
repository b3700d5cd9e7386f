/*
 * Binds row_bank_item_view, whose root is itself the only ImageView, so no child lookup happens.
 * bind only checks that a view was given and wraps it, which makes rootView and imageBank the same
 * object whether it is reached through getRoot or through the field.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowBankItemViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageBank;

  private RowBankItemViewBinding(@NonNull ImageView rootView, @NonNull ImageView imageBank) {
    this.rootView = rootView;
    this.imageBank = imageBank;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBankItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBankItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters. Attaching happens through addView, so the
    // value returned is still the ImageView.
    View root = inflater.inflate(R.layout.row_bank_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBankItemViewBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView. A root that is not an ImageView fails
    // at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RowBankItemViewBinding((ImageView) rootView, (ImageView) rootView);
  }
}
