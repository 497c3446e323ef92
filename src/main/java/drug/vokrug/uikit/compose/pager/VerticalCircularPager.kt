/*
 * Shows pages in a Compose VerticalPager with a reversed layout and runs PagerAutoscrollHandler on
 * the same PagerState. The caller creates and owns that state, so the state's page count decides
 * how many pages exist. Padding, key, page size, spacing and off-screen page count are passed
 * straight through, and each page is drawn by contentComposable. A preview shows three numbered
 * pages.
 */
package drug.vokrug.uikit.compose.pager

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun VerticalCircularPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    key: ((Int) -> Any)? = null,
    autoscrollInterval: Long = 0,
    beyondBoundsPageCount: Int = 0,
    pageSize: PageSize = PageSize.Fill,
    pageSpacing: Dp = 0.dp,
    contentComposable: @Composable PagerScope.(page: Int) -> Unit,
) {
    // reverseLayout = true reverses both the layout and the scroll direction, so pages stack from
    // the bottom up. beyondBoundsPageCount is handed to the pager under its
    // beyondViewportPageCount name.
    VerticalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = contentPadding,
        pageSize = pageSize,
        key = key,
        beyondViewportPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        reverseLayout = true,
        pageContent = { page -> contentComposable(page) }
    )

    // Passes the page count: with pageCount 3 this is 3, and an empty pager gives 0.
    PagerAutoscrollHandler(autoscrollInterval, pagerState, pagerState.pageCount)
}

@Preview
@Composable
private fun VerticalCircularPagerPreview() {
    DgvgComposeTheme {
        // The lambda gives the page count, so the preview has pages 0, 1 and 2.
        val pagerState = rememberPagerState { 3 }
        VerticalCircularPager(
            pagerState = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentComposable = { page ->
                Text(text = page.toString())
            }
        )
    }
}
