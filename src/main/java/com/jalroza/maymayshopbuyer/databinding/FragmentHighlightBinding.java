/*
 * Binds the highlight layout, whose root is a NestedScrollView, exposing a back-arrow image, a
 * toolbar RelativeLayout and two TextViews. inflate builds R.layout.fragment_highlight and passes
 * the root to bind, which resolves the four views and throws a NullPointerException naming the
 * first missing ID.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentHighlightBinding implements ViewBinding {
  /**
   * The scroll container itself is the root, so getRoot returns the NestedScrollView rather than
   * an inner layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivBackHighlight;

  @NonNull
  public final RelativeLayout layoutToolbarQandA;

  @NonNull
  public final TextView tvHighlightAllView;

  @NonNull
  public final TextView tvTotalQandACount;

  /**
   * Private so that only bind, once all four lookups succeed, creates instances.
   */
  private FragmentHighlightBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivBackHighlight, @NonNull RelativeLayout layoutToolbarQandA,
      @NonNull TextView tvHighlightAllView, @NonNull TextView tvTotalQandACount) {
    this.rootView = rootView;
    this.ivBackHighlight = ivBackHighlight;
    this.layoutToolbarQandA = layoutToolbarQandA;
    this.tvHighlightAllView = tvHighlightAllView;
    this.tvTotalQandACount = tvTotalQandACount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects;
    // attachment, when requested, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Check order decides which ID is reported: with ivBackHighlight present but
    // layoutToolbarQandA absent, id stays R.id.layoutToolbarQandA when the block exits.
    missingId: {
      id = R.id.ivBackHighlight;
      ImageView ivBackHighlight = rootView.findViewById(R.id.ivBackHighlight);
      if (ivBackHighlight == null) {
        break missingId;
      }

      id = R.id.layoutToolbarQandA;
      RelativeLayout layoutToolbarQandA = rootView.findViewById(R.id.layoutToolbarQandA);
      if (layoutToolbarQandA == null) {
        break missingId;
      }

      id = R.id.tvHighlightAllView;
      TextView tvHighlightAllView = rootView.findViewById(R.id.tvHighlightAllView);
      if (tvHighlightAllView == null) {
        break missingId;
      }

      id = R.id.tvTotalQandACount;
      TextView tvTotalQandACount = rootView.findViewById(R.id.tvTotalQandACount);
      if (tvTotalQandACount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentHighlightBinding((NestedScrollView) rootView, ivBackHighlight,
          layoutToolbarQandA, tvHighlightAllView, tvTotalQandACount);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
