/*
 * Row model for an in-progress quest: questId is the row identity, and the click callback and
 * deepLink travel with the row so its delegate can act on a tap.
 */
package com.lannetia.offerwall.presentation.casino

import androidx.annotation.DrawableRes

import drug.vokrug.delegateadapter.IComparableItem

import android.app.Activity

import java.lang.ref.WeakReference

import kotlin.reflect.KClass

class CasinoCurrentQuestViewState(
    val questId: Long,
    val gameId: Int,
    val title: String,
    @DrawableRes
    val iconRes: Int,
    val progress: Long,
    val requiredToComplete: Long,
    val reward: Long,
    val onClick: (WeakReference<Activity>, String, Int) -> Unit,
    val deepLink: String,
) : IComparableItem {

    override fun id(): Long = questId

    /**
     * Only gameId, title, icon, progress and reward feed the fingerprint. A change in
     * requiredToComplete or deepLink alone leaves content() unchanged, so the adapter would not
     * redraw the row.
     */
    override fun content(): Int =
        gameId + title.hashCode() + iconRes + progress.toInt() + reward.toInt()

    override fun type(): KClass<*> = CasinoCurrentQuestViewState::class
}
