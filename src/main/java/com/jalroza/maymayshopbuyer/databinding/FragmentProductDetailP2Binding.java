/*
 * Turns the product-detail layout resource into one object whose final fields hold a typed
 * reference to each view with an id, so callers reach views through fields instead of looking them
 * up by id. Control runs from either inflate overload, which inflates the layout and may attach it
 * to a parent, into bind, which looks up 94 ids under the root in a fixed order and passes every
 * result to the private constructor. If any lookup returns null, bind stops at that id and throws
 * a NullPointerException naming it, so no instance ever exists with a missing view. Instances hold
 * no mutable state: every field is assigned once and never changed.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot. The only ways to
 * obtain an instance are the static inflate and bind methods, because the constructor is private.
 * Each public field is final and refers to a view inside the tree rooted at rootView, so the
 * binding stays valid only as long as that view tree is in use.
 */
public final class FragmentProductDetailP2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is LinearLayout because bind casts the
   * root to LinearLayout, which makes that class a requirement for the layout's top-level element.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names keep the capitalisation of their view ids, so some public fields start with a
   * capital letter and read like type names. Callers must spell them exactly, as binding.DeliView.
   */
  @NonNull
  public final View DeliView;

  /**
   * This field has the same name as its type, android.widget.RatingBar. Java allows this because
   * field names and type names live in separate namespaces, and from outside the class it is read
   * as binding.RatingBar.
   */
  @NonNull
  public final RatingBar RatingBar;

  @NonNull
  public final View ViewDimenision;

  /**
   * ViewTag and viewTag further down are two separate fields bound to two separate ids,
   * R.id.ViewTag and R.id.viewTag, which differ only in case. Swapping one for the other would
   * compile but would act on a different view.
   */
  @NonNull
  public final View ViewTag;

  /**
   * The divider fields, like other plain View fields, are typed as View. Any view class in the
   * layout therefore satisfies them, and their casts in bind cannot fail on type.
   */
  @NonNull
  public final View dividerAskQ;

  @NonNull
  public final View dividerBrand;

  @NonNull
  public final View dividerHighlight;

  @NonNull
  public final View dividerRating;

  @NonNull
  public final View dividerSizeChart;

  @NonNull
  public final View dividerVariation;

  @NonNull
  public final ImageView iconBackPD;

  @NonNull
  public final ImageView iconMoreMatchProduct;

  @NonNull
  public final ImageView iconMoreRelatedProduct;

  /**
   * Typed as ImageButton rather than ImageView. The view with this id must be an ImageButton or a
   * subclass, otherwise the implicit cast in bind throws ClassCastException before any instance is
   * built.
   */
  @NonNull
  public final ImageButton imgPlayBtn;

  @NonNull
  public final ImageView imgVideoThumbnail;

  @NonNull
  public final ImageView ivBarCode;

  @NonNull
  public final ImageView ivBrandPD;

  @NonNull
  public final ImageView ivCartPD;

  @NonNull
  public final ImageView ivReturnPolicy;

  @NonNull
  public final ImageView ivSharePD;

  @NonNull
  public final ImageView ivShipping;

  @NonNull
  public final ImageView ivWarranty;

  @NonNull
  public final ImageView ivWishListPD;

  @NonNull
  public final RelativeLayout layoutBackP2;

  @NonNull
  public final ConstraintLayout layoutBrand;

  @NonNull
  public final RelativeLayout layoutCartCountP2;

  @NonNull
  public final ConstraintLayout layoutHighlight;

  @NonNull
  public final LinearLayout layoutPriceTag;

  @NonNull
  public final LinearLayout layoutProductByCategory;

  @NonNull
  public final LinearLayout layoutProductByTag;

  @NonNull
  public final ConstraintLayout layoutReturnPolicy;

  @NonNull
  public final ConstraintLayout layoutSelectVariation;

  @NonNull
  public final RelativeLayout layoutShareP2;

  @NonNull
  public final ConstraintLayout layoutShippingInfo;

  @NonNull
  public final ConstraintLayout layoutSizeChart;

  @NonNull
  public final LinearLayout layoutStockCount;

  @NonNull
  public final ConstraintLayout layoutWarranty;

  @NonNull
  public final FrameLayout layoutWholeSale;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the three category image fields need
   * that class, or a subclass of it, in the layout. A plain ImageView under the same id would make
   * bind fail with ClassCastException.
   */
  @NonNull
  public final CircleImageView mainCateImg;

  /**
   * A reference to the scrolling container. This class does not read or change its scroll position
   * or listeners; any such setup belongs to the caller.
   */
  @NonNull
  public final NestedScrollView nestedScrollPhase2PD;

  /**
   * The RecyclerView fields are only looked up here. This class sets no adapter or layout manager
   * on any of them, so a caller must do that before the lists can show rows.
   */
  @NonNull
  public final RecyclerView rvCouponList;

  @NonNull
  public final RecyclerView rvProductImgList;

  @NonNull
  public final RecyclerView rvProductListByCategoryPD;

  @NonNull
  public final RecyclerView rvProductListByTagPD;

  @NonNull
  public final RecyclerView rvQandAList;

  @NonNull
  public final RecyclerView rvRatingAndReviewList;

  @NonNull
  public final RecyclerView rvSelectedSKUColorlist;

  @NonNull
  public final RecyclerView rvSizeChartList;

  @NonNull
  public final CircleImageView subCate2Img;

  @NonNull
  public final CircleImageView subCateImg;

  @NonNull
  public final TextView tvAboutBrandTitle;

  @NonNull
  public final TextView tvAboutSizeChartTitle;

  @NonNull
  public final TextView tvAskQuestion;

  @NonNull
  public final TextView tvBrandDescPD;

  @NonNull
  public final TextView tvBrandNamePD;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDeliveryOption;

  @NonNull
  public final TextView tvDimensionTitle;

  @NonNull
  public final TextView tvHighLight;

  @NonNull
  public final TextView tvHighlightTitle;

  @NonNull
  public final TextView tvMainCategoryP2PD;

  @NonNull
  public final TextView tvMatchProductTitle;

  @NonNull
  public final TextView tvMoreProductByCategory;

  @NonNull
  public final TextView tvMoreProductTAG;

  @NonNull
  public final TextView tvNoQandA;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPdVideo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvPromotePercent;

  @NonNull
  public final TextView tvPromotePrice;

  @NonNull
  public final TextView tvQandATitle;

  @NonNull
  public final TextView tvRatingAndReviewTitle;

  @NonNull
  public final TextView tvRatingValue;

  @NonNull
  public final TextView tvRelatedProductTitle;

  @NonNull
  public final TextView tvReturnPolicyInfo;

  @NonNull
  public final TextView tvSelectVariationTitle;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvSlideImageCount;

  @NonNull
  public final TextView tvSlideSCImagesCount;

  @NonNull
  public final TextView tvSoldCount;

  @NonNull
  public final TextView tvStockCount;

  @NonNull
  public final TextView tvSubCategoryP2PD;

  @NonNull
  public final TextView tvSubOneCategoryP2PD;

  @NonNull
  public final TextView tvTotalReviewCount;

  @NonNull
  public final TextView tvVariants;

  @NonNull
  public final TextView tvViewAllHighLights;

  @NonNull
  public final TextView tvViewAllReview;

  @NonNull
  public final TextView tvWarrantyInfo;

  @NonNull
  public final RelativeLayout videoLy;

  @NonNull
  public final View viewCate;

  /**
   * Lower-case counterpart of ViewTag above, bound to R.id.viewTag. Both fields exist at the same
   * time and point at different views.
   */
  @NonNull
  public final View viewTag;

  @NonNull
  public final View viewVideo;

  private FragmentProductDetailP2Binding(@NonNull LinearLayout rootView, @NonNull View DeliView,
      @NonNull RatingBar RatingBar, @NonNull View ViewDimenision, @NonNull View ViewTag,
      @NonNull View dividerAskQ, @NonNull View dividerBrand, @NonNull View dividerHighlight,
      @NonNull View dividerRating, @NonNull View dividerSizeChart, @NonNull View dividerVariation,
      @NonNull ImageView iconBackPD, @NonNull ImageView iconMoreMatchProduct,
      @NonNull ImageView iconMoreRelatedProduct, @NonNull ImageButton imgPlayBtn,
      @NonNull ImageView imgVideoThumbnail, @NonNull ImageView ivBarCode,
      @NonNull ImageView ivBrandPD, @NonNull ImageView ivCartPD, @NonNull ImageView ivReturnPolicy,
      @NonNull ImageView ivSharePD, @NonNull ImageView ivShipping, @NonNull ImageView ivWarranty,
      @NonNull ImageView ivWishListPD, @NonNull RelativeLayout layoutBackP2,
      @NonNull ConstraintLayout layoutBrand, @NonNull RelativeLayout layoutCartCountP2,
      @NonNull ConstraintLayout layoutHighlight, @NonNull LinearLayout layoutPriceTag,
      @NonNull LinearLayout layoutProductByCategory, @NonNull LinearLayout layoutProductByTag,
      @NonNull ConstraintLayout layoutReturnPolicy, @NonNull ConstraintLayout layoutSelectVariation,
      @NonNull RelativeLayout layoutShareP2, @NonNull ConstraintLayout layoutShippingInfo,
      @NonNull ConstraintLayout layoutSizeChart, @NonNull LinearLayout layoutStockCount,
      @NonNull ConstraintLayout layoutWarranty, @NonNull FrameLayout layoutWholeSale,
      @NonNull CircleImageView mainCateImg, @NonNull NestedScrollView nestedScrollPhase2PD,
      @NonNull RecyclerView rvCouponList, @NonNull RecyclerView rvProductImgList,
      @NonNull RecyclerView rvProductListByCategoryPD,
      @NonNull RecyclerView rvProductListByTagPD, @NonNull RecyclerView rvQandAList,
      @NonNull RecyclerView rvRatingAndReviewList,
      @NonNull RecyclerView rvSelectedSKUColorlist, @NonNull RecyclerView rvSizeChartList,
      @NonNull CircleImageView subCate2Img, @NonNull CircleImageView subCateImg,
      @NonNull TextView tvAboutBrandTitle, @NonNull TextView tvAboutSizeChartTitle,
      @NonNull TextView tvAskQuestion, @NonNull TextView tvBrandDescPD,
      @NonNull TextView tvBrandNamePD, @NonNull TextView tvCartCount,
      @NonNull TextView tvCategory, @NonNull TextView tvCouponTitle,
      @NonNull TextView tvDeliveryOption, @NonNull TextView tvDimensionTitle,
      @NonNull TextView tvHighLight, @NonNull TextView tvHighlightTitle,
      @NonNull TextView tvMainCategoryP2PD, @NonNull TextView tvMatchProductTitle,
      @NonNull TextView tvMoreProductByCategory, @NonNull TextView tvMoreProductTAG,
      @NonNull TextView tvNoQandA, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPdVideo, @NonNull TextView tvProductName,
      @NonNull TextView tvPromotePercent, @NonNull TextView tvPromotePrice,
      @NonNull TextView tvQandATitle, @NonNull TextView tvRatingAndReviewTitle,
      @NonNull TextView tvRatingValue, @NonNull TextView tvRelatedProductTitle,
      @NonNull TextView tvReturnPolicyInfo, @NonNull TextView tvSelectVariationTitle,
      @NonNull TextView tvShippingInfo, @NonNull TextView tvSlideImageCount,
      @NonNull TextView tvSlideSCImagesCount, @NonNull TextView tvSoldCount,
      @NonNull TextView tvStockCount, @NonNull TextView tvSubCategoryP2PD,
      @NonNull TextView tvSubOneCategoryP2PD, @NonNull TextView tvTotalReviewCount,
      @NonNull TextView tvVariants, @NonNull TextView tvViewAllHighLights,
      @NonNull TextView tvViewAllReview, @NonNull TextView tvWarrantyInfo,
      @NonNull RelativeLayout videoLy, @NonNull View viewCate, @NonNull View viewTag,
      @NonNull View viewVideo) {
    // Plain assignments of constructor arguments to final fields. Their order does not matter,
    // since each assignment is independent and none reads another field.
    this.rootView = rootView;
    this.DeliView = DeliView;
    this.RatingBar = RatingBar;
    this.ViewDimenision = ViewDimenision;
    this.ViewTag = ViewTag;
    this.dividerAskQ = dividerAskQ;
    this.dividerBrand = dividerBrand;
    this.dividerHighlight = dividerHighlight;
    this.dividerRating = dividerRating;
    this.dividerSizeChart = dividerSizeChart;
    this.dividerVariation = dividerVariation;
    this.iconBackPD = iconBackPD;
    this.iconMoreMatchProduct = iconMoreMatchProduct;
    this.iconMoreRelatedProduct = iconMoreRelatedProduct;
    this.imgPlayBtn = imgPlayBtn;
    this.imgVideoThumbnail = imgVideoThumbnail;
    this.ivBarCode = ivBarCode;
    this.ivBrandPD = ivBrandPD;
    this.ivCartPD = ivCartPD;
    this.ivReturnPolicy = ivReturnPolicy;
    this.ivSharePD = ivSharePD;
    this.ivShipping = ivShipping;
    this.ivWarranty = ivWarranty;
    this.ivWishListPD = ivWishListPD;
    this.layoutBackP2 = layoutBackP2;
    this.layoutBrand = layoutBrand;
    this.layoutCartCountP2 = layoutCartCountP2;
    this.layoutHighlight = layoutHighlight;
    this.layoutPriceTag = layoutPriceTag;
    this.layoutProductByCategory = layoutProductByCategory;
    this.layoutProductByTag = layoutProductByTag;
    this.layoutReturnPolicy = layoutReturnPolicy;
    this.layoutSelectVariation = layoutSelectVariation;
    this.layoutShareP2 = layoutShareP2;
    this.layoutShippingInfo = layoutShippingInfo;
    this.layoutSizeChart = layoutSizeChart;
    this.layoutStockCount = layoutStockCount;
    this.layoutWarranty = layoutWarranty;
    this.layoutWholeSale = layoutWholeSale;
    this.mainCateImg = mainCateImg;
    this.nestedScrollPhase2PD = nestedScrollPhase2PD;
    this.rvCouponList = rvCouponList;
    this.rvProductImgList = rvProductImgList;
    this.rvProductListByCategoryPD = rvProductListByCategoryPD;
    this.rvProductListByTagPD = rvProductListByTagPD;
    this.rvQandAList = rvQandAList;
    this.rvRatingAndReviewList = rvRatingAndReviewList;
    this.rvSelectedSKUColorlist = rvSelectedSKUColorlist;
    this.rvSizeChartList = rvSizeChartList;
    this.subCate2Img = subCate2Img;
    this.subCateImg = subCateImg;
    this.tvAboutBrandTitle = tvAboutBrandTitle;
    this.tvAboutSizeChartTitle = tvAboutSizeChartTitle;
    this.tvAskQuestion = tvAskQuestion;
    this.tvBrandDescPD = tvBrandDescPD;
    this.tvBrandNamePD = tvBrandNamePD;
    this.tvCartCount = tvCartCount;
    this.tvCategory = tvCategory;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDeliveryOption = tvDeliveryOption;
    this.tvDimensionTitle = tvDimensionTitle;
    this.tvHighLight = tvHighLight;
    this.tvHighlightTitle = tvHighlightTitle;
    this.tvMainCategoryP2PD = tvMainCategoryP2PD;
    this.tvMatchProductTitle = tvMatchProductTitle;
    this.tvMoreProductByCategory = tvMoreProductByCategory;
    this.tvMoreProductTAG = tvMoreProductTAG;
    this.tvNoQandA = tvNoQandA;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPdVideo = tvPdVideo;
    this.tvProductName = tvProductName;
    this.tvPromotePercent = tvPromotePercent;
    this.tvPromotePrice = tvPromotePrice;
    this.tvQandATitle = tvQandATitle;
    this.tvRatingAndReviewTitle = tvRatingAndReviewTitle;
    this.tvRatingValue = tvRatingValue;
    this.tvRelatedProductTitle = tvRelatedProductTitle;
    this.tvReturnPolicyInfo = tvReturnPolicyInfo;
    this.tvSelectVariationTitle = tvSelectVariationTitle;
    this.tvShippingInfo = tvShippingInfo;
    this.tvSlideImageCount = tvSlideImageCount;
    this.tvSlideSCImagesCount = tvSlideSCImagesCount;
    this.tvSoldCount = tvSoldCount;
    this.tvStockCount = tvStockCount;
    this.tvSubCategoryP2PD = tvSubCategoryP2PD;
    this.tvSubOneCategoryP2PD = tvSubOneCategoryP2PD;
    this.tvTotalReviewCount = tvTotalReviewCount;
    this.tvVariants = tvVariants;
    this.tvViewAllHighLights = tvViewAllHighLights;
    this.tvViewAllReview = tvViewAllReview;
    this.tvWarrantyInfo = tvWarrantyInfo;
    this.videoLy = videoLy;
    this.viewCate = viewCate;
    this.viewTag = viewTag;
    this.viewVideo = viewVideo;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout (a covariant override), so callers get
   * the root's concrete type without casting. The result is the same object that was passed to
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and without attaching. With a null parent,
   * LayoutInflater builds no layout params from the root element's layout_ attributes, so the
   * caller must set params or add the view to a container that supplies them.
   */
  @NonNull
  public static FragmentProductDetailP2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one call. The parent may be null only when attachToParent
   * is false; with a null parent and true, parent.addView throws NullPointerException, after
   * inflation has already run.
   */
  @NonNull
  public static FragmentProductDetailP2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as LayoutInflater's attach flag, even when attachToParent is true. A
    // non-null parent is still used to create layout params for the root, but attaching happens in
    // the next step. The value returned is therefore always the inflated root itself, never the
    // parent, which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_product_detail_p2, parent, false);
    // Attaching after inflation keeps the root that bind receives the same whether or not it is
    // attached. If parent already enforces a single child or rejects the view, addView throws here
    // and no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind, such as a missing id or a wrong view class, happens after the view may
    // already have been added to the parent. In that case a caller who catches the exception must
    // remove the view itself.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that already exists, for example one inflated elsewhere.
   * Each findViewById call searches rootView and its descendants and returns the first match, so
   * if an id appears twice the earlier view in the tree wins. The shared variable id always holds
   * the id being tried, which is what lets the failure path below report it.
   */
  @NonNull
  public static FragmentProductDetailP2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported by name.
    int id;
    // Labelled block: any break missingId jumps past the return statement straight to the code
    // that builds the error message. The final return inside the block runs only when every lookup
    // has succeeded, so reaching the code after the block means a lookup failed.
    missingId: {
      // The lookup order decides which id is reported when several are missing. Capitalised ids
      // come before lower-case ones, so if both DeliView and viewVideo were absent, the message
      // would name only DeliView.
      id = R.id.DeliView;
      View DeliView = rootView.findViewById(id);
      if (DeliView == null) {
        break missingId;
      }

      id = R.id.RatingBar;
      // The local variable is named RatingBar like its type. This is legal because the declaration
      // resolves the type before the variable exists. After this line the simple name RatingBar
      // means the variable in expressions, but it can still name the type in a cast or
      // declaration.
      RatingBar RatingBar = rootView.findViewById(id);
      if (RatingBar == null) {
        break missingId;
      }

      id = R.id.ViewDimenision;
      View ViewDimenision = rootView.findViewById(id);
      if (ViewDimenision == null) {
        break missingId;
      }

      id = R.id.ViewTag;
      // Looks up R.id.ViewTag, the capitalised id. R.id.viewTag is looked up separately near the
      // end, so both ids must be present for bind to succeed.
      View ViewTag = rootView.findViewById(id);
      if (ViewTag == null) {
        break missingId;
      }

      id = R.id.dividerAskQ;
      View dividerAskQ = rootView.findViewById(id);
      if (dividerAskQ == null) {
        break missingId;
      }

      id = R.id.dividerBrand;
      View dividerBrand = rootView.findViewById(id);
      if (dividerBrand == null) {
        break missingId;
      }

      id = R.id.dividerHighlight;
      View dividerHighlight = rootView.findViewById(id);
      if (dividerHighlight == null) {
        break missingId;
      }

      id = R.id.dividerRating;
      View dividerRating = rootView.findViewById(id);
      if (dividerRating == null) {
        break missingId;
      }

      id = R.id.dividerSizeChart;
      View dividerSizeChart = rootView.findViewById(id);
      if (dividerSizeChart == null) {
        break missingId;
      }

      id = R.id.dividerVariation;
      View dividerVariation = rootView.findViewById(id);
      if (dividerVariation == null) {
        break missingId;
      }

      id = R.id.iconBackPD;
      ImageView iconBackPD = rootView.findViewById(id);
      if (iconBackPD == null) {
        break missingId;
      }

      id = R.id.iconMoreMatchProduct;
      ImageView iconMoreMatchProduct = rootView.findViewById(id);
      if (iconMoreMatchProduct == null) {
        break missingId;
      }

      id = R.id.iconMoreRelatedProduct;
      ImageView iconMoreRelatedProduct = rootView.findViewById(id);
      if (iconMoreRelatedProduct == null) {
        break missingId;
      }

      id = R.id.imgPlayBtn;
      // findViewById is generic, so assigning its result to an ImageButton inserts a cast. A view
      // of another class under this id throws ClassCastException here rather than returning null.
      // That means a type mismatch is reported differently from a missing id and never reaches the
      // named-id message.
      ImageButton imgPlayBtn = rootView.findViewById(id);
      if (imgPlayBtn == null) {
        break missingId;
      }

      id = R.id.imgVideoThumbnail;
      ImageView imgVideoThumbnail = rootView.findViewById(id);
      if (imgVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivBarCode;
      ImageView ivBarCode = rootView.findViewById(id);
      if (ivBarCode == null) {
        break missingId;
      }

      id = R.id.ivBrandPD;
      ImageView ivBrandPD = rootView.findViewById(id);
      if (ivBrandPD == null) {
        break missingId;
      }

      id = R.id.ivCartPD;
      ImageView ivCartPD = rootView.findViewById(id);
      if (ivCartPD == null) {
        break missingId;
      }

      id = R.id.ivReturnPolicy;
      ImageView ivReturnPolicy = rootView.findViewById(id);
      if (ivReturnPolicy == null) {
        break missingId;
      }

      id = R.id.ivSharePD;
      ImageView ivSharePD = rootView.findViewById(id);
      if (ivSharePD == null) {
        break missingId;
      }

      id = R.id.ivShipping;
      ImageView ivShipping = rootView.findViewById(id);
      if (ivShipping == null) {
        break missingId;
      }

      id = R.id.ivWarranty;
      ImageView ivWarranty = rootView.findViewById(id);
      if (ivWarranty == null) {
        break missingId;
      }

      id = R.id.ivWishListPD;
      ImageView ivWishListPD = rootView.findViewById(id);
      if (ivWishListPD == null) {
        break missingId;
      }

      id = R.id.layoutBackP2;
      RelativeLayout layoutBackP2 = rootView.findViewById(id);
      if (layoutBackP2 == null) {
        break missingId;
      }

      id = R.id.layoutBrand;
      ConstraintLayout layoutBrand = rootView.findViewById(id);
      if (layoutBrand == null) {
        break missingId;
      }

      id = R.id.layoutCartCountP2;
      RelativeLayout layoutCartCountP2 = rootView.findViewById(id);
      if (layoutCartCountP2 == null) {
        break missingId;
      }

      id = R.id.layoutHighlight;
      ConstraintLayout layoutHighlight = rootView.findViewById(id);
      if (layoutHighlight == null) {
        break missingId;
      }

      id = R.id.layoutPriceTag;
      LinearLayout layoutPriceTag = rootView.findViewById(id);
      if (layoutPriceTag == null) {
        break missingId;
      }

      id = R.id.layoutProductByCategory;
      LinearLayout layoutProductByCategory = rootView.findViewById(id);
      if (layoutProductByCategory == null) {
        break missingId;
      }

      id = R.id.layoutProductByTag;
      LinearLayout layoutProductByTag = rootView.findViewById(id);
      if (layoutProductByTag == null) {
        break missingId;
      }

      id = R.id.layoutReturnPolicy;
      ConstraintLayout layoutReturnPolicy = rootView.findViewById(id);
      if (layoutReturnPolicy == null) {
        break missingId;
      }

      id = R.id.layoutSelectVariation;
      ConstraintLayout layoutSelectVariation = rootView.findViewById(id);
      if (layoutSelectVariation == null) {
        break missingId;
      }

      id = R.id.layoutShareP2;
      RelativeLayout layoutShareP2 = rootView.findViewById(id);
      if (layoutShareP2 == null) {
        break missingId;
      }

      id = R.id.layoutShippingInfo;
      ConstraintLayout layoutShippingInfo = rootView.findViewById(id);
      if (layoutShippingInfo == null) {
        break missingId;
      }

      id = R.id.layoutSizeChart;
      ConstraintLayout layoutSizeChart = rootView.findViewById(id);
      if (layoutSizeChart == null) {
        break missingId;
      }

      id = R.id.layoutStockCount;
      LinearLayout layoutStockCount = rootView.findViewById(id);
      if (layoutStockCount == null) {
        break missingId;
      }

      id = R.id.layoutWarranty;
      ConstraintLayout layoutWarranty = rootView.findViewById(id);
      if (layoutWarranty == null) {
        break missingId;
      }

      id = R.id.layoutWholeSale;
      FrameLayout layoutWholeSale = rootView.findViewById(id);
      if (layoutWholeSale == null) {
        break missingId;
      }

      id = R.id.mainCateImg;
      // Needs a CircleImageView under this id for the same reason as above: any other class throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      CircleImageView mainCateImg = rootView.findViewById(id);
      if (mainCateImg == null) {
        break missingId;
      }

      id = R.id.nestedScrollPhase2PD;
      // The scroll view is found like any other descendant. Because findViewById searches the
      // whole tree, views nested inside it are found by the same rootView lookups with no separate
      // search step.
      NestedScrollView nestedScrollPhase2PD = rootView.findViewById(id);
      if (nestedScrollPhase2PD == null) {
        break missingId;
      }

      id = R.id.rvCouponList;
      RecyclerView rvCouponList = rootView.findViewById(id);
      if (rvCouponList == null) {
        break missingId;
      }

      id = R.id.rvProductImgList;
      RecyclerView rvProductImgList = rootView.findViewById(id);
      if (rvProductImgList == null) {
        break missingId;
      }

      id = R.id.rvProductListByCategoryPD;
      RecyclerView rvProductListByCategoryPD = rootView.findViewById(id);
      if (rvProductListByCategoryPD == null) {
        break missingId;
      }

      id = R.id.rvProductListByTagPD;
      RecyclerView rvProductListByTagPD = rootView.findViewById(id);
      if (rvProductListByTagPD == null) {
        break missingId;
      }

      id = R.id.rvQandAList;
      RecyclerView rvQandAList = rootView.findViewById(id);
      if (rvQandAList == null) {
        break missingId;
      }

      id = R.id.rvRatingAndReviewList;
      RecyclerView rvRatingAndReviewList = rootView.findViewById(id);
      if (rvRatingAndReviewList == null) {
        break missingId;
      }

      id = R.id.rvSelectedSKUColorlist;
      RecyclerView rvSelectedSKUColorlist = rootView.findViewById(id);
      if (rvSelectedSKUColorlist == null) {
        break missingId;
      }

      id = R.id.rvSizeChartList;
      RecyclerView rvSizeChartList = rootView.findViewById(id);
      if (rvSizeChartList == null) {
        break missingId;
      }

      id = R.id.subCate2Img;
      CircleImageView subCate2Img = rootView.findViewById(id);
      if (subCate2Img == null) {
        break missingId;
      }

      id = R.id.subCateImg;
      CircleImageView subCateImg = rootView.findViewById(id);
      if (subCateImg == null) {
        break missingId;
      }

      id = R.id.tvAboutBrandTitle;
      TextView tvAboutBrandTitle = rootView.findViewById(id);
      if (tvAboutBrandTitle == null) {
        break missingId;
      }

      id = R.id.tvAboutSizeChartTitle;
      TextView tvAboutSizeChartTitle = rootView.findViewById(id);
      if (tvAboutSizeChartTitle == null) {
        break missingId;
      }

      id = R.id.tvAskQuestion;
      TextView tvAskQuestion = rootView.findViewById(id);
      if (tvAskQuestion == null) {
        break missingId;
      }

      id = R.id.tvBrandDescPD;
      TextView tvBrandDescPD = rootView.findViewById(id);
      if (tvBrandDescPD == null) {
        break missingId;
      }

      id = R.id.tvBrandNamePD;
      TextView tvBrandNamePD = rootView.findViewById(id);
      if (tvBrandNamePD == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvCouponTitle;
      TextView tvCouponTitle = rootView.findViewById(id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryOption;
      TextView tvDeliveryOption = rootView.findViewById(id);
      if (tvDeliveryOption == null) {
        break missingId;
      }

      id = R.id.tvDimensionTitle;
      TextView tvDimensionTitle = rootView.findViewById(id);
      if (tvDimensionTitle == null) {
        break missingId;
      }

      id = R.id.tvHighLight;
      TextView tvHighLight = rootView.findViewById(id);
      if (tvHighLight == null) {
        break missingId;
      }

      id = R.id.tvHighlightTitle;
      TextView tvHighlightTitle = rootView.findViewById(id);
      if (tvHighlightTitle == null) {
        break missingId;
      }

      id = R.id.tvMainCategoryP2PD;
      TextView tvMainCategoryP2PD = rootView.findViewById(id);
      if (tvMainCategoryP2PD == null) {
        break missingId;
      }

      id = R.id.tvMatchProductTitle;
      TextView tvMatchProductTitle = rootView.findViewById(id);
      if (tvMatchProductTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreProductByCategory;
      TextView tvMoreProductByCategory = rootView.findViewById(id);
      if (tvMoreProductByCategory == null) {
        break missingId;
      }

      id = R.id.tvMoreProductTAG;
      TextView tvMoreProductTAG = rootView.findViewById(id);
      if (tvMoreProductTAG == null) {
        break missingId;
      }

      id = R.id.tvNoQandA;
      TextView tvNoQandA = rootView.findViewById(id);
      if (tvNoQandA == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPdVideo;
      TextView tvPdVideo = rootView.findViewById(id);
      if (tvPdVideo == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvPromotePercent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      id = R.id.tvPromotePrice;
      TextView tvPromotePrice = rootView.findViewById(id);
      if (tvPromotePrice == null) {
        break missingId;
      }

      id = R.id.tvQandATitle;
      TextView tvQandATitle = rootView.findViewById(id);
      if (tvQandATitle == null) {
        break missingId;
      }

      id = R.id.tvRatingAndReviewTitle;
      TextView tvRatingAndReviewTitle = rootView.findViewById(id);
      if (tvRatingAndReviewTitle == null) {
        break missingId;
      }

      id = R.id.tvRatingValue;
      TextView tvRatingValue = rootView.findViewById(id);
      if (tvRatingValue == null) {
        break missingId;
      }

      id = R.id.tvRelatedProductTitle;
      TextView tvRelatedProductTitle = rootView.findViewById(id);
      if (tvRelatedProductTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnPolicyInfo;
      TextView tvReturnPolicyInfo = rootView.findViewById(id);
      if (tvReturnPolicyInfo == null) {
        break missingId;
      }

      id = R.id.tvSelectVariationTitle;
      TextView tvSelectVariationTitle = rootView.findViewById(id);
      if (tvSelectVariationTitle == null) {
        break missingId;
      }

      id = R.id.tvShippingInfo;
      TextView tvShippingInfo = rootView.findViewById(id);
      if (tvShippingInfo == null) {
        break missingId;
      }

      id = R.id.tvSlideImageCount;
      TextView tvSlideImageCount = rootView.findViewById(id);
      if (tvSlideImageCount == null) {
        break missingId;
      }

      id = R.id.tvSlideSCImagesCount;
      TextView tvSlideSCImagesCount = rootView.findViewById(id);
      if (tvSlideSCImagesCount == null) {
        break missingId;
      }

      id = R.id.tvSoldCount;
      TextView tvSoldCount = rootView.findViewById(id);
      if (tvSoldCount == null) {
        break missingId;
      }

      id = R.id.tvStockCount;
      TextView tvStockCount = rootView.findViewById(id);
      if (tvStockCount == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryP2PD;
      TextView tvSubCategoryP2PD = rootView.findViewById(id);
      if (tvSubCategoryP2PD == null) {
        break missingId;
      }

      id = R.id.tvSubOneCategoryP2PD;
      TextView tvSubOneCategoryP2PD = rootView.findViewById(id);
      if (tvSubOneCategoryP2PD == null) {
        break missingId;
      }

      id = R.id.tvTotalReviewCount;
      TextView tvTotalReviewCount = rootView.findViewById(id);
      if (tvTotalReviewCount == null) {
        break missingId;
      }

      id = R.id.tvVariants;
      TextView tvVariants = rootView.findViewById(id);
      if (tvVariants == null) {
        break missingId;
      }

      id = R.id.tvViewAllHighLights;
      TextView tvViewAllHighLights = rootView.findViewById(id);
      if (tvViewAllHighLights == null) {
        break missingId;
      }

      id = R.id.tvViewAllReview;
      TextView tvViewAllReview = rootView.findViewById(id);
      if (tvViewAllReview == null) {
        break missingId;
      }

      id = R.id.tvWarrantyInfo;
      TextView tvWarrantyInfo = rootView.findViewById(id);
      if (tvWarrantyInfo == null) {
        break missingId;
      }

      id = R.id.videoLy;
      RelativeLayout videoLy = rootView.findViewById(id);
      if (videoLy == null) {
        break missingId;
      }

      id = R.id.viewCate;
      View viewCate = rootView.findViewById(id);
      if (viewCate == null) {
        break missingId;
      }

      id = R.id.viewTag;
      // Lower-case viewTag, distinct from ViewTag above. If this were the only missing id, the
      // message would end in id/viewTag, showing the case that tells the two apart.
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      View viewVideo = rootView.findViewById(id);
      if (viewVideo == null) {
        break missingId;
      }

      // Reached only after all 94 lookups returned non-null views. The cast of rootView to
      // LinearLayout happens here, after the lookups, so a root of another class throws
      // ClassCastException only once every id has been found.
      return new FragmentProductDetailP2Binding((LinearLayout) rootView, DeliView, RatingBar,
          ViewDimenision, ViewTag, dividerAskQ, dividerBrand, dividerHighlight, dividerRating,
          dividerSizeChart, dividerVariation, iconBackPD, iconMoreMatchProduct,
          iconMoreRelatedProduct, imgPlayBtn, imgVideoThumbnail, ivBarCode, ivBrandPD, ivCartPD,
          ivReturnPolicy, ivSharePD, ivShipping, ivWarranty, ivWishListPD, layoutBackP2, layoutBrand,
          layoutCartCountP2, layoutHighlight, layoutPriceTag, layoutProductByCategory,
          layoutProductByTag, layoutReturnPolicy, layoutSelectVariation, layoutShareP2,
          layoutShippingInfo, layoutSizeChart, layoutStockCount, layoutWarranty, layoutWholeSale,
          mainCateImg, nestedScrollPhase2PD, rvCouponList, rvProductImgList,
          rvProductListByCategoryPD, rvProductListByTagPD, rvQandAList, rvRatingAndReviewList,
          rvSelectedSKUColorlist, rvSizeChartList, subCate2Img, subCateImg, tvAboutBrandTitle,
          tvAboutSizeChartTitle, tvAskQuestion, tvBrandDescPD, tvBrandNamePD, tvCartCount,
          tvCategory, tvCouponTitle, tvDeliveryOption, tvDimensionTitle, tvHighLight,
          tvHighlightTitle, tvMainCategoryP2PD, tvMatchProductTitle, tvMoreProductByCategory,
          tvMoreProductTAG, tvNoQandA, tvOriginalPrice, tvPdVideo, tvProductName, tvPromotePercent,
          tvPromotePrice, tvQandATitle, tvRatingAndReviewTitle, tvRatingValue, tvRelatedProductTitle,
          tvReturnPolicyInfo, tvSelectVariationTitle, tvShippingInfo, tvSlideImageCount,
          tvSlideSCImagesCount, tvSoldCount, tvStockCount, tvSubCategoryP2PD, tvSubOneCategoryP2PD,
          tvTotalReviewCount, tvVariants, tvViewAllHighLights, tvViewAllReview, tvWarrantyInfo,
          videoLy, viewCate, viewTag, viewVideo);
    }
    // Reached only through a break, when id holds the first id that was not found. getResourceName
    // returns the full name in package:type/entry form; for example, a missing tvCartCount gives
    // com.jalroza.maymayshopbuyer:id/tvCartCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers of bind and inflate never
    // have to check the result for null. The message carries the full resource name from the
    // previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
