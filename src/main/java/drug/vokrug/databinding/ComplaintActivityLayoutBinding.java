/*
 * Binds the complaint_activity_layout tree: seven localized radio buttons, a localized action
 * button and a RadioGroup, all under a LinearLayout root. Both inflate overloads end in bind. bind
 * checks the nine required children in a fixed order and then either returns a complete binding or
 * throws, naming the first missing id. Because the constructor is private and only bind calls it,
 * no instance ever holds a null view field.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedRadioButton;

public final class ComplaintActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalizedRadioButton complaintAbusiveBehavior;

  @NonNull
  public final LocalizedButton complaintAction;

  @NonNull
  public final LocalizedRadioButton complaintAds;

  @NonNull
  public final LocalizedRadioButton complaintContainsPhoneOrAddress;

  @NonNull
  public final LocalizedRadioButton complaintDrugsAds;

  @NonNull
  public final LocalizedRadioButton complaintFraud;

  @NonNull
  public final LocalizedRadioButton complaintObsceneContent;

  @NonNull
  public final LocalizedRadioButton complaintOther;

  @NonNull
  public final RadioGroup reasonChooser;

  private ComplaintActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LocalizedRadioButton complaintAbusiveBehavior,
      @NonNull LocalizedButton complaintAction, @NonNull LocalizedRadioButton complaintAds,
      @NonNull LocalizedRadioButton complaintContainsPhoneOrAddress,
      @NonNull LocalizedRadioButton complaintDrugsAds, @NonNull LocalizedRadioButton complaintFraud,
      @NonNull LocalizedRadioButton complaintObsceneContent,
      @NonNull LocalizedRadioButton complaintOther, @NonNull RadioGroup reasonChooser) {
    this.rootView = rootView;
    this.complaintAbusiveBehavior = complaintAbusiveBehavior;
    this.complaintAction = complaintAction;
    this.complaintAds = complaintAds;
    this.complaintContainsPhoneOrAddress = complaintContainsPhoneOrAddress;
    this.complaintDrugsAds = complaintDrugsAds;
    this.complaintFraud = complaintFraud;
    this.complaintObsceneContent = complaintObsceneContent;
    this.complaintOther = complaintOther;
    this.reasonChooser = reasonChooser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false keeps the parent's layout params on the root
    // without adding it yet. The single-argument overload passes a null parent, so its root gets
    // no such params.
    View root = inflater.inflate(R.layout.complaint_activity_layout, parent, false);
    if (attachToParent) {
      // Callers that pass attachToParent true must supply a non-null parent; with null this line
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error names, not whether binding succeeds. For
      // example, if complaint_ads and complaint_other are both absent, the first two lookups
      // succeed and the third breaks out with id set to complaint_ads, so complaint_other is never
      // checked.
      id = R.id.complaint_abusive_behavior;
      LocalizedRadioButton complaintAbusiveBehavior = ViewBindings.findChildViewById(rootView, id);
      if (complaintAbusiveBehavior == null) {
        break missingId;
      }

      id = R.id.complaint_action;
      LocalizedButton complaintAction = ViewBindings.findChildViewById(rootView, id);
      if (complaintAction == null) {
        break missingId;
      }

      id = R.id.complaint_ads;
      LocalizedRadioButton complaintAds = ViewBindings.findChildViewById(rootView, id);
      if (complaintAds == null) {
        break missingId;
      }

      id = R.id.complaint_contains_phone_or_address;
      LocalizedRadioButton complaintContainsPhoneOrAddress = ViewBindings.findChildViewById(rootView, id);
      if (complaintContainsPhoneOrAddress == null) {
        break missingId;
      }

      id = R.id.complaint_drugs_ads;
      LocalizedRadioButton complaintDrugsAds = ViewBindings.findChildViewById(rootView, id);
      if (complaintDrugsAds == null) {
        break missingId;
      }

      id = R.id.complaint_fraud;
      LocalizedRadioButton complaintFraud = ViewBindings.findChildViewById(rootView, id);
      if (complaintFraud == null) {
        break missingId;
      }

      id = R.id.complaint_obscene_content;
      LocalizedRadioButton complaintObsceneContent = ViewBindings.findChildViewById(rootView, id);
      if (complaintObsceneContent == null) {
        break missingId;
      }

      id = R.id.complaint_other;
      LocalizedRadioButton complaintOther = ViewBindings.findChildViewById(rootView, id);
      if (complaintOther == null) {
        break missingId;
      }

      id = R.id.reason_chooser;
      RadioGroup reasonChooser = ViewBindings.findChildViewById(rootView, id);
      if (reasonChooser == null) {
        break missingId;
      }

      // The cast means a layout whose root is not a LinearLayout fails with ClassCastException
      // even when all nine children exist.
      return new ComplaintActivityLayoutBinding((LinearLayout) rootView, complaintAbusiveBehavior,
          complaintAction, complaintAds, complaintContainsPhoneOrAddress, complaintDrugsAds,
          complaintFraud, complaintObsceneContent, complaintOther, reasonChooser);
    }
    // getResourceName gives the resource's full name rather than the bare integer, so the
    // exception points straight at the missing entry in the layout. It throws
    // Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
