/*
 * Holds the state of the subscriptions list item, tagged TOP_LIST. With its defaults, an empty
 * list and a no-op callback, StreamSubsTopList draws nothing.
 */
package drug.vokrug.video.presentation.subscriptions

import android.content.Context

import androidx.compose.runtime.Stable

import drug.vokrug.video.presentation.streamslist.StreamListItemBase

import kotlinx.collections.immutable.ImmutableList

import kotlinx.collections.immutable.persistentListOf

@Stable
data class SubscriptionsTopListViewState(
    val isEnabled: Boolean,
    val listPosition: Int = 0,
    val streamSubscriptions: ImmutableList<UserHorizontalItemViewState> = persistentListOf(),
    val openFullList: (Context) -> Unit = {}
) : StreamListItemBase(StreamListItemBase.Type.TOP_LIST)
