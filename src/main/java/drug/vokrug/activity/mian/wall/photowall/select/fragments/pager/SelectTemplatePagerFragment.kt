/*
 * Builds a tabbed pager for picking a wall message. It can show up to three tabs: a custom-message
 * tab, a popular-templates tab and a categories tab, and the categories tab is always present. The
 * create factory stores the broadcast and the hardcoded-only flag in the arguments. onViewCreated
 * reads them back, builds index-aligned lists of child fragments and tab titles, and hands both
 * lists to an adapter bound to the pager and its tab strip.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.pager

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.mian.wall.photowall.select.fragments.CustomWallMessageFragment
import drug.vokrug.activity.mian.wall.photowall.select.fragments.categories.SelectCategoryFragment
import drug.vokrug.activity.mian.wall.photowall.select.fragments.category.SelectTemplateFragment
import drug.vokrug.broadcast.Broadcast
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.FragmentSelectTemplatePagerBinding
import drug.vokrug.utils.StringUtils
import drug.vokrug.widget.BaseFragment
import drug.vokrug.widget.SimpleFragmentPagerAdapter

@StabilityInferred(parameters = 0)
class SelectTemplatePagerFragment : BaseFragment(R.layout.fragment_select_template_pager) {

    /**
     * Exists only while the view does: it is set in onViewCreated and dropped in onDestroyView, so
     * a rebuilt view always gets a fresh adapter.
     */
    private var adapter: SimpleFragmentPagerAdapter? = null
    private val binding by viewBinding(FragmentSelectTemplatePagerBinding::bind)

    companion object {
        private const val BROADCAST = "broadcast"

        private const val ONLY_HARDCODED_MESSAGES = "hardcoded"
        // The broadcast may be null and is passed unchanged to every tab. onViewCreated calls
        // requireArguments, so an instance not built through this factory throws there.
        fun create(broadcast: Broadcast?, onlyHardcodedMessages: Boolean): SelectTemplatePagerFragment {
            val fragment = SelectTemplatePagerFragment()
            fragment.arguments = bundleOf(ONLY_HARDCODED_MESSAGES to onlyHardcodedMessages, BROADCAST to broadcast)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter pairs fragments and titles by position, so each add below must be matched by
        // exactly one title add in the same order.
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()
        val broadcast = requireArguments().getSerializable(BROADCAST) as Broadcast?
        if (!requireArguments().getBoolean(ONLY_HARDCODED_MESSAGES, false)) {
            fragments.add(CustomWallMessageFragment.create(broadcast))
            titles.add(StringUtils.capitalizeCaps(L10n.localize("wall_new_message_tab")))
        }

        val broadcastTemplatesRepository = Components.getBroadcastTemplatesRepository()
        // A null repository skips the popular tab rather than failing. For example, with the flag
        // true and no popular category, the pager holds only the categories tab.
        if (broadcastTemplatesRepository != null && broadcastTemplatesRepository.hasPopularTemplateCategory()) {
            fragments.add(SelectTemplateFragment.create(broadcast, 0))
            titles.add(StringUtils.capitalizeCaps(L10n.localize("template_popular")))
        }

        fragments.add(SelectCategoryFragment.create(broadcast))
        titles.add(StringUtils.capitalizeCaps(L10n.localize("template_categories")))

        with(binding) {
            // The pager's own id is passed so the adapter can attach child fragments under this
            // fragment's childFragmentManager.
            adapter = SimpleFragmentPagerAdapter(requireActivity(), childFragmentManager, fragments, titles, pager.id)
            pager.setAdapter(adapter)
            tabs.setupWithViewPager(pager)
        }
    }
}
