/*
 * Plain preference whose title is localized and whose summary is localized as HTML each time they
 * are read; a null title or summary is returned as null.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import drug.vokrug.L10n;

public class LocalizedPreference extends Preference {
	public LocalizedPreference(Context context) {
		super(context);
	}

	public LocalizedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr is accepted but not passed on, so this constructor behaves like the
     * two-argument one.
     */
    public LocalizedPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    public LocalizedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CharSequence getSummary() {
        CharSequence summary = super.getSummary();
        // The summary goes through localizeHtml, while the title uses plain localize.
        return summary == null ? summary : L10n.localizeHtml(summary.toString());
    }

    @Override
    public CharSequence getTitle() {
        CharSequence title = super.getTitle();
        return title == null ? title : L10n.localize(title.toString());
    }

	
}
