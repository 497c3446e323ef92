/*
 * Binds the contacts_search_fragment layout to typed references for its seven named views, which
 * the private constructor stores in final fields once. Both inflate overloads inflate the layout
 * and pass its root to bind. bind looks up each view by id and then either builds the object or
 * throws, naming the first view it could not find. getRoot returns the root FrameLayout, which the
 * caller puts on screen unless inflate has already attached it.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class ContactsSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocalizedButton addAllButton;

  @NonNull
  public final LocalizedButton allowPermission;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LocalizedTextView labelDescription;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final ConstraintLayout permissionStub;

  @NonNull
  public final LocalizedTextView permissionsInfo;

  /**
   * Private, so an instance comes only from bind, after every view has been found non-null.
   */
  private ContactsSearchFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LocalizedButton addAllButton, @NonNull LocalizedButton allowPermission,
      @NonNull RecyclerView contentList, @NonNull LocalizedTextView labelDescription,
      @NonNull ProgressBar loader, @NonNull ConstraintLayout permissionStub,
      @NonNull LocalizedTextView permissionsInfo) {
    this.rootView = rootView;
    this.addAllButton = addAllButton;
    this.allowPermission = allowPermission;
    this.contentList = contentList;
    this.labelDescription = labelDescription;
    this.loader = loader;
    this.permissionStub = permissionStub;
    this.permissionsInfo = permissionsInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is done
    // by hand below, so the same root is returned in both cases.
    View root = inflater.inflate(R.layout.contacts_search_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsSearchFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup sets id and then breaks out of this labeled block on null, so the code after the
    // block runs only for a missing view. For example, if add_all_button and allow_permission are
    // found but content_list is not, id holds R.id.content_list at the break, and the later views
    // are never looked up.
    missingId: {
      id = R.id.add_all_button;
      LocalizedButton addAllButton = ViewBindings.findChildViewById(rootView, id);
      if (addAllButton == null) {
        break missingId;
      }

      id = R.id.allow_permission;
      LocalizedButton allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.label_description;
      LocalizedTextView labelDescription = ViewBindings.findChildViewById(rootView, id);
      if (labelDescription == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.permission_stub;
      ConstraintLayout permissionStub = ViewBindings.findChildViewById(rootView, id);
      if (permissionStub == null) {
        break missingId;
      }

      id = R.id.permissions_info;
      LocalizedTextView permissionsInfo = ViewBindings.findChildViewById(rootView, id);
      if (permissionsInfo == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ContactsSearchFragmentBinding((FrameLayout) rootView, addAllButton,
          allowPermission, contentList, labelDescription, loader, permissionStub, permissionsInfo);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
