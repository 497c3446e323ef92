/*
 * Builds the stream list screen with Jetpack Compose. StreamListScreen wraps everything in a
 * pull-to-refresh box and picks, by the view state type, a lazy grid, a centered loader or a
 * scrollable stub text. The grid turns each list entry into either a stream preview card or a
 * competition banner. User input leaves only through the emitAction callback, as RefreshList or
 * ClickOnItem actions, and the isViewStarted callback is passed unchanged down to each preview
 * image. Many sizes in the cards depend on the entry's grid index, so positions 0 to 2 get a
 * larger layout than the rest.
 */
package drug.vokrug.video.presentation.streamslist.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Size
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.widgets.DgvgLoaderWidget
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.MultiSourceImage
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.User
import drug.vokrug.video.R
import drug.vokrug.video.presentation.streamslist.StreamListCompetitionBannerItem
import drug.vokrug.video.presentation.streamslist.StreamListItem
import drug.vokrug.video.presentation.streamslist.StreamListItemBase

/**
 * Draws a 48dp banner with rounded corners whose whole area reports the item through onItemClick;
 * it shows a progress ring of collected against required withdrawal, an invitation text and a
 * trailing arrow.
 */
@Composable
fun StreamListCompetitionBannerWidget(item: StreamListCompetitionBannerItem, onItemClick: (item: StreamListItemBase) -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(6.dp))
            .clickable { onItemClick(item) }
    ) {
        // Drawn first so it lies under the Row that follows, acting as the banner background.
        Image(
            painter = painterResource(
                id = R.drawable.video_stream_competition_background
            ),
            contentDescription = null
        )
        // SpaceBetween pushes the ring-and-text group to the start and the arrow to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box {
                    // Progress is collectedWithdrawal divided by requiredWithdrawal as a float, so
                    // for example 30 of 120 gives 0.25, a quarter ring.
                    CircularProgressIndicator(
                        progress = (item.viewState.collectedWithdrawal / ((item.viewState.requiredWithdrawal * 1.0f))),
                        modifier = Modifier.size(32.dp),
                        color = DgvgComposeTheme.colors.labels.primary,
                        backgroundColor = DgvgComposeTheme.colors.static.quaternaryLightLight,
                        strokeCap = StrokeCap.Round
                    )
                    // Drawn after the ring in the same Box, so the icon sits on top of it;
                    // withdrawalEnabled picks the colored or the grey variant.
                    Image(
                        painter = painterResource(
                            if (item.viewState.withdrawalEnabled)
                                R.drawable.ic_withdrawal_rubles_colored else R.drawable.ic_withdrawal_rubles_grey
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp)
                    )
                }
                Text(
                    text = L10n.localize("competition_lets_participate"),
                    color = DgvgComposeTheme.colors.labels.primary,
                    style = MaterialTheme.typography.subtitle1
                )
            }
            Image(
                painter = painterResource(
                    id = R.drawable.ic_arrow_right_rounded
                ),
                contentDescription = null,
                modifier = Modifier
                    .width(8.dp)
                    .height(16.dp),
                colorFilter = ColorFilter.tint(DgvgComposeTheme.colors.static.tertiaryLight)
            )
        }
    }
}

/**
 * Shows the nick on one line and, when showSexAge is true, a 3dp dot followed by the sex and age
 * text from StringUtils.getSexAgePair.
 */
@Composable
private fun StreamListItemNickSexAgeWidget(user: User, modifier: Modifier = Modifier, showSexAge: Boolean = true) {
    // The caller's modifier is kept and fillMaxWidth is added to it, so padding passed in (the
    // card passes bottom 8dp) still applies.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = user.nick,
            color = DgvgComposeTheme.colors.labels.primary,
            style = MaterialTheme.typography.subtitle2,
            maxLines = 1
        )
        if (showSexAge) {
            // Padding on an empty Spacer yields a 3dp horizontal gap; one Spacer sits on each side
            // of the dot.
            Spacer(modifier = Modifier.padding(start = 3.dp))
            Box(modifier = Modifier
                .size(3.dp)
                .background(
                    color = DgvgComposeTheme.colors.static.quaternaryLight,
                    shape = CircleShape
                ))
            Spacer(modifier = Modifier.padding(start = 3.dp))
            Text(
                text = StringUtils.getSexAgePair(user),
                color = DgvgComposeTheme.colors.static.secondaryLight,
                style = MaterialTheme.typography.subtitle2,
                maxLines = 1
            )
        }
    }
}

/**
 * Draws one stream card: the preview image, a dark bottom gradient, a top row with the live badge
 * and an optional goal icon, and at the bottom an avatar for the first three positions plus the
 * nick line. The whole card is clickable and reports the item. previewWidth is handed on to the
 * image widget.
 */
@Composable
fun StreamListPreviewItemWidget(item: StreamListItem,
                                index: Int,
                                previewWidth: Long,
                                onItemClick: (item: StreamListItemBase) -> Unit,
                                isViewStarted: () -> Boolean) {
    val modifier = Modifier
        .background(DgvgComposeTheme.colors.static.primaryDark, RoundedCornerShape(4.dp))
    Box(
        modifier = modifier
            .wrapContentSize()
            .clickable { onItemClick(item) }
    ) {
        StreamPreviewImageWidget(item.user, item.previewUrl, previewWidth, isViewStarted)
        // Fades from transparent to primaryDark, so the nick at the bottom lies over a dark area.
        val gradient = Brush.verticalGradient(listOf(Color.Transparent, DgvgComposeTheme.colors.static.primaryDark))
        // Height depends on position: indices 0 to 2 get 36dp, and index 3 and later get 24dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (index > 2) 24.dp else 36.dp)
                .background(gradient, RoundedCornerShape(4.dp))
                .align(Alignment.BottomCenter)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(top = 8.dp)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // index is forwarded so the badge can use a smaller font after the first three
            // positions.
            StreamLiveNotificatorBadge(item.badgeNotificatorText, index)
            if (item.hasStreamGoal) {
                Image(painterResource(R.drawable.ic_stream_goal_badge), null)
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .align(Alignment.BottomStart),
            horizontalAlignment = Alignment.Start
        ) {
            // Only the first three grid positions show the 36dp avatar and the 8dp spacer under
            // it. index counts every entry of streamList, banners included, so a banner at index 0
            // leaves just two cards with avatars.
            if (index <= 2) {
                UserAvatar(
                    source = ImageSource.Avatar(ImageType.AVATAR.getListRef(item.user.photoId), item.user.nick),
                    vipLevel = item.user.vipLevel,
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Sex and age appear only when the position is among the first three and the item
            // allows it; for example, index 4 hides them even if showSexAge is true.
            StreamListItemNickSexAgeWidget(item.user, Modifier.padding(bottom = 8.dp), index <= 2 && item.showSexAge)
        }
    }
}

/**
 * Root of the screen: a full-size box with the pull-to-refresh gesture, content chosen by the view
 * state type, and the refresh indicator on top.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StreamListScreen(viewState: StreamListScreenViewState, emitAction: (StreamListActions) -> Unit, isViewStarted: () -> Boolean) {
    val isRefreshing = viewState.isRefreshing
    // The gesture only emits RefreshList; the spinner keeps showing until a new view state arrives
    // with isRefreshing false.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, { emitAction(StreamListActions.RefreshList) })
    Box(Modifier
        .fillMaxSize()
        .pullRefresh(pullRefreshState)) {
        // DataState shows the grid, LoadingState a 48dp loader centered in the box, and StubState
        // the stub text.
        when (viewState) {
            is StreamListScreenViewState.DataState -> StreamListWidget(viewState, emitAction, isViewStarted)
            is StreamListScreenViewState.LoadingState -> {
                DgvgLoaderWidget(Modifier
                    .align(Alignment.Center)
                    .size(48.dp))
            }
            is StreamListScreenViewState.StubState -> StreamListStubWidget(viewState)
        }

        // Declared after the content inside the Box, so it is drawn above the grid or stub.
        PullRefreshIndicator(viewState.isRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter),
            backgroundColor =  DgvgComposeTheme.colors.onPrimary.primary, contentColor = DgvgComposeTheme.colors.tints.red)
    }
}

/**
 * Each preview feeds a fixed state with a no-op action handler and an isViewStarted that always
 * returns true.
 */
@Preview
@Composable
fun StreamListScreenLoaderPreview() {
    DgvgComposeTheme {
        StreamListScreen(StreamListScreenViewState.LoadingState(false), {}, { true })
    }
}

@Preview
@Composable
fun StreamListScreenDataPreview() {
    DgvgComposeTheme {
        val streamListViewState = StreamListScreenViewState.dataPreviewState
        StreamListScreen(streamListViewState, {}, { true })
    }
}

@Preview
@Composable
fun StreamListScreenStubPreview() {
    DgvgComposeTheme {
        val streamListViewState = StreamListScreenViewState.stubPreviewState
        StreamListScreen(streamListViewState, {}, { true })
    }
}

/**
 * verticalScroll makes the stub a scroll container, so a pull on it sends nested scroll deltas to
 * the parent's pullRefresh and a refresh can start even when there is no data.
 */
@Composable
private fun StreamListStubWidget(viewState: StreamListScreenViewState.StubState) {
    Box(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            modifier = Modifier
                .padding(top = 24.dp)
                .align(Alignment.Center),
            text = viewState.stubText,
            color = DgvgComposeTheme.colors.labels.secondary,
            style = MaterialTheme.typography.body1,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Lays out streamList in a fixed number of columns taken from viewState.columnCount; each click on
 * a card or banner becomes a ClickOnItem action.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun StreamListWidget(viewState: StreamListScreenViewState.DataState,
                             emitAction: (StreamListActions) -> Unit,
                             isViewStarted: () -> Boolean) {
    val gridState = rememberLazyGridState()
    // Overscroll glow is switched off for the grid
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(viewState.columnCount),
            state = gridState
        ) {
            // The preview width passed down is the screen width in dp divided by the column count,
            // using integer division; for example, 360dp over 2 columns gives 180.
            itemsIndexed(viewState.streamList) { index, item ->
                when (item) {
                    is StreamListItem -> StreamListPreviewItemWidget(
                        item,
                        index,
                        (LocalConfiguration.current.screenWidthDp / viewState.columnCount).toLong(),
                        { emitAction(StreamListActions.ClickOnItem(it)) },
                        isViewStarted
                    )
                    is StreamListCompetitionBannerItem -> StreamListCompetitionBannerWidget(item) {
                        emitAction(StreamListActions.ClickOnItem(it))
                    }
                }
            }
        }
    }
}

/**
 * A dark rounded pill with a 6dp red dot and the badge text; the font size is 13sp for indices 0
 * to 2 and 12sp afterwards.
 */
@Composable
private fun StreamLiveNotificatorBadge(notificatorText: String, index: Int) {
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .background(
                DgvgComposeTheme.colors.static.tertiaryDark,
                RoundedCornerShape(4.dp)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(modifier = Modifier.padding(start = 4.dp))
        Box(modifier = Modifier
            .background(
                color = DgvgComposeTheme.colors.tints.red,
                shape = CircleShape
            )
            .size(6.dp))

        Text(
            text = notificatorText,
            modifier = Modifier.padding(start = 4.dp, end = 4.dp),
            color = DgvgComposeTheme.colors.labels.primary,
            style = MaterialTheme.typography.body1.copy(
                fontSize = if (index > 2) 12.sp else 13.sp
            )
        )
    }
}

/**
 * Without a preview URL, the user's middle-size avatar is shown as a square. Otherwise the preview
 * is loaded from the URL and cropped to a width-over-height ratio of 0.75, so a frame 180dp wide
 * is 240dp tall.
 */
@Composable
private fun StreamPreviewImageWidget(user: User,
                                     previewUrl: String,
                                     previewWidth: Long,
                                     isViewStarted: () -> Boolean) {
    // An empty string is the only case that falls back to the avatar; any other text is given to
    // the image loader as the request data.
    if (previewUrl.isEmpty()) {
        MultiSourceImage(
            source = ImageSource.Reference(ImageType.AVATAR.getMiddleSizeRef(user.photoId)),
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .aspectRatio(1f)
        )
    } else {
        // Holds the last value read from isViewStarted and also serves as the key of the effect
        // below.
        var triggerDateTime by remember { mutableStateOf(false) }
        val context = LocalContext.current
        // The preview changes over time, so it is loaded in full size and not kept in the memory cache
        val painter = rememberAsyncImagePainter(ImageRequest.Builder(context)
            .data(previewUrl)
            .size(Size.ORIGINAL)
            .memoryCachePolicy(CachePolicy.DISABLED)
            .build())
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .aspectRatio(0.75f),
            contentScale = ContentScale.Crop
        )
        // The effect first runs with the key false and stores isViewStarted(). If that yields
        // true, the key changes and this composable recomposes, so the effect runs once more,
        // reads the callback again and writes the same value, which stops it there. If it yields
        // false, the state stays false and the effect does not run again while this branch stays
        // in composition.
        LaunchedEffect(triggerDateTime) {
            triggerDateTime = isViewStarted()
        }
    }
}
