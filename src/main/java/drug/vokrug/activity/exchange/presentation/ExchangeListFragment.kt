/*
 * Fragment that shows a list of exchange options between two currencies. create packs the source
 * and destination currencies, the header flag and the statistics source into the arguments.
 * onViewCreated sets up the list adapter, hides the stub and fills the header and stub icons.
 * onStart then binds the view model's LiveData and the stub text stream to those views. Becoming
 * visible is forwarded to the view model.
 */
package drug.vokrug.activity.exchange.presentation

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.lannetia.viewBinding

import drug.vokrug.IOScheduler.Companion.subscribeOnIO
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.IPaymentView
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.databinding.FragmentExchangeListBinding
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ExchangeListFragment : DaggerBaseFragment<IExchangeListViewModel>(R.layout.fragment_exchange_list), IPaymentView {

    companion object {
        const val BUNDLE_DV_CURRENCY_SOURCE = "drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_SOURCE"
        const val BUNDLE_DV_CURRENCY_DESTINATION = "drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_DESTINATION"
        const val BUNDLE_SHOW_HEADER = "drug.vokrug.activity.billing.BUNDLE_SHOW_HEADER"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.activity.billing.BUNDLE_STAT_SOURCE"

        /**
         * showHeader defaults to true, and the currencies are stored as Serializable arguments.
         */
        fun create(
            dvCurrencySource: DvCurrency,
            dvCurrencyDestination: DvCurrency,
            showHeader: Boolean = true,
            statSource: String
        ): ExchangeListFragment {
            return ExchangeListFragment().also {
                with(it) {
                    val args = Bundle()
                    args.putSerializable(BUNDLE_DV_CURRENCY_SOURCE, dvCurrencySource)
                    args.putSerializable(BUNDLE_DV_CURRENCY_DESTINATION, dvCurrencyDestination)
                    args.putBoolean(BUNDLE_SHOW_HEADER, showHeader)
                    args.putString(BUNDLE_STAT_SOURCE, statSource)
                    arguments = args
                }
            }
        }
    }

    private val binding by viewBinding(FragmentExchangeListBinding::bind)

    override fun onStart() {
        super.onStart()

        // onStart can run several times for one view, so old observers are dropped before new ones
        // are added to avoid duplicates.
        viewModel.options.removeObservers(viewLifecycleOwner)
        viewModel.stubVisible.removeObservers(viewLifecycleOwner)
        viewModel.headerVisible.removeObservers(viewLifecycleOwner)
        // The cast relies on onViewCreated, which runs before onStart, having set an
        // ExchangeOptionsAdapter.
        viewModel.options.observe(viewLifecycleOwner, (binding.exchangeList.adapter as ExchangeOptionsAdapter)::submitList)
        viewModel.stubVisible.observe(viewLifecycleOwner, binding.stubGroup::setVisibility)
        viewModel.headerVisible.observe(viewLifecycleOwner, binding.areaHeader::setVisibility)

        // Work is subscribed on the IO scheduler and results are observed on UIScheduler, so the
        // text view is set on the UI thread; errors go to handleThrowable.
        viewModel.stubText
            .subscribeOnIO()
            .observeOn(UIScheduler)
            .subscribe(
                { binding.stubText.text = it },
                { handleThrowable(it) }
            )
            .storeToComposite(onStartSubscription)
    }

    override fun onBecameVisible() {
        viewModel.onViewBecameVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            exchangeList.apply {
                layoutManager = LinearLayoutManager(exchangeList.context)
                adapter = ExchangeOptionsAdapter()
            }

            // The stub stays hidden until stubVisible first emits in onStart.
            stubGroup.visibility = View.GONE

            headerText.text = L10n.localize("exchange_info_text")

            // The source stub icon and the header icon share the same server image, while the
            // destination icon comes from a local drawable resource.
            with(viewModel.stubIconResId) {
                stubSourceCurrency.showServerImage(withdrawalImageRef, ShapeProvider.ORIGINAL)
                stubDestinationCurrency.setImageResource(currencyIconResId)
                headerIcon.showServerImage(withdrawalImageRef, ShapeProvider.ORIGINAL)
            }
        }
    }
}
