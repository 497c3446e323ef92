/*
 * Custom layout for entering a date as separate day, month and year text fields, with an error
 * label and an icon. The constructors only inflate the layout, and setUpViews must be called next
 * to bind the child views. It also wraps each field with a hint provider, installs input filters
 * and text watchers, and builds a BottomConstraint validator sharing the three field wrappers and
 * the min and max dates. The validator reports a DateErrorType and a date through its callback to
 * validationChanged, which updates the label, icon and field errors and forwards the date to
 * onDateChanged.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

import drug.vokrug.R;
import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.crash.CrashCollector;
import drug.vokrug.uikit.l10n.LocalizedTextView;

import java.util.Calendar;

/**
 * Date edit view which contains:
 * <ul>
 *     <li>3 edit text</li>
 *     <li>error label</li>
 *     <li>icon</li>
 * </ul>
 */

public class DateEditView extends RelativeLayout {
    /**
     * Receives the date after every validation result; validationChanged calls it without a null
     * check, so it must be set before any validation runs.
     */
    functions.ContactClickListener onDateChanged;
    AuthFragment.InputLayoutParams dayInputLayoutParams;
    AuthFragment.InputLayoutParams monthInputLayoutParams;
    AuthFragment.InputLayoutParams yearInputLayoutParams;
    LocalizedTextView errorTextView;
    ImageView icon;

    /**
     * Created in setUpViews and shared by the field watchers and yearFocusLost.
     */
    BottomConstraint validator;

    /**
     * Handed to the validator only in setUpViews, so reassigning these fields afterwards does not
     * reach the validator.
     */
    private Calendar minValue;
    private Calendar maxValue;

    /**
     * Each constructor only inflates the layout into this view; the child-view fields stay null
     * until setUpViews runs.
     */
    public DateEditView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    public DateEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    public DateEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.date_edit_view_layout, this);
    }

    /**
     * Binds the children and wires up validation, returning this for chaining. It must run after
     * inflation and before the user types, because validationChanged and the error helpers use the
     * fields it sets.
     */
    public DateEditView setUpViews() {
        errorTextView = findViewById(R.id.date_edit_error);
        icon = findViewById(R.id.date_edit_icon);

        EditText dayEditText = findViewById(R.id.day);
        TextInputLayout dayWrapper = findViewById(R.id.dayWrapper);
        dayInputLayoutParams = new AuthFragment.InputLayoutParams(dayEditText, dayWrapper, "date_edit_day", new DayHintProvider());

        EditText monthEditText = findViewById(R.id.month);
        TextInputLayout monthWrapper = findViewById(R.id.monthWrapper);
        monthInputLayoutParams = new AuthFragment.InputLayoutParams(monthEditText, monthWrapper, "date_edit_month", new MonthHintProvider());

        EditText yearEditText = findViewById(R.id.year);
        TextInputLayout yearWrapper = findViewById(R.id.yearWrapper);
        yearInputLayoutParams = new AuthFragment.InputLayoutParams(yearEditText, yearWrapper, "date_edit_year", new YearHintProvider());

        // One colour state list tints the backgrounds of all three fields.
        ColorStateList colorList = getResources().getColorStateList(R.color.auth_hint_color);

        // All three fields pass their default hint for both the focused and unfocused states, so
        // the hint text stays the same on focus; only the year field gets a focus callback.
        setUpTextEdit(dayInputLayoutParams.getEditText(), dayInputLayoutParams.getTextInputLayout(),
                dayInputLayoutParams.getDefaultHint(), dayInputLayoutParams.getDefaultHint(), colorList, null);
        setUpTextEdit(monthInputLayoutParams.getEditText(), monthInputLayoutParams.getTextInputLayout(),
                monthInputLayoutParams.getDefaultHint(), monthInputLayoutParams.getDefaultHint(), colorList, null);
        setUpTextEdit(yearInputLayoutParams.getEditText(), yearInputLayoutParams.getTextInputLayout(),
                yearInputLayoutParams.getDefaultHint(), yearInputLayoutParams.getDefaultHint(), colorList,
                hasFocus -> yearFocusLost((Boolean) hasFocus));

        // The validator receives the same wrapper objects as this view, so both act on the same
        // EditText and TextInputLayout instances.
        validator = new BottomConstraint();
        validator.dayParams = dayInputLayoutParams;
        validator.monthParams = monthInputLayoutParams;
        validator.yearParams = yearInputLayoutParams;
        validator.minValue = minValue;
        validator.maxValue = maxValue;

        // setFilters replaces any filters the layout declared, such as an XML maxLength, with this
        // single filter.
        dayInputLayoutParams.getEditText().setFilters(new InputFilter[]{new PagerContentLambda(0, 31, 2)});
        monthInputLayoutParams.getEditText().setFilters(new InputFilter[]{new PagerContentLambda(0, 12, 2)});
        yearInputLayoutParams.getEditText().setFilters(new InputFilter[]{new PagerContentLambda(1, Integer.MAX_VALUE, 4)});

        // day and month fields: maximal value and field index
        dayInputLayoutParams.getEditText().addTextChangedListener(
                new ColorTransition(validator, 31, new BindingFactories(validator, 0)));
        monthInputLayoutParams.getEditText().addTextChangedListener(
                new ColorTransition(validator, 12, new BindingFactories(validator, 1)));
        // The year field gets a different watcher from day and month, built from the validator
        // alone with no maximum or field index.
        yearInputLayoutParams.getEditText().addTextChangedListener(
                new AnimationCallback(validator));

        // The callback's untyped arguments are cast here, so the validator must report a
        // DateErrorType and a Calendar.
        validator.callback = (result, date) -> validationChanged((DateErrorType) result, (Calendar) date);

        return this;
    }

    /**
     * Sets the unfocused hint, enables error display and tints the field. On each focus change it
     * sets the hint for the new state and passes the current focus state to the optional listener.
     * Exceptions from the listener are logged through CrashCollector instead of leaving the focus
     * callback.
     */
    private static void setUpTextEdit(EditText editText, TextInputLayout inputLayout, String hintWhenFocusWasKey,
                               String hintKey, ColorStateList color, functions.ContactClickListener onFocusChanged){
        inputLayout.setHint(hintKey);
        inputLayout.setErrorEnabled(true);
        ViewCompat.setBackgroundTintList(editText, color);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            inputLayout.setHint(editText.hasFocus() ? hintWhenFocusWasKey : hintKey);
            if (onFocusChanged != null){
                try {
                    onFocusChanged.accept(editText.hasFocus());
                } catch (Exception e) {
                    CrashCollector.logException(e);
                }
            }
        });
    }

    /**
     * Runs on each focus change of the year field but acts only on focus loss. A partly typed year
     * such as "199" (length 3) raises INCORRECT_YEAR with no date, while an empty field or four
     * digits raises nothing here.
     */
    private void yearFocusLost(Boolean hasFocus) throws Exception {
        if (!hasFocus) {
            BottomConstraint validator = this.validator;
            int length = validator.yearParams.getEditText().getText().length();
            if (length < 4 && length != 0) {
                validator.showError(DateErrorType.INCORRECT_YEAR, null);
            }
        }
    }

    /**
     * Maps each result to a label text key, icon tint and field errors; every result except
     * CORRECT shows the label and the red icon. Whatever the result, including one without a case,
     * the date is then passed to onDateChanged.
     */
    private void validationChanged(DateErrorType result, Calendar date) throws Exception {
        switch (result) {
            case WRONG:
                errorTextView.setText("date_edit_error_incorrect");
                errorTextView.setVisibility(VISIBLE);

                setErrorIcon();
                setErrorToInputLayouts();
                break;
            case TOO_YOUNG:
                errorTextView.setText("date_edit_error_too_young");
                errorTextView.setVisibility(VISIBLE);

                setErrorIcon();
                setErrorToInputLayouts();
                break;
            case INCORRECT_YEAR:
                errorTextView.setText("date_edit_incorrect_year");
                errorTextView.setVisibility(VISIBLE);

                setErrorIcon();
                // All errors are cleared first, so marks left on day and month by WRONG or
                // TOO_YOUNG disappear and only the year is marked.
                removeErrorFromInputLayouts();
                yearInputLayoutParams.getTextInputLayout().setError(yearInputLayoutParams.getDefaultHint());
                break;
            case CORRECT:
                errorTextView.setVisibility(GONE);

                setNormalIcon();
                removeErrorFromInputLayouts();

                break;
        }
        onDateChanged.accept(date);
    }

    /**
     * Marks each field as in error, using its default hint as the error text.
     */
    public void setErrorToInputLayouts(){
        dayInputLayoutParams.getTextInputLayout().setError(dayInputLayoutParams.getDefaultHint());
        monthInputLayoutParams.getTextInputLayout().setError(monthInputLayoutParams.getDefaultHint());
        yearInputLayoutParams.getTextInputLayout().setError(yearInputLayoutParams.getDefaultHint());
    }

    /**
     * Null error text clears each field's error.
     */
    public void removeErrorFromInputLayouts(){
        dayInputLayoutParams.getTextInputLayout().setError(null);
        monthInputLayoutParams.getTextInputLayout().setError(null);
        yearInputLayoutParams.getTextInputLayout().setError(null);
    }

    public void setErrorIcon(){
        // mutate() gives this drawable its own state, so the red tint does not carry over to other
        // drawables from the same resource, such as the one setNormalIcon loads.
        Drawable drawable = DrawableCompat.wrap(getResources().getDrawable(R.drawable.ic_auth_birthday).mutate());
        DrawableCompat.setTint(drawable, Color.RED);
        icon.setImageDrawable(drawable);
    }

    public void setNormalIcon(){
        // Loads the resource again without a tint, replacing the red copy.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_auth_birthday);
        icon.setImageDrawable(drawable);
    }
}
