/*
 * Builds simple form-like tables in code by adding rows to a vertical LinearLayout. Every
 * two-column row goes through one private helper, which wraps a label and a value in a horizontal
 * LinearLayout, splits the width 4 to 7 by weight, and aligns both sides based on the value view's
 * exact class. The public methods create the label and value views and build rich text through
 * MessageBuilder. They return the edit fields they create so callers can read them later.
 */
package drug.vokrug.utils;

import android.app.DatePickerDialog;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.R;
import drug.vokrug.uikit.l10n.LocalizedTextView;

import java.text.DateFormat;
import java.util.Calendar;

public class TableBuilder {

    /**
     * Both child widths are 0, so width comes only from the weights: with 4 and 7, the label gets
     * 4/11 of the row and the value 7/11. A rightId below zero leaves the value's id unset.
     */
    private static void addDoubleColumnRow(LinearLayout parent, View left, View right, int rightId) {
        int gravity = Gravity.CENTER_VERTICAL;
        boolean isTextLeft = right.getClass().equals(TextView.class);
        // Compares exact classes, so subclasses such as EditText do not set this flag.
        boolean isTextRight = right.getClass().equals(TextView.class);
        isTextRight |= right.getClass().equals(LocalizedTextView.class);

        LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams pLParamsLeft = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        pLParamsLeft.weight = 4.0F;
        pLParamsLeft.rightMargin = 2;
        // When the value view is not exactly a TextView, the label's layout gravity becomes
        // CENTER_VERTICAL plus RIGHT.
        if (!isTextLeft) {
            gravity |= Gravity.RIGHT;
            pLParamsLeft.gravity = gravity;
        }

        LinearLayout.LayoutParams pLParamsRight = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        pLParamsRight.weight = 7.0f;
        pLParamsRight.leftMargin = 2;
        // Every TextView subclass has its text aligned here. An exact TextView or
        // LocalizedTextView sits at the bottom left, while an EditText, being neither, is centred
        // vertically on the left.
        if (right instanceof TextView) {
            TextView textView = (TextView) right;
            gravity = isTextRight ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
            gravity |= Gravity.LEFT;
            textView.setGravity(gravity);
        }

        LinearLayout temp = new LinearLayout(parent.getContext());

        temp.setLayoutParams(pLayoutParams);
        left.setLayoutParams(pLParamsLeft);
        right.setLayoutParams(pLParamsRight);
        // Negative ids are skipped, as with the -1 passed by
        // addDoubleColumnRowWithTextViewAndTextView.
        if (rightId >= 0) {
            right.setId(rightId);
        }
        temp.addView(left);
        temp.addView(right);

        // The row is attached to parent only after both children and their params are set.
        parent.addView(temp);
    }

    public static void addDoubleColumnRowWithTextViewAndView(LinearLayout parent, String textLeftRes, View withRes, int rightId) {
        LocalizedTextView tv = new LocalizedTextView(parent.getContext());
        tv.setTextAppearance(parent.getContext(), R.style.LeftTextColumnInTables);
        CharSequence chars = MessageBuilder.build(textLeftRes, IRichTextInteractor.BuildType.TAGS_AND_SYS_SMILES);
        // The already built CharSequence, with tags and system smiles applied, is set as is rather
        // than localized again.
        tv.setTextWithoutLocalization(chars);
        // An exact TextView value gets a top-right label that lines up with the value's first
        // line. Any other value, edit fields included, gets a right-aligned label centred
        // vertically.
        if (withRes.getClass().equals(TextView.class)) {
            tv.setGravity(Gravity.TOP | Gravity.RIGHT);
        } else {
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        addDoubleColumnRow(parent, tv, withRes, rightId);
    }

    /**
     * Label and a value text built with the given parsers.
     */
    public static void addDoubleColumnRowWithTextViewAndTextView(LinearLayout parent, String textLeft, String textRight, IRichTextInteractor.BuildType type) {
        TextView tv = new TextView(parent.getContext());
        // The value is built with the caller's parser type and passed with id -1, so it gets no
        // id.
        tv.setText(MessageBuilder.build(textRight, type));
        addDoubleColumnRowWithTextViewAndView(parent, textLeft, tv, -1);
    }

    /**
     * One full-width row: the label in bold, then the value, for values too long for the right
     * column.
     */
    public static void addSingleColumnRowWithTextAndText(LinearLayout parent, String textLeft, String textRight, IRichTextInteractor.BuildType type) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        CharSequence label = MessageBuilder.build(MessageBuilder.wrapWithBoldTag(textLeft), IRichTextInteractor.BuildType.TAGS);
        CharSequence value = MessageBuilder.build(textRight, type);
        // Label and value share one TextView with nothing between them, so any spacing must be
        // inside textLeft or textRight.
        tv.setText(label);
        tv.append(value);
        parent.addView(tv);
    }

    /**
     * A one pixel line across the table between rows.
     */
    public static void addSeparator(LinearLayout parent) {
        View line = new View(parent.getContext());
        // The height is 1 raw pixel, not dp, so the line stays one pixel thick on every screen
        // density.
        line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        line.setBackgroundColor(0x33808080);
        parent.addView(line);
    }

    /**
     * Label and an edit field with the given id. A negative inputType keeps the field's default;
     * password fields hide what is typed. filters and watcher may be null.
     */
    public static EditText addEditTextRow(LinearLayout parent, String textLeft, String text, String hint, int id,
                                          boolean singleLine, int inputType, boolean password,
                                          InputFilter[] filters, TextWatcher watcher) {
        EditText et = new EditText(parent.getContext());
        if (inputType >= 0) {
            et.setInputType(inputType);
        }
        et.setSingleLine(singleLine);
        if (password) {
            et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Filters are set before setText, so the initial text goes through them too.
        if (filters != null) {
            et.setFilters(filters);
        }
        et.setHint(hint);
        et.setText(text);
        // The watcher is attached after setText, so filling in the initial text does not notify
        // it.
        if (watcher != null) {
            et.addTextChangedListener(watcher);
        }
        addDoubleColumnRowWithTextViewAndView(parent, textLeft, et, id);
        return et;
    }

    /**
     * Label and a date field with the given id. A click opens a date picker titled dialogTitle;
     * the chosen day is written into date and shown in the field.
     */
    public static EditText addDateRow(LinearLayout parent, String textLeft, final Calendar date, int id, final String dialogTitle) {
        final EditText et = new EditText(parent.getContext());
        // The field is not focusable, so a tap reaches the click listener and opens the picker
        // instead of a keyboard.
        et.setFocusable(false);
        et.setSingleLine(true);
        // The date is shown in the default locale's default date style, and the same formatter is
        // used after each pick.
        et.setText(DateFormat.getDateInstance().format(date.getTime()));
        et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the current value of date, so reopening it starts at the
                // last chosen day.
                DatePickerDialog dialog = new DatePickerDialog(v.getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // Calendar and DatePicker both count months from 0, so the values pass
                        // straight through. The caller's Calendar is changed in place, and its
                        // time of day is kept.
                        date.set(year, month, dayOfMonth);
                        et.setText(DateFormat.getDateInstance().format(date.getTime()));
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                dialog.setTitle(dialogTitle);
                dialog.show();
            }
        });
        addDoubleColumnRowWithTextViewAndView(parent, textLeft, et, id);
        return et;
    }
}
