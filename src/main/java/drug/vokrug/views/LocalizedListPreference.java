/*
 * List preference whose title and summary are localized on read, whose summary follows the chosen
 * entry after setValue, and whose click does nothing.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.ListPreference;

import drug.vokrug.L10n;

public class LocalizedListPreference extends ListPreference {

    public LocalizedListPreference(Context context) {
        super(context);
    }

    public LocalizedListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary = super.getSummary();
        if(null == summary) {
            return null;
        }
        return L10n.localize(super.getSummary().toString());
    }

    @Override
    public CharSequence getTitle() {
        // super.getTitle() is dereferenced directly, so a title must be set.
        return L10n.localize(super.getTitle().toString());
    }

    @Override
    public void setValue(String value) {
        super.setValue(value);
        // The summary changes only when entry values exist, since getEntry looks up the current
        // value among them.
        if(getEntryValues() != null) {
            setSummary(getEntry());
        }
    }

    @Override
    public void onClick() {
    }

}
