/*
 * Wraps an inflated rating_item_view layout so that callers reach each of its named child views
 * through a final field instead of repeated lookups. Both inflate overloads lead into bind. bind
 * looks up every required id under the root view and passes the results to the private
 * constructor, the only way an instance is created. If any lookup fails, bind throws instead of
 * returning a partly filled binding, so every instance holds non-null views. The layout's root
 * must be a LinearLayout, because bind casts it to one.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.maymayshopbuyer.R;

/**
 * Instances never change after construction: every field is final and set once in the constructor,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class RatingItemViewBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with the RatingBar widget type, so inside this class the bare name
   * RatingBar in an expression means this field or bind's local, while in a declaration it still
   * means the type.
   */
  @NonNull
  public final RatingBar RatingBar;

  @NonNull
  public final ChipGroup chipReviewStatus;

  @NonNull
  public final ImageView ivLikeReview;

  @NonNull
  public final ImageView ivLikeSellerReply;

  @NonNull
  public final ImageView ivRatingUser;

  @NonNull
  public final ImageView ivReplyBySeller;

  @NonNull
  public final ImageView ivReplyReview;

  @NonNull
  public final ImageView ivSeller;

  @NonNull
  public final LinearLayout layoutSellerReply;

  @NonNull
  public final LinearLayout layoutUserReview;

  @NonNull
  public final RecyclerView rvReviewImgList;

  @NonNull
  public final TextView tvFullReview;

  @NonNull
  public final TextView tvLessReview;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeCountSellerReview;

  @NonNull
  public final TextView tvRatingTime;

  @NonNull
  public final TextView tvRatingUserName;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvReplyCountSellerReply;

  @NonNull
  public final TextView tvReplyTime;

  @NonNull
  public final TextView tvReplyTitle;

  @NonNull
  public final TextView tvSeeLess;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvSellerName;

  @NonNull
  public final TextView tvSellerReviewReply;

  /**
   * Only stores views that bind has already found and checked; it does no lookups or checks of its
   * own, so no code outside bind can build a binding.
   */
  private RatingItemViewBinding(@NonNull LinearLayout rootView, @NonNull RatingBar RatingBar,
      @NonNull ChipGroup chipReviewStatus, @NonNull ImageView ivLikeReview,
      @NonNull ImageView ivLikeSellerReply, @NonNull ImageView ivRatingUser,
      @NonNull ImageView ivReplyBySeller, @NonNull ImageView ivReplyReview,
      @NonNull ImageView ivSeller, @NonNull LinearLayout layoutSellerReply,
      @NonNull LinearLayout layoutUserReview, @NonNull RecyclerView rvReviewImgList,
      @NonNull TextView tvFullReview, @NonNull TextView tvLessReview,
      @NonNull TextView tvLikeCount, @NonNull TextView tvLikeCountSellerReview,
      @NonNull TextView tvRatingTime, @NonNull TextView tvRatingUserName,
      @NonNull TextView tvReplyCount, @NonNull TextView tvReplyCountSellerReply,
      @NonNull TextView tvReplyTime, @NonNull TextView tvReplyTitle, @NonNull TextView tvSeeLess,
      @NonNull TextView tvSeeMore, @NonNull TextView tvSellerName,
      @NonNull TextView tvSellerReviewReply) {
    this.rootView = rootView;
    this.RatingBar = RatingBar;
    this.chipReviewStatus = chipReviewStatus;
    this.ivLikeReview = ivLikeReview;
    this.ivLikeSellerReply = ivLikeSellerReply;
    this.ivRatingUser = ivRatingUser;
    this.ivReplyBySeller = ivReplyBySeller;
    this.ivReplyReview = ivReplyReview;
    this.ivSeller = ivSeller;
    this.layoutSellerReply = layoutSellerReply;
    this.layoutUserReview = layoutUserReview;
    this.rvReviewImgList = rvReviewImgList;
    this.tvFullReview = tvFullReview;
    this.tvLessReview = tvLessReview;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeCountSellerReview = tvLikeCountSellerReview;
    this.tvRatingTime = tvRatingTime;
    this.tvRatingUserName = tvRatingUserName;
    this.tvReplyCount = tvReplyCount;
    this.tvReplyCountSellerReply = tvReplyCountSellerReply;
    this.tvReplyTime = tvReplyTime;
    this.tvReplyTitle = tvReplyTitle;
    this.tvSeeLess = tvSeeLess;
    this.tvSeeMore = tvSeeMore;
    this.tvSellerName = tvSellerName;
    this.tvSellerReviewReply = tvSellerReviewReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view comes back detached.
   */
  @NonNull
  public static RatingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // rather than the layout's own root, and bind needs that root. Passing the parent still lets
    // its layout parameters apply, and attaching is done separately just below.
    View root = inflater.inflate(R.layout.rating_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order. It sets id before each lookup so that, on
   * failure, id names exactly the view that was not found.
   */
  @NonNull
  public static RatingItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for failures: a null lookup breaks out with id still
    // holding the missing view's id and skips the return. Reaching the end of the block without a
    // break means every view was found.
    missingId: {
      id = R.id.RatingBar;
      RatingBar RatingBar = rootView.findViewById(id);
      if (RatingBar == null) {
        break missingId;
      }

      id = R.id.chipReviewStatus;
      ChipGroup chipReviewStatus = rootView.findViewById(id);
      if (chipReviewStatus == null) {
        break missingId;
      }

      id = R.id.ivLikeReview;
      ImageView ivLikeReview = rootView.findViewById(id);
      if (ivLikeReview == null) {
        break missingId;
      }

      id = R.id.ivLikeSellerReply;
      ImageView ivLikeSellerReply = rootView.findViewById(id);
      if (ivLikeSellerReply == null) {
        break missingId;
      }

      id = R.id.ivRatingUser;
      ImageView ivRatingUser = rootView.findViewById(id);
      if (ivRatingUser == null) {
        break missingId;
      }

      id = R.id.ivReplyBySeller;
      ImageView ivReplyBySeller = rootView.findViewById(id);
      if (ivReplyBySeller == null) {
        break missingId;
      }

      id = R.id.ivReplyReview;
      ImageView ivReplyReview = rootView.findViewById(id);
      if (ivReplyReview == null) {
        break missingId;
      }

      id = R.id.ivSeller;
      ImageView ivSeller = rootView.findViewById(id);
      if (ivSeller == null) {
        break missingId;
      }

      id = R.id.layoutSellerReply;
      LinearLayout layoutSellerReply = rootView.findViewById(id);
      if (layoutSellerReply == null) {
        break missingId;
      }

      id = R.id.layoutUserReview;
      LinearLayout layoutUserReview = rootView.findViewById(id);
      if (layoutUserReview == null) {
        break missingId;
      }

      id = R.id.rvReviewImgList;
      RecyclerView rvReviewImgList = rootView.findViewById(id);
      if (rvReviewImgList == null) {
        break missingId;
      }

      id = R.id.tvFullReview;
      TextView tvFullReview = rootView.findViewById(id);
      if (tvFullReview == null) {
        break missingId;
      }

      id = R.id.tvLessReview;
      TextView tvLessReview = rootView.findViewById(id);
      if (tvLessReview == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = rootView.findViewById(id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvLikeCountSellerReview;
      TextView tvLikeCountSellerReview = rootView.findViewById(id);
      if (tvLikeCountSellerReview == null) {
        break missingId;
      }

      id = R.id.tvRatingTime;
      TextView tvRatingTime = rootView.findViewById(id);
      if (tvRatingTime == null) {
        break missingId;
      }

      id = R.id.tvRatingUserName;
      TextView tvRatingUserName = rootView.findViewById(id);
      if (tvRatingUserName == null) {
        break missingId;
      }

      id = R.id.tvReplyCount;
      TextView tvReplyCount = rootView.findViewById(id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tvReplyCountSellerReply;
      TextView tvReplyCountSellerReply = rootView.findViewById(id);
      if (tvReplyCountSellerReply == null) {
        break missingId;
      }

      id = R.id.tvReplyTime;
      TextView tvReplyTime = rootView.findViewById(id);
      if (tvReplyTime == null) {
        break missingId;
      }

      id = R.id.tvReplyTitle;
      TextView tvReplyTitle = rootView.findViewById(id);
      if (tvReplyTitle == null) {
        break missingId;
      }

      id = R.id.tvSeeLess;
      TextView tvSeeLess = rootView.findViewById(id);
      if (tvSeeLess == null) {
        break missingId;
      }

      id = R.id.tvSeeMore;
      TextView tvSeeMore = rootView.findViewById(id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tvSellerName;
      TextView tvSellerName = rootView.findViewById(id);
      if (tvSellerName == null) {
        break missingId;
      }

      id = R.id.tvSellerReviewReply;
      TextView tvSellerReviewReply = rootView.findViewById(id);
      if (tvSellerReviewReply == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new RatingItemViewBinding((LinearLayout) rootView, RatingBar, chipReviewStatus,
          ivLikeReview, ivLikeSellerReply, ivRatingUser, ivReplyBySeller, ivReplyReview, ivSeller,
          layoutSellerReply, layoutUserReview, rvReviewImgList, tvFullReview, tvLessReview,
          tvLikeCount, tvLikeCountSellerReview, tvRatingTime, tvRatingUserName, tvReplyCount,
          tvReplyCountSellerReply, tvReplyTime, tvReplyTitle, tvSeeLess, tvSeeMore, tvSellerName,
          tvSellerReviewReply);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry (for example
    // ending in :id/tvSeeMore), so the exception names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
