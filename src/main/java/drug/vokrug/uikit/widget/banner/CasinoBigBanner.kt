/*
 * Fragment showing a promo banner whose title, text and background come from its view model and
 * whose visibility follows the view model's visibility stream. Arguments set the banner type and
 * casino flag in onViewCreated, before onStart subscribes with them. Emissions are computed on the
 * IO scheduler and applied on the UI thread until destroy.
 */
package drug.vokrug.uikit.widget.banner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.lannetia.viewBinding
import drug.vokrug.IOScheduler
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.FragmentCasinoBigPanelBinding
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy

class CasinoBigBanner : DaggerBaseFragment<ICasinoBigBannerViewModel>(R.layout.fragment_casino_big_panel) {

    companion object {
        const val TYPE_CASINO_PROMO = 0
        const val TYPE_QUESTS_PROMO = 1
        const val BUNDLE_PROMO_TYPE = "PromoType"
        const val BUNDLE_CASINO_ENABLED = "CASINO_ENABLED"
        const val FRAGMENT_TAG = "CasinoPromo"

        const val SHOW_CASINO_PREF = "SHOW_CASINO_PREF"
    }

    private val binding by viewBinding(FragmentCasinoBigPanelBinding::bind)

    private var bannerType: Int = 0
    private var casinoEnabled: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, the type falls back to 0, the casino promo, and the casino flag to
        // false.
        casinoEnabled = arguments?.getBoolean(BUNDLE_CASINO_ENABLED) ?: false
        bannerType = arguments?.getInt(BUNDLE_PROMO_TYPE) ?: 0
        with(binding) {
            root.setOnClickListener {
                // Tapping anywhere on the banner opens the wallet deep link.
                viewModel.openWalletFree(requireActivity())
            }
            val (title, info) = viewModel.getBannerTitleAndInfo()
            infoTitle.text = title
            infoText.text = info
            btnClose.setOnClickListener {
                root.isVisible = false
                // Only the casino promo persists the dismissal, and the stored false makes its
                // later visibility emissions false.
                if (bannerType == TYPE_CASINO_PROMO) {
                    viewModel.setCasinoEnabledPref(false)
                }
            }
            bannerBackground.setBackgroundResource(viewModel.getBackground())
        }
    }

    fun handleVisibility(visible: Boolean) {
        binding.root.isVisible = visible
    }

    override fun onStart() {
        super.onStart()
        IOScheduler.subscribeOnIO(viewModel.bannerVisibilityFlow(bannerType, casinoEnabled))
                .observeOn(UIScheduler)
                .subscribe(::handleVisibility, ::handleThrowable)
                .disposeBy(onDestroy)
    }
}
