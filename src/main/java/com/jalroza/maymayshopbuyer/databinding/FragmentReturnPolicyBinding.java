/*
 * Gives typed, non-null access to the four views of the return-policy layout under a LinearLayout
 * root. inflate builds the view tree and passes its root to bind, which checks each required child
 * by id before the private constructor stores them; getRoot then returns that root.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentReturnPolicyBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackReturnPolicy;

  @NonNull
  public final ImageView ivReturnPolicy;

  @NonNull
  public final TextView tvDescReturnPolicy;

  @NonNull
  public final TextView tvTitleReturnPolicy;

  private FragmentReturnPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackReturnPolicy, @NonNull ImageView ivReturnPolicy,
      @NonNull TextView tvDescReturnPolicy, @NonNull TextView tvTitleReturnPolicy) {
    this.rootView = rootView;
    this.ivBackReturnPolicy = ivBackReturnPolicy;
    this.ivReturnPolicy = ivReturnPolicy;
    this.tvDescReturnPolicy = tvDescReturnPolicy;
    this.tvTitleReturnPolicy = tvTitleReturnPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to build layout params from; the caller must attach the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching manually instead of through inflate keeps root as the inflated LinearLayout rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_return_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up four children in a fixed order and returns a binding only if all are present; the
   * first absent one decides the error.
   */
  @NonNull
  public static FragmentReturnPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // For example, if tvDescReturnPolicy is missing, the two image lookups succeed, id is left at
    // R.id.tvDescReturnPolicy, and that name goes into the message.
    missingId: {
      id = R.id.ivBackReturnPolicy;
      ImageView ivBackReturnPolicy = rootView.findViewById(id);
      if (ivBackReturnPolicy == null) {
        break missingId;
      }

      id = R.id.ivReturnPolicy;
      ImageView ivReturnPolicy = rootView.findViewById(id);
      if (ivReturnPolicy == null) {
        break missingId;
      }

      id = R.id.tvDescReturnPolicy;
      TextView tvDescReturnPolicy = rootView.findViewById(id);
      if (tvDescReturnPolicy == null) {
        break missingId;
      }

      id = R.id.tvTitleReturnPolicy;
      TextView tvTitleReturnPolicy = rootView.findViewById(id);
      if (tvTitleReturnPolicy == null) {
        break missingId;
      }

      return new FragmentReturnPolicyBinding((LinearLayout) rootView, ivBackReturnPolicy,
          ivReturnPolicy, tvDescReturnPolicy, tvTitleReturnPolicy);
    }
    // The id is turned into its resource name so the NullPointerException identifies the missing
    // view by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
