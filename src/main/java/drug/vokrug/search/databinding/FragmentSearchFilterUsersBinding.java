/*
 * Binds the user-search filter form for typed access. It covers an age range bar with its header
 * and value text, three sex-choice buttons with a header, a location header, icon and button, and
 * an apply button. inflate creates the layout and passes it to bind, which resolves all eleven
 * views by id and throws on the first one missing. Every public field of a returned binding is
 * therefore non-null. The rootView field is private and reached through getRoot as the enclosing
 * ConstraintLayout.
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

import drug.vokrug.search.R;
import drug.vokrug.uikit.l10n.LocalizedButton;
import drug.vokrug.uikit.widget.rangebar.RangeBar;

public final class FragmentSearchFilterUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeBar ageInterval;

  @NonNull
  public final Button buttonApply;

  /**
   * The any, female and male buttons are three independent fields; this class keeps no selection
   * state between them.
   */
  @NonNull
  public final LocalizedButton buttonChooseSexAny;

  @NonNull
  public final LocalizedButton buttonChooseSexFemale;

  @NonNull
  public final LocalizedButton buttonChooseSexMale;

  @NonNull
  public final Button buttonWhere;

  @NonNull
  public final ImageView geoLocation;

  @NonNull
  public final TextView headerAgeInterval;

  @NonNull
  public final TextView headerChooseSex;

  @NonNull
  public final TextView headerWhere;

  @NonNull
  public final TextView textAgeInterval;

  private FragmentSearchFilterUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeBar ageInterval, @NonNull Button buttonApply,
      @NonNull LocalizedButton buttonChooseSexAny, @NonNull LocalizedButton buttonChooseSexFemale,
      @NonNull LocalizedButton buttonChooseSexMale, @NonNull Button buttonWhere,
      @NonNull ImageView geoLocation, @NonNull TextView headerAgeInterval,
      @NonNull TextView headerChooseSex, @NonNull TextView headerWhere,
      @NonNull TextView textAgeInterval) {
    this.rootView = rootView;
    this.ageInterval = ageInterval;
    this.buttonApply = buttonApply;
    this.buttonChooseSexAny = buttonChooseSexAny;
    this.buttonChooseSexFemale = buttonChooseSexFemale;
    this.buttonChooseSexMale = buttonChooseSexMale;
    this.buttonWhere = buttonWhere;
    this.geoLocation = geoLocation;
    this.headerAgeInterval = headerAgeInterval;
    this.headerChooseSex = headerChooseSex;
    this.headerWhere = headerWhere;
    this.textAgeInterval = textAgeInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFilterUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFilterUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout parameters. Attaching is done by addView
    // below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_filter_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFilterUsersBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups follow field order and the first null one ends the block. For example, suppose
    // header_choose_sex is missing. The lookups for the range bar, apply, the three sex buttons,
    // where, the geo icon and the age header succeed. Then id becomes header_choose_sex, and the
    // break skips the last two lookups.
    missingId: {
      id = R.id.age_interval;
      RangeBar ageInterval = ViewBindings.findChildViewById(rootView, id);
      if (ageInterval == null) {
        break missingId;
      }

      id = R.id.button_apply;
      Button buttonApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonApply == null) {
        break missingId;
      }

      // The sex buttons are looked up as LocalizedButton while apply and where are plain Button. A
      // view of another class under one of these ids fails with a ClassCastException at the
      // assignment.
      id = R.id.button_choose_sex_any;
      LocalizedButton buttonChooseSexAny = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseSexAny == null) {
        break missingId;
      }

      id = R.id.button_choose_sex_female;
      LocalizedButton buttonChooseSexFemale = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseSexFemale == null) {
        break missingId;
      }

      id = R.id.button_choose_sex_male;
      LocalizedButton buttonChooseSexMale = ViewBindings.findChildViewById(rootView, id);
      if (buttonChooseSexMale == null) {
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

      id = R.id.header_age_interval;
      TextView headerAgeInterval = ViewBindings.findChildViewById(rootView, id);
      if (headerAgeInterval == null) {
        break missingId;
      }

      id = R.id.header_choose_sex;
      TextView headerChooseSex = ViewBindings.findChildViewById(rootView, id);
      if (headerChooseSex == null) {
        break missingId;
      }

      id = R.id.header_where;
      TextView headerWhere = ViewBindings.findChildViewById(rootView, id);
      if (headerWhere == null) {
        break missingId;
      }

      id = R.id.text_age_interval;
      TextView textAgeInterval = ViewBindings.findChildViewById(rootView, id);
      if (textAgeInterval == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. Many parameters share the TextView or
      // LocalizedButton type, so the argument order must match the constructor exactly, or views
      // end up in the wrong fields without a compile error.
      return new FragmentSearchFilterUsersBinding((ConstraintLayout) rootView, ageInterval,
          buttonApply, buttonChooseSexAny, buttonChooseSexFemale, buttonChooseSexMale, buttonWhere,
          geoLocation, headerAgeInterval, headerChooseSex, headerWhere, textAgeInterval);
    }
    // id still holds the lookup that failed, and its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
