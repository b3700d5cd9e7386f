/*
 * Looks up the views of the product detail layout once and keeps each one in a public final field.
 * Callers can then reach widgets such as the six SKU spinners, the recycler lists and the YouTube
 * player without searching again. The static inflate methods build R.layout.productdetail_view and
 * pass its root to bind. bind resolves each id in a fixed order and hands all results to the
 * private constructor. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming it, so an instance exists only when every listed view was found.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.jalroza.maymayshopbuyer.R;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * Every field is final and set once in the private constructor, and instances come only from bind,
 * either directly or through inflate.
 */
public final class ProductdetailViewBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot. It is typed LinearLayout
   * because bind casts the root it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipTagList;

  @NonNull
  public final ImageView iconCategoryPD;

  @NonNull
  public final ImageView iconMoreMatchProduct;

  @NonNull
  public final ImageView iconMoreRelatedProduct;

  @NonNull
  public final ImageView iconProductDesPD;

  @NonNull
  public final ImageView iconTagPD;

  @NonNull
  public final ImageView imgMainCategory;

  @NonNull
  public final ImageView imgSubCategory;

  /**
   * Typed RelativeLayout although its id is iv_preview. bind looks it up under that id, so
   * renaming the field does not change which view is found.
   */
  @NonNull
  public final RelativeLayout ivPreview;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RelativeLayout layoutProductSubCategPD;

  /**
   * The frames are numbered like the six SKU spinners, but each one is looked up under its own id,
   * separately from the spinner with the same number.
   */
  @NonNull
  public final FrameLayout layoutSpinner1;

  @NonNull
  public final FrameLayout layoutSpinner2;

  @NonNull
  public final FrameLayout layoutSpinner3;

  @NonNull
  public final FrameLayout layoutSpinner4;

  @NonNull
  public final FrameLayout layoutSpinner5;

  @NonNull
  public final FrameLayout layoutSpinner6;

  @NonNull
  public final LinearLayout layoutSpinnerRow1;

  @NonNull
  public final LinearLayout layoutSpinnerRow2;

  @NonNull
  public final LinearLayout layoutSpinnerRow3;

  @NonNull
  public final RelativeLayout layoutTitleMatchProduct;

  @NonNull
  public final RelativeLayout layoutTitleRelatedProduct;

  @NonNull
  public final RelativeLayout layoutTitleTagPD;

  /**
   * Found under the id layout_video rather than a camel-case id, so search the layout for that id,
   * not for the field name.
   */
  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final NestedScrollView nestedScrollViewPD;

  @NonNull
  public final RecyclerView rvMatchProductListPD;

  @NonNull
  public final RecyclerView rvRelatedProductListPD;

  @NonNull
  public final RecyclerView rvTAGListPD;

  @NonNull
  public final RecyclerView rvproductImageListPD;

  @NonNull
  public final LinearLayout sliderDots;

  /**
   * The spinners are resolved under ids spinner1SKU through spinner6SKU, which match the field
   * names one to one.
   */
  @NonNull
  public final Spinner spinner1SKU;

  @NonNull
  public final Spinner spinner2SKU;

  @NonNull
  public final Spinner spinner3SKU;

  @NonNull
  public final Spinner spinner4SKU;

  @NonNull
  public final Spinner spinner5SKU;

  @NonNull
  public final Spinner spinner6SKU;

  @NonNull
  public final TextView tvAboutProductTitlePD;

  @NonNull
  public final TextView tvCategoryTitlePD;

  @NonNull
  public final TextView tvMainCategoryName;

  @NonNull
  public final TextView tvMatchProductTitle;

  @NonNull
  public final TextView tvMoreMatchProduct;

  @NonNull
  public final TextView tvMoreRelatedProduct;

  @NonNull
  public final TextView tvProductDescPD;

  @NonNull
  public final TextView tvProductDescTitlePD;

  @NonNull
  public final TextView tvProductNamePD;

  @NonNull
  public final TextView tvProductPricePD;

  @NonNull
  public final TextView tvPromotePercent;

  @NonNull
  public final TextView tvPromotionPricePD;

  @NonNull
  public final TextView tvReadLess;

  @NonNull
  public final TextView tvReadMore;

  @NonNull
  public final TextView tvRelatedProductTitle;

  @NonNull
  public final TextView tvSubCategoryName;

  @NonNull
  public final TextView tvTagTitlePD;

  @NonNull
  public final TextView tvfullDescPD;

  /**
   * Found under the id youtube_player. The field name carries a PD suffix that the id lacks.
   */
  @NonNull
  public final YouTubePlayerView youtubePlayerPD;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null. Parameters
   * are positional, so adding a view means changing this signature, the assignments below and the
   * call in bind, all in the same order.
   */
  private ProductdetailViewBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipTagList,
      @NonNull ImageView iconCategoryPD, @NonNull ImageView iconMoreMatchProduct,
      @NonNull ImageView iconMoreRelatedProduct, @NonNull ImageView iconProductDesPD,
      @NonNull ImageView iconTagPD, @NonNull ImageView imgMainCategory,
      @NonNull ImageView imgSubCategory, @NonNull RelativeLayout ivPreview,
      @NonNull ImageView ivThumbnail, @NonNull RelativeLayout layoutProductSubCategPD,
      @NonNull FrameLayout layoutSpinner1, @NonNull FrameLayout layoutSpinner2,
      @NonNull FrameLayout layoutSpinner3, @NonNull FrameLayout layoutSpinner4,
      @NonNull FrameLayout layoutSpinner5, @NonNull FrameLayout layoutSpinner6,
      @NonNull LinearLayout layoutSpinnerRow1, @NonNull LinearLayout layoutSpinnerRow2,
      @NonNull LinearLayout layoutSpinnerRow3, @NonNull RelativeLayout layoutTitleMatchProduct,
      @NonNull RelativeLayout layoutTitleRelatedProduct,
      @NonNull RelativeLayout layoutTitleTagPD, @NonNull RelativeLayout layoutVideo,
      @NonNull NestedScrollView nestedScrollViewPD, @NonNull RecyclerView rvMatchProductListPD,
      @NonNull RecyclerView rvRelatedProductListPD, @NonNull RecyclerView rvTAGListPD,
      @NonNull RecyclerView rvproductImageListPD, @NonNull LinearLayout sliderDots,
      @NonNull Spinner spinner1SKU, @NonNull Spinner spinner2SKU, @NonNull Spinner spinner3SKU,
      @NonNull Spinner spinner4SKU, @NonNull Spinner spinner5SKU, @NonNull Spinner spinner6SKU,
      @NonNull TextView tvAboutProductTitlePD, @NonNull TextView tvCategoryTitlePD,
      @NonNull TextView tvMainCategoryName, @NonNull TextView tvMatchProductTitle,
      @NonNull TextView tvMoreMatchProduct, @NonNull TextView tvMoreRelatedProduct,
      @NonNull TextView tvProductDescPD, @NonNull TextView tvProductDescTitlePD,
      @NonNull TextView tvProductNamePD, @NonNull TextView tvProductPricePD,
      @NonNull TextView tvPromotePercent, @NonNull TextView tvPromotionPricePD,
      @NonNull TextView tvReadLess, @NonNull TextView tvReadMore,
      @NonNull TextView tvRelatedProductTitle, @NonNull TextView tvSubCategoryName,
      @NonNull TextView tvTagTitlePD, @NonNull TextView tvfullDescPD,
      @NonNull YouTubePlayerView youtubePlayerPD) {
    // Each assignment stores a reference, so the binding holds the same view objects that sit in
    // the hierarchy, and changes made through a field act on the displayed views.
    this.rootView = rootView;
    this.chipTagList = chipTagList;
    this.iconCategoryPD = iconCategoryPD;
    this.iconMoreMatchProduct = iconMoreMatchProduct;
    this.iconMoreRelatedProduct = iconMoreRelatedProduct;
    this.iconProductDesPD = iconProductDesPD;
    this.iconTagPD = iconTagPD;
    this.imgMainCategory = imgMainCategory;
    this.imgSubCategory = imgSubCategory;
    this.ivPreview = ivPreview;
    this.ivThumbnail = ivThumbnail;
    this.layoutProductSubCategPD = layoutProductSubCategPD;
    this.layoutSpinner1 = layoutSpinner1;
    this.layoutSpinner2 = layoutSpinner2;
    this.layoutSpinner3 = layoutSpinner3;
    this.layoutSpinner4 = layoutSpinner4;
    this.layoutSpinner5 = layoutSpinner5;
    this.layoutSpinner6 = layoutSpinner6;
    this.layoutSpinnerRow1 = layoutSpinnerRow1;
    this.layoutSpinnerRow2 = layoutSpinnerRow2;
    this.layoutSpinnerRow3 = layoutSpinnerRow3;
    this.layoutTitleMatchProduct = layoutTitleMatchProduct;
    this.layoutTitleRelatedProduct = layoutTitleRelatedProduct;
    this.layoutTitleTagPD = layoutTitleTagPD;
    this.layoutVideo = layoutVideo;
    this.nestedScrollViewPD = nestedScrollViewPD;
    this.rvMatchProductListPD = rvMatchProductListPD;
    this.rvRelatedProductListPD = rvRelatedProductListPD;
    this.rvTAGListPD = rvTAGListPD;
    this.rvproductImageListPD = rvproductImageListPD;
    this.sliderDots = sliderDots;
    this.spinner1SKU = spinner1SKU;
    this.spinner2SKU = spinner2SKU;
    this.spinner3SKU = spinner3SKU;
    this.spinner4SKU = spinner4SKU;
    this.spinner5SKU = spinner5SKU;
    this.spinner6SKU = spinner6SKU;
    this.tvAboutProductTitlePD = tvAboutProductTitlePD;
    this.tvCategoryTitlePD = tvCategoryTitlePD;
    this.tvMainCategoryName = tvMainCategoryName;
    this.tvMatchProductTitle = tvMatchProductTitle;
    this.tvMoreMatchProduct = tvMoreMatchProduct;
    this.tvMoreRelatedProduct = tvMoreRelatedProduct;
    this.tvProductDescPD = tvProductDescPD;
    this.tvProductDescTitlePD = tvProductDescTitlePD;
    this.tvProductNamePD = tvProductNamePD;
    this.tvProductPricePD = tvProductPricePD;
    this.tvPromotePercent = tvPromotePercent;
    this.tvPromotionPricePD = tvPromotionPricePD;
    this.tvReadLess = tvReadLess;
    this.tvReadMore = tvReadMore;
    this.tvRelatedProductTitle = tvRelatedProductTitle;
    this.tvSubCategoryName = tvSubCategoryName;
    this.tvTagTitlePD = tvTagTitlePD;
    this.tvfullDescPD = tvfullDescPD;
    this.youtubePlayerPD = youtubePlayerPD;
  }

  /**
   * Satisfies ViewBinding by returning the exact root that was passed to bind, which callers can
   * set as content or add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached. The
   * caller must add getRoot() to the view tree itself.
   */
  @NonNull
  public static ProductdetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds a new hierarchy on each call. When attachToParent is true, parent is dereferenced, so a
   * non-null parent is required in that case. When it is false, a given parent only supplies
   * layout params for the root.
   */
  @NonNull
  public static ProductdetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so LayoutInflater returns the inflated root itself rather than the
    // parent. bind needs that root so it can cast it to LinearLayout and search beneath it.
    View root = inflater.inflate(R.layout.productdetail_view, parent, false);
    // Attaching is done here with addView, which places the view in the parent while the returned
    // binding stays rooted at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces from bind as a NullPointerException, even when the root has already
    // been added to the parent above.
    return bind(root);
  }

  /**
   * Works on any view, including one inflated elsewhere. rootView must be a LinearLayout and must
   * contain every listed id; otherwise the cast or the missing-id exception at the end fails the
   * call.
   */
  @NonNull
  public static ProductdetailViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, which is what the error message reports.
    int id;
    // A labeled block serves as a single exit for failures: each null check breaks out of it,
    // skips the constructor call and falls through to the throw after the block.
    missingId: {
      // Lookups run in field order, and the first absent id stops the search. When several views
      // are missing, the message names only the earliest one. For example, if both iv_thumbnail
      // and sliderDots are absent, only iv_thumbnail is reported because it is checked first.
      id = R.id.chipTagList;
      // findViewById searches rootView and its descendants and returns null when the id is not
      // present. A view with this id but a different type would fail the implicit cast to the
      // local's type instead.
      ChipGroup chipTagList = rootView.findViewById(id);
      if (chipTagList == null) {
        break missingId;
      }

      id = R.id.iconCategoryPD;
      ImageView iconCategoryPD = rootView.findViewById(id);
      if (iconCategoryPD == null) {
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

      id = R.id.iconProductDesPD;
      ImageView iconProductDesPD = rootView.findViewById(id);
      if (iconProductDesPD == null) {
        break missingId;
      }

      id = R.id.iconTagPD;
      ImageView iconTagPD = rootView.findViewById(id);
      if (iconTagPD == null) {
        break missingId;
      }

      id = R.id.imgMainCategory;
      ImageView imgMainCategory = rootView.findViewById(id);
      if (imgMainCategory == null) {
        break missingId;
      }

      id = R.id.imgSubCategory;
      ImageView imgSubCategory = rootView.findViewById(id);
      if (imgSubCategory == null) {
        break missingId;
      }

      // The id iv_preview maps to the ivPreview field and is resolved as a RelativeLayout, not as
      // an ImageView.
      id = R.id.iv_preview;
      RelativeLayout ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layoutProductSubCategPD;
      RelativeLayout layoutProductSubCategPD = rootView.findViewById(id);
      if (layoutProductSubCategPD == null) {
        break missingId;
      }

      // The six spinner frames are looked up one by one and none is optional, so a layout variant
      // lacking any of them cannot be bound.
      id = R.id.layoutSpinner1;
      FrameLayout layoutSpinner1 = rootView.findViewById(id);
      if (layoutSpinner1 == null) {
        break missingId;
      }

      id = R.id.layoutSpinner2;
      FrameLayout layoutSpinner2 = rootView.findViewById(id);
      if (layoutSpinner2 == null) {
        break missingId;
      }

      id = R.id.layoutSpinner3;
      FrameLayout layoutSpinner3 = rootView.findViewById(id);
      if (layoutSpinner3 == null) {
        break missingId;
      }

      id = R.id.layoutSpinner4;
      FrameLayout layoutSpinner4 = rootView.findViewById(id);
      if (layoutSpinner4 == null) {
        break missingId;
      }

      id = R.id.layoutSpinner5;
      FrameLayout layoutSpinner5 = rootView.findViewById(id);
      if (layoutSpinner5 == null) {
        break missingId;
      }

      id = R.id.layoutSpinner6;
      FrameLayout layoutSpinner6 = rootView.findViewById(id);
      if (layoutSpinner6 == null) {
        break missingId;
      }

      // The three row layouts are checked after the six frames, and like every other lookup each
      // one must be present.
      id = R.id.layoutSpinnerRow1;
      LinearLayout layoutSpinnerRow1 = rootView.findViewById(id);
      if (layoutSpinnerRow1 == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerRow2;
      LinearLayout layoutSpinnerRow2 = rootView.findViewById(id);
      if (layoutSpinnerRow2 == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerRow3;
      LinearLayout layoutSpinnerRow3 = rootView.findViewById(id);
      if (layoutSpinnerRow3 == null) {
        break missingId;
      }

      id = R.id.layoutTitleMatchProduct;
      RelativeLayout layoutTitleMatchProduct = rootView.findViewById(id);
      if (layoutTitleMatchProduct == null) {
        break missingId;
      }

      id = R.id.layoutTitleRelatedProduct;
      RelativeLayout layoutTitleRelatedProduct = rootView.findViewById(id);
      if (layoutTitleRelatedProduct == null) {
        break missingId;
      }

      id = R.id.layoutTitleTagPD;
      RelativeLayout layoutTitleTagPD = rootView.findViewById(id);
      if (layoutTitleTagPD == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewPD;
      NestedScrollView nestedScrollViewPD = rootView.findViewById(id);
      if (nestedScrollViewPD == null) {
        break missingId;
      }

      id = R.id.rvMatchProductListPD;
      RecyclerView rvMatchProductListPD = rootView.findViewById(id);
      if (rvMatchProductListPD == null) {
        break missingId;
      }

      id = R.id.rvRelatedProductListPD;
      RecyclerView rvRelatedProductListPD = rootView.findViewById(id);
      if (rvRelatedProductListPD == null) {
        break missingId;
      }

      id = R.id.rvTAGListPD;
      RecyclerView rvTAGListPD = rootView.findViewById(id);
      if (rvTAGListPD == null) {
        break missingId;
      }

      id = R.id.rvproductImageListPD;
      RecyclerView rvproductImageListPD = rootView.findViewById(id);
      if (rvproductImageListPD == null) {
        break missingId;
      }

      id = R.id.sliderDots;
      LinearLayout sliderDots = rootView.findViewById(id);
      if (sliderDots == null) {
        break missingId;
      }

      // The SKU spinners use ids distinct from the frames above, so both sets must exist in the
      // layout for binding to succeed.
      id = R.id.spinner1SKU;
      Spinner spinner1SKU = rootView.findViewById(id);
      if (spinner1SKU == null) {
        break missingId;
      }

      id = R.id.spinner2SKU;
      Spinner spinner2SKU = rootView.findViewById(id);
      if (spinner2SKU == null) {
        break missingId;
      }

      id = R.id.spinner3SKU;
      Spinner spinner3SKU = rootView.findViewById(id);
      if (spinner3SKU == null) {
        break missingId;
      }

      id = R.id.spinner4SKU;
      Spinner spinner4SKU = rootView.findViewById(id);
      if (spinner4SKU == null) {
        break missingId;
      }

      id = R.id.spinner5SKU;
      Spinner spinner5SKU = rootView.findViewById(id);
      if (spinner5SKU == null) {
        break missingId;
      }

      id = R.id.spinner6SKU;
      Spinner spinner6SKU = rootView.findViewById(id);
      if (spinner6SKU == null) {
        break missingId;
      }

      // The text views are required like the rest, so tvReadMore and tvReadLess must both be
      // present in the layout.
      id = R.id.tvAboutProductTitlePD;
      TextView tvAboutProductTitlePD = rootView.findViewById(id);
      if (tvAboutProductTitlePD == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitlePD;
      TextView tvCategoryTitlePD = rootView.findViewById(id);
      if (tvCategoryTitlePD == null) {
        break missingId;
      }

      id = R.id.tvMainCategoryName;
      TextView tvMainCategoryName = rootView.findViewById(id);
      if (tvMainCategoryName == null) {
        break missingId;
      }

      id = R.id.tvMatchProductTitle;
      TextView tvMatchProductTitle = rootView.findViewById(id);
      if (tvMatchProductTitle == null) {
        break missingId;
      }

      id = R.id.tvMoreMatchProduct;
      TextView tvMoreMatchProduct = rootView.findViewById(id);
      if (tvMoreMatchProduct == null) {
        break missingId;
      }

      id = R.id.tvMoreRelatedProduct;
      TextView tvMoreRelatedProduct = rootView.findViewById(id);
      if (tvMoreRelatedProduct == null) {
        break missingId;
      }

      id = R.id.tvProductDescPD;
      TextView tvProductDescPD = rootView.findViewById(id);
      if (tvProductDescPD == null) {
        break missingId;
      }

      id = R.id.tvProductDescTitlePD;
      TextView tvProductDescTitlePD = rootView.findViewById(id);
      if (tvProductDescTitlePD == null) {
        break missingId;
      }

      id = R.id.tvProductNamePD;
      TextView tvProductNamePD = rootView.findViewById(id);
      if (tvProductNamePD == null) {
        break missingId;
      }

      id = R.id.tvProductPricePD;
      TextView tvProductPricePD = rootView.findViewById(id);
      if (tvProductPricePD == null) {
        break missingId;
      }

      id = R.id.tvPromotePercent;
      TextView tvPromotePercent = rootView.findViewById(id);
      if (tvPromotePercent == null) {
        break missingId;
      }

      id = R.id.tvPromotionPricePD;
      TextView tvPromotionPricePD = rootView.findViewById(id);
      if (tvPromotionPricePD == null) {
        break missingId;
      }

      id = R.id.tvReadLess;
      TextView tvReadLess = rootView.findViewById(id);
      if (tvReadLess == null) {
        break missingId;
      }

      id = R.id.tvReadMore;
      TextView tvReadMore = rootView.findViewById(id);
      if (tvReadMore == null) {
        break missingId;
      }

      id = R.id.tvRelatedProductTitle;
      TextView tvRelatedProductTitle = rootView.findViewById(id);
      if (tvRelatedProductTitle == null) {
        break missingId;
      }

      id = R.id.tvSubCategoryName;
      TextView tvSubCategoryName = rootView.findViewById(id);
      if (tvSubCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTagTitlePD;
      TextView tvTagTitlePD = rootView.findViewById(id);
      if (tvTagTitlePD == null) {
        break missingId;
      }

      id = R.id.tvfullDescPD;
      TextView tvfullDescPD = rootView.findViewById(id);
      if (tvfullDescPD == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means every view above was found and
      // non-null.
      id = R.id.youtube_player;
      YouTubePlayerView youtubePlayerPD = rootView.findViewById(id);
      if (youtubePlayerPD == null) {
        break missingId;
      }

      // The cast is unchecked at compile time, so a root of another type throws ClassCastException
      // here rather than the missing-id error. The argument order must match the constructor
      // exactly, because many parameters share a type and a swapped pair would still compile.
      return new ProductdetailViewBinding((LinearLayout) rootView, chipTagList, iconCategoryPD,
          iconMoreMatchProduct, iconMoreRelatedProduct, iconProductDesPD, iconTagPD, imgMainCategory,
          imgSubCategory, ivPreview, ivThumbnail, layoutProductSubCategPD, layoutSpinner1,
          layoutSpinner2, layoutSpinner3, layoutSpinner4, layoutSpinner5, layoutSpinner6,
          layoutSpinnerRow1, layoutSpinnerRow2, layoutSpinnerRow3, layoutTitleMatchProduct,
          layoutTitleRelatedProduct, layoutTitleTagPD, layoutVideo, nestedScrollViewPD,
          rvMatchProductListPD, rvRelatedProductListPD, rvTAGListPD, rvproductImageListPD,
          sliderDots, spinner1SKU, spinner2SKU, spinner3SKU, spinner4SKU, spinner5SKU, spinner6SKU,
          tvAboutProductTitlePD, tvCategoryTitlePD, tvMainCategoryName, tvMatchProductTitle,
          tvMoreMatchProduct, tvMoreRelatedProduct, tvProductDescPD, tvProductDescTitlePD,
          tvProductNamePD, tvProductPricePD, tvPromotePercent, tvPromotionPricePD, tvReadLess,
          tvReadMore, tvRelatedProductTitle, tvSubCategoryName, tvTagTitlePD, tvfullDescPD,
          youtubePlayerPD);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, for example one ending in id/youtube_player, so the failure
    // names a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. The
    // message carries the resource name resolved just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
