/*
 * Lets the user pick an age range with two number pickers bounded to 14..100 and keeps from no
 * greater than to. The choice is posted as an AgeSelectedEvent on the app EventBus. OK posts the
 * picker values and the "any" button posts -1 for both ends. Starting values come from the
 * arguments set by create.
 */
package drug.vokrug.utils.dialog;

import android.os.Bundle;
import android.view.View;

import drug.vokrug.R;
import drug.vokrug.events.IEvent;
import drug.vokrug.events.bus.EventBus;
import drug.vokrug.utils.dialog.view.NumberPicker;

public class AgeDialog extends DoubleChoiceDialog<AgeDialog> {

    public static final String ARG_SINCE = "since";
    public static final String ARG_TO = "to";

    NumberPicker from;
    NumberPicker to;

    private NumberPicker.OnValueChangeListener fromListener;

    private NumberPicker.OnValueChangeListener toListener;

    @Override
    public int getStyle() {
        return R.style.Dialog_Window_NoKeyboard;
    }

    @Override
    protected void onPositiveClicked() {
        postResult(from.getValue(), to.getValue());
    }

    @Override
    protected void onNegativeClicked() {
        // -1 lies outside the pickers' 14..100 range, so receivers can tell that no range was
        // chosen.
        postResult(-1, -1);
    }

    private void postResult(int from, int to) {
        EventBus.instance.post(new AgeSelectedEvent(from, to));
    }

    @Override
    protected int getRootLayout() {
        return R.layout.dialog_select_age;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Strings passed here and below are localization keys.
        setCaption("user_profile_age");
        setPositiveText("ok");
        setNegativeText("any");
    }

    @Override
    protected void onViewCreated(View root) {
        super.onViewCreated(root);

        from = (NumberPicker) root.findViewById(R.id.age_from);
        to = (NumberPicker) root.findViewById(R.id.age_to);

        Bundle args = getArguments();
        setNumberPicker(from, args.getInt(ARG_SINCE));
        setNumberPicker(to, args.getInt(ARG_TO));

        // Raises to when from passes it. Example: to is 25 and from moves to 30, so to becomes 30.
        // toListener is detached during that set so it does not fire back.
        fromListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (newVal > to.getValue()) {
                    to.setOnValueChangedListener(null);
                    to.setValue(newVal);
                    to.setOnValueChangedListener(toListener);
                }
            }
        };
        toListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Lowers from when to drops below it. Example: from is 40 and to moves to 35, so
                // from becomes 35.
                if (newVal < from.getValue()) {
                    from.setOnValueChangedListener(null);
                    from.setValue(newVal);
                    from.setOnValueChangedListener(fromListener);
                }
            }
        };
        // The listeners are attached only after the starting values are set, so the values from
        // the arguments are taken as given and not adjusted.
        from.setOnValueChangedListener(fromListener);
        to.setOnValueChangedListener(toListener);
    }

    /**
     * Both pickers share the fixed 14..100 range, set before the value.
     */
    private void setNumberPicker(NumberPicker picker, int value) {
        int min = 14;
        int max = 100;
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * Carries the chosen bounds, or -1 and -1 for "any".
     */
    public static class AgeSelectedEvent implements IEvent {
        public final int from;
        public final int to;

        public AgeSelectedEvent(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    public static AgeDialog create(int ageSince, int ageTo) {
        AgeDialog ageDialog = new AgeDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_SINCE, ageSince);
        args.putInt(ARG_TO, ageTo);
        ageDialog.setArguments(args);
        return ageDialog;
    }
}
