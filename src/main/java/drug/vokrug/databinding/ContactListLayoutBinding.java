/*
 * Binds the contact_list_layout tree: a LinearLayout root that holds a ListView and a localized
 * button. Both inflate overloads end in bind. bind exposes the root twice, as getRoot() and as
 * contactListLl, and looks up the two children by id, throwing with the first missing id.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;

public final class ContactListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contactListLl;

  @NonNull
  public final ListView contactsList;

  @NonNull
  public final LocalizedButton selectContacts;

  private ContactListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contactListLl, @NonNull ListView contactsList,
      @NonNull LocalizedButton selectContacts) {
    this.rootView = rootView;
    this.contactListLl = contactListLl;
    this.contactsList = contactsList;
    this.selectContacts = selectContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false so the parent's layout params apply without attaching
    // it; attachment follows only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.contact_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // contactListLl is the root itself, not a looked-up child, so it can never be missing. A
      // non-LinearLayout root throws ClassCastException here, before any child lookup.
      LinearLayout contactListLl = (LinearLayout) rootView;

      // The id is set before each lookup, so if contacts_list is absent the error names it and
      // select_contacts is never checked.
      id = R.id.contacts_list;
      ListView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.select_contacts;
      LocalizedButton selectContacts = ViewBindings.findChildViewById(rootView, id);
      if (selectContacts == null) {
        break missingId;
      }

      return new ContactListLayoutBinding((LinearLayout) rootView, contactListLl, contactsList,
          selectContacts);
    }
    // Only the two child lookups can reach this line; the message carries the resource name of
    // whichever one failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
