/*
 * Shows a localized Bluetooth mode name in the title as the inherited seek bar moves, mapping the
 * slider value to one of four states: off, economical, standard and intense.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import drug.vokrug.L10n;

public class BluetoothPreference extends SeekBarPreference {

    private static final int UNDEFINED = -1;

    private int oldPreferenceStateIndex = UNDEFINED;

    public BluetoothPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BluetoothPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void updatePreference(int value, int oldValue) {

        if (title != null) {
            String[] stateTitles = { L10n.localize("preference_bt_off"),
                    L10n.localize("preference_bt_economical"), L10n.localize("preference_bt_standard"),
                    L10n.localize("preference_bt_intense") };

            // Only the exact ends of 0 to 100 give the outer states, and values in between are
            // pushed up one step: 0 gives 0 (off), 10 gives 0+1=1 (economical), 50 gives 1+1=2
            // (standard), 99 gives 2+1=3 (intense) and 100 gives 3. A value outside 0 to 100 would
            // index past the four titles.
            int currentStateIndex = 3 * value / 100;
            if (value > 0 && value < 100)
                currentStateIndex++;

            title.setText(stateTitles[currentStateIndex]);

            if (oldPreferenceStateIndex == currentStateIndex)
                return;

            title.invalidate();
        }

    }

}
