/*
 * Draws a stream gift picker bottom sheet as a fixed-height rounded panel. The panel holds a tab
 * row and a horizontal pager that share one PagerState, so tapping a tab and swiping stay in step.
 * Each page is a grid of the gifts in viewState.giftPagesList for that index. A row of floating
 * controls, a close button and a diamond balance badge, is laid over the panel's bottom edge. Taps
 * and page changes leave through emitAction, onGiftClick and onDismiss; the view state arrives
 * already split into tabs and pages.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drug.vokrug.getActivity
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgFloatingButton
import drug.vokrug.uikit.compose.buttons.DgvgFloatingButtonSecondaryStyle
import drug.vokrug.uikit.compose.pager.tabs.DgvgPagerAccentTabStyle
import drug.vokrug.uikit.compose.pager.tabs.DgvgPagerTabRow
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.uikit.compose.widgets.DgvgBalanceDiamondBadge
import drug.vokrug.uikit.compose.widgets.DgvgBalanceDiamondBaseBadgeStyle
import drug.vokrug.uikit.compose.widgets.DgvgBalanceDiamondNullBadgeStyle
import drug.vokrug.video.R
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsBsAction
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsListBSViewState
import drug.vokrug.videostreams.StreamAvailableGift

@Composable
fun StreamGiftsListBottomSheetContent(
    viewState: StreamGiftsListBSViewState,
    emitAction: (StreamGiftsBsAction) -> Unit,
    onGiftClick: (StreamAvailableGift) -> Unit,
    onDismiss: () -> Unit = {},
) {
    // Skipped in previews, where there is no real cache directory. This call sits in the
    // composable body, so SetCacheDir is emitted again on every recomposition of this function.
    if (!LocalInspectionMode.current) {
        emitAction(StreamGiftsBsAction.SetCacheDir(LocalContext.current.cacheDir))
    }
    // May be null. In that case a balance badge tap emits nothing, because the callback only fires
    // inside activity?.let.
    val activity = LocalContext.current.getActivity()
    // The initial page is 1 when the VIP tab is selected and 0 otherwise. pageCount is a lambda,
    // so the pager reads the current list size instead of a value captured once.
    val pagerState = rememberPagerState(
        initialPage = if (viewState.isVipTabSelected) 1 else 0,
        pageCount = { viewState.giftPagesList.size }
    )
    Box(
        modifier = Modifier,
    ) {
        // Min and max are the same constant, so the panel is exactly 512dp tall whatever the
        // parent allows. The fading brush is opaque up to 80% of the height and reaches
        // transparent at the bottom.
        Column(
            modifier = Modifier
                .requiredHeightIn(
                    min = STREAM_GIFTS_LIST_MAX_HEIGHT.dp,
                    max = STREAM_GIFTS_LIST_MAX_HEIGHT.dp
                )
                .background(
                    DgvgComposeTheme.colors.background.modalPrimary,
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .padding(top = 12.dp)
                .fillMaxHeight()
                .fadingEdge(
                    Brush.verticalGradient(
                        colorStops = arrayOf(
                            0.8f to Color.Black,
                            1.0f to Color.Transparent
                        )
                    )
                ),
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                contentAlignment = Alignment.Center
            ) {
                DgvgPagerTabRow(
                    modifier = Modifier.fillMaxWidth(),
                    pagerState = pagerState,
                    tabViewStates = viewState.tabViewStates,
                    tabStyle = DgvgPagerAccentTabStyle
                )
            }
            HorizontalPager(
                modifier = Modifier
                    .nestedScroll(rememberNestedScrollInteropConnection())
                    .fillMaxWidth(),
                state = pagerState,
                pageContent = { pageNum ->
                    val pageGifts = remember(viewState.giftPagesList) {
                        // Remembered per list instance. A new giftPagesList object makes the page
                        // re-read its gifts; an unchanged one reuses the cached page.
                        viewState.giftPagesList[pageNum]
                    }
                    // Each page keeps its own grid state, so two pages composed during a swipe
                    // scroll apart.
                    val gridState = rememberLazyGridState()
                    LazyVerticalGrid(
                        modifier = Modifier
                            .height(290.dp)
                            .fillMaxWidth(),

                        state = gridState,
                        columns = GridCells.Adaptive(72.dp),
                    ) {
                        // Keys are gift ids, so each item needs a non-null gift. The !! throws
                        // otherwise, and the lazy grid rejects duplicate keys.
                        items(
                            items = pageGifts,
                            key = { it.gift!!.id },
                        ) { item ->
                            StreamGiftsListRvItemWidget(item, onGiftClick)
                        }
                        // A trailing empty 170dp item that adds scroll room after the last gift.
                        // It has the default span, so it fills one adaptive 72dp-minimum cell
                        // rather than a full row.
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(170.dp)
                            ) {}
                        }
                    }
                }
            )
            // Restarts whenever currentPage changes. It only emits while the pager is between
            // pages, when currentPage differs from settledPage. Example: during a swipe from page
            // 0 to page 1, currentPage becomes 1 while settledPage is still 0, so
            // OnPageSelected(1) is sent. At first composition both values are equal, so nothing is
            // sent.
            LaunchedEffect(key1 = pagerState.currentPage) {
                if (pagerState.currentPage != pagerState.settledPage) {
                    emitAction(StreamGiftsBsAction.OnPageSelected(pagerState.targetPage))
                }
            }
        }
        // Declared after the Column inside the Box, so it is drawn on top of the panel's bottom
        // edge.
        StreamGiftsFabArea(
            modifier = Modifier.align(Alignment.BottomCenter),
            diamondsBalance = viewState.diamondsBalance,
            onDismiss = onDismiss,
            onBalanceBadgeClick = { activity?.let { emitAction(StreamGiftsBsAction.OnBalanceBadgeClick(it)) } }
        )
    }
}

/**
 * The close button and the balance badge sit at opposite ends of a full-width row, with 16dp side
 * padding and 10dp bottom padding.
 */
@Composable
private fun StreamGiftsFabArea(
    modifier: Modifier = Modifier,
    diamondsBalance: Long,
    onDismiss: () -> Unit,
    onBalanceBadgeClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        DgvgFloatingButton(
            onClick = onDismiss,
            buttonStyle = DgvgFloatingButtonSecondaryStyle,
            icon = R.drawable.ic_close_white,
            text = null
        )
        // Only a positive balance gets the base style. Zero and negative balances both use the
        // null badge style.
        DgvgBalanceDiamondBadge(
            balance = diamondsBalance,
            style = if (diamondsBalance > 0) DgvgBalanceDiamondBaseBadgeStyle else DgvgBalanceDiamondNullBadgeStyle,
            onClick = onBalanceBadgeClick
        )
    }
}

@Preview(name = "Light", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun StreamGiftsListBottomSheetContentPreview() {
    // The preview renders just the theme with no sheet content inside it.
    DgvgComposeTheme {
    }
}

/**
 * Used as both the minimum and maximum required height, so it sets the panel's exact height.
 */
private const val STREAM_GIFTS_LIST_MAX_HEIGHT = 512
