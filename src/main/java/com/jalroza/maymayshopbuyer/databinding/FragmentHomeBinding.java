/*
 * Holds typed references to the views of the R.layout.fragment_home hierarchy, whose root is a
 * NestedScrollView, so callers can reach them without repeated lookups. A caller gets an instance
 * from inflate, which inflates the layout and can add it to a parent, or from bind, which takes a
 * root that is already inflated. bind looks up the required view ids one after another. If all are
 * found, it passes them to the private constructor; otherwise it throws, naming the first id it
 * could not find. Since only bind calls the constructor, every field of an instance refers to a
 * view found under that root, and getRoot returns the root.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.moeidbannerlibrary.banner.BannerLayout;
import com.jama.carouselview.CarouselView;
import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code written for any binding can call getRoot to get the view to
 * display. Every field is final and set once by the constructor, and the object keeps no other
 * state. The fields keep the references they received at bind time, so a view that is later
 * replaced in the hierarchy is not reflected here.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind obtains it by casting the view it was
   * given, and that cast succeeds only when the root of the layout is a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The name starts with a capital letter because bind looks it up under R.id.Banner. It is a
   * BannerLayout from an external library. If the layout declares another class under that id, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BannerLayout Banner;

  @NonNull
  public final RelativeLayout cartLy;

  /**
   * The two carousels are looked up under their own ids, R.id.discountCarouselOne and
   * R.id.discountCarouselTwo, so they are separate views that are set up independently.
   */
  @NonNull
  public final CarouselView discountCarouselOne;

  @NonNull
  public final CarouselView discountCarouselTwo;

  /**
   * imageCategory1 to imageCategory6 are each looked up under their own id. No numbered field is
   * derived from another, so renumbering one in the layout only affects its own lookup.
   */
  @NonNull
  public final CircleImageView imageCategory1;

  @NonNull
  public final CircleImageView imageCategory2;

  @NonNull
  public final CircleImageView imageCategory3;

  @NonNull
  public final CircleImageView imageCategory4;

  @NonNull
  public final CircleImageView imageCategory5;

  @NonNull
  public final CircleImageView imageCategory6;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final ImageView ivCartLanding;

  /**
   * Bound from R.id.iv_reward, the underscore form of this name. Searching the layout for ivReward
   * will not find it. Several other fields follow the same pattern, as noted at their lookups.
   */
  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Despite its prefix this field is a TextView, matching the class declared under
   * R.id.ivSearchText. ImageView methods cannot be called on it.
   */
  @NonNull
  public final TextView ivSearchText;

  @NonNull
  public final ImageView ivViewMorePopular;

  @NonNull
  public final ImageView ivViewMorePromo;

  @NonNull
  public final ImageView ivViewMoreReward;

  @NonNull
  public final LinearLayout layoutActionBar;

  @NonNull
  public final ConstraintLayout layoutBuyOne;

  /**
   * The six layoutCategoryN fields are ConstraintLayouts, while their layoutCategoryNSub
   * companions are LinearLayouts bound from underscore ids such as R.id.layout_category_1_sub.
   * Changing either class in the layout requires changing this field and the matching local in
   * bind together.
   */
  @NonNull
  public final ConstraintLayout layoutCategory1;

  @NonNull
  public final LinearLayout layoutCategory1Sub;

  @NonNull
  public final ConstraintLayout layoutCategory2;

  @NonNull
  public final LinearLayout layoutCategory2Sub;

  @NonNull
  public final ConstraintLayout layoutCategory3;

  @NonNull
  public final LinearLayout layoutCategory3Sub;

  @NonNull
  public final ConstraintLayout layoutCategory4;

  @NonNull
  public final LinearLayout layoutCategory4Sub;

  @NonNull
  public final ConstraintLayout layoutCategory5;

  @NonNull
  public final LinearLayout layoutCategory5Sub;

  @NonNull
  public final ConstraintLayout layoutCategory6;

  @NonNull
  public final LinearLayout layoutCategory6Sub;

  @NonNull
  public final ConstraintLayout layoutLanding;

  @NonNull
  public final LinearLayout layoutMainCategory;

  @NonNull
  public final ConstraintLayout layoutNew;

  @NonNull
  public final ConstraintLayout layoutPopular;

  @NonNull
  public final ConstraintLayout layoutPromotion;

  @NonNull
  public final ConstraintLayout layoutReward;

  @NonNull
  public final LinearLayout layoutRewardTitle;

  @NonNull
  public final ConstraintLayout layoutViewByBrands;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final RecyclerView rvBrandList;

  @NonNull
  public final RecyclerView rvBuyOneItems;

  /**
   * rvCategory is looked up under its own R.id.rvCategory, separate from the numbered rvCategory1
   * to rvCategory6.
   */
  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCategory1;

  @NonNull
  public final RecyclerView rvCategory2;

  @NonNull
  public final RecyclerView rvCategory3;

  @NonNull
  public final RecyclerView rvCategory4;

  @NonNull
  public final RecyclerView rvCategory5;

  @NonNull
  public final RecyclerView rvCategory6;

  @NonNull
  public final RecyclerView rvNewBabyItems;

  @NonNull
  public final RecyclerView rvPopularItems;

  @NonNull
  public final RecyclerView rvPromoItems;

  @NonNull
  public final RecyclerView rvRewardItems;

  @NonNull
  public final LinearLayout searchLayoutClick;

  @NonNull
  public final TextView titleBrand;

  @NonNull
  public final TextView tvBuyOne;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvCategory2;

  @NonNull
  public final TextView tvCategory3;

  @NonNull
  public final TextView tvCategory4;

  @NonNull
  public final TextView tvCategory5;

  @NonNull
  public final TextView tvCategory6;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvPromotion;

  @NonNull
  public final TextView tvRewardChange;

  @NonNull
  public final TextView tvViewMore;

  @NonNull
  public final TextView tvViewMoreCategory1;

  @NonNull
  public final TextView tvViewMoreCategory2;

  @NonNull
  public final TextView tvViewMoreCategory3;

  @NonNull
  public final TextView tvViewMoreCategory4;

  @NonNull
  public final TextView tvViewMoreCategory5;

  @NonNull
  public final TextView tvViewMoreCategory6;

  /**
   * A LinearLayout rather than a TextView, bound from R.id.tv_view_more_new. If the layout changes
   * this view's class, update both the field and the local in bind.
   */
  @NonNull
  public final LinearLayout tvViewMoreNew;

  @NonNull
  public final TextView tvViewMorePopular;

  @NonNull
  public final TextView tvViewMorePromo;

  @NonNull
  public final TextView tvViewMoreReward;

  @NonNull
  public final ConstraintLayout upperMainLayout;

  /**
   * Declared as plain View, so bind accepts any view class under this id. The same holds for
   * viewBuyOne, viewEight, viewFive, viewFour, viewPopular, viewReward, viewSeven and viewSix, and
   * for these fields no class mismatch can make bind fail.
   */
  @NonNull
  public final View viewBrand;

  @NonNull
  public final View viewBuyOne;

  @NonNull
  public final View viewEight;

  @NonNull
  public final View viewFive;

  @NonNull
  public final View viewFour;

  @NonNull
  public final LinearLayout viewMoreBrand;

  /**
   * A FrameLayout, unlike the LinearLayout used for viewMoreBrand and the viewMoreCategoryN
   * fields. Its lookup in bind casts to FrameLayout, so the layout must keep that class under
   * R.id.viewMoreBuyOne.
   */
  @NonNull
  public final FrameLayout viewMoreBuyOne;

  @NonNull
  public final LinearLayout viewMoreCategory1;

  @NonNull
  public final LinearLayout viewMoreCategory2;

  @NonNull
  public final LinearLayout viewMoreCategory3;

  @NonNull
  public final LinearLayout viewMoreCategory4;

  @NonNull
  public final LinearLayout viewMoreCategory5;

  @NonNull
  public final LinearLayout viewMoreCategory6;

  @NonNull
  public final View viewPopular;

  @NonNull
  public final View viewReward;

  @NonNull
  public final View viewSeven;

  @NonNull
  public final View viewSix;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match bind's argument list exactly. Many parameters share a type such
   * as TextView, RecyclerView or LinearLayout, so swapping two of them would still compile but
   * would bind the wrong views to the fields.
   */
  private FragmentHomeBinding(@NonNull NestedScrollView rootView, @NonNull BannerLayout Banner,
      @NonNull RelativeLayout cartLy, @NonNull CarouselView discountCarouselOne,
      @NonNull CarouselView discountCarouselTwo, @NonNull CircleImageView imageCategory1,
      @NonNull CircleImageView imageCategory2, @NonNull CircleImageView imageCategory3,
      @NonNull CircleImageView imageCategory4, @NonNull CircleImageView imageCategory5,
      @NonNull CircleImageView imageCategory6, @NonNull CircleImageView imgLogo,
      @NonNull ImageView ivCartLanding, @NonNull ImageView ivReward, @NonNull ImageView ivSearch,
      @NonNull TextView ivSearchText, @NonNull ImageView ivViewMorePopular,
      @NonNull ImageView ivViewMorePromo, @NonNull ImageView ivViewMoreReward,
      @NonNull LinearLayout layoutActionBar, @NonNull ConstraintLayout layoutBuyOne,
      @NonNull ConstraintLayout layoutCategory1, @NonNull LinearLayout layoutCategory1Sub,
      @NonNull ConstraintLayout layoutCategory2, @NonNull LinearLayout layoutCategory2Sub,
      @NonNull ConstraintLayout layoutCategory3, @NonNull LinearLayout layoutCategory3Sub,
      @NonNull ConstraintLayout layoutCategory4, @NonNull LinearLayout layoutCategory4Sub,
      @NonNull ConstraintLayout layoutCategory5, @NonNull LinearLayout layoutCategory5Sub,
      @NonNull ConstraintLayout layoutCategory6, @NonNull LinearLayout layoutCategory6Sub,
      @NonNull ConstraintLayout layoutLanding, @NonNull LinearLayout layoutMainCategory,
      @NonNull ConstraintLayout layoutNew, @NonNull ConstraintLayout layoutPopular,
      @NonNull ConstraintLayout layoutPromotion, @NonNull ConstraintLayout layoutReward,
      @NonNull LinearLayout layoutRewardTitle, @NonNull ConstraintLayout layoutViewByBrands,
      @NonNull LinearLayout loadingLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull RecyclerView rvBrandList, @NonNull RecyclerView rvBuyOneItems,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCategory1,
      @NonNull RecyclerView rvCategory2, @NonNull RecyclerView rvCategory3,
      @NonNull RecyclerView rvCategory4, @NonNull RecyclerView rvCategory5,
      @NonNull RecyclerView rvCategory6, @NonNull RecyclerView rvNewBabyItems,
      @NonNull RecyclerView rvPopularItems, @NonNull RecyclerView rvPromoItems,
      @NonNull RecyclerView rvRewardItems, @NonNull LinearLayout searchLayoutClick,
      @NonNull TextView titleBrand, @NonNull TextView tvBuyOne, @NonNull TextView tvCategory1,
      @NonNull TextView tvCategory2, @NonNull TextView tvCategory3, @NonNull TextView tvCategory4,
      @NonNull TextView tvCategory5, @NonNull TextView tvCategory6, @NonNull TextView tvNew,
      @NonNull TextView tvPopular, @NonNull TextView tvProductCount, @NonNull TextView tvPromotion,
      @NonNull TextView tvRewardChange, @NonNull TextView tvViewMore,
      @NonNull TextView tvViewMoreCategory1, @NonNull TextView tvViewMoreCategory2,
      @NonNull TextView tvViewMoreCategory3, @NonNull TextView tvViewMoreCategory4,
      @NonNull TextView tvViewMoreCategory5, @NonNull TextView tvViewMoreCategory6,
      @NonNull LinearLayout tvViewMoreNew, @NonNull TextView tvViewMorePopular,
      @NonNull TextView tvViewMorePromo, @NonNull TextView tvViewMoreReward,
      @NonNull ConstraintLayout upperMainLayout, @NonNull View viewBrand, @NonNull View viewBuyOne,
      @NonNull View viewEight, @NonNull View viewFive, @NonNull View viewFour,
      @NonNull LinearLayout viewMoreBrand, @NonNull FrameLayout viewMoreBuyOne,
      @NonNull LinearLayout viewMoreCategory1, @NonNull LinearLayout viewMoreCategory2,
      @NonNull LinearLayout viewMoreCategory3, @NonNull LinearLayout viewMoreCategory4,
      @NonNull LinearLayout viewMoreCategory5, @NonNull LinearLayout viewMoreCategory6,
      @NonNull View viewPopular, @NonNull View viewReward, @NonNull View viewSeven,
      @NonNull View viewSix) {
    // Stores each argument unchanged. The fields refer to views that belong to the inflated
    // hierarchy, so any change made through a field is visible on screen.
    this.rootView = rootView;
    this.Banner = Banner;
    this.cartLy = cartLy;
    this.discountCarouselOne = discountCarouselOne;
    this.discountCarouselTwo = discountCarouselTwo;
    this.imageCategory1 = imageCategory1;
    this.imageCategory2 = imageCategory2;
    this.imageCategory3 = imageCategory3;
    this.imageCategory4 = imageCategory4;
    this.imageCategory5 = imageCategory5;
    this.imageCategory6 = imageCategory6;
    this.imgLogo = imgLogo;
    this.ivCartLanding = ivCartLanding;
    this.ivReward = ivReward;
    this.ivSearch = ivSearch;
    this.ivSearchText = ivSearchText;
    this.ivViewMorePopular = ivViewMorePopular;
    this.ivViewMorePromo = ivViewMorePromo;
    this.ivViewMoreReward = ivViewMoreReward;
    this.layoutActionBar = layoutActionBar;
    this.layoutBuyOne = layoutBuyOne;
    this.layoutCategory1 = layoutCategory1;
    this.layoutCategory1Sub = layoutCategory1Sub;
    this.layoutCategory2 = layoutCategory2;
    this.layoutCategory2Sub = layoutCategory2Sub;
    this.layoutCategory3 = layoutCategory3;
    this.layoutCategory3Sub = layoutCategory3Sub;
    this.layoutCategory4 = layoutCategory4;
    this.layoutCategory4Sub = layoutCategory4Sub;
    this.layoutCategory5 = layoutCategory5;
    this.layoutCategory5Sub = layoutCategory5Sub;
    this.layoutCategory6 = layoutCategory6;
    this.layoutCategory6Sub = layoutCategory6Sub;
    this.layoutLanding = layoutLanding;
    this.layoutMainCategory = layoutMainCategory;
    this.layoutNew = layoutNew;
    this.layoutPopular = layoutPopular;
    this.layoutPromotion = layoutPromotion;
    this.layoutReward = layoutReward;
    this.layoutRewardTitle = layoutRewardTitle;
    this.layoutViewByBrands = layoutViewByBrands;
    this.loadingLayout = loadingLayout;
    this.parentLayout = parentLayout;
    this.rvBrandList = rvBrandList;
    this.rvBuyOneItems = rvBuyOneItems;
    this.rvCategory = rvCategory;
    this.rvCategory1 = rvCategory1;
    this.rvCategory2 = rvCategory2;
    this.rvCategory3 = rvCategory3;
    this.rvCategory4 = rvCategory4;
    this.rvCategory5 = rvCategory5;
    this.rvCategory6 = rvCategory6;
    this.rvNewBabyItems = rvNewBabyItems;
    this.rvPopularItems = rvPopularItems;
    this.rvPromoItems = rvPromoItems;
    this.rvRewardItems = rvRewardItems;
    this.searchLayoutClick = searchLayoutClick;
    this.titleBrand = titleBrand;
    this.tvBuyOne = tvBuyOne;
    this.tvCategory1 = tvCategory1;
    this.tvCategory2 = tvCategory2;
    this.tvCategory3 = tvCategory3;
    this.tvCategory4 = tvCategory4;
    this.tvCategory5 = tvCategory5;
    this.tvCategory6 = tvCategory6;
    this.tvNew = tvNew;
    this.tvPopular = tvPopular;
    this.tvProductCount = tvProductCount;
    this.tvPromotion = tvPromotion;
    this.tvRewardChange = tvRewardChange;
    this.tvViewMore = tvViewMore;
    this.tvViewMoreCategory1 = tvViewMoreCategory1;
    this.tvViewMoreCategory2 = tvViewMoreCategory2;
    this.tvViewMoreCategory3 = tvViewMoreCategory3;
    this.tvViewMoreCategory4 = tvViewMoreCategory4;
    this.tvViewMoreCategory5 = tvViewMoreCategory5;
    this.tvViewMoreCategory6 = tvViewMoreCategory6;
    this.tvViewMoreNew = tvViewMoreNew;
    this.tvViewMorePopular = tvViewMorePopular;
    this.tvViewMorePromo = tvViewMorePromo;
    this.tvViewMoreReward = tvViewMoreReward;
    this.upperMainLayout = upperMainLayout;
    this.viewBrand = viewBrand;
    this.viewBuyOne = viewBuyOne;
    this.viewEight = viewEight;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewMoreBrand = viewMoreBrand;
    this.viewMoreBuyOne = viewMoreBuyOne;
    this.viewMoreCategory1 = viewMoreCategory1;
    this.viewMoreCategory2 = viewMoreCategory2;
    this.viewMoreCategory3 = viewMoreCategory3;
    this.viewMoreCategory4 = viewMoreCategory4;
    this.viewMoreCategory5 = viewMoreCategory5;
    this.viewMoreCategory6 = viewMoreCategory6;
    this.viewPopular = viewPopular;
    this.viewReward = viewReward;
    this.viewSeven = viewSeven;
    this.viewSix = viewSix;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower return type NestedScrollView, so callers need
   * no cast. It returns the same object bind received.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: it passes null and false, so the root is inflated without layout
   * params from a parent and is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.fragment_home and returns its binding. When attachToParent is true, parent
   * must not be null, because parent.addView is then called on it directly and a null parent
   * raises NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater. This way the inflater can build
    // layout params from parent but still returns the inflated root. If it were passed true,
    // LayoutInflater would return parent instead, and bind would search from parent and cast
    // parent to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the layout params the inflater created for parent. The
      // root is added as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required id. The view itself must be a
   * NestedScrollView. That cast happens only after all lookups succeed, so a missing id is
   * reported before a wrong root class.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the id currently being looked up. After a break it therefore names the view
    // that was not found, and the code after the block uses it for the message.
    int id;
    // This labeled block is the single failure path. Each null lookup breaks out to the throw
    // below and skips construction. Normal completion returns from inside the block, so the code
    // after it runs only when a view is missing.
    missingId: {
      // Lookups run in the same order as the field declarations. When several ids are missing,
      // only the first in this order is reported. For example, if both R.id.Banner and R.id.cartLy
      // are absent, the message names Banner.
      id = R.id.Banner;
      // findViewById searches this view and its descendants for the id. The generic result is cast
      // to the type of the local variable, and that cast throws ClassCastException if the view
      // found has an incompatible class.
      BannerLayout Banner = rootView.findViewById(id);
      if (Banner == null) {
        break missingId;
      }

      id = R.id.cartLy;
      RelativeLayout cartLy = rootView.findViewById(id);
      if (cartLy == null) {
        break missingId;
      }

      id = R.id.discountCarouselOne;
      CarouselView discountCarouselOne = rootView.findViewById(id);
      if (discountCarouselOne == null) {
        break missingId;
      }

      id = R.id.discountCarouselTwo;
      CarouselView discountCarouselTwo = rootView.findViewById(id);
      if (discountCarouselTwo == null) {
        break missingId;
      }

      id = R.id.imageCategory1;
      CircleImageView imageCategory1 = rootView.findViewById(id);
      if (imageCategory1 == null) {
        break missingId;
      }

      id = R.id.imageCategory2;
      CircleImageView imageCategory2 = rootView.findViewById(id);
      if (imageCategory2 == null) {
        break missingId;
      }

      id = R.id.imageCategory3;
      CircleImageView imageCategory3 = rootView.findViewById(id);
      if (imageCategory3 == null) {
        break missingId;
      }

      id = R.id.imageCategory4;
      CircleImageView imageCategory4 = rootView.findViewById(id);
      if (imageCategory4 == null) {
        break missingId;
      }

      id = R.id.imageCategory5;
      CircleImageView imageCategory5 = rootView.findViewById(id);
      if (imageCategory5 == null) {
        break missingId;
      }

      id = R.id.imageCategory6;
      CircleImageView imageCategory6 = rootView.findViewById(id);
      if (imageCategory6 == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      CircleImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.ivCartLanding;
      ImageView ivCartLanding = rootView.findViewById(id);
      if (ivCartLanding == null) {
        break missingId;
      }

      // The id uses underscores while the field is camel case. The iv_view_more_ ids below map to
      // ivViewMore fields in the same way.
      id = R.id.iv_reward;
      ImageView ivReward = rootView.findViewById(id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      // Looked up as a TextView, even though the id and field use the prefix the other ImageView
      // lookups here use.
      id = R.id.ivSearchText;
      TextView ivSearchText = rootView.findViewById(id);
      if (ivSearchText == null) {
        break missingId;
      }

      id = R.id.iv_view_more_popular;
      ImageView ivViewMorePopular = rootView.findViewById(id);
      if (ivViewMorePopular == null) {
        break missingId;
      }

      id = R.id.iv_view_more_promo;
      ImageView ivViewMorePromo = rootView.findViewById(id);
      if (ivViewMorePromo == null) {
        break missingId;
      }

      id = R.id.iv_view_more_reward;
      ImageView ivViewMoreReward = rootView.findViewById(id);
      if (ivViewMoreReward == null) {
        break missingId;
      }

      // R.id.layout_actionBar mixes underscores with camel case. The id must be written here
      // exactly as it appears in the layout, or the R reference will not resolve.
      id = R.id.layout_actionBar;
      LinearLayout layoutActionBar = rootView.findViewById(id);
      if (layoutActionBar == null) {
        break missingId;
      }

      id = R.id.layoutBuyOne;
      ConstraintLayout layoutBuyOne = rootView.findViewById(id);
      if (layoutBuyOne == null) {
        break missingId;
      }

      id = R.id.layoutCategory1;
      ConstraintLayout layoutCategory1 = rootView.findViewById(id);
      if (layoutCategory1 == null) {
        break missingId;
      }

      // The numbered lookups alternate between a ConstraintLayout with a camel-case id and a
      // LinearLayout with an underscore id, for each category from 1 to 6.
      id = R.id.layout_category_1_sub;
      LinearLayout layoutCategory1Sub = rootView.findViewById(id);
      if (layoutCategory1Sub == null) {
        break missingId;
      }

      id = R.id.layoutCategory2;
      ConstraintLayout layoutCategory2 = rootView.findViewById(id);
      if (layoutCategory2 == null) {
        break missingId;
      }

      id = R.id.layout_category_2_sub;
      LinearLayout layoutCategory2Sub = rootView.findViewById(id);
      if (layoutCategory2Sub == null) {
        break missingId;
      }

      id = R.id.layoutCategory3;
      ConstraintLayout layoutCategory3 = rootView.findViewById(id);
      if (layoutCategory3 == null) {
        break missingId;
      }

      id = R.id.layout_category_3_sub;
      LinearLayout layoutCategory3Sub = rootView.findViewById(id);
      if (layoutCategory3Sub == null) {
        break missingId;
      }

      id = R.id.layoutCategory4;
      ConstraintLayout layoutCategory4 = rootView.findViewById(id);
      if (layoutCategory4 == null) {
        break missingId;
      }

      id = R.id.layout_category_4_sub;
      LinearLayout layoutCategory4Sub = rootView.findViewById(id);
      if (layoutCategory4Sub == null) {
        break missingId;
      }

      id = R.id.layoutCategory5;
      ConstraintLayout layoutCategory5 = rootView.findViewById(id);
      if (layoutCategory5 == null) {
        break missingId;
      }

      id = R.id.layout_category_5_sub;
      LinearLayout layoutCategory5Sub = rootView.findViewById(id);
      if (layoutCategory5Sub == null) {
        break missingId;
      }

      id = R.id.layoutCategory6;
      ConstraintLayout layoutCategory6 = rootView.findViewById(id);
      if (layoutCategory6 == null) {
        break missingId;
      }

      id = R.id.layout_category_6_sub;
      LinearLayout layoutCategory6Sub = rootView.findViewById(id);
      if (layoutCategory6Sub == null) {
        break missingId;
      }

      id = R.id.layoutLanding;
      ConstraintLayout layoutLanding = rootView.findViewById(id);
      if (layoutLanding == null) {
        break missingId;
      }

      id = R.id.layoutMainCategory;
      LinearLayout layoutMainCategory = rootView.findViewById(id);
      if (layoutMainCategory == null) {
        break missingId;
      }

      id = R.id.layoutNew;
      ConstraintLayout layoutNew = rootView.findViewById(id);
      if (layoutNew == null) {
        break missingId;
      }

      id = R.id.layoutPopular;
      ConstraintLayout layoutPopular = rootView.findViewById(id);
      if (layoutPopular == null) {
        break missingId;
      }

      id = R.id.layoutPromotion;
      ConstraintLayout layoutPromotion = rootView.findViewById(id);
      if (layoutPromotion == null) {
        break missingId;
      }

      // R.id.layout_reward and R.id.layout_reward_title are distinct ids. The first is looked up
      // as a ConstraintLayout and the second as a LinearLayout.
      id = R.id.layout_reward;
      ConstraintLayout layoutReward = rootView.findViewById(id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layout_reward_title;
      LinearLayout layoutRewardTitle = rootView.findViewById(id);
      if (layoutRewardTitle == null) {
        break missingId;
      }

      id = R.id.layoutViewByBrands;
      ConstraintLayout layoutViewByBrands = rootView.findViewById(id);
      if (layoutViewByBrands == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LinearLayout loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rvBrandList;
      RecyclerView rvBrandList = rootView.findViewById(id);
      if (rvBrandList == null) {
        break missingId;
      }

      id = R.id.rvBuyOneItems;
      RecyclerView rvBuyOneItems = rootView.findViewById(id);
      if (rvBuyOneItems == null) {
        break missingId;
      }

      // rvCategory is found under R.id.rvCategory, an id separate from the numbered ones that
      // follow.
      id = R.id.rvCategory;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvCategory1;
      RecyclerView rvCategory1 = rootView.findViewById(id);
      if (rvCategory1 == null) {
        break missingId;
      }

      id = R.id.rvCategory2;
      RecyclerView rvCategory2 = rootView.findViewById(id);
      if (rvCategory2 == null) {
        break missingId;
      }

      id = R.id.rvCategory3;
      RecyclerView rvCategory3 = rootView.findViewById(id);
      if (rvCategory3 == null) {
        break missingId;
      }

      id = R.id.rvCategory4;
      RecyclerView rvCategory4 = rootView.findViewById(id);
      if (rvCategory4 == null) {
        break missingId;
      }

      id = R.id.rvCategory5;
      RecyclerView rvCategory5 = rootView.findViewById(id);
      if (rvCategory5 == null) {
        break missingId;
      }

      id = R.id.rvCategory6;
      RecyclerView rvCategory6 = rootView.findViewById(id);
      if (rvCategory6 == null) {
        break missingId;
      }

      id = R.id.rvNewBabyItems;
      RecyclerView rvNewBabyItems = rootView.findViewById(id);
      if (rvNewBabyItems == null) {
        break missingId;
      }

      id = R.id.rvPopularItems;
      RecyclerView rvPopularItems = rootView.findViewById(id);
      if (rvPopularItems == null) {
        break missingId;
      }

      id = R.id.rvPromoItems;
      RecyclerView rvPromoItems = rootView.findViewById(id);
      if (rvPromoItems == null) {
        break missingId;
      }

      // Bound from the underscore id R.id.rv_reward_items, while the other RecyclerView ids use
      // camel case.
      id = R.id.rv_reward_items;
      RecyclerView rvRewardItems = rootView.findViewById(id);
      if (rvRewardItems == null) {
        break missingId;
      }

      // R.id.search_layout_click maps to the field searchLayoutClick.
      id = R.id.search_layout_click;
      LinearLayout searchLayoutClick = rootView.findViewById(id);
      if (searchLayoutClick == null) {
        break missingId;
      }

      id = R.id.titleBrand;
      TextView titleBrand = rootView.findViewById(id);
      if (titleBrand == null) {
        break missingId;
      }

      id = R.id.tvBuyOne;
      TextView tvBuyOne = rootView.findViewById(id);
      if (tvBuyOne == null) {
        break missingId;
      }

      id = R.id.tvCategory1;
      TextView tvCategory1 = rootView.findViewById(id);
      if (tvCategory1 == null) {
        break missingId;
      }

      id = R.id.tvCategory2;
      TextView tvCategory2 = rootView.findViewById(id);
      if (tvCategory2 == null) {
        break missingId;
      }

      id = R.id.tvCategory3;
      TextView tvCategory3 = rootView.findViewById(id);
      if (tvCategory3 == null) {
        break missingId;
      }

      id = R.id.tvCategory4;
      TextView tvCategory4 = rootView.findViewById(id);
      if (tvCategory4 == null) {
        break missingId;
      }

      id = R.id.tvCategory5;
      TextView tvCategory5 = rootView.findViewById(id);
      if (tvCategory5 == null) {
        break missingId;
      }

      id = R.id.tvCategory6;
      TextView tvCategory6 = rootView.findViewById(id);
      if (tvCategory6 == null) {
        break missingId;
      }

      id = R.id.tvNew;
      TextView tvNew = rootView.findViewById(id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      TextView tvPopular = rootView.findViewById(id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvProductCount;
      TextView tvProductCount = rootView.findViewById(id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tvPromotion;
      TextView tvPromotion = rootView.findViewById(id);
      if (tvPromotion == null) {
        break missingId;
      }

      id = R.id.tvRewardChange;
      TextView tvRewardChange = rootView.findViewById(id);
      if (tvRewardChange == null) {
        break missingId;
      }

      // The id tv_view_more is not part of the numbered tvViewMoreCategoryN set that follows,
      // which uses camel-case ids.
      id = R.id.tv_view_more;
      TextView tvViewMore = rootView.findViewById(id);
      if (tvViewMore == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory1;
      TextView tvViewMoreCategory1 = rootView.findViewById(id);
      if (tvViewMoreCategory1 == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory2;
      TextView tvViewMoreCategory2 = rootView.findViewById(id);
      if (tvViewMoreCategory2 == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory3;
      TextView tvViewMoreCategory3 = rootView.findViewById(id);
      if (tvViewMoreCategory3 == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory4;
      TextView tvViewMoreCategory4 = rootView.findViewById(id);
      if (tvViewMoreCategory4 == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory5;
      TextView tvViewMoreCategory5 = rootView.findViewById(id);
      if (tvViewMoreCategory5 == null) {
        break missingId;
      }

      id = R.id.tvViewMoreCategory6;
      TextView tvViewMoreCategory6 = rootView.findViewById(id);
      if (tvViewMoreCategory6 == null) {
        break missingId;
      }

      // Looked up as a LinearLayout. If the layout declares a TextView here, the assignment throws
      // ClassCastException.
      id = R.id.tv_view_more_new;
      LinearLayout tvViewMoreNew = rootView.findViewById(id);
      if (tvViewMoreNew == null) {
        break missingId;
      }

      id = R.id.tv_view_more_popular;
      TextView tvViewMorePopular = rootView.findViewById(id);
      if (tvViewMorePopular == null) {
        break missingId;
      }

      id = R.id.tv_view_more_promo;
      TextView tvViewMorePromo = rootView.findViewById(id);
      if (tvViewMorePromo == null) {
        break missingId;
      }

      id = R.id.tv_view_more_reward;
      TextView tvViewMoreReward = rootView.findViewById(id);
      if (tvViewMoreReward == null) {
        break missingId;
      }

      id = R.id.upperMainLayout;
      ConstraintLayout upperMainLayout = rootView.findViewById(id);
      if (upperMainLayout == null) {
        break missingId;
      }

      // This and the other plain View lookups only check for presence. Any class under the id is
      // accepted.
      id = R.id.viewBrand;
      View viewBrand = rootView.findViewById(id);
      if (viewBrand == null) {
        break missingId;
      }

      id = R.id.viewBuyOne;
      View viewBuyOne = rootView.findViewById(id);
      if (viewBuyOne == null) {
        break missingId;
      }

      id = R.id.viewEight;
      View viewEight = rootView.findViewById(id);
      if (viewEight == null) {
        break missingId;
      }

      id = R.id.viewFive;
      View viewFive = rootView.findViewById(id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.viewFour;
      View viewFour = rootView.findViewById(id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.viewMoreBrand;
      LinearLayout viewMoreBrand = rootView.findViewById(id);
      if (viewMoreBrand == null) {
        break missingId;
      }

      // Cast to FrameLayout on assignment, unlike the LinearLayout lookups around it.
      id = R.id.viewMoreBuyOne;
      FrameLayout viewMoreBuyOne = rootView.findViewById(id);
      if (viewMoreBuyOne == null) {
        break missingId;
      }

      // viewMoreCategory1 to 3 use camel-case ids, while 4 to 6 use ids of the form
      // view_more_category_N. Renaming an id in either set means changing the R.id reference here
      // to match.
      id = R.id.viewMoreCategory1;
      LinearLayout viewMoreCategory1 = rootView.findViewById(id);
      if (viewMoreCategory1 == null) {
        break missingId;
      }

      id = R.id.viewMoreCategory2;
      LinearLayout viewMoreCategory2 = rootView.findViewById(id);
      if (viewMoreCategory2 == null) {
        break missingId;
      }

      id = R.id.viewMoreCategory3;
      LinearLayout viewMoreCategory3 = rootView.findViewById(id);
      if (viewMoreCategory3 == null) {
        break missingId;
      }

      // The first of the underscore view_more_category ids. It is still assigned to the camel-case
      // field viewMoreCategory4.
      id = R.id.view_more_category_4;
      LinearLayout viewMoreCategory4 = rootView.findViewById(id);
      if (viewMoreCategory4 == null) {
        break missingId;
      }

      id = R.id.view_more_category_5;
      LinearLayout viewMoreCategory5 = rootView.findViewById(id);
      if (viewMoreCategory5 == null) {
        break missingId;
      }

      id = R.id.view_more_category_6;
      LinearLayout viewMoreCategory6 = rootView.findViewById(id);
      if (viewMoreCategory6 == null) {
        break missingId;
      }

      id = R.id.viewPopular;
      View viewPopular = rootView.findViewById(id);
      if (viewPopular == null) {
        break missingId;
      }

      id = R.id.viewReward;
      View viewReward = rootView.findViewById(id);
      if (viewReward == null) {
        break missingId;
      }

      id = R.id.viewSeven;
      View viewSeven = rootView.findViewById(id);
      if (viewSeven == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every view was found, and control reaches the
      // constructor call.
      id = R.id.viewSix;
      View viewSix = rootView.findViewById(id);
      if (viewSix == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The unchecked cast of rootView happens here,
      // so a root that is not a NestedScrollView fails with ClassCastException rather than with
      // the missing-view message. The argument order mirrors the constructor's parameters one for
      // one.
      return new FragmentHomeBinding((NestedScrollView) rootView, Banner, cartLy,
          discountCarouselOne, discountCarouselTwo, imageCategory1, imageCategory2, imageCategory3,
          imageCategory4, imageCategory5, imageCategory6, imgLogo, ivCartLanding, ivReward, ivSearch,
          ivSearchText, ivViewMorePopular, ivViewMorePromo, ivViewMoreReward, layoutActionBar,
          layoutBuyOne, layoutCategory1, layoutCategory1Sub, layoutCategory2, layoutCategory2Sub,
          layoutCategory3, layoutCategory3Sub, layoutCategory4, layoutCategory4Sub, layoutCategory5,
          layoutCategory5Sub, layoutCategory6, layoutCategory6Sub, layoutLanding, layoutMainCategory,
          layoutNew, layoutPopular, layoutPromotion, layoutReward, layoutRewardTitle,
          layoutViewByBrands, loadingLayout, parentLayout, rvBrandList, rvBuyOneItems, rvCategory,
          rvCategory1, rvCategory2, rvCategory3, rvCategory4, rvCategory5, rvCategory6,
          rvNewBabyItems, rvPopularItems, rvPromoItems, rvRewardItems, searchLayoutClick, titleBrand,
          tvBuyOne, tvCategory1, tvCategory2, tvCategory3, tvCategory4, tvCategory5, tvCategory6,
          tvNew, tvPopular, tvProductCount, tvPromotion, tvRewardChange, tvViewMore,
          tvViewMoreCategory1, tvViewMoreCategory2, tvViewMoreCategory3, tvViewMoreCategory4,
          tvViewMoreCategory5, tvViewMoreCategory6, tvViewMoreNew, tvViewMorePopular,
          tvViewMorePromo, tvViewMoreReward, upperMainLayout, viewBrand, viewBuyOne, viewEight,
          viewFive, viewFour, viewMoreBrand, viewMoreBuyOne, viewMoreCategory1, viewMoreCategory2,
          viewMoreCategory3, viewMoreCategory4, viewMoreCategory5, viewMoreCategory6, viewPopular,
          viewReward, viewSeven, viewSix);
    }
    // getResourceName converts the numeric id back into its full resource name, in the form
    // package:type/entry. For example, a missing cartLy produces a name ending in id/cartLy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means nothing is returned, so a binding with some views missing never exists,
    // and callers see the failure at bind time instead of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
