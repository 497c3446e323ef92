/*
 * Binds the countdown_timer_view_card_layout layout: a RelativeLayout root holding six
 * TextSwitcher digit slots for hours, minutes and seconds, plus two TextView delimiters. inflate
 * builds the tree and bind collects the eight children by id, returning a binding only when every
 * one is present. The public root field and getRoot refer to the same RelativeLayout. bind checks
 * the children in a fixed order and throws NullPointerException naming the first missing id, so if
 * several are missing only one is reported per call.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.uikit.R;

public final class CountdownTimerViewCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hhMmDelimiter;

  /**
   * Digit slots are TextSwitcher views, which show text through their own child text views, so new
   * text is set on the switcher rather than on a child.
   */
  @NonNull
  public final TextSwitcher hourHighDigit;

  @NonNull
  public final TextSwitcher hourLowDigit;

  @NonNull
  public final TextSwitcher minuteHighDigit;

  @NonNull
  public final TextSwitcher minuteLowDigit;

  @NonNull
  public final TextView mmSsDelimiter;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextSwitcher secondHighDigit;

  @NonNull
  public final TextSwitcher secondLowDigit;

  private CountdownTimerViewCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hhMmDelimiter, @NonNull TextSwitcher hourHighDigit,
      @NonNull TextSwitcher hourLowDigit, @NonNull TextSwitcher minuteHighDigit,
      @NonNull TextSwitcher minuteLowDigit, @NonNull TextView mmSsDelimiter,
      @NonNull RelativeLayout root, @NonNull TextSwitcher secondHighDigit,
      @NonNull TextSwitcher secondLowDigit) {
    this.rootView = rootView;
    this.hhMmDelimiter = hhMmDelimiter;
    this.hourHighDigit = hourHighDigit;
    this.hourLowDigit = hourLowDigit;
    this.minuteHighDigit = minuteHighDigit;
    this.minuteLowDigit = minuteLowDigit;
    this.mmSsDelimiter = mmSsDelimiter;
    this.root = root;
    this.secondHighDigit = secondHighDigit;
    this.secondLowDigit = secondLowDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The view is added below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.countdown_timer_view_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountdownTimerViewCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, with both hour digits missing,
      // the block exits at hour_high_digit and only that name reaches the exception.
      id = R.id.hh_mm_delimiter;
      TextView hhMmDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (hhMmDelimiter == null) {
        break missingId;
      }

      id = R.id.hour_high_digit;
      TextSwitcher hourHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (hourHighDigit == null) {
        break missingId;
      }

      id = R.id.hour_low_digit;
      TextSwitcher hourLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (hourLowDigit == null) {
        break missingId;
      }

      id = R.id.minute_high_digit;
      TextSwitcher minuteHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (minuteHighDigit == null) {
        break missingId;
      }

      id = R.id.minute_low_digit;
      TextSwitcher minuteLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (minuteLowDigit == null) {
        break missingId;
      }

      id = R.id.mm_ss_delimiter;
      TextView mmSsDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (mmSsDelimiter == null) {
        break missingId;
      }

      // root needs no lookup because it is rootView itself. A root that is not a RelativeLayout
      // throws ClassCastException here, but only after the first six lookups have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.second_high_digit;
      TextSwitcher secondHighDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondHighDigit == null) {
        break missingId;
      }

      id = R.id.second_low_digit;
      TextSwitcher secondLowDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondLowDigit == null) {
        break missingId;
      }

      // rootView and root are passed the same object, so the private root and the public root
      // field always match.
      return new CountdownTimerViewCardLayoutBinding((RelativeLayout) rootView, hhMmDelimiter,
          hourHighDigit, hourLowDigit, minuteHighDigit, minuteLowDigit, mmSsDelimiter, root,
          secondHighDigit, secondLowDigit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
