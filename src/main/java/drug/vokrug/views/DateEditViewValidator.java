/*
 * Ties three EditTexts for day, month and year into one date input. Input filters keep each field
 * to its digit count and numeric range. Text watchers notice when a field is complete, move focus
 * to the next field and clamp impossible days. Once all three fields parse, the date is built as a
 * Calendar and compared with minValue and maxValue. The outcome goes to the onValidate callback,
 * and incomplete input reports UNDEFINED, so setOnValidate has to be called before typing starts.
 */
package drug.vokrug.views;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;

import drug.vokrug.activity.auth.AuthFragment;
import drug.vokrug.utils.emptyness.OptionalTextWatcher;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

class DateEditViewValidator {

    private static final int MAX_DAY_MONTH_STRING_LEN = 2;
    private static final int MAX_YEAR_STRING_LEN = 4;
    private static final int MAX_DAY_VALUE = 31;
    /**
     * February is allowed 29 days while the year is still unknown. validateDate later applies the
     * real length for the entered year.
     */
    private static final int MAX_FEBRUARY_VALUE = 29;
    /**
     * Written into the day or month field whenever that field holds zero.
     */
    private static final String MIN_DEFAULT_VALUE = "01";
    private static final int MAX_MONTH_VALUE = 12;
    private Calendar minValue;
    private Calendar maxValue;
    private AuthFragment.InputLayoutParams dayInputLayoutParams;
    private AuthFragment.InputLayoutParams monthInputLayoutParams;
    private AuthFragment.InputLayoutParams yearInputLayoutParams;

    /**
     * Receives each outcome. The Calendar is set only for CORRECT_DATE and is null for every other
     * result.
     */
    private BiConsumer<ValidateResultTypes,Calendar> onValidate;
    /**
     * UNDEFINED marks incomplete input and INCORRECT_YEAR a year shorter than four digits. TOO_OLD
     * means a date before minValue, and TOO_YONG a date after maxValue.
     */
    enum ValidateResultTypes {
        UNDEFINED,
        TOO_YONG,
        TOO_OLD,
        INCORRECT_YEAR,
        CORRECT_DATE
    }

    DateEditViewValidator(AuthFragment.InputLayoutParams dayInputLayoutParam, AuthFragment.InputLayoutParams monthInputLayoutParam, AuthFragment.InputLayoutParams yearInputLayoutParam, Calendar minValue, Calendar maxValue) {
        this.dayInputLayoutParams = dayInputLayoutParam;
        this.monthInputLayoutParams = monthInputLayoutParam;
        this.yearInputLayoutParams = yearInputLayoutParam;
        this.minValue = minValue;
        this.maxValue = maxValue;

        // Zero passes the day and month filters so a leading 0 can be typed, as in 05. A value of
        // 0 or 00 is later replaced with 01. The year filter starts at 1, so a year cannot begin
        // with 0.
        dayInputLayoutParam.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, MAX_DAY_VALUE, MAX_DAY_MONTH_STRING_LEN)});
        monthInputLayoutParam.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(0, MAX_MONTH_VALUE, MAX_DAY_MONTH_STRING_LEN)});
        yearInputLayoutParam.getEditText().setFilters(new InputFilter[]{new InputFilterMinMax(1, Integer.MAX_VALUE, MAX_YEAR_STRING_LEN)});

        // A complete day moves focus to the month field. If the day no longer parses, UNDEFINED is
        // reported instead of running the full date check.
        dayInputLayoutParam.getEditText().addTextChangedListener(getTextWatcher(MAX_DAY_VALUE, () -> {
            if (!validateDay()) {
                validateAccept(ValidateResultTypes.UNDEFINED, null);
            } else {
                validateDate();
            }
        }));

        monthInputLayoutParam.getEditText().addTextChangedListener(getTextWatcher(MAX_MONTH_VALUE, () -> {
            if (!validateMonth()) {
                validateAccept(ValidateResultTypes.UNDEFINED, null);
            } else {
                validateDate();
            }
        }));

        // The year field has no early completion: only exactly four digits trigger the full date
        // check.
        yearInputLayoutParam.getEditText().addTextChangedListener(new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.length() == MAX_YEAR_STRING_LEN) {
                    validateDate();
                } else {
                    validateAccept(ValidateResultTypes.UNDEFINED, null);
                }
            }
        });
    }

    private void validateAccept(ValidateResultTypes validateResultTypes, Calendar date ) {
        // Errors thrown by the callback are printed and swallowed so text watching keeps working.
        // This includes the NullPointerException raised before setOnValidate is called.
        try {
            onValidate.accept(validateResultTypes, date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private OptionalTextWatcher getTextWatcher(int maxValue, Action action) {
        return new OptionalTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                boolean add = false;
                // Example with maxValue 31: the text 4 gives 40, which is above 31, so the field
                // counts as complete. The text 3 gives 30 and waits for a second digit. Empty text
                // fails to parse and reports UNDEFINED.
                if (text.length() != MAX_DAY_MONTH_STRING_LEN) {
                    try {
                        // A single digit counts as complete when no second digit could keep it within range
                        int zeroTabsValue = Integer.valueOf(text) * 10;
                        if (zeroTabsValue > maxValue) {
                            add = true;
                        }
                    } catch (NumberFormatException e) {
                    }
                } else {
                    add = true;
                }
                if (add) {
                    try {
                        action.run();
                    } catch (Exception ex ) {
                        ex.printStackTrace();
                    }
                } else {
                    validateAccept(ValidateResultTypes.UNDEFINED, null);
                }
            }
        };
    }

    private void validateDate() {
        validateDate(dayInputLayoutParams.getEditText().getText().toString(), monthInputLayoutParams.getEditText().getText().toString(), yearInputLayoutParams.getEditText().getText().toString());
    }

    @SuppressWarnings("UnnecessaryReturnStatement")
    private void validateDate(String dayS,String monthS,String yearS) {
        int day;
        try {
            day = Integer.parseInt(dayS);
        } catch (NumberFormatException e) {
            dayInputLayoutParams.getEditText().requestFocus();
            return;
        }

        int month;
        try {
            month = Integer.parseInt(monthS) - 1;
        } catch (NumberFormatException e) {
            monthInputLayoutParams.getEditText().requestFocus();
            return;
        }

        int year;
        try {
            year = Integer.parseInt(yearS);
        } catch (NumberFormatException e) {
            return;
        }

        if (month < 0) {
            // Rewriting a field fires its text watcher, which runs validation again with the
            // corrected value. That is why each correction here returns instead of continuing.
            monthInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
            return;
        }

        // Example: day 31, month 02, year 2001 gives maxDay 28. The day becomes 28, and the day
        // watcher then re-runs the check.
        int maxDay = numberOfDaysInMonth(month, year);
        if (day > maxDay) {
            dayInputLayoutParams.getEditText().setText(String.valueOf(maxDay));
            return;
        }

        if (day == 0) {
            dayInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
            return;
        }

        // Hour, minute and second keep the values from Calendar.getInstance(), so the comparison
        // in validate also involves the current time of day.
        Calendar result = Calendar.getInstance();
        result.set(Calendar.YEAR, year);
        result.set(Calendar.MONTH, month);
        result.set(Calendar.DAY_OF_MONTH, day);

        switch (validate(result)) {
            case TOO_OLD:
                validateAccept(ValidateResultTypes.TOO_OLD, null);
                break;
            case TOO_YONG:
                validateAccept(ValidateResultTypes.TOO_YONG, null);
                break;
            case CORRECT_DATE:
                validateAccept(ValidateResultTypes.CORRECT_DATE, result);
                break;
        }
    }

    /**
     * Uses strict before and after, so a date equal to minValue or maxValue counts as correct.
     */
    public ValidateResultTypes validate(Calendar calendar) {
        Date date = calendar.getTime();
        if (date.before(minValue.getTime())) {
            return ValidateResultTypes.TOO_OLD;
        }
        if (date.after(maxValue.getTime())) {
            return ValidateResultTypes.TOO_YONG;
        }
        return ValidateResultTypes.CORRECT_DATE;
    }

    private boolean validateDay() {
        try {
            // A day of 0 or 00 becomes 01. Focus then jumps to the month with its text selected,
            // so the next keystrokes replace it. Returns false only when the day text does not
            // parse.
            if (Integer.parseInt(dayInputLayoutParams.getEditText().getText().toString()) == 0) {
                dayInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
            }
            monthInputLayoutParams.getEditText().requestFocus();
            monthInputLayoutParams.getEditText().selectAll();
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private boolean validateMonth() {
        int day;
        int month;
        String dayS = dayInputLayoutParams.getEditText().getText().toString();
        String monthS = monthInputLayoutParams.getEditText().getText().toString();
        try {
            day = Integer.parseInt(dayS);
        } catch (NumberFormatException e) {
            dayInputLayoutParams.getEditText().requestFocus();
            return false;
        }

        try {
            month = Integer.parseInt(monthS);
        } catch (NumberFormatException e) {
            return false;
        }
        month = month - 1;
        if (month < 0) {
            monthInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
        }

        int maxDay;
        // Month lengths other than February do not depend on the year, so maxValue's year is
        // enough to get them. Example: day 31 with month 04 gives maxDay 30, and the day is
        // rewritten to 30.
        if (month != Calendar.FEBRUARY) {
            maxDay = numberOfDaysInMonth(month, maxValue.get(Calendar.YEAR));
        } else {
            maxDay = MAX_FEBRUARY_VALUE;
        }

        if (day > maxDay) {
            dayInputLayoutParams.getEditText().setText(String.valueOf(maxDay));
        } else if (day == 0) {
            dayInputLayoutParams.getEditText().setText(MIN_DEFAULT_VALUE);
        }

        // Focus moves to the year with its text selected even after a correction, so typing
        // continues in the year field.
        yearInputLayoutParams.getEditText().requestFocus();
        yearInputLayoutParams.getEditText().selectAll();

        return true;
    }

    void validateYearLen() {
        int l = yearInputLayoutParams.getEditText().getText().length();
        // Reports INCORRECT_YEAR only for one to three digits. An empty or complete year reports
        // nothing here.
        if (l < MAX_YEAR_STRING_LEN && l != 0) {
            validateAccept(ValidateResultTypes.INCORRECT_YEAR, null);
        }
    }

    void setOnValidate(BiConsumer<ValidateResultTypes, Calendar> onValidate) {
        this.onValidate = onValidate;
    }

    private static int numberOfDaysInMonth(int month, int year) {
        // The month is zero-based, as elsewhere in this class: (1, 2000) gives 29 and (1, 2001)
        // gives 28.
        GregorianCalendar gc = new GregorianCalendar(year, month, 1);
        return gc.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static class InputFilterMinMax implements InputFilter {

        private int min;
        private int max;
        private int maxLen;

        InputFilterMinMax(int min, int max, int maxLen) {
            this.min = min;
            this.max = max;
            this.maxLen = maxLen;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The new text is checked as it would replace the selected range or be inserted at
                // the cursor. Deletions are allowed as before, and other non-numeric input is
                // rejected through the parse exception.
                if (end == start) {
                    return null;
                }
                String input = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (input.length() > maxLen) {
                    return "";
                }
                int value = Integer.parseInt(input);
                if (isInRange(min, max, value)) {
                    return null;
                }
            } catch (NumberFormatException nfe) { }
            return "";
        }

        private boolean isInRange(int min, int max, int value) {
            // Accepts min and max in either order.
            return max > min ? value >= min && value <= max : value >= max && value <= min;
        }
    }
}
