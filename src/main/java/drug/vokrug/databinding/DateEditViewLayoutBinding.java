/*
 * Binds the date_edit_view_layout layout to its nine named views: a title, an icon, an error
 * label, and a day, month and year field, each with its own TextInputLayout wrapper. inflate
 * creates the layout and passes its root to bind. bind checks every id in a fixed order and
 * returns a binding only when all of them are present; otherwise it throws with the name of the
 * first missing id. getRoot hands back the root ConstraintLayout, which every field is found
 * under.
 */
package drug.vokrug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedHintAppCompatEditText;
import drug.vokrug.uikit.l10n.LocalizedTextView;

public final class DateEditViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocalizedTextView dateEditError;

  @NonNull
  public final ImageView dateEditIcon;

  @NonNull
  public final LocalizedTextView dateEditTitle;

  @NonNull
  public final LocalizedHintAppCompatEditText day;

  /**
   * Wrapper around day; it is looked up by its own id and not derived from day, so both ids must
   * exist in the layout.
   */
  @NonNull
  public final TextInputLayout dayWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText month;

  @NonNull
  public final TextInputLayout monthWrapper;

  @NonNull
  public final LocalizedHintAppCompatEditText year;

  @NonNull
  public final TextInputLayout yearWrapper;

  /**
   * Private, so callers get instances only through bind, where each argument has been checked
   * against null.
   */
  private DateEditViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocalizedTextView dateEditError, @NonNull ImageView dateEditIcon,
      @NonNull LocalizedTextView dateEditTitle, @NonNull LocalizedHintAppCompatEditText day,
      @NonNull TextInputLayout dayWrapper, @NonNull LocalizedHintAppCompatEditText month,
      @NonNull TextInputLayout monthWrapper, @NonNull LocalizedHintAppCompatEditText year,
      @NonNull TextInputLayout yearWrapper) {
    this.rootView = rootView;
    this.dateEditError = dateEditError;
    this.dateEditIcon = dateEditIcon;
    this.dateEditTitle = dateEditTitle;
    this.day = day;
    this.dayWrapper = dayWrapper;
    this.month = month;
    this.monthWrapper = monthWrapper;
    this.year = year;
    this.yearWrapper = yearWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateEditViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach, so the caller adds getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateEditViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container; attachment is deferred to
    // the branch below.
    View root = inflater.inflate(R.layout.date_edit_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateEditViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block ends in a return, so the lines after it run only after a break, with id still
    // holding the lookup that failed. For example, if day, dayWrapper and month are found but
    // monthWrapper is not, the message names monthWrapper, and year and yearWrapper are never
    // checked.
    missingId: {
      id = R.id.date_edit_error;
      LocalizedTextView dateEditError = ViewBindings.findChildViewById(rootView, id);
      if (dateEditError == null) {
        break missingId;
      }

      id = R.id.date_edit_icon;
      ImageView dateEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateEditIcon == null) {
        break missingId;
      }

      id = R.id.date_edit_title;
      LocalizedTextView dateEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateEditTitle == null) {
        break missingId;
      }

      id = R.id.day;
      LocalizedHintAppCompatEditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      // The wrapper ids are spelled dayWrapper, monthWrapper and yearWrapper in camel case, unlike
      // the snake-case ids above, and the layout must use exactly these names.
      id = R.id.dayWrapper;
      TextInputLayout dayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dayWrapper == null) {
        break missingId;
      }

      id = R.id.month;
      LocalizedHintAppCompatEditText month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.monthWrapper;
      TextInputLayout monthWrapper = ViewBindings.findChildViewById(rootView, id);
      if (monthWrapper == null) {
        break missingId;
      }

      id = R.id.year;
      LocalizedHintAppCompatEditText year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yearWrapper;
      TextInputLayout yearWrapper = ViewBindings.findChildViewById(rootView, id);
      if (yearWrapper == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new DateEditViewLayoutBinding((ConstraintLayout) rootView, dateEditError, dateEditIcon,
          dateEditTitle, day, dayWrapper, month, monthWrapper, year, yearWrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
