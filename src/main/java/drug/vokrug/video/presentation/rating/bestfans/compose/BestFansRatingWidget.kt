/*
 * Shows a vertical column of top fans' avatars in a rounded, clickable card, sizing each avatar by
 * its rank and adding a placeholder row while fewer than three fans are listed. The public
 * composable sets up the list container and hands the entries to a private LazyListScope
 * extension, which keys rows by user id, picks each avatar's image source and appends the
 * placeholder. A preview renders three sample entries inside the app theme.
 */
package drug.vokrug.video.presentation.rating.bestfans.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.video.presentation.rating.bestfans.FanItemViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun BestFansRatingWidget(
    viewState: ImmutableList<FanItemViewState>,
    onClick: () -> Unit,
) {
    // The clip comes before clickable, so the touch ripple stays inside the rounded corners. The
    // whole list is a single click target, not one per avatar.
    LazyColumn(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick = onClick),
        contentPadding = PaddingValues(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        fillFanList(viewState)
    }
}

@Composable
@Preview
fun BestFansRatingWidgetPreview() {
    DgvgComposeTheme {
        BestFansRatingWidget(
            viewState = persistentListOf(
                    FanItemViewState(source = null, userId = 1, avatarUrl = BernardViewStateStub.avatar, vipLevel = BernardViewStateStub.vipLevel),
                    FanItemViewState(source = null, userId = 2, avatarUrl = BernardViewStateStub.avatar, vipLevel = BernardViewStateStub.vipLevel),
                    FanItemViewState(source = null, userId = 3, avatarUrl = BernardViewStateStub.avatar, vipLevel = BernardViewStateStub.vipLevel),
            ),
            onClick = {},
        )
    }
}

/**
 * The key is the user id, not the index, so animateItemPlacement can follow a fan who moves to a
 * new place. Compose rejects duplicate keys, so each userId must appear only once in the list.
 */
private fun itemKey(index: Int, item: FanItemViewState): Any = item.userId

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.fillFanList(viewState: ImmutableList<FanItemViewState>) {
    itemsIndexed(
        items = viewState,
        key = { index, item -> itemKey(index, item) },
    ) { index, state ->
        Box(modifier = Modifier.size(getSize(index)).animateItemPlacement()) {
            // When both source and avatarUrl are set, source is used.
            if (state.source != null) {
                UserAvatar(
                    state.source,
                    state.vipLevel,
                    Modifier.matchParentSize(),
                )
            } else {
                UserAvatar(
                    state.avatarUrl,
                    state.vipLevel,
                    Modifier.matchParentSize()
                )
            }
        }
    }
    // With one fan, the list shows one 48dp avatar and then the placeholder. An empty list shows
    // only the placeholder.
    if (viewState.size < 3) {
        item {
            BestFansPlaceholderContent(viewState)
        }
    }
}

// Avatar size shrinks with the place in the rating.
private fun getSize(place: Int): Dp = when (place) {
    // The index from itemsIndexed sets the size. Index 0 is 48dp, index 1 is 42dp and every later
    // index is 36dp.
    0 -> 48.dp
    1 -> 42.dp
    else -> 36.dp
}
