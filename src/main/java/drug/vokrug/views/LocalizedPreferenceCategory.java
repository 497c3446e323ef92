/*
 * Preference category whose title is localized through L10n each time it is read.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.PreferenceCategory;

import drug.vokrug.L10n;

public class LocalizedPreferenceCategory extends PreferenceCategory {

	public LocalizedPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalizedPreferenceCategory(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalizedPreferenceCategory(Context context) {
		super(context);
	}
	
	@Override
	public CharSequence getTitle() {
		// super.getTitle() is dereferenced without a null check, so a title must be set.
		return L10n.localize(super.getTitle().toString());
	}
	
}
