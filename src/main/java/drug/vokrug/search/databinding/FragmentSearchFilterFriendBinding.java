/*
 * Holds typed references to the friend-search filter form. It binds name, nick and surname edit
 * fields with their TextInputLayout wrappers, a location header, icon and button, and an apply
 * button. inflate builds the view tree and bind resolves each of the ten views by id, throwing if
 * any is absent, so a binding never carries a null field. Both inflate overloads end in bind, and
 * the private constructor is only called from bind after every lookup has succeeded. getRoot
 * returns the enclosing ConstraintLayout.
 */
package drug.vokrug.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.search.R;
import drug.vokrug.uikit.l10n.LocalizedTextInputEditText;

public final class FragmentSearchFilterFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonWhere;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final TextView headerWhere;

  /**
   * The edit fields and their TextInputLayout wrappers are bound separately, each by its own id.
   * Nothing here links an edit field to its wrapper, and bind requires both ids to be present.
   */
  @NonNull
  public final LocalizedTextInputEditText textInputEditName;

  @NonNull
  public final LocalizedTextInputEditText textInputEditNick;

  @NonNull
  public final LocalizedTextInputEditText textInputEditSurname;

  @NonNull
  public final TextInputLayout textInputName;

  @NonNull
  public final TextInputLayout textInputNick;

  @NonNull
  public final TextInputLayout textInputSurname;

  private FragmentSearchFilterFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonWhere, @NonNull ImageView geoLocation,
      @NonNull TextView headerWhere, @NonNull LocalizedTextInputEditText textInputEditName,
      @NonNull LocalizedTextInputEditText textInputEditNick,
      @NonNull LocalizedTextInputEditText textInputEditSurname,
      @NonNull TextInputLayout textInputName, @NonNull TextInputLayout textInputNick,
      @NonNull TextInputLayout textInputSurname) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonWhere = buttonWhere;
    this.geoLocation = geoLocation;
    this.headerWhere = headerWhere;
    this.textInputEditName = textInputEditName;
    this.textInputEditNick = textInputEditNick;
    this.textInputEditSurname = textInputEditSurname;
    this.textInputName = textInputName;
    this.textInputNick = textInputNick;
    this.textInputSurname = textInputSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout parameters from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens through addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_search_filter_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterFriendBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The ten lookups run in field order, and the first null one leaves the block so later views
    // are not searched. For example, with the geo icon missing, button_apply and button_where are
    // found, then id is set to geo_location. That lookup returns null, and the error reports that
    // id.
    missingId: {
      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      id = R.id.button_where;
      Button buttonWhere = ViewBindings.findChildViewById(rootView, id);
      if (buttonWhere == null) {
        break missingId;
      }

      id = R.id.geo_location;
      ImageView geoLocation = ViewBindings.findChildViewById(rootView, id);
      if (geoLocation == null) {
        break missingId;
      }

      id = R.id.header_where;
      TextView headerWhere = ViewBindings.findChildViewById(rootView, id);
      if (headerWhere == null) {
        break missingId;
      }

      // The three LocalizedTextInputEditText lookups come before their TextInputLayout wrappers. A
      // layout missing both an edit field and a wrapper therefore reports the edit field.
      id = R.id.text_input_edit_name;
      LocalizedTextInputEditText textInputEditName = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditName == null) {
        break missingId;
      }

      id = R.id.text_input_edit_nick;
      LocalizedTextInputEditText textInputEditNick = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditNick == null) {
        break missingId;
      }

      id = R.id.text_input_edit_surname;
      LocalizedTextInputEditText textInputEditSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditSurname == null) {
        break missingId;
      }

      id = R.id.text_input_name;
      TextInputLayout textInputName = ViewBindings.findChildViewById(rootView, id);
      if (textInputName == null) {
        break missingId;
      }

      id = R.id.text_input_nick;
      TextInputLayout textInputNick = ViewBindings.findChildViewById(rootView, id);
      if (textInputNick == null) {
        break missingId;
      }

      id = R.id.text_input_surname;
      TextInputLayout textInputSurname = ViewBindings.findChildViewById(rootView, id);
      if (textInputSurname == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The argument order must match the
      // constructor's parameter order: several parameters share a type, so a swap would still
      // compile but bind the wrong views.
      return new FragmentSearchFilterFriendBinding((ConstraintLayout) rootView, buttonApply,
          buttonWhere, geoLocation, headerWhere, textInputEditName, textInputEditNick,
          textInputEditSurname, textInputName, textInputNick, textInputSurname);
    }
    // The message names the first missing view in lookup order, not every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
