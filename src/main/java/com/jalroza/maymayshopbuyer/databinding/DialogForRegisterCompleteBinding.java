/*
 * Binds the register-complete dialog layout, whose only required child is a close icon under a
 * RelativeLayout root. inflate builds the layout and hands its root to bind. bind checks for that
 * single ID, then either constructs the binding or throws naming the missing ID.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class DialogForRegisterCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogClose;

  private DialogForRegisterCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogClose) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForRegisterCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_for_register_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForRegisterCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      // The cast requires the root view to be a RelativeLayout.
      return new DialogForRegisterCompleteBinding((RelativeLayout) rootView, dialogClose);
    }
    // With only one lookup, id here is always R.id.dialog_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
