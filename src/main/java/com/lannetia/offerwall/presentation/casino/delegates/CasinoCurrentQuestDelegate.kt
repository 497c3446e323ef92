/*
 * Renders an in-progress casino quest row with its icon, title, progress caption and bar, reward
 * and play button. The delegate matches CasinoCurrentQuestViewState items and inflates them into
 * CasinoCurrentQuestViewHolder. Each bind fills the binding and wires the button to the holder's
 * onPlayClick with the bound item.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.presentation.casino.CasinoCurrentQuestViewState
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import java.util.Locale
import viewholders.CasinoCurrentQuestViewHolder

class CasinoCurrentQuestDelegate : DelegateBase<CasinoCurrentQuestViewState>() {
    override fun getLayoutId(): Int = R.layout.casino_quests_current_item

    override fun isForViewType(item: Any): Boolean = item is CasinoCurrentQuestViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        return CasinoCurrentQuestViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoCurrentQuestViewState) {
        val viewHolder = holder as CasinoCurrentQuestViewHolder
        with(viewHolder.binding) {
            icon.setImageResource(item.iconRes)
            title.setText(item.title)
                // The localized caption gets the current progress first and the target second.
                progressText.setText(
                    L10n.localize(
                        "casino_progress_caption",
                        item.progress,
                        item.requiredToComplete
                    )
                )
            // The percentage is computed in float and then truncated: 1 of 3 gives 33.33, shown as
            // 33, and 3 of 4 gives 75. A requiredToComplete of 0 makes the quotient infinite, or
            // NaN when progress is also 0, which toInt turns into Int.MAX_VALUE or 0.
            progressBar.progress =
                ((item.progress.toFloat() / item.requiredToComplete) * 100).toInt()
            rewardCaption.setText(L10n.localize("casino_quest_reward"))
            rewardAmount.setText(item.reward.toString())
            // The localized text is lowercased in the default locale before capitalize runs, so
            // any casing in the translation is normalized first.
            playButton.text = L10n.localize("game_play").lowercase(Locale.getDefault())
                .capitalize()
            // The listener is set again on every bind and captures the item bound now.
            playButton.setOnDebouncedClickListener {
                viewHolder.onPlayClick(item)
            }
        }
    }
}
