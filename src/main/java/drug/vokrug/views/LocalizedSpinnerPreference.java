/*
 * Shows a boolean setting as a spinner of localized entries and maps between the persisted value
 * and a spinner position. Binding fills the spinner and selects the position of the stored value.
 * A selection persists the new value, and a tap on the row runs the click action and opens the
 * spinner. Both actions get the value line of the last bound row.
 */
package drug.vokrug.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.preference.PreferenceViewHolder;

import java.util.ArrayList;
import java.util.List;

import drug.vokrug.L10n;
import drug.vokrug.R;

/**
 * A boolean preference shown as a spinner (layout preference_spinner): the first entry stands for
 * true, the others for false. The title (as in LocalizedPreference) and the entries are
 * localization keys. Tapping the row opens the spinner; a click and a choice each hand the chosen
 * position and the value line to their action, which may set that line's text.
 */
public class LocalizedSpinnerPreference extends LocalizedPreference {

    /**
     * One attribute, so the styled array holds the entries at index 0.
     */
    private static final int[] ENTRIES_ATTR = {android.R.attr.entries};

    private final List<String> entries = new ArrayList<>();
    private io.reactivex.functions.BiConsumer<Integer, TextView> onClickAction;
    private io.reactivex.functions.BiConsumer<Integer, TextView> onItemSelectedAction;
    private TextView valueView;
    private AppCompatSpinner spinner;

    public LocalizedSpinnerPreference(Context context) {
        super(context);
        setLayoutResource(R.layout.preference_spinner);
    }

    public LocalizedSpinnerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.preference_spinner);
        TypedArray a = context.obtainStyledAttributes(attrs, ENTRIES_ATTR);
        CharSequence[] values = a.getTextArray(0);
        a.recycle();
        // Without an entries attribute the list stays empty and the spinner shows nothing.
        if (values != null) {
            for (CharSequence value : values) {
                entries.add(L10n.localize(value.toString()));
            }
        }
    }

    public void setOnClickAction(io.reactivex.functions.BiConsumer<Integer, TextView> onClickAction) {
        this.onClickAction = onClickAction;
    }

    public void setOnItemSelectedAction(io.reactivex.functions.BiConsumer<Integer, TextView> onItemSelectedAction) {
        this.onItemSelectedAction = onItemSelectedAction;
    }

    /**
     * True maps to 0 and false to 1; with nothing stored the value counts as true, giving 0.
     */
    private int getPosition() {
        return getPersistedBoolean(true) ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView titleView = (TextView) holder.findViewById(R.id.title);
        valueView = (TextView) holder.findViewById(R.id.value);
        spinner = (AppCompatSpinner) holder.findViewById(R.id.spinner);
        titleView.setText(getTitle());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, entries);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The listener is removed while the adapter is set and the stored position is selected, so
        // restoring the selection is not taken for a user's choice.
        spinner.setOnItemSelectedListener(null);
        spinner.setAdapter(adapter);
        // A stored false with fewer than two entries has no row to select, so the selection is
        // skipped.
        if (getPosition() < entries.size()) {
            spinner.setSelection(getPosition(), false);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A report of the position already stored changes nothing and runs no action.
                if (position == getPosition()) {
                    return;
                }
                // Position 0 means true and any other means false; for example, position 2 of
                // three entries stores false, and getPosition then reads back 1.
                boolean value = position == 0;
                if (callChangeListener(value)) {
                    persistBoolean(value);
                }
                // The action runs even when the change listener rejected the value.
                accept(onItemSelectedAction, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected void onClick() {
        accept(onClickAction, getPosition());
        // Before the first bind there is no spinner to open.
        if (spinner != null) {
            spinner.performClick();
        }
    }

    /**
     * Exceptions of an action are printed and swallowed, as LocalizedCheckBoxPreference does.
     */
    private void accept(io.reactivex.functions.BiConsumer<Integer, TextView> action, int position) {
        // Before the first bind no value line exists, so the action is skipped.
        if (action == null || valueView == null) {
            return;
        }
        try {
            action.accept(position, valueView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
