/*
 * Binds the contact_info layout, a RelativeLayout holding a selection checkbox, name and
 * phone-number labels, and a photo. Both inflate overloads pass the inflated root to bind. bind
 * looks up the four children in order and throws, naming the first missing id, instead of
 * returning a partly filled binding. Fields are final, so a binding keeps pointing at the views
 * found when it was made.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox contactChosen;

  @NonNull
  public final LocalizedTextView contactName;

  @NonNull
  public final LocalizedTextView contactPhoneNumber;

  @NonNull
  public final ImageView contactPhoto;

  private ContactInfoBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox contactChosen,
      @NonNull LocalizedTextView contactName, @NonNull LocalizedTextView contactPhoneNumber,
      @NonNull ImageView contactPhoto) {
    this.rootView = rootView;
    this.contactChosen = contactChosen;
    this.contactName = contactName;
    this.contactPhoneNumber = contactPhoneNumber;
    this.contactPhoto = contactPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but attach stays false, so the root joins the parent only
    // through the explicit addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in the order the fields are declared. For example, if both contact_name
      // and contact_photo are missing, the error names contact_name, because the block is left
      // before contact_photo is looked up.
      id = R.id.contact_chosen;
      CheckBox contactChosen = ViewBindings.findChildViewById(rootView, id);
      if (contactChosen == null) {
        break missingId;
      }

      id = R.id.contact_name;
      LocalizedTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.contact_phone_number;
      LocalizedTextView contactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneNumber == null) {
        break missingId;
      }

      id = R.id.contact_photo;
      ImageView contactPhoto = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoto == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // here rather than the missing-view error.
      return new ContactInfoBinding((RelativeLayout) rootView, contactChosen, contactName,
          contactPhoneNumber, contactPhoto);
    }
    // The exception names the resource of the first missing child, not its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
