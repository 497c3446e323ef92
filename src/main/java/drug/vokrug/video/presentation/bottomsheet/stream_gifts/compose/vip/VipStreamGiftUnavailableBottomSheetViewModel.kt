/*
 * Builds the sheet's state from the stream gift catalogue. Two gift lists, one per isMale value,
 * are merged, flattened and filtered to the gift whose id was passed in. Each match becomes a view
 * state with localized texts, VIP score progress and the gift widget. getViewState subscribes on
 * the IO scheduler and starts from the initial state, and enableVipVisibility acts only when the
 * sheet was opened for a hidden VIP level.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.lifecycle.ViewModel

import com.lannetia.vip.domain.VipLevelsConfig

import drug.vokrug.IOScheduler
import drug.vokrug.L10n
import drug.vokrug.billing.IBalanceUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftPriceViewState
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftWidgetViewState
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.model.VipStreamGiftUnavailableViewState
import drug.vokrug.videostreams.IVideoStreamGiftSalesUseCases
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamAvailableGift
import drug.vokrug.vip.IVipBenefitsUseCase

import io.reactivex.Flowable

class VipStreamGiftUnavailableBottomSheetViewModel(
    private val isVipLevelHidden: Boolean,
    private val giftId: Long,
    private val giftVipLevelCode: Long,
    private val balanceUseCases: IBalanceUseCases,
    private val configUseCases: IConfigUseCases,
    private val streamUseCases: IVideoStreamUseCases,
    private val userUseCases: IUserUseCases,
    private val salesUseCases: IVideoStreamGiftSalesUseCases,
    private val vipBenefitsUseCase: IVipBenefitsUseCase
) : ViewModel(), IVipStreamGiftUnavailableBottomSheetViewModel {

    companion object {

        /**
         * union returns a set, so a gift found in both lists appears once, in first-seen order
         * with male gifts first.
         */
        private fun combineGifts(
            maleGifts: List<StreamAvailableGift>,
            femaleGifts: List<StreamAvailableGift>
        ): List<StreamAvailableGift> {
            return (maleGifts union femaleGifts).toList()
        }

        private fun buildViewState(
            model: VipStreamGiftUnavailableBottomSheetViewModel,
            gift: StreamAvailableGift,
        ): VipStreamGiftUnavailableViewState {
            // Title and subtitle/button keys switch on the hidden flag, and progress is shown only
            // when the level is not hidden. The unavailable title is formatted with the gift's own
            // level code, not the giftVipLevelCode argument.
            val title = if (model.isVipLevelHidden) {
                L10n.localize("vip_gift_level_hidden_title")
            } else {
                L10n.localize("vip_gift_unavailable_title", gift.vipLevel.levelCode)
            }

            val (subtitleKey, buttonKey) =
                if (model.isVipLevelHidden) {
                    "vip_gift_level_hidden_subtitle" to "vip_gift_level_hidden_button"
                } else {
                    "vip_gift_unavailable_subtitle" to "loyality_program_main_page_my_button"
                }

            return VipStreamGiftUnavailableViewState(
                titleText = title,
                hasProgress = !model.isVipLevelHidden,
                currentProgress = model.balanceUseCases.getVipScore(),
                totalProgress = model
                    .vipLevelsConfig
                    .firstOrNull { it.id == model.giftVipLevelCode }
                    ?.points
                    ?: 0,
                subtitleText = L10n.localize(subtitleKey),
                buttonText = L10n.localize(buttonKey),
                giftViewState = model.getGiftViewState(gift),
            )
        }
    }

    /**
     * Read from the loyalty config on first access, which happens in buildViewState, so nothing is
     * read until the first matching gift arrives.
     */
    private val vipLevelsConfig by lazy {
        configUseCases
            .getSafeJson(
                Config.LOYALTY,
                VipLevelsConfig::class.java
            )
            .levels
    }

    private fun getGiftViewState(gift: StreamAvailableGift): StreamGiftWidgetViewState =
        StreamGiftWidgetViewState(
            image = ImageSource.Reference(ImageType.GIFT.getSmallRef(gift.id)),
            price = gift.getPriceState(),
            gift = gift,
        )

    private fun StreamAvailableGift.getPriceState(): StreamGiftPriceViewState {
        // The gift requires a higher VIP level than the current user has
        val isVipLevelNotEnough = vipLevel.levelCode > userUseCases.getSharedCurrentUser().vipLevel.levelCode

        // A gift at level code 3 is locked for a user at 2 but not for one at 3, and the shown
        // balance is the sale-adjusted price as text.
        return StreamGiftPriceViewState(
            balanceText = salesUseCases.getPriceWithSale(this).toString(),
            currency = currency,
            vipLevel = vipLevel,
            locked = isVipLevelNotEnough
        )
    }

    /**
     * combineLatest waits for both lists to emit once, then re-emits whenever either changes, so
     * the state is rebuilt on each catalogue update. If no gift matches giftId, nothing is emitted
     * and the sheet keeps its initial state.
     */
    private fun getViewStateFlow(): Flowable<VipStreamGiftUnavailableViewState> =
        Flowable.combineLatest(
            getVipStreamGiftsFlow(isMale = true),
            getVipStreamGiftsFlow(isMale = false),
            ::combineGifts,
        )
            .flatMap { Flowable.fromIterable(it) }
            .filter { gift -> gift.id == giftId }
            .map { buildViewState(this, it) }

    private fun getVipStreamGiftsFlow(isMale: Boolean) =
        streamUseCases.getStreamAvailableGiftsFlow(isMale, true)

    override fun enableVipVisibility() {
        // Without the hidden flag, confirming changes no setting, though the fragment still runs
        // its callback and dismisses.
        if (isVipLevelHidden) {
            vipBenefitsUseCase.setVipVisibilityEnabled(isEnabled = true)
        }
    }

    @Composable
    override fun getViewState(): State<VipStreamGiftUnavailableViewState> =
        IOScheduler.subscribeOnIO(getViewStateFlow())
            .subscribeAsState(VipStreamGiftUnavailableViewState.initial())
}
