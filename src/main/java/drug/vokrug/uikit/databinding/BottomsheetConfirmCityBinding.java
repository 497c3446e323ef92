/*
 * Inflates the city-confirmation bottom sheet and binds its texts, location icon, three buttons,
 * progress loader and the layouts that group them. bind searches for ten child IDs in a fixed
 * order and throws naming the first one missing; the scroll view root is taken from rootView
 * itself instead of being looked up, so the root field and getRoot() return the same object. Both
 * inflate overloads end in bind, so every route to a binding runs these checks.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import drug.vokrug.uikit.R;
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar;

public final class BottomsheetConfirmCityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final MaterialButton changeButton;

  @NonNull
  public final MaterialButton chooseCityButton;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final AppCompatImageView iconLocation;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final MaterialButton keepButton;

  /**
   * This bar's type comes from this module's progress-bar widget, so the layout must declare that
   * class for bind's cast to succeed.
   */
  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final TextView questionText;

  /**
   * Same ScrollView as rootView, exposed as a public field; it is never a child found by ID.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final LinearLayout textArea;

  /**
   * Receives the root twice, once as rootView and once as root, both from the same cast in bind.
   */
  private BottomsheetConfirmCityBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull MaterialButton changeButton,
      @NonNull MaterialButton chooseCityButton, @NonNull TextView cityText,
      @NonNull AppCompatImageView iconLocation, @NonNull TextView infoText,
      @NonNull MaterialButton keepButton, @NonNull MaterialProgressBar loader,
      @NonNull TextView questionText, @NonNull ScrollView root, @NonNull LinearLayout textArea) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.changeButton = changeButton;
    this.chooseCityButton = chooseCityButton;
    this.cityText = cityText;
    this.iconLocation = iconLocation;
    this.infoText = infoText;
    this.keepButton = keepButton;
    this.loader = loader;
    this.questionText = questionText;
    this.root = root;
    this.textArea = textArea;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConfirmCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent ends in a call on null at addView, so callers pass a
   * parent whenever they ask for attachment.
   */
  @NonNull
  public static BottomsheetConfirmCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_confirm_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConfirmCityBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID and is reported if that view is missing.
    int id;
    // The order of these ten lookups decides which ID the exception names when several are absent;
    // e.g. with both keep_button and text_area missing, keep_button is reported and text_area is
    // not searched.
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.change_button;
      MaterialButton changeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.choose_city_button;
      MaterialButton chooseCityButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chooseCityButton == null) {
        break missingId;
      }

      id = R.id.city_text;
      TextView cityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.icon_location;
      AppCompatImageView iconLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keep_button;
      MaterialButton keepButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.loader;
      MaterialProgressBar loader = (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.question_text;
      TextView questionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // Sits between two lookups but leaves id unchanged, so it never affects which ID is
      // reported; a root that is not a ScrollView throws ClassCastException here instead of the
      // missing-view exception.
      ScrollView root = (ScrollView) rootView;

      id = R.id.text_area;
      LinearLayout textArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      return new BottomsheetConfirmCityBinding((ScrollView) rootView, buttonsLayout, changeButton,
          chooseCityButton, cityText, iconLocation, infoText, keepButton, loader, questionText,
          root, textArea);
    }
    // id here is whichever of the ten IDs was searched last before the break, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
