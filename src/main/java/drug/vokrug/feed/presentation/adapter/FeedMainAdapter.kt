/*
 * Builds one pager page per entry of feedTypes, in list order, and supplies a matching tab view
 * for each page. getCount and getItem both read the same list, so position n always maps to
 * feedTypes[n]. getTabView inflates a tab item and fills its text from textResId for that same
 * type.
 */
package drug.vokrug.feed.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import drug.vokrug.feed.FeedType
import drug.vokrug.feed.R
import drug.vokrug.feed.presentation.FeedListFragmentInterest
import drug.vokrug.feed.presentation.FeedListFragmentSubscription
import drug.vokrug.uikit.pager.ExtendedFragmentPagerAdapter

class FeedMainAdapter(fragmentManager: FragmentManager, private val feedTypes: List<FeedType>) : ExtendedFragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        // The when is exhaustive over both FeedType values, so a new type needs a branch here and
        // in textResId. Each call creates a fresh fragment instance.
        return when (feedTypes[position]) {
            FeedType.INTEREST -> FeedListFragmentInterest.create()
            FeedType.SUBSCRIPTION -> FeedListFragmentSubscription.create()
        }
    }

    override fun getCount(): Int {
        return feedTypes.size
    }

    fun getTabView(context: Context, position: Int): View {
        // Inflated with a null parent, so layout params declared on the XML root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.view_tab_layout_item_primary, null)
        val text = view.findViewById<TextView>(R.id.text)
        // If the layout has no view with id text, the tab is returned without a label.
        if (text != null) {
            text.setText(textResId(feedTypes[position]))
        }
        return view
    }

    /**
     * Returns the literal label string for a type, and setText above shows it directly.
     */
    private fun textResId(type: FeedType): CharSequence =
            when (type)  {
                FeedType.INTEREST -> "!Интересности"
                FeedType.SUBSCRIPTION -> "!Подписки"
            }
}
