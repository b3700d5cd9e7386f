/*
 * Binds the language-choice layout: a ConstraintLayout root plus eighteen child views. These are a
 * change button, a back icon, three dividers and a description container, plus a row layout, radio
 * button, title text and description text for each of English, Unicode and ZawGyi. inflate builds
 * the tree and passes it to bind, which looks the children up one by one in a fixed order. The
 * first lookup that returns null stops the search and names the exception, and the binding is
 * built only if all eighteen succeed.
 */
package com.jalroza.maymayshopbuyer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalroza.maymayshopbuyer.R;

public final class ActivityChooseLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeLanguage;

  /**
   * The three dividers are held as plain View, so bind takes whatever view has each id without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView iconBackLang;

  /**
   * Row containers for the three languages; bind searches each of them before any radio button or
   * text.
   */
  @NonNull
  public final RelativeLayout layoutEnglish;

  @NonNull
  public final LinearLayout layoutLanguageDesc;

  @NonNull
  public final RelativeLayout layoutUnicode;

  @NonNull
  public final RelativeLayout layoutZawGyi;

  /**
   * The three radio buttons are separate fields, and this class does no grouping between them.
   */
  @NonNull
  public final RadioButton radEng;

  @NonNull
  public final RadioButton radUnicode;

  @NonNull
  public final RadioButton radZawGyi;

  @NonNull
  public final TextView textDescEnglish;

  @NonNull
  public final TextView textDescUnicode;

  @NonNull
  public final TextView textDescZawGyi;

  @NonNull
  public final TextView textEnglish;

  @NonNull
  public final TextView textUnicode;

  @NonNull
  public final TextView textZawGyi;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so each
   * field is non-null for any built binding.
   */
  private ActivityChooseLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeLanguage, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ImageView iconBackLang, @NonNull RelativeLayout layoutEnglish,
      @NonNull LinearLayout layoutLanguageDesc, @NonNull RelativeLayout layoutUnicode,
      @NonNull RelativeLayout layoutZawGyi, @NonNull RadioButton radEng,
      @NonNull RadioButton radUnicode, @NonNull RadioButton radZawGyi,
      @NonNull TextView textDescEnglish, @NonNull TextView textDescUnicode,
      @NonNull TextView textDescZawGyi, @NonNull TextView textEnglish,
      @NonNull TextView textUnicode, @NonNull TextView textZawGyi) {
    this.rootView = rootView;
    this.btnChangeLanguage = btnChangeLanguage;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.iconBackLang = iconBackLang;
    this.layoutEnglish = layoutEnglish;
    this.layoutLanguageDesc = layoutLanguageDesc;
    this.layoutUnicode = layoutUnicode;
    this.layoutZawGyi = layoutZawGyi;
    this.radEng = radEng;
    this.radUnicode = radUnicode;
    this.radZawGyi = radZawGyi;
    this.textDescEnglish = textDescEnglish;
    this.textDescUnicode = textDescUnicode;
    this.textDescZawGyi = textDescZawGyi;
    this.textEnglish = textEnglish;
    this.textUnicode = textUnicode;
    this.textZawGyi = textZawGyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind cast the inflated or given root to.
    return rootView;
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from the parent
    // without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_choose_language, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: button, dividers, icon, layouts, radio buttons, description
      // texts, title texts. For example, if both layoutUnicode and radEng are absent, the search
      // stops at layoutUnicode and never searches radEng, so the message names layoutUnicode.
      id = R.id.btnChangeLanguage;
      Button btnChangeLanguage = (Button) rootView.findViewById(id);
      if (btnChangeLanguage == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.iconBackLang;
      ImageView iconBackLang = (ImageView) rootView.findViewById(id);
      if (iconBackLang == null) {
        break missingId;
      }

      id = R.id.layoutEnglish;
      // Each cast assumes the view with this id has the named type. A view of a different type
      // throws ClassCastException rather than breaking out.
      RelativeLayout layoutEnglish = (RelativeLayout) rootView.findViewById(id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.layoutLanguageDesc;
      LinearLayout layoutLanguageDesc = (LinearLayout) rootView.findViewById(id);
      if (layoutLanguageDesc == null) {
        break missingId;
      }

      id = R.id.layoutUnicode;
      RelativeLayout layoutUnicode = (RelativeLayout) rootView.findViewById(id);
      if (layoutUnicode == null) {
        break missingId;
      }

      id = R.id.layoutZawGyi;
      RelativeLayout layoutZawGyi = (RelativeLayout) rootView.findViewById(id);
      if (layoutZawGyi == null) {
        break missingId;
      }

      id = R.id.radEng;
      RadioButton radEng = (RadioButton) rootView.findViewById(id);
      if (radEng == null) {
        break missingId;
      }

      id = R.id.radUnicode;
      RadioButton radUnicode = (RadioButton) rootView.findViewById(id);
      if (radUnicode == null) {
        break missingId;
      }

      id = R.id.radZawGyi;
      RadioButton radZawGyi = (RadioButton) rootView.findViewById(id);
      if (radZawGyi == null) {
        break missingId;
      }

      id = R.id.textDescEnglish;
      TextView textDescEnglish = (TextView) rootView.findViewById(id);
      if (textDescEnglish == null) {
        break missingId;
      }

      id = R.id.textDescUnicode;
      TextView textDescUnicode = (TextView) rootView.findViewById(id);
      if (textDescUnicode == null) {
        break missingId;
      }

      id = R.id.textDescZawGyi;
      TextView textDescZawGyi = (TextView) rootView.findViewById(id);
      if (textDescZawGyi == null) {
        break missingId;
      }

      id = R.id.textEnglish;
      TextView textEnglish = (TextView) rootView.findViewById(id);
      if (textEnglish == null) {
        break missingId;
      }

      id = R.id.textUnicode;
      TextView textUnicode = (TextView) rootView.findViewById(id);
      if (textUnicode == null) {
        break missingId;
      }

      id = R.id.textZawGyi;
      TextView textZawGyi = (TextView) rootView.findViewById(id);
      if (textZawGyi == null) {
        break missingId;
      }

      // Every local here is non-null, since each null would have broken out above. The root cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChooseLanguageBinding((ConstraintLayout) rootView, btnChangeLanguage,
          divider1, divider2, divider3, iconBackLang, layoutEnglish, layoutLanguageDesc,
          layoutUnicode, layoutZawGyi, radEng, radUnicode, radZawGyi, textDescEnglish,
          textDescUnicode, textDescZawGyi, textEnglish, textUnicode, textZawGyi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id still holds the id of the lookup that failed. getResourceName
    // gives its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
