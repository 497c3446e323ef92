/*
 * Hosts a tabbed ViewPager of child fragments whose pages and titles come from subclasses.
 * onViewCreated asks initPages to fill two parallel lists, builds a SimpleFragmentPagerAdapter on
 * the child fragment manager, and attaches it to the pager and tab bar. On first creation it then
 * jumps to getCurrentPagePosition. scrollToBegin and getCurrentPagerPosition read the pager, so
 * they need a live view, and onDestroyView clears the pager.
 */
package drug.vokrug.activity.material.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import drug.vokrug.R;
import drug.vokrug.activity.material.view.ScrollablePagerTabBar;
import drug.vokrug.l10n.app.L10nFragment;
import drug.vokrug.uikit.IScrollable;
import drug.vokrug.widget.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerFragment extends L10nFragment implements IScrollable {
    public static final String OPEN_POSITION = "open pos";
    protected SimpleFragmentPagerAdapter adapter;
    protected ViewPager pager;
    private ScrollablePagerTabBar tabBar;

    @Override // drug.vokrug.uikit.IScrollable
    public void scrollToBegin() {
        // Forwards only to the visible page, and only if that page implements IScrollable.
        Fragment correctFragment = this.adapter.getCorrectFragment(this.pager.getCurrentItem());
        if (correctFragment instanceof IScrollable) {
            ((IScrollable) correctFragment).scrollToBegin();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wall_pager, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        this.pager = null;
    }

    /**
     * Both lists arrive empty. Index i of the titles labels index i of the fragments.
     */
    protected abstract void initPages(List<String> list, List<Fragment> list2);

    /**
     * Defaults to the first page. It is called only when savedInstanceState is null, so that
     * argument is always null here.
     */
    protected int getCurrentPagePosition(Bundle savedInstanceState, List<Fragment> list) {
        return 0;
    }

    public int getCurrentPagerPosition() {
        return this.pager.getCurrentItem();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Must run before the adapter is built, because the adapter takes the filled lists.
        initPages(titles, fragments);
        this.pager = (ViewPager) view.findViewById(R.id.wall_pager);
        this.adapter = new SimpleFragmentPagerAdapter(getLifecycleActivity(), getChildFragmentManager(), fragments, titles, R.id.wall_pager);
        this.pager.setAdapter(this.adapter);
        this.tabBar = (ScrollablePagerTabBar) view.findViewById(R.id.regions_tabs);
        this.tabBar.init(this.adapter, this.pager);
        // On recreation no start page is set here.
        if (savedInstanceState == null) {
            this.pager.setCurrentItem(getCurrentPagePosition(savedInstanceState, fragments), false);
        }
    }
}
