/*
 * Holds direct references to the product detail screen's views, including one nested binding for a
 * sub-layout. inflate builds R.layout.fragment_phase2_product_detail and passes the root to bind.
 * bind looks up twenty-three child views by ID in a fixed order. For layoutDetailPD it finds the
 * plain view and then hands it to FragmentProductDetailP2Binding.bind, storing that binding in
 * place of the view. All references are final and set once in the private constructor, so a
 * binding never shows views added or replaced later.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentPhase2ProductDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named exactly as its view ID R.id.BtnAddToCart, capital letter included, and typed as TextView
   * to match the widget in the layout.
   */
  @NonNull
  public final TextView BtnAddToCart;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final FrameLayout buyOneCountLy;

  @NonNull
  public final ConstraintLayout buyOneLy;

  @NonNull
  public final FrameLayout frBtn;

  @NonNull
  public final ImageView iconCart;

  @NonNull
  public final ImageView iconCart1;

  @NonNull
  public final ImageView imgProductPromote;

  @NonNull
  public final ImageButton imgRightBuy;

  @NonNull
  public final ImageView ivBuyNow;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final ImageView ivEarnPoint;

  /**
   * Uses the de.hdodenhof CircleImageView class. The widget with this ID must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivOrderListLetter;

  @NonNull
  public final RelativeLayout ivSendMessage;

  @NonNull
  public final RelativeLayout layoutAddToCart;

  @NonNull
  public final RelativeLayout layoutBuyNow;

  /**
   * Holds a binding object for the sub-layout with ID layoutDetailPD, not the view itself.
   */
  @NonNull
  public final FragmentProductDetailP2Binding layoutDetailPD;

  @NonNull
  public final ConstraintLayout layoutEarnPoints;

  @NonNull
  public final TextView productTxt;

  @NonNull
  public final TextView tempTxt;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvEarnPoint;

  /**
   * Only called from bind, after every lookup, including the nested binding, has succeeded.
   */
  private FragmentPhase2ProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BtnAddToCart, @NonNull TextView btnBuyNow, @NonNull TextView btnContact,
      @NonNull FrameLayout buyOneCountLy, @NonNull ConstraintLayout buyOneLy,
      @NonNull FrameLayout frBtn, @NonNull ImageView iconCart, @NonNull ImageView iconCart1,
      @NonNull ImageView imgProductPromote, @NonNull ImageButton imgRightBuy,
      @NonNull ImageView ivBuyNow, @NonNull ImageView ivContact, @NonNull ImageView ivEarnPoint,
      @NonNull CircleImageView ivOrderListLetter, @NonNull RelativeLayout ivSendMessage,
      @NonNull RelativeLayout layoutAddToCart, @NonNull RelativeLayout layoutBuyNow,
      @NonNull FragmentProductDetailP2Binding layoutDetailPD,
      @NonNull ConstraintLayout layoutEarnPoints, @NonNull TextView productTxt,
      @NonNull TextView tempTxt, @NonNull TextView tvCount, @NonNull TextView tvEarnPoint) {
    this.rootView = rootView;
    this.BtnAddToCart = BtnAddToCart;
    this.btnBuyNow = btnBuyNow;
    this.btnContact = btnContact;
    this.buyOneCountLy = buyOneCountLy;
    this.buyOneLy = buyOneLy;
    this.frBtn = frBtn;
    this.iconCart = iconCart;
    this.iconCart1 = iconCart1;
    this.imgProductPromote = imgProductPromote;
    this.imgRightBuy = imgRightBuy;
    this.ivBuyNow = ivBuyNow;
    this.ivContact = ivContact;
    this.ivEarnPoint = ivEarnPoint;
    this.ivOrderListLetter = ivOrderListLetter;
    this.ivSendMessage = ivSendMessage;
    this.layoutAddToCart = layoutAddToCart;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutDetailPD = layoutDetailPD;
    this.layoutEarnPoints = layoutEarnPoints;
    this.productTxt = productTxt;
    this.tempTxt = tempTxt;
    this.tvCount = tvCount;
    this.tvEarnPoint = tvEarnPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent, so the root is neither attached nor given parent LayoutParams.
   */
  @NonNull
  public static FragmentPhase2ProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhase2ProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root and not the parent. The
    // parent only supplies LayoutParams, and attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_phase2_product_detail, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhase2ProductDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, skipping the return, so id names the view that
    // could not be found.
    missingId: {
      // Order matters for the error message. If BtnAddToCart and tvEarnPoint are both missing,
      // only BtnAddToCart is reported.
      id = R.id.BtnAddToCart;
      TextView BtnAddToCart = rootView.findViewById(id);
      if (BtnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      TextView btnBuyNow = rootView.findViewById(id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnContact;
      TextView btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.buyOneCountLy;
      FrameLayout buyOneCountLy = rootView.findViewById(id);
      if (buyOneCountLy == null) {
        break missingId;
      }

      id = R.id.buyOneLy;
      ConstraintLayout buyOneLy = rootView.findViewById(id);
      if (buyOneLy == null) {
        break missingId;
      }

      id = R.id.frBtn;
      FrameLayout frBtn = rootView.findViewById(id);
      if (frBtn == null) {
        break missingId;
      }

      id = R.id.iconCart;
      ImageView iconCart = rootView.findViewById(id);
      if (iconCart == null) {
        break missingId;
      }

      id = R.id.iconCart1;
      ImageView iconCart1 = rootView.findViewById(id);
      if (iconCart1 == null) {
        break missingId;
      }

      id = R.id.imgProductPromote;
      ImageView imgProductPromote = rootView.findViewById(id);
      if (imgProductPromote == null) {
        break missingId;
      }

      id = R.id.imgRightBuy;
      ImageButton imgRightBuy = rootView.findViewById(id);
      if (imgRightBuy == null) {
        break missingId;
      }

      id = R.id.ivBuyNow;
      ImageView ivBuyNow = rootView.findViewById(id);
      if (ivBuyNow == null) {
        break missingId;
      }

      id = R.id.iv_contact;
      ImageView ivContact = rootView.findViewById(id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.ivEarnPoint;
      ImageView ivEarnPoint = rootView.findViewById(id);
      if (ivEarnPoint == null) {
        break missingId;
      }

      id = R.id.iv_orderList_letter;
      CircleImageView ivOrderListLetter = rootView.findViewById(id);
      if (ivOrderListLetter == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      RelativeLayout ivSendMessage = rootView.findViewById(id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutAddToCart;
      RelativeLayout layoutAddToCart = rootView.findViewById(id);
      if (layoutAddToCart == null) {
        break missingId;
      }

      id = R.id.layoutBuyNow;
      RelativeLayout layoutBuyNow = rootView.findViewById(id);
      if (layoutBuyNow == null) {
        break missingId;
      }

      id = R.id.layoutDetailPD;
      // Found as a plain View because the typed references come from the nested binding. A null
      // here reports layoutDetailPD itself, while missing views inside the sub-layout are left to
      // FragmentProductDetailP2Binding.bind.
      View layoutDetailPD = rootView.findViewById(id);
      if (layoutDetailPD == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws surfaces before
      // layoutEarnPoints through tvEarnPoint are checked, and id is not used for it.
      FragmentProductDetailP2Binding binding_layoutDetailPD = FragmentProductDetailP2Binding.bind(layoutDetailPD);

      id = R.id.layoutEarnPoints;
      ConstraintLayout layoutEarnPoints = rootView.findViewById(id);
      if (layoutEarnPoints == null) {
        break missingId;
      }

      id = R.id.productTxt;
      TextView productTxt = rootView.findViewById(id);
      if (productTxt == null) {
        break missingId;
      }

      id = R.id.tempTxt;
      TextView tempTxt = rootView.findViewById(id);
      if (tempTxt == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvEarnPoint;
      TextView tvEarnPoint = rootView.findViewById(id);
      if (tvEarnPoint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new FragmentPhase2ProductDetailBinding((ConstraintLayout) rootView, BtnAddToCart,
          btnBuyNow, btnContact, buyOneCountLy, buyOneLy, frBtn, iconCart, iconCart1,
          imgProductPromote, imgRightBuy, ivBuyNow, ivContact, ivEarnPoint, ivOrderListLetter,
          ivSendMessage, layoutAddToCart, layoutBuyNow, binding_layoutDetailPD, layoutEarnPoints,
          productTxt, tempTxt, tvCount, tvEarnPoint);
    }
    // Converts the last tried ID into its full resource name for the message, for example the
    // entry for tvCount if that was the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
