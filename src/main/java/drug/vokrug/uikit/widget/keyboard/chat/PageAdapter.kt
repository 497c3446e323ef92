package drug.vokrug.uikit.widget.keyboard.chat

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages made beforehand, one view each: a page is attached when the pager needs it and detached
 * when it leaves, and the view itself is the page's key.
 */
class PageAdapter(val pages: List<View>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        // A view can sit in only one parent, so each page view may be in one pager at a time.
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /**
     * Identity, since each page is its own key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
}
