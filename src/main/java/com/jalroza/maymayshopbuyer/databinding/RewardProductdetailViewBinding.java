/*
 * Wraps the inflated reward_productdetail_view layout so callers reach its views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds each required child by resource id, stops at the first one that is
 * absent and throws naming it; otherwise it passes the root and every found view to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Once built, the
 * binding holds fixed references into that one tree, and getRoot returns its outermost
 * LinearLayout.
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

public final class RewardProductdetailViewBinding implements ViewBinding {
  /**
   * The outermost view of the layout. bind casts the supplied root to LinearLayout, so a layout
   * whose top element is some other type fails with ClassCastException at that cast, not later
   * when the field is used.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public field below, this is set once in the constructor and is never null. bind only
   * builds the binding after all forty lookups succeed, so every field refers to rootView or one
   * of its descendants.
   */
  @NonNull
  public final ChipGroup chipRewardTagList;

  @NonNull
  public final ImageView iconCategoryRewardPD;

  @NonNull
  public final ImageView iconProductDesRewardPD;

  @NonNull
  public final ImageView iconTagRewardPD;

  @NonNull
  public final ImageView imgRewardMainCategory;

  @NonNull
  public final ImageView imgRewardSubCategory;

  @NonNull
  public final RelativeLayout layoutProductSubCategRewardPD;

  /**
   * The six spinner frames use two id spellings. The first four use snake_case ids such as
   * layout_spinner_reward1, and the last two use the camelCase ids layoutSpinnerReward5 and
   * layoutSpinnerReward6. The uniform field names hide this, so renaming an id in the layout
   * changes the R.id constant that bind reads.
   */
  @NonNull
  public final FrameLayout layoutSpinnerReward1;

  @NonNull
  public final FrameLayout layoutSpinnerReward2;

  @NonNull
  public final FrameLayout layoutSpinnerReward3;

  @NonNull
  public final FrameLayout layoutSpinnerReward4;

  @NonNull
  public final FrameLayout layoutSpinnerReward5;

  @NonNull
  public final FrameLayout layoutSpinnerReward6;

  /**
   * Rows one and two come from the ids layout_spinner_reward_row_1 and
   * layout_spinner_reward_row_2, while row three comes from layoutSpinnerRewardRow3. The field
   * names are uniform even though the ids are not.
   */
  @NonNull
  public final LinearLayout layoutSpinnerRewardRow1;

  @NonNull
  public final LinearLayout layoutSpinnerRewardRow2;

  @NonNull
  public final LinearLayout layoutSpinnerRewardRow3;

  @NonNull
  public final RelativeLayout layoutTitleTagRewardPD;

  @NonNull
  public final NestedScrollView nestedScrollViewRewardPD;

  /**
   * Both lists are returned as plain RecyclerView instances. Nothing here attaches an adapter or a
   * layout manager, so the caller has to supply both before either list shows items.
   */
  @NonNull
  public final RecyclerView rvProductImgListRewardPD;

  @NonNull
  public final RecyclerView rvTAGListRewardPD;

  @NonNull
  public final LinearLayout sliderDots;

  /**
   * The six spinners are found by the ids spinner1RewardSKU through spinner6RewardSKU. Like the
   * lists, they come back with no adapter set by this class.
   */
  @NonNull
  public final Spinner spinner1RewardSKU;

  @NonNull
  public final Spinner spinner2RewardSKU;

  @NonNull
  public final Spinner spinner3RewardSKU;

  @NonNull
  public final Spinner spinner4RewardSKU;

  @NonNull
  public final Spinner spinner5RewardSKU;

  @NonNull
  public final Spinner spinner6RewardSKU;

  /**
   * tvfullDescRewardPD is found under the id tvfull_desc_reward_PD, so searching the layout for
   * the field name will not find it. The same mismatch applies to layoutProductSubCategRewardPD
   * and layoutTitleTagRewardPD, whose ids are also snake_case.
   */
  @NonNull
  public final TextView tvCategoryTitleRewardPD;

  @NonNull
  public final TextView tvProductDescRewardPD;

  @NonNull
  public final TextView tvProductDescTitleRewardPD;

  @NonNull
  public final TextView tvProductNameRewardPD;

  @NonNull
  public final TextView tvProductPriceRewardPD;

  @NonNull
  public final TextView tvPromotePercent;

  @NonNull
  public final TextView tvPromotionPriceRewardPD;

  @NonNull
  public final TextView tvReadLessReward;

  @NonNull
  public final TextView tvReadMoreReward;

  @NonNull
  public final TextView tvRewardMainCategoryName;

  @NonNull
  public final TextView tvRewardSubCategoryName;

  @NonNull
  public final TextView tvTagTitleRewardPD;

  @NonNull
  public final TextView tvfullDescRewardPD;

  /**
   * The constructor is private, so instances only come from bind, which has already checked each
   * argument for null. The constructor itself stores the references without checking them.
   */
  private RewardProductdetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipRewardTagList, @NonNull ImageView iconCategoryRewardPD,
      @NonNull ImageView iconProductDesRewardPD, @NonNull ImageView iconTagRewardPD,
      @NonNull ImageView imgRewardMainCategory, @NonNull ImageView imgRewardSubCategory,
      @NonNull RelativeLayout layoutProductSubCategRewardPD,
      @NonNull FrameLayout layoutSpinnerReward1, @NonNull FrameLayout layoutSpinnerReward2,
      @NonNull FrameLayout layoutSpinnerReward3, @NonNull FrameLayout layoutSpinnerReward4,
      @NonNull FrameLayout layoutSpinnerReward5, @NonNull FrameLayout layoutSpinnerReward6,
      @NonNull LinearLayout layoutSpinnerRewardRow1, @NonNull LinearLayout layoutSpinnerRewardRow2,
      @NonNull LinearLayout layoutSpinnerRewardRow3, @NonNull RelativeLayout layoutTitleTagRewardPD,
      @NonNull NestedScrollView nestedScrollViewRewardPD,
      @NonNull RecyclerView rvProductImgListRewardPD, @NonNull RecyclerView rvTAGListRewardPD,
      @NonNull LinearLayout sliderDots, @NonNull Spinner spinner1RewardSKU,
      @NonNull Spinner spinner2RewardSKU, @NonNull Spinner spinner3RewardSKU,
      @NonNull Spinner spinner4RewardSKU, @NonNull Spinner spinner5RewardSKU,
      @NonNull Spinner spinner6RewardSKU, @NonNull TextView tvCategoryTitleRewardPD,
      @NonNull TextView tvProductDescRewardPD, @NonNull TextView tvProductDescTitleRewardPD,
      @NonNull TextView tvProductNameRewardPD, @NonNull TextView tvProductPriceRewardPD,
      @NonNull TextView tvPromotePercent, @NonNull TextView tvPromotionPriceRewardPD,
      @NonNull TextView tvReadLessReward, @NonNull TextView tvReadMoreReward,
      @NonNull TextView tvRewardMainCategoryName, @NonNull TextView tvRewardSubCategoryName,
      @NonNull TextView tvTagTitleRewardPD, @NonNull TextView tvfullDescRewardPD) {
    // The argument list in bind must keep this parameter order. Many parameters share a type, so
    // swapping two TextViews would still compile and would bind the wrong view to each field.
    this.rootView = rootView;
    this.chipRewardTagList = chipRewardTagList;
    this.iconCategoryRewardPD = iconCategoryRewardPD;
    this.iconProductDesRewardPD = iconProductDesRewardPD;
    this.iconTagRewardPD = iconTagRewardPD;
    this.imgRewardMainCategory = imgRewardMainCategory;
    this.imgRewardSubCategory = imgRewardSubCategory;
    this.layoutProductSubCategRewardPD = layoutProductSubCategRewardPD;
    this.layoutSpinnerReward1 = layoutSpinnerReward1;
    this.layoutSpinnerReward2 = layoutSpinnerReward2;
    this.layoutSpinnerReward3 = layoutSpinnerReward3;
    this.layoutSpinnerReward4 = layoutSpinnerReward4;
    this.layoutSpinnerReward5 = layoutSpinnerReward5;
    this.layoutSpinnerReward6 = layoutSpinnerReward6;
    this.layoutSpinnerRewardRow1 = layoutSpinnerRewardRow1;
    this.layoutSpinnerRewardRow2 = layoutSpinnerRewardRow2;
    this.layoutSpinnerRewardRow3 = layoutSpinnerRewardRow3;
    this.layoutTitleTagRewardPD = layoutTitleTagRewardPD;
    this.nestedScrollViewRewardPD = nestedScrollViewRewardPD;
    this.rvProductImgListRewardPD = rvProductImgListRewardPD;
    this.rvTAGListRewardPD = rvTAGListRewardPD;
    this.sliderDots = sliderDots;
    this.spinner1RewardSKU = spinner1RewardSKU;
    this.spinner2RewardSKU = spinner2RewardSKU;
    this.spinner3RewardSKU = spinner3RewardSKU;
    this.spinner4RewardSKU = spinner4RewardSKU;
    this.spinner5RewardSKU = spinner5RewardSKU;
    this.spinner6RewardSKU = spinner6RewardSKU;
    this.tvCategoryTitleRewardPD = tvCategoryTitleRewardPD;
    this.tvProductDescRewardPD = tvProductDescRewardPD;
    this.tvProductDescTitleRewardPD = tvProductDescTitleRewardPD;
    this.tvProductNameRewardPD = tvProductNameRewardPD;
    this.tvProductPriceRewardPD = tvProductPriceRewardPD;
    this.tvPromotePercent = tvPromotePercent;
    this.tvPromotionPriceRewardPD = tvPromotionPriceRewardPD;
    this.tvReadLessReward = tvReadLessReward;
    this.tvReadMoreReward = tvReadMoreReward;
    this.tvRewardMainCategoryName = tvRewardMainCategoryName;
    this.tvRewardSubCategoryName = tvRewardSubCategoryName;
    this.tvTagTitleRewardPD = tvTagTitleRewardPD;
    this.tvfullDescRewardPD = tvfullDescRewardPD;
  }

  /**
   * Returns the same LinearLayout on every call; this is the view the caller places on screen, for
   * example through setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes therefore produce no layout parameters,
   * and the view is left detached until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static RewardProductdetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardProductdetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. Passing parent still lets
    // the inflater build layout parameters from the root's layout_ attributes for that parent
    // type. Attaching is left to the explicit addView below, so the value returned is the inflated
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.reward_productdetail_view, parent, false);
    // When attachToParent is true, parent must be non-null. addView then appends the root as the
    // parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a view passed in from outside, so
    // a layout that lacks a required id fails here with the exception from bind.
    return bind(root);
  }

  /**
   * Checks and wraps an existing tree without inflating anything. rootView must be a LinearLayout
   * whose subtree carries every required id.
   */
  @NonNull
  public static RewardProductdetailViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error code
    // after the block. id is written before each lookup, so at the jump it holds the id of the
    // view that was not found.
    missingId: {
      // findViewById searches rootView and all its descendants. If two views share an id, the one
      // it reaches first is bound. A view of the wrong class under this id fails with
      // ClassCastException at the assignment instead of taking the missing-view path.
      id = R.id.chipRewardTagList;
      ChipGroup chipRewardTagList = rootView.findViewById(R.id.chipRewardTagList);
      if (chipRewardTagList == null) {
        break missingId;
      }

      id = R.id.iconCategoryRewardPD;
      ImageView iconCategoryRewardPD = rootView.findViewById(R.id.iconCategoryRewardPD);
      if (iconCategoryRewardPD == null) {
        break missingId;
      }

      id = R.id.iconProductDesRewardPD;
      ImageView iconProductDesRewardPD = rootView.findViewById(R.id.iconProductDesRewardPD);
      if (iconProductDesRewardPD == null) {
        break missingId;
      }

      id = R.id.iconTagRewardPD;
      ImageView iconTagRewardPD = rootView.findViewById(R.id.iconTagRewardPD);
      if (iconTagRewardPD == null) {
        break missingId;
      }

      id = R.id.imgRewardMainCategory;
      ImageView imgRewardMainCategory = rootView.findViewById(R.id.imgRewardMainCategory);
      if (imgRewardMainCategory == null) {
        break missingId;
      }

      id = R.id.imgRewardSubCategory;
      ImageView imgRewardSubCategory = rootView.findViewById(R.id.imgRewardSubCategory);
      if (imgRewardSubCategory == null) {
        break missingId;
      }

      id = R.id.layout_product_sub_categ_reward_PD;
      RelativeLayout layoutProductSubCategRewardPD = rootView.findViewById(R.id.layout_product_sub_categ_reward_PD);
      if (layoutProductSubCategRewardPD == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward1;
      FrameLayout layoutSpinnerReward1 = rootView.findViewById(R.id.layout_spinner_reward1);
      if (layoutSpinnerReward1 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward2;
      FrameLayout layoutSpinnerReward2 = rootView.findViewById(R.id.layout_spinner_reward2);
      if (layoutSpinnerReward2 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward3;
      FrameLayout layoutSpinnerReward3 = rootView.findViewById(R.id.layout_spinner_reward3);
      if (layoutSpinnerReward3 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward4;
      FrameLayout layoutSpinnerReward4 = rootView.findViewById(R.id.layout_spinner_reward4);
      if (layoutSpinnerReward4 == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerReward5;
      FrameLayout layoutSpinnerReward5 = rootView.findViewById(R.id.layoutSpinnerReward5);
      if (layoutSpinnerReward5 == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerReward6;
      FrameLayout layoutSpinnerReward6 = rootView.findViewById(R.id.layoutSpinnerReward6);
      if (layoutSpinnerReward6 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward_row_1;
      LinearLayout layoutSpinnerRewardRow1 = rootView.findViewById(R.id.layout_spinner_reward_row_1);
      if (layoutSpinnerRewardRow1 == null) {
        break missingId;
      }

      id = R.id.layout_spinner_reward_row_2;
      LinearLayout layoutSpinnerRewardRow2 = rootView.findViewById(R.id.layout_spinner_reward_row_2);
      if (layoutSpinnerRewardRow2 == null) {
        break missingId;
      }

      id = R.id.layoutSpinnerRewardRow3;
      LinearLayout layoutSpinnerRewardRow3 = rootView.findViewById(R.id.layoutSpinnerRewardRow3);
      if (layoutSpinnerRewardRow3 == null) {
        break missingId;
      }

      id = R.id.layout_title_tag_reward_PD;
      RelativeLayout layoutTitleTagRewardPD = rootView.findViewById(R.id.layout_title_tag_reward_PD);
      if (layoutTitleTagRewardPD == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewRewardPD;
      NestedScrollView nestedScrollViewRewardPD = rootView.findViewById(R.id.nestedScrollViewRewardPD);
      if (nestedScrollViewRewardPD == null) {
        break missingId;
      }

      id = R.id.rvProductImgListRewardPD;
      RecyclerView rvProductImgListRewardPD = rootView.findViewById(R.id.rvProductImgListRewardPD);
      if (rvProductImgListRewardPD == null) {
        break missingId;
      }

      id = R.id.rvTAGListRewardPD;
      RecyclerView rvTAGListRewardPD = rootView.findViewById(R.id.rvTAGListRewardPD);
      if (rvTAGListRewardPD == null) {
        break missingId;
      }

      id = R.id.sliderDots;
      LinearLayout sliderDots = rootView.findViewById(R.id.sliderDots);
      if (sliderDots == null) {
        break missingId;
      }

      // The checks run strictly in sequence, so when several ids are missing only the earliest in
      // this order appears in the message. For example, a tree lacking both chipRewardTagList and
      // spinner3RewardSKU reports chipRewardTagList.
      id = R.id.spinner1RewardSKU;
      Spinner spinner1RewardSKU = rootView.findViewById(R.id.spinner1RewardSKU);
      if (spinner1RewardSKU == null) {
        break missingId;
      }

      id = R.id.spinner2RewardSKU;
      Spinner spinner2RewardSKU = rootView.findViewById(R.id.spinner2RewardSKU);
      if (spinner2RewardSKU == null) {
        break missingId;
      }

      id = R.id.spinner3RewardSKU;
      Spinner spinner3RewardSKU = rootView.findViewById(R.id.spinner3RewardSKU);
      if (spinner3RewardSKU == null) {
        break missingId;
      }

      id = R.id.spinner4RewardSKU;
      Spinner spinner4RewardSKU = rootView.findViewById(R.id.spinner4RewardSKU);
      if (spinner4RewardSKU == null) {
        break missingId;
      }

      id = R.id.spinner5RewardSKU;
      Spinner spinner5RewardSKU = rootView.findViewById(R.id.spinner5RewardSKU);
      if (spinner5RewardSKU == null) {
        break missingId;
      }

      id = R.id.spinner6RewardSKU;
      Spinner spinner6RewardSKU = rootView.findViewById(R.id.spinner6RewardSKU);
      if (spinner6RewardSKU == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitleRewardPD;
      TextView tvCategoryTitleRewardPD = rootView.findViewById(R.id.tvCategoryTitleRewardPD);
      if (tvCategoryTitleRewardPD == null) {
        break missingId;
      }

      id = R.id.tvProductDescRewardPD;
      TextView tvProductDescRewardPD = rootView.findViewById(R.id.tvProductDescRewardPD);
      if (tvProductDescRewardPD == null) {
        break missingId;
      }

      id = R.id.tvProductDescTitleRewardPD;
      TextView tvProductDescTitleRewardPD = rootView.findViewById(R.id.tvProductDescTitleRewardPD);
      if (tvProductDescTitleRewardPD == null) {
        break missingId;
      }

      id = R.id.tvProductNameRewardPD;
      TextView tvProductNameRewardPD = rootView.findViewById(R.id.tvProductNameRewardPD);
      if (tvProductNameRewardPD == null) {
        break missingId;
      }

      id = R.id.tvProductPriceRewardPD;
      TextView tvProductPriceRewardPD = rootView.findViewById(R.id.tvProductPriceRewardPD);
      if (tvProductPriceRewardPD == null) {
        break missingId;
      }

      id = R.id.tvPromotePercent;
      TextView tvPromotePercent = rootView.findViewById(R.id.tvPromotePercent);
      if (tvPromotePercent == null) {
        break missingId;
      }

      id = R.id.tvPromotionPriceRewardPD;
      TextView tvPromotionPriceRewardPD = rootView.findViewById(R.id.tvPromotionPriceRewardPD);
      if (tvPromotionPriceRewardPD == null) {
        break missingId;
      }

      id = R.id.tvReadLessReward;
      TextView tvReadLessReward = rootView.findViewById(R.id.tvReadLessReward);
      if (tvReadLessReward == null) {
        break missingId;
      }

      id = R.id.tvReadMoreReward;
      TextView tvReadMoreReward = rootView.findViewById(R.id.tvReadMoreReward);
      if (tvReadMoreReward == null) {
        break missingId;
      }

      id = R.id.tvRewardMainCategoryName;
      TextView tvRewardMainCategoryName = rootView.findViewById(R.id.tvRewardMainCategoryName);
      if (tvRewardMainCategoryName == null) {
        break missingId;
      }

      id = R.id.tvRewardSubCategoryName;
      TextView tvRewardSubCategoryName = rootView.findViewById(R.id.tvRewardSubCategoryName);
      if (tvRewardSubCategoryName == null) {
        break missingId;
      }

      id = R.id.tvTagTitleRewardPD;
      TextView tvTagTitleRewardPD = rootView.findViewById(R.id.tvTagTitleRewardPD);
      if (tvTagTitleRewardPD == null) {
        break missingId;
      }

      id = R.id.tvfull_desc_reward_PD;
      TextView tvfullDescRewardPD = rootView.findViewById(R.id.tvfull_desc_reward_PD);
      if (tvfullDescRewardPD == null) {
        break missingId;
      }

      // This point is reached only when all forty lookups returned non-null. The cast of rootView
      // to LinearLayout is the only type check made on the root itself.
      return new RewardProductdetailViewBinding((LinearLayout) rootView, chipRewardTagList,
          iconCategoryRewardPD, iconProductDesRewardPD, iconTagRewardPD, imgRewardMainCategory,
          imgRewardSubCategory, layoutProductSubCategRewardPD, layoutSpinnerReward1,
          layoutSpinnerReward2, layoutSpinnerReward3, layoutSpinnerReward4, layoutSpinnerReward5,
          layoutSpinnerReward6, layoutSpinnerRewardRow1, layoutSpinnerRewardRow2,
          layoutSpinnerRewardRow3, layoutTitleTagRewardPD, nestedScrollViewRewardPD,
          rvProductImgListRewardPD, rvTAGListRewardPD, sliderDots, spinner1RewardSKU,
          spinner2RewardSKU, spinner3RewardSKU, spinner4RewardSKU, spinner5RewardSKU,
          spinner6RewardSKU, tvCategoryTitleRewardPD, tvProductDescRewardPD,
          tvProductDescTitleRewardPD, tvProductNameRewardPD, tvProductPriceRewardPD, tvPromotePercent,
          tvPromotionPriceRewardPD, tvReadLessReward, tvReadMoreReward, tvRewardMainCategoryName,
          tvRewardSubCategoryName, tvTagTitleRewardPD, tvfullDescRewardPD);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message names
    // the view rather than a raw integer. For example, a missing tvPromotePercent gives a string
    // of the form package:id/tvPromotePercent. The local String can reuse the label's name because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout that lacks a required
    // view fails at binding time rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
