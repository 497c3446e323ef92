/*
 * Renders a finished casino quest as one row of a delegate-based list. isForViewType matches
 * CasinoCompletedQuestViewState items, onCreateViewHolder inflates the row into
 * CasinoCompletedQuestViewHolder, and onBindViewHolder fills that holder's binding from the item.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.presentation.casino.CasinoCompletedQuestViewState
import drug.vokrug.L10n
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import viewholders.CasinoCompletedQuestViewHolder

class CasinoCompletedQuestDelegate: DelegateBase<CasinoCompletedQuestViewState>() {
    override fun getLayoutId(): Int = R.layout.casino_quests_completed_item

    override fun isForViewType(item: Any): Boolean = item is CasinoCompletedQuestViewState

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Passing parent with attachToRoot false gives the row the parent's layout params but
        // leaves attaching it to the list.
        val view = layoutInflater.inflate(getLayoutId(), parent, false)
        return CasinoCompletedQuestViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoCompletedQuestViewState) {
        val viewHolder = holder as CasinoCompletedQuestViewHolder
        with(viewHolder.binding) {
            icon.setImageResource(item.iconRes)
            title.setText(item.title)
            claimedCaption.setText(L10n.localize("casino_quest_claimed"))
            // The reward is shown as its plain toString, so 1500 becomes "1500", with no grouping.
            claimedAmount.setText(item.reward.toString())
        }
    }
}
