/*
 * Binds the delivery-address layout to typed view references, so callers reach each widget through
 * a field instead of looking it up themselves. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every required ID once and hands the results to the private
 * constructor. The instance then only holds those references and exposes the root through getRoot.
 * If the layout lacks any required ID, bind fails at once with that resource's name, so a partly
 * filled binding is never created.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import com.google.android.material.button.MaterialButton;
import com.jalroza.maymayshopbuyer.R;

public final class FragmentDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final MaterialButton btnSaveAddress;

  @NonNull
  public final LinearLayout containerSpinner;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etLandMark;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final ImageView ivBackDeliAddress;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivWork;

  @NonNull
  public final LinearLayout labelHome;

  @NonNull
  public final LinearLayout labelOther;

  @NonNull
  public final LinearLayout labelWork;

  @NonNull
  public final LinearLayout layoutAddressNewFeature;

  @NonNull
  public final RelativeLayout layoutBackPress1;

  @NonNull
  public final ConstraintLayout layoutBackPress2;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvChooseCity;

  @NonNull
  public final TextView tvChooseTownship;

  @NonNull
  public final TextView tvDeliveryCode;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvWork;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each parameter is stored unchanged into the field of the same name.
   */
  private FragmentDeliveryAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnOk, @NonNull MaterialButton btnSaveAddress,
      @NonNull LinearLayout containerSpinner, @NonNull EditText etAddress,
      @NonNull EditText etLandMark, @NonNull EditText etNote, @NonNull ImageView ivBackDeliAddress,
      @NonNull ImageView ivHome, @NonNull ImageView ivOther, @NonNull ImageView ivWork,
      @NonNull LinearLayout labelHome, @NonNull LinearLayout labelOther,
      @NonNull LinearLayout labelWork, @NonNull LinearLayout layoutAddressNewFeature,
      @NonNull RelativeLayout layoutBackPress1, @NonNull ConstraintLayout layoutBackPress2,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView rvLabel,
      @NonNull TextView tvAddAddress, @NonNull TextView tvChooseCity,
      @NonNull TextView tvChooseTownship, @NonNull TextView tvDeliveryCode, @NonNull TextView tvHome,
      @NonNull TextView tvOther, @NonNull TextView tvWork) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSaveAddress = btnSaveAddress;
    this.containerSpinner = containerSpinner;
    this.etAddress = etAddress;
    this.etLandMark = etLandMark;
    this.etNote = etNote;
    this.ivBackDeliAddress = ivBackDeliAddress;
    this.ivHome = ivHome;
    this.ivOther = ivOther;
    this.ivWork = ivWork;
    this.labelHome = labelHome;
    this.labelOther = labelOther;
    this.labelWork = labelWork;
    this.layoutAddressNewFeature = layoutAddressNewFeature;
    this.layoutBackPress1 = layoutBackPress1;
    this.layoutBackPress2 = layoutBackPress2;
    this.parentLayout = parentLayout;
    this.rvLabel = rvLabel;
    this.tvAddAddress = tvAddAddress;
    this.tvChooseCity = tvChooseCity;
    this.tvChooseTownship = tvChooseTownship;
    this.tvDeliveryCode = tvDeliveryCode;
    this.tvHome = tvHome;
    this.tvOther = tvOther;
    this.tvWork = tvWork;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-specific
   * methods without a cast; it returns the same instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater does not turn the root's layout_ attributes into
   * layout params until something else attaches the returned view.
   */
  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
   * rather than the parent; a non-null parent is still used to build matching layout params.
   * Attaching is then done by hand, and attachToParent true requires a non-null parent because
   * addView is called on it.
   */
  @NonNull
  public static FragmentDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing ID throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required ID in a fixed order inside the labelled block. The shared id variable
   * always holds the ID being tried, so when a lookup returns null the break leaves the block with
   * id naming exactly that view. Each findViewById result is cast to the declared local type, so a
   * view that exists but has the wrong class throws ClassCastException instead of reaching the
   * null check.
   */
  @NonNull
  public static FragmentDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if btn_ok, btnSaveAddress and container_spinner resolve but et_address does not,
      // the break happens with id still equal to R.id.et_address, and no later ID is looked up.
      id = R.id.btn_ok;
      TextView btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSaveAddress;
      MaterialButton btnSaveAddress = rootView.findViewById(id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      id = R.id.container_spinner;
      LinearLayout containerSpinner = rootView.findViewById(id);
      if (containerSpinner == null) {
        break missingId;
      }

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etLandMark;
      EditText etLandMark = rootView.findViewById(id);
      if (etLandMark == null) {
        break missingId;
      }

      id = R.id.et_note;
      EditText etNote = rootView.findViewById(id);
      if (etNote == null) {
        break missingId;
      }

      id = R.id.ivBackDeliAddress;
      ImageView ivBackDeliAddress = rootView.findViewById(id);
      if (ivBackDeliAddress == null) {
        break missingId;
      }

      id = R.id.ivHome;
      ImageView ivHome = rootView.findViewById(id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.ivOther;
      ImageView ivOther = rootView.findViewById(id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.ivWork;
      ImageView ivWork = rootView.findViewById(id);
      if (ivWork == null) {
        break missingId;
      }

      id = R.id.labelHome;
      LinearLayout labelHome = rootView.findViewById(id);
      if (labelHome == null) {
        break missingId;
      }

      id = R.id.labelOther;
      LinearLayout labelOther = rootView.findViewById(id);
      if (labelOther == null) {
        break missingId;
      }

      id = R.id.labelWork;
      LinearLayout labelWork = rootView.findViewById(id);
      if (labelWork == null) {
        break missingId;
      }

      id = R.id.layoutAddressNewFeature;
      LinearLayout layoutAddressNewFeature = rootView.findViewById(id);
      if (layoutAddressNewFeature == null) {
        break missingId;
      }

      id = R.id.layoutBackPress1;
      RelativeLayout layoutBackPress1 = rootView.findViewById(id);
      if (layoutBackPress1 == null) {
        break missingId;
      }

      id = R.id.layoutBackPress2;
      ConstraintLayout layoutBackPress2 = rootView.findViewById(id);
      if (layoutBackPress2 == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = rootView.findViewById(id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.rvLabel;
      RecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = rootView.findViewById(id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tvChooseCity;
      TextView tvChooseCity = rootView.findViewById(id);
      if (tvChooseCity == null) {
        break missingId;
      }

      id = R.id.tvChooseTownship;
      TextView tvChooseTownship = rootView.findViewById(id);
      if (tvChooseTownship == null) {
        break missingId;
      }

      id = R.id.tvDeliveryCode;
      TextView tvDeliveryCode = rootView.findViewById(id);
      if (tvDeliveryCode == null) {
        break missingId;
      }

      id = R.id.tvHome;
      TextView tvHome = rootView.findViewById(id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = rootView.findViewById(id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvWork;
      TextView tvWork = rootView.findViewById(id);
      if (tvWork == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast requires the inflated root itself to be a
      // NestedScrollView, otherwise ClassCastException is thrown here.
      return new FragmentDeliveryAddressBinding((NestedScrollView) rootView, btnOk, btnSaveAddress,
          containerSpinner, etAddress, etLandMark, etNote, ivBackDeliAddress, ivHome, ivOther,
          ivWork, labelHome, labelOther, labelWork, layoutAddressNewFeature, layoutBackPress1,
          layoutBackPress2, parentLayout, rvLabel, tvAddAddress, tvChooseCity, tvChooseTownship,
          tvDeliveryCode, tvHome, tvOther, tvWork);
    }
    // getResourceName turns the numeric ID back into its full package:id/entry name, so the
    // message identifies the view. The failure is a NullPointerException because every constructor
    // parameter is @NonNull and none may be left unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
