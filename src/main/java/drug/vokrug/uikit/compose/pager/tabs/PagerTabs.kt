/*
 * Renders a row of pager tabs, each an optional icon plus a title, with a rounded outlined
 * indicator behind the selected tab, and keeps that row in sync with a Compose PagerState.
 * DgvgPagerTabRow chooses a fixed or scrollable Material tab row, builds one DgvgPagerTab per view
 * state, and places DgvgPagerTabIndicator at the pager's current page. A remembered page index
 * links the two directions: a tab click writes it, which starts an animated pager scroll, and each
 * newly settled pager page writes it back. All colors, tints and text style come from
 * DgvgPagerTabStyle.
 */
package drug.vokrug.uikit.compose.pager.tabs

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.uikit.compose.DgvgComposeTheme

import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun DgvgPagerTab(
    viewState: DgvgPagerTabViewState,
    selected: Boolean,
    tabStyle: DgvgPagerTabStyle,
    onTabClick: () -> Unit
) {
    // Clip comes before clickable so the ripple stays inside the rounded shape, and padding comes
    // after so the padded area is part of the click target.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(11.dp))
            .clickable(onClick = onTabClick)
            .padding(horizontal = 12.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        DgvgPagerTabContent(viewState = viewState, tabStyle = tabStyle, selected = selected)
    }
}

@Composable
private fun DgvgPagerTabContent(modifier: Modifier = Modifier, viewState: DgvgPagerTabViewState, tabStyle: DgvgPagerTabStyle, selected: Boolean) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The icon appears only when iconResId is non-null and has no content description, so
        // accessibility relies on the title.
        viewState.iconResId?.let {
            Icon(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (selected) tabStyle.iconTint else tabStyle.unselectedIconTint
            )
        }
        // The spacer is drawn even without an icon, so the title is always shifted by 4dp.
        Spacer(modifier = Modifier.size(4.dp))
        Text(text = viewState.titleText, style = tabStyle.textStyle, color = tabStyle.run { if (selected) selectedContentColor else unselectedContentColor })
    }
}

@Composable
fun DgvgPagerTabIndicator(tabStyle: DgvgPagerTabStyle, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(11.dp)
    // Fills the bounds given by tabIndicatorOffset with a 3% alpha tint and a 1.4dp border, using
    // the same 11dp radius as the tab's clip.
    Box(modifier = modifier
        .fillMaxSize()
        .background(tabStyle.indicatorColor.copy(alpha = .03f), shape)
        .border(1.4.dp, tabStyle.indicatorColor, shape)
    )
}

@Composable
fun DgvgPagerTabRow(
    pagerState: PagerState,
    tabViewStates: ImmutableList<DgvgPagerTabViewState>,
    tabStyle: DgvgPagerTabStyle,
    modifier: Modifier = Modifier,
    scrollable: Boolean = false
) {
    // The initial value is read only once; later pager movement reaches this state only through
    // the settledPage effect.
    val currentPage = remember { mutableIntStateOf(pagerState.currentPage) }
    if (scrollable) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            backgroundColor = tabStyle.backgroundColor,
            edgePadding = 0.dp,
            indicator = { tabPositions ->
                DgvgPagerTabIndicator(tabStyle, Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
            },
            divider = {},
            tabs = {
                tabViewStates.forEachIndexed { index, viewState ->
                    DgvgPagerTab(
                        viewState = viewState,
                        selected = index == pagerState.currentPage,
                        tabStyle = tabStyle,
                        onTabClick = { currentPage.intValue = index }
                    )
                }
            }
        )
    } else {
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier,
            backgroundColor = tabStyle.backgroundColor,
            indicator = { tabPositions ->
                DgvgPagerTabIndicator(tabStyle, Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]))
            },
            divider = {},
            tabs = {
                tabViewStates.forEachIndexed { index, viewState ->
                    DgvgPagerTab(
                        viewState = viewState,
                        selected = index == pagerState.currentPage,
                        tabStyle = tabStyle,
                        onTabClick = { currentPage.intValue = index }
                    )
                }
            }
        )
    }
    // A clicked tab scrolls the pager, a scrolled pager updates the selected tab
    LaunchedEffect(currentPage.intValue) {
        pagerState.animateScrollToPage(currentPage.intValue)
    }
    // settledPage is used rather than currentPage so pages passed mid-animation don't overwrite
    // the target: going from tab 0 to 3, it stays 0 until the scroll ends and then writes 3, which
    // equals the key and starts no new scroll.
    LaunchedEffect(pagerState.settledPage) {
        currentPage.intValue = pagerState.settledPage
    }
}

@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
private fun DgvgPagerTabRowPreview() {
    // The preview shows only an empty themed surface.
    DgvgComposeTheme {
    }
}
