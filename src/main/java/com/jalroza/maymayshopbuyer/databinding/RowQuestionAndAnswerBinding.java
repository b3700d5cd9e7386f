/*
 * Gives typed access to the nine child views of the row_question_and_answer layout, whose root is
 * a LinearLayout. The children are two images, a ConstraintLayout container named layoutAnswer,
 * and six text views for question, answer, dates, a master name and a no-answer notice. The
 * inflate overloads create the tree and hand its root to bind. bind checks every id in turn and
 * returns a complete instance, or throws NullPointerException naming the first id missing. Every
 * field is final and non-null once construction succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class RowQuestionAndAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAns;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Found by id like the other children, so it is a container inside the LinearLayout root and is
   * never the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAnswer;

  @NonNull
  public final TextView tvAnsDate;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNoAnswer;

  @NonNull
  public final TextView tvQueMasterName;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvQuestionDate;

  private RowQuestionAndAnswerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAns,
      @NonNull ImageView ivQuestion, @NonNull ConstraintLayout layoutAnswer,
      @NonNull TextView tvAnsDate, @NonNull TextView tvAnswer, @NonNull TextView tvNoAnswer,
      @NonNull TextView tvQueMasterName, @NonNull TextView tvQuestion,
      @NonNull TextView tvQuestionDate) {
    this.rootView = rootView;
    this.ivAns = ivAns;
    this.ivQuestion = ivQuestion;
    this.layoutAnswer = layoutAnswer;
    this.tvAnsDate = tvAnsDate;
    this.tvAnswer = tvAnswer;
    this.tvNoAnswer = tvNoAnswer;
    this.tvQueMasterName = tvQueMasterName;
    this.tvQuestion = tvQuestion;
    this.tvQuestionDate = tvQuestionDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the row is inflated without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowQuestionAndAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is set, the view is added to parent by hand
    // afterwards, so bind still gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.row_question_and_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowQuestionAndAnswerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Nine lookups in fixed order, each preceded by setting id. If, say, tv_no_answer is
      // missing, the block exits after six assignments with id equal to tv_no_answer, and only
      // that name reaches the exception message.
      id = R.id.ivAns;
      ImageView ivAns = rootView.findViewById(id);
      if (ivAns == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.layout_answer;
      ConstraintLayout layoutAnswer = rootView.findViewById(id);
      if (layoutAnswer == null) {
        break missingId;
      }

      id = R.id.tvAnsDate;
      TextView tvAnsDate = rootView.findViewById(id);
      if (tvAnsDate == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      TextView tvNoAnswer = rootView.findViewById(id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tvQueMasterName;
      TextView tvQueMasterName = rootView.findViewById(id);
      if (tvQueMasterName == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionDate;
      TextView tvQuestionDate = rootView.findViewById(id);
      if (tvQuestionDate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException here.
      return new RowQuestionAndAnswerBinding((LinearLayout) rootView, ivAns, ivQuestion,
          layoutAnswer, tvAnsDate, tvAnswer, tvNoAnswer, tvQueMasterName, tvQuestion,
          tvQuestionDate);
    }
    // Converting the numeric id to its resource name makes the message identify the view rather
    // than show a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
