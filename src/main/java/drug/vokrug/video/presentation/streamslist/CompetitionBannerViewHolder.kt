/*
 * Shows one competition banner row in the stream list. Its look depends on the collected and
 * required withdrawal amounts in the item's view state. bind stores the item, derives a default,
 * started or completed state, fills the banner through setDefaultState or setWithdrawalState, and
 * wires a debounced click to the adapter's item callback.
 */
package drug.vokrug.video.presentation.streamslist

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.competitionbanner.VideoStreamCompetitionBannerView
import drug.vokrug.video.R
import java.text.NumberFormat

class CompetitionBannerViewHolder(
    private val adapter: Adapter,
    view: View
) : ViewHolder<StreamListItemBase>(view) {

    /**
     * Kept so setWithdrawalState can read the view state of the item last bound.
     */
    private var item: StreamListCompetitionBannerItem? = null

    enum class ItemPreviewState(val id: Int) { WITHDRAWAL(0), COINS(1) }

    val banner: VideoStreamCompetitionBannerView = itemView.findViewById(R.id.banner_view)

    private fun setDefaultState() {
        banner.setState(VideoStreamCompetitionBannerView.CompetitionState.DEFAULT)
        banner.setCompetitionIcon(R.drawable.ic_video_competition)
        banner.setText(L10n.localize("competition_lets_participate"))
    }

    private fun setWithdrawalState() {
        banner.setState(VideoStreamCompetitionBannerView.CompetitionState.STARTED)
        // If no item has been bound yet, only the STARTED state is set and icons, amounts and text
        // stay as they were.
        item?.viewState?.let {
            banner.setProgressIcon(
                if (it.withdrawalEnabled) R.drawable.ic_withdrawal_rubles_colored
                else R.drawable.ic_withdrawal_rubles_grey
            )
            // Both amounts also fill the localized text, formatted with the default locale's
            // number format.
            banner.setCollected(it.collectedWithdrawal)
            banner.setRequired(it.requiredWithdrawal)
            banner.setText(L10n.localize(
                if (it.withdrawalEnabled) "competition_collected_withdrawal"
                else "competition_collected_no_withdrawal",
                NumberFormat.getInstance().format(it.collectedWithdrawal),
                NumberFormat.getInstance().format(it.requiredWithdrawal)
            ))
        }
    }

    override fun bind(item: StreamListItemBase) {
        this.item = (item as StreamListCompetitionBannerItem)
        val viewState = item.viewState
        // Completed needs a nonzero target: 500 of 500 is COMPLETED, 200 of 500 is STARTED, 0 of 0
        // is DEFAULT, and 10 of 0 is STARTED because the required amount is zero.
        val withdrawalCompetitionCompleted =
            viewState.collectedWithdrawal >= viewState.requiredWithdrawal &&
                    viewState.requiredWithdrawal != 0
        val withdrawalCompetitionStarted = viewState.collectedWithdrawal > 0

        val competitionState = when {
            withdrawalCompetitionCompleted -> VideoStreamCompetitionBannerView.CompetitionState.COMPLETED
            withdrawalCompetitionStarted -> VideoStreamCompetitionBannerView.CompetitionState.STARTED
            else -> VideoStreamCompetitionBannerView.CompetitionState.DEFAULT
        }
        banner.setState(competitionState)

        when (competitionState) {
            VideoStreamCompetitionBannerView.CompetitionState.DEFAULT -> {
                setDefaultState()
            }
            else -> {
                setWithdrawalState()
                // Reapplies the chosen state because setWithdrawalState forces STARTED, which
                // would otherwise hide COMPLETED.
                banner.setState(competitionState)
            }
        }
        // A new listener is set on each bind, so a click always reports the item bound last.
        itemView.setOnDebouncedClickListener {
            adapter.onItemClick.invoke(item)
        }
    }
}
