/*
 * Base pager adapter for fragment pages whose titles come from the subclass's getTitle and are
 * always shown in upper case. getPageTitle is final, so no subclass can skip the conversion.
 */
package drug.vokrug.widget;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public abstract class UpperCaseStatePagerAdapter extends FragmentStatePagerAdapter {

	public UpperCaseStatePagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return toUpper(getTitle(position));
	}

	public abstract String getTitle(int position);

	/**
	 * Applies the default locale's case rules, so the result can vary by device locale.
	 */
	public static CharSequence toUpper(String s){
		return s.toUpperCase();
	}
}
