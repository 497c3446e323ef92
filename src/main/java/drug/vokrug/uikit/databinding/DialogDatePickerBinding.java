/*
 * Typed view holder for the dialog_date_picker layout. inflate creates the layout, and bind looks
 * up the apply label, the calendar picker and seven day-label TextViews by id, keeping references
 * so callers avoid repeated findViewById. Every lookup must succeed: the first missing id stops
 * binding with an exception naming that resource. The root must be a LinearLayout.
 */
package drug.vokrug.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.squareup.timessquare.CalendarPickerView;

import drug.vokrug.uikit.R;

public final class DialogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final CalendarPickerView calendarView;

  /**
   * txtDay1 through txtDay7 map, in order, to ids txt_day_1 through txt_day_7.
   */
  @NonNull
  public final TextView txtDay1;

  @NonNull
  public final TextView txtDay2;

  @NonNull
  public final TextView txtDay3;

  @NonNull
  public final TextView txtDay4;

  @NonNull
  public final TextView txtDay5;

  @NonNull
  public final TextView txtDay6;

  @NonNull
  public final TextView txtDay7;

  private DialogDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView applyText,
      @NonNull CalendarPickerView calendarView, @NonNull TextView txtDay1,
      @NonNull TextView txtDay2, @NonNull TextView txtDay3, @NonNull TextView txtDay4,
      @NonNull TextView txtDay5, @NonNull TextView txtDay6, @NonNull TextView txtDay7) {
    this.rootView = rootView;
    this.applyText = applyText;
    this.calendarView = calendarView;
    this.txtDay1 = txtDay1;
    this.txtDay2 = txtDay2;
    this.txtDay3 = txtDay3;
    this.txtDay4 = txtDay4;
    this.txtDay5 = txtDay5;
    this.txtDay6 = txtDay6;
    this.txtDay7 = txtDay7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView afterwards.
    // Passing attachToParent true with a null parent therefore fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block past the constructor. id always holds
    // the last id tried, so after a break it names the missing view. For example, if calendar_view
    // is absent, id equals R.id.calendar_view when control reaches the throw.
    missingId: {
      id = R.id.apply_text;
      TextView applyText = rootView.findViewById(id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarPickerView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.txt_day_1;
      TextView txtDay1 = rootView.findViewById(id);
      if (txtDay1 == null) {
        break missingId;
      }

      id = R.id.txt_day_2;
      TextView txtDay2 = rootView.findViewById(id);
      if (txtDay2 == null) {
        break missingId;
      }

      id = R.id.txt_day_3;
      TextView txtDay3 = rootView.findViewById(id);
      if (txtDay3 == null) {
        break missingId;
      }

      id = R.id.txt_day_4;
      TextView txtDay4 = rootView.findViewById(id);
      if (txtDay4 == null) {
        break missingId;
      }

      id = R.id.txt_day_5;
      TextView txtDay5 = rootView.findViewById(id);
      if (txtDay5 == null) {
        break missingId;
      }

      id = R.id.txt_day_6;
      TextView txtDay6 = rootView.findViewById(id);
      if (txtDay6 == null) {
        break missingId;
      }

      id = R.id.txt_day_7;
      TextView txtDay7 = rootView.findViewById(id);
      if (txtDay7 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root passed to bind is not a LinearLayout, even
      // when every child view was found.
      return new DialogDatePickerBinding((LinearLayout) rootView, applyText, calendarView, txtDay1,
          txtDay2, txtDay3, txtDay4, txtDay5, txtDay6, txtDay7);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
