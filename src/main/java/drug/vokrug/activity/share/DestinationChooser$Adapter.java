/*
 * Pager adapter that serves pages straight from the fragment list it is given: each position maps
 * to that list entry and the page count is the list size. It keeps the caller's list itself, so
 * when the chooser later reverses that list, page order changes with it.
 */
package drug.vokrug.activity.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

class DestinationChooser$Adapter extends FragmentPagerAdapter {
    final DestinationChooser chooser;
    private final List<Fragment> fragments;

    public DestinationChooser$Adapter(DestinationChooser chooser, FragmentManager fm, List fragments) {
        super(fm);
        this.chooser = chooser;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
