/*
 * Switch preference whose summaries and title are passed through L10n.localize, and whose
 * setChecked goes through a replaceable action. The default action applies the value through the
 * normal preference path, which persists it. When autoCommitValue is false, it only updates the
 * displayed state.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.SwitchPreferenceCompat;

import drug.vokrug.L10n;

public class LocalizedCheckBoxPreference extends SwitchPreferenceCompat {

    /**
     * When false, applyChecked changes mChecked and refreshes the view without calling
     * super.setChecked, so the value is not persisted.
     */
    private boolean autoCommitValue = true;

    public LocalizedCheckBoxPreference(Context context) {
        super(context);
        // Summary-on and summary-off texts present at construction, such as ones from XML, are
        // replaced once by their localized form.
        localizeSummary();
    }

    public LocalizedCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        localizeSummary();
    }

    public LocalizedCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        localizeSummary();
    }

    private void localizeSummary() {
        if (this.getSummaryOn() != null) {
            this.setSummaryOn(L10n.localize(this.getSummaryOn().toString()));
        }

        if (this.getSummaryOff() != null) {
            this.setSummaryOff(L10n.localize(this.getSummaryOff().toString()));
        }

    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary = super.getSummary();
        // A null summary stays null; otherwise the summary is localized on every read.
        if(null == summary)
            return null;
        return L10n.localize(super.getSummary().toString());
    }

    public void setAutoCommitValue(boolean autoCommitValue){
        this.autoCommitValue = autoCommitValue;
    }

    /**
     * Default action; setOnCheckedAction replaces it, and the replacement bypasses applyChecked.
     */
    private io.reactivex.functions.Consumer onCheckedAction = item -> applyChecked((Boolean) item);

    @Override
    public void setChecked(boolean checked) {
        // Exceptions from the action are printed and swallowed, so setChecked never throws.
        try {
            onCheckedAction.accept(checked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyChecked(Boolean checked) throws Exception {
        if (autoCommitValue) {
            super.setChecked(checked);
        } else {
            // Only an actual change triggers notifyChanged, so setting the same value again causes
            // no refresh.
            if (mChecked != checked) {
                mChecked = checked;
                notifyChanged();
            }
        }
    }

    /**
     * The title follows the switch texts: the on-text when checked and set, otherwise the off-text
     * if set, otherwise the normal title. So a checked switch with only an off-text shows the
     * off-text.
     */
    @Override
    public CharSequence getTitle() {
        CharSequence switchOff = getSwitchTextOff();
        CharSequence switchOn = getSwitchTextOn();
        if(isChecked() && null != switchOn) {
            return L10n.localize(switchOn.toString());
        } else  if(null != switchOff) {
            return L10n.localize(switchOff.toString());
        } else {
            CharSequence originalTitle = super.getTitle();
            if(null == originalTitle)
                return originalTitle;
            return L10n.localize(originalTitle.toString());
        }
    }


    public void setOnCheckedAction(io.reactivex.functions.Consumer<Boolean> onCheckedAction) {
        this.onCheckedAction = onCheckedAction;
    }

    /**
     * Moves the preference to a new key, reads the stored value under that key (true if absent)
     * and applies it through setChecked, and so through onCheckedAction. The same key does
     * nothing, and getKey() must not be null.
     */
    public void updateKey(String key) {
        if (!getKey().equals(key)) {
            boolean checked = getSharedPreferences().getBoolean(key, true);
            super.setKey(key);
            setChecked(checked);
        }
    }

}
