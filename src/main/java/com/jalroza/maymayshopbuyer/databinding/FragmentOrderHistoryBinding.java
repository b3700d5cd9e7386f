/*
 * Binds the views of the fragment_order_history layout to typed final fields, so a fragment can
 * reach its search field, date rows, spinners, order list, refresh wrapper, loading area and error
 * text without repeated lookups. Both inflate overloads lead into bind. bind looks up every child
 * id under the root, stops at the first absent one, and otherwise hands all the found views to the
 * private constructor. Once built, an instance only holds fixed references and changes nothing in
 * the views it points to.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentOrderHistoryBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout, exposed only through getRoot. bind casts the
   * passed root to ConstraintLayout, so a layout whose top element has another type fails there
   * with ClassCastException, after all children were already found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout customToolbar;

  @NonNull
  public final AutoCompleteTextView etAutoSearch;

  @NonNull
  public final ImageView ivOrderDate;

  @NonNull
  public final ImageView ivPaymentDate;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout orderDateContainer;

  @NonNull
  public final ConstraintLayout paymentDateContainer;

  /**
   * This field is typed as the GifImageView class from the pl.droidsonroids.gif library, so the
   * layout element with this id must be of that class for the assignment in bind to succeed.
   */
  @NonNull
  public final GifImageView pgBar;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final FrameLayout spOrderStatus;

  @NonNull
  public final FrameLayout spPaymentStatus;

  @NonNull
  public final AppCompatSpinner spinnerOrder;

  @NonNull
  public final AppCompatSpinner spinnerPayment;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvPaymentDate;

  /**
   * This field is typed as a plain View, so callers get only base View methods unless they cast it
   * themselves.
   */
  @NonNull
  public final View viewSuggest;

  /**
   * Only bind calls this, after every lookup succeeded, so each field matches its non-null
   * annotation. Several parameters share a type (four ConstraintLayouts, three TextViews, two
   * ImageViews, two FrameLayouts, two spinners), so a swapped argument order in bind would still
   * compile but would bind the wrong views.
   */
  private FragmentOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout customToolbar,
      @NonNull AutoCompleteTextView etAutoSearch, @NonNull ImageView ivOrderDate,
      @NonNull ImageView ivPaymentDate, @NonNull LinearLayout loadingLayout,
      @NonNull ConstraintLayout orderDateContainer,
      @NonNull ConstraintLayout paymentDateContainer, @NonNull GifImageView pgBar,
      @NonNull RecyclerView rvOrderList, @NonNull FrameLayout spOrderStatus,
      @NonNull FrameLayout spPaymentStatus, @NonNull AppCompatSpinner spinnerOrder,
      @NonNull AppCompatSpinner spinnerPayment, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TextView tvError, @NonNull TextView tvOrderDate, @NonNull TextView tvPaymentDate,
      @NonNull View viewSuggest) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.customToolbar = customToolbar;
    this.etAutoSearch = etAutoSearch;
    this.ivOrderDate = ivOrderDate;
    this.ivPaymentDate = ivPaymentDate;
    this.loadingLayout = loadingLayout;
    this.orderDateContainer = orderDateContainer;
    this.paymentDateContainer = paymentDateContainer;
    this.pgBar = pgBar;
    this.rvOrderList = rvOrderList;
    this.spOrderStatus = spOrderStatus;
    this.spPaymentStatus = spPaymentStatus;
    this.spinnerOrder = spinnerOrder;
    this.spinnerPayment = spinnerPayment;
    this.swipeToRefresh = swipeToRefresh;
    this.tvError = tvError;
    this.tvOrderDate = tvOrderDate;
    this.tvPaymentDate = tvPaymentDate;
    this.viewSuggest = viewSuggest;
  }

  /**
   * Returns the same view object that was passed to bind, typed as its ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root element's layout_ attributes; this
   * suits callers that attach the view themselves with their own layout params.
   */
  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent while always passing false lets the parent supply layout params for
   * the root's layout attributes, with attaching done by hand below. If attachToParent is true,
   * parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object refers to exactly the views that now
    // sit in the parent.
    return bind(root);
  }

  /**
   * Binds any view tree that has already been inflated, and checks all nineteen child ids before
   * anything is constructed.
   */
  @NonNull
  public static FragmentOrderHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because id is set
    // before each lookup, it always names the view being sought. Reaching the return means all
    // nineteen lookups found a view.
    missingId: {
      id = R.id.content_view;
      // findViewById searches the root and its descendants, and its result is cast to the declared
      // type. A view that has this id but a different class therefore fails with
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.custom_toolbar;
      ConstraintLayout customToolbar = rootView.findViewById(R.id.custom_toolbar);
      if (customToolbar == null) {
        break missingId;
      }

      id = R.id.et_auto_search;
      AutoCompleteTextView etAutoSearch = rootView.findViewById(R.id.et_auto_search);
      if (etAutoSearch == null) {
        break missingId;
      }

      id = R.id.iv_order_date;
      ImageView ivOrderDate = rootView.findViewById(R.id.iv_order_date);
      if (ivOrderDate == null) {
        break missingId;
      }

      id = R.id.iv_payment_date;
      ImageView ivPaymentDate = rootView.findViewById(R.id.iv_payment_date);
      if (ivPaymentDate == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.orderDateContainer;
      ConstraintLayout orderDateContainer = rootView.findViewById(R.id.orderDateContainer);
      if (orderDateContainer == null) {
        break missingId;
      }

      id = R.id.paymentDateContainer;
      ConstraintLayout paymentDateContainer = rootView.findViewById(R.id.paymentDateContainer);
      if (paymentDateContainer == null) {
        break missingId;
      }

      id = R.id.pgBar;
      GifImageView pgBar = rootView.findViewById(R.id.pgBar);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = rootView.findViewById(R.id.rv_order_list);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.sp_order_status;
      FrameLayout spOrderStatus = rootView.findViewById(R.id.sp_order_status);
      if (spOrderStatus == null) {
        break missingId;
      }

      id = R.id.sp_payment_status;
      FrameLayout spPaymentStatus = rootView.findViewById(R.id.sp_payment_status);
      if (spPaymentStatus == null) {
        break missingId;
      }

      id = R.id.spinner_order;
      AppCompatSpinner spinnerOrder = rootView.findViewById(R.id.spinner_order);
      if (spinnerOrder == null) {
        break missingId;
      }

      id = R.id.spinner_payment;
      AppCompatSpinner spinnerPayment = rootView.findViewById(R.id.spinner_payment);
      if (spinnerPayment == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = rootView.findViewById(R.id.swipeToRefresh);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = rootView.findViewById(R.id.tv_error);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(R.id.tv_order_date);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = rootView.findViewById(R.id.tv_payment_date);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.viewSuggest;
      View viewSuggest = rootView.findViewById(R.id.viewSuggest);
      if (viewSuggest == null) {
        break missingId;
      }

      // The root itself is cast only here, so every child check runs before the root's type is
      // checked.
      return new FragmentOrderHistoryBinding((ConstraintLayout) rootView, contentView,
          customToolbar, etAutoSearch, ivOrderDate, ivPaymentDate, loadingLayout,
          orderDateContainer, paymentDateContainer, pgBar, rvOrderList, spOrderStatus,
          spPaymentStatus, spinnerOrder, spinnerPayment, swipeToRefresh, tvError, tvOrderDate,
          tvPaymentDate, viewSuggest);
    }
    // This converts the numeric id into its full resource name. For example, if content_view is
    // found but custom_toolbar is not, id holds R.id.custom_toolbar and the message ends with a
    // name of the form package:id/custom_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
