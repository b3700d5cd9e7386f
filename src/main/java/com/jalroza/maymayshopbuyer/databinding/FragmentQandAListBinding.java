/*
 * Binds the fragment_qand_a_list layout, whose root is a RelativeLayout, to eight final view
 * fields: a plain View, an EditText, two ImageViews, a nested RelativeLayout, a RecyclerView and
 * two TextViews. Either inflate overload inflates the layout without attaching it during inflation
 * and passes the root to bind. bind searches the ids in a fixed order and returns a binding only
 * when all eight are found. Otherwise it throws, naming the first missing id.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class FragmentQandAListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view class under R.id.divider satisfies the lookup; only the id
   * has to be present.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etQuestionInput;

  @NonNull
  public final ImageView ivBackQandA;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final RelativeLayout layoutToolbarQandA;

  @NonNull
  public final RecyclerView rvQandAList;

  @NonNull
  public final TextView titleAllQues;

  @NonNull
  public final TextView tvTotalQandACount;

  private FragmentQandAListBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull EditText etQuestionInput, @NonNull ImageView ivBackQandA,
      @NonNull ImageView ivSendMessage, @NonNull RelativeLayout layoutToolbarQandA,
      @NonNull RecyclerView rvQandAList, @NonNull TextView titleAllQues,
      @NonNull TextView tvTotalQandACount) {
    this.rootView = rootView;
    this.divider = divider;
    this.etQuestionInput = etQuestionInput;
    this.ivBackQandA = ivBackQandA;
    this.ivSendMessage = ivSendMessage;
    this.layoutToolbarQandA = layoutToolbarQandA;
    this.rvQandAList = rvQandAList;
    this.titleAllQues = titleAllQues;
    this.tvTotalQandACount = tvTotalQandACount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQandAListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the three-argument overload never reaches addView and the
    // root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQandAListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attaching false lets parent supply layout params. The addView
    // below does the actual attaching, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_qand_a_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQandAListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if ivSendMessage is missing, the first three lookups succeed, id holds
    // R.id.ivSendMessage at the break, and the thrown message names that id.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.etQuestionInput;
      EditText etQuestionInput = rootView.findViewById(id);
      if (etQuestionInput == null) {
        break missingId;
      }

      id = R.id.ivBackQandA;
      ImageView ivBackQandA = rootView.findViewById(id);
      if (ivBackQandA == null) {
        break missingId;
      }

      id = R.id.ivSendMessage;
      ImageView ivSendMessage = rootView.findViewById(id);
      if (ivSendMessage == null) {
        break missingId;
      }

      id = R.id.layoutToolbarQandA;
      RelativeLayout layoutToolbarQandA = rootView.findViewById(id);
      if (layoutToolbarQandA == null) {
        break missingId;
      }

      id = R.id.rvQandAList;
      RecyclerView rvQandAList = rootView.findViewById(id);
      if (rvQandAList == null) {
        break missingId;
      }

      id = R.id.titleAllQues;
      TextView titleAllQues = rootView.findViewById(id);
      if (titleAllQues == null) {
        break missingId;
      }

      id = R.id.tvTotalQandACount;
      TextView tvTotalQandACount = rootView.findViewById(id);
      if (tvTotalQandACount == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout. layoutToolbarQandA
      // is found by its own lookup and kept as a separate field.
      return new FragmentQandAListBinding((RelativeLayout) rootView, divider, etQuestionInput,
          ivBackQandA, ivSendMessage, layoutToolbarQandA, rvQandAList, titleAllQues,
          tvTotalQandACount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
