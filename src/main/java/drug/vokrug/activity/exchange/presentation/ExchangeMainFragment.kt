/*
 * Hosts a three-tab pager of exchange screens. The fragment connects the tab strip to a pager
 * whose adapter creates one child fragment per tab and labels each tab. The withdrawal tab's label
 * comes from the injected view model. The starting tab is read from the arguments bundle that
 * create writes, and it is applied only when the fragment is first created.
 */
package drug.vokrug.activity.exchange.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.databinding.FragmentExchangeMainBinding

class ExchangeMainFragment : DaggerBaseFragment<IExchangeMainViewModel>(R.layout.fragment_exchange_main) {

    private val binding by viewBinding(FragmentExchangeMainBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            tabs.setupWithViewPager(pager)
            // The adapter uses childFragmentManager, so the page fragments belong to this
            // fragment. withdrawalTitle is read once here, so a later change in it is not shown
            // until the adapter is rebuilt.
            pager.adapter = ExchangeMainAdapter(childFragmentManager, viewModel.withdrawalTitle)
            // After a restore the pager keeps its saved page, and only a fresh start applies the
            // requested tab. A missing arguments bundle falls back to diamonds, while a bundle
            // without the key gives 0 from getInt.
            if (savedInstanceState == null) {
                pager.currentItem = arguments?.getInt(BUNDLE_SELECTED_POSITION) ?: ExchangeType.DIAMONDS.id
            }
        }
    }

    class ExchangeMainAdapter(
            fragmentManager: FragmentManager,
            private val withdrawalTitle: CharSequence
    ) : FragmentStatePagerAdapter(fragmentManager) {

        /**
         * POSITION_NONE makes the pager drop and recreate every page whenever the adapter reports
         * a data change.
         */
        override fun getItemPosition(obj: Any) = POSITION_NONE

        /**
         * Positions that match none of the three ExchangeType ids get an empty title and a plain
         * ExchangeListFragment from getItem.
         */
        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                ExchangeType.DIAMONDS.id -> L10n.localize("diamonds")
                ExchangeType.COINS.id -> L10n.localize("stream_counter_coins")
                ExchangeType.WITHDRAWAL.id -> withdrawalTitle
                else -> ""
            }
        }

        override fun getCount() = 3

        override fun getItem(position: Int): DaggerBaseFragment<*> {
            return when (position) {
                ExchangeType.DIAMONDS.id -> ExchangeListFragment.create(DvCurrency.WITHDRAWAL, DvCurrency.DIAMOND, false, "exchange")
                ExchangeType.COINS.id -> ExchangeListFragment.create(DvCurrency.WITHDRAWAL, DvCurrency.COIN_BONUS, false, "exchange")
                ExchangeType.WITHDRAWAL.id -> ExchangeWithdrawalFragment()
                else -> ExchangeListFragment()
            }
        }
    }

    companion object {
        private const val BUNDLE_SELECTED_POSITION = "drug.vokrug.activity.exchange.presentation.BUNDLE_SELECTED_POSITION"

        @JvmStatic
        var TAG: String = ExchangeMainFragment::class.java.simpleName

        /**
         * Stores the tab index in the arguments so that it reaches onViewCreated and survives
         * recreation.
         */
        fun create(selectedPosition: Int) = ExchangeMainFragment().apply {
            arguments = bundleOf(BUNDLE_SELECTED_POSITION to selectedPosition)
        }
    }
}
