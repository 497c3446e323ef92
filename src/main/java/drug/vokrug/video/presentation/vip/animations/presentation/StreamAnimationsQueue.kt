/*
 * Shows a bottom-anchored, non-scrollable stack of short-lived stream event animations: a VIP
 * joining, a VIP level upgrade and a coin gift. Each item composable runs its own one-shot
 * timeline in a LaunchedEffect that switches remembered visibility flags in stages. At the end it
 * calls onAnimationEnd with its own view state, so the caller can remove it from the list. The
 * list holds no timing itself; it only renders whatever items remain, and lets the survivors slide
 * into their new places.
 */
package drug.vokrug.video.presentation.vip.animations.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lannetia.vip.presentation.VipFrameAnimation

import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.shimmerOnce
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.uikit.widget.image.ImageSource
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.uikit.widget.image.getAnimatedFrameResId
import drug.vokrug.user.UserVipLevel

import kotlinx.collections.immutable.ImmutableList

import kotlinx.coroutines.delay

/**
 * Pause between the stages of every timeline below, e.g. a join runs 300 + 2000 + 300 = 2600 ms
 * before onAnimationEnd fires.
 */
private const val DEFAULT_DELAY_MS = 300L

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun StreamAnimationsQueue(
    viewState: ImmutableList<StreamVipAnimationQueueViewState>,
    onAnimationEnd: (StreamVipAnimationQueueViewState) -> Unit
) {
    // Half of this size becomes a negative gap, so neighbouring items overlap vertically by 26 dp.
    val avatarSize = 52.dp
    // reverseLayout puts index 0 at the bottom so new entries stack upward, and the fading edge
    // blends the top quarter out to transparent. Scrolling is disabled because the list only
    // displays whatever the timelines leave in it.
    LazyColumn(
        modifier = Modifier.fadingEdge(
            Brush.verticalGradient(
                0f to Color.Transparent,
                0.25f to Color.Black
            )
        ),
        userScrollEnabled = false,
        reverseLayout = true,
        verticalArrangement = Arrangement.spacedBy(-avatarSize / 2, Alignment.Bottom),
    ) {

        // Keying by itemId keeps each item's remembered flags and running effect attached to it
        // when other entries are removed; ids must be unique, since lazy lists reject duplicate
        // keys. The first item also gets a half-avatar spacer that offsets the negative spacing.
        itemsIndexed(
            viewState,
            key = { _, item -> item.itemId }) { index, item ->

            if (index == 0) Spacer(Modifier.height(avatarSize / 2))

            when (item) {
                is StreamVipAnimationQueueViewState.VipJoined -> {
                    // animateItemPlacement animates an item's move to its new slot when an entry
                    // below it finishes and is dropped.
                    VipJoinAnimation(
                        modifier = Modifier.animateItemPlacement(),
                        viewState = item,
                        avatarSize,
                        onAnimationEnd
                    )
                }

                is StreamVipAnimationQueueViewState.VipUpgraded -> {
                    VipLevelUpgradeAnimation(
                        modifier = Modifier.animateItemPlacement(),
                        viewState = item,
                        avatarSize,
                        onAnimationEnd
                    )
                }

                is StreamVipAnimationQueueViewState.CoinsGift -> {
                    // Gift rows get an extra 8 dp start inset and build their own avatar size, so
                    // avatarSize is not passed.
                    CoinGiftAnimation(
                        modifier = Modifier.padding(start = 8.dp).animateItemPlacement(),
                        item,
                        onAnimationEnd
                    )
                }
            }
        }
    }
}

/**
 * Fades a join strip in and out; the VIP badge appears one delay after the strip and disappears
 * together with it.
 */
@Composable
private fun VipJoinAnimation(
    modifier: Modifier = Modifier,
    viewState: StreamVipAnimationQueueViewState.VipJoined,
    avatarSize: Dp,
    onAnimationEnd: (StreamVipAnimationQueueViewState) -> Unit
) {
    // Starting false means the enter fade actually plays once the effect flips it to true after
    // the first composition.
    var isVisible by remember {
        mutableStateOf(false)
    }
    var isContentVisible by remember { mutableStateOf(false) }

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {

        VipJoinStripAnimation(
            nick = viewState.userNick,
            stripText = "Joined the chat",
            vipLevel = viewState.vipLevel,
            showBadge = isContentVisible,
            nickBold = true,
            stripTextBold = false
        )
    }

    // Keyed on Unit, so it runs once for as long as the item stays composed. If the item leaves
    // composition early, the coroutine is cancelled and onAnimationEnd is never called.
    LaunchedEffect(Unit) {
        isVisible = true
        delay(DEFAULT_DELAY_MS)
        isContentVisible = true
        // How long the strip stays fully shown with its badge.
        delay(2000)
        isContentVisible = false
        isVisible = false
        // Waits so the exit fade can play before the caller removes the item.
        delay(DEFAULT_DELAY_MS)
        onAnimationEnd(viewState)
    }
}

/**
 * Shows the strip before and after the badge appears, stacked for comparison.
 */
@Preview
@Composable
fun VipJoinAnimationPreview() {
    DgvgComposeTheme {
        Column(Modifier.padding(20.dp)) {

            VipJoinStripAnimation(
                nick = "Preview User",
                stripText = "Joined the chat",
                vipLevel = UserVipLevel.LEVEL_1,
                showBadge = false,
                nickBold = true,
                stripTextBold = false
            )

            Spacer(Modifier.height(4.dp))

            VipJoinStripAnimation(
                nick = "Preview User",
                stripText = "Joined the chat",
                vipLevel = UserVipLevel.LEVEL_1,
                showBadge = true,
                nickBold = true,
                stripTextBold = false
            )
        }
    }
}

/**
 * A gold-tinted strip with the nick and a caption line, framed by thin shimmering lines above and
 * below, and an optional level badge at the end.
 */
@Composable
private fun VipJoinStripAnimation(
    nick: String,
    stripText: String,
    vipLevel: UserVipLevel,
    nickBold: Boolean,
    stripTextBold: Boolean,
    showBadge: Boolean = false
) {
    val gold = DgvgComposeTheme.colors.accent.gold
    // Shared by both edge lines and spread into horizontalGradient. The line is brightest at 35 %
    // of the width and fades to transparent at both ends.
    val lineGradient = arrayOf(
        0f to Color.Transparent,
        0.35f to gold,
        1f to Color.Transparent
    )
    // IntrinsicSize.Max makes the column as wide as its widest child, so the fillMaxWidth edge
    // lines match the row's width. That width includes the badge once it is shown.
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .background(Brush.horizontalGradient(
                0f to Color.Transparent,
                0.35f to gold.copy(alpha = 0.33f),
                1f to Color.Transparent
            ), RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {

        //top line
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.5.dp)
                .background(Brush.horizontalGradient(*lineGradient), RectangleShape)
                .shimmerOnce(Color.White, true)
        )

        Row(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .padding(vertical = 6.dp), horizontalArrangement = Arrangement.Start
        ) {
            Spacer(Modifier.width(4.dp))
            Column(verticalArrangement = Arrangement.Top) {

                // A 1 px downward shadow keeps the text readable over stream video.
                val textStyle = MaterialTheme.typography.subtitle2.copy(
                    shadow = Shadow(
                        DgvgComposeTheme.colors.static.quaternaryDark, Offset(0f, 1f), 1f
                    )
                )
                Text(
                    nick,
                    fontWeight = if (nickBold) FontWeight.Bold else null,
                    style = textStyle,
                    color = DgvgComposeTheme.colors.text.primary
                )

                Text(
                    stripText,
                    fontWeight = if (stripTextBold) FontWeight.Bold else null,
                    style = textStyle,
                    color = DgvgComposeTheme.colors.static.secondaryLight
                )
            }
            // Fixed gap between the texts and the badge area.
            Spacer(Modifier.width(32.dp))

            // With the default enter and exit of AnimatedVisibility inside a Row, the badge fades
            // and expands horizontally. Through the intrinsic width above, the strip and its edge
            // lines widen along with it.
            AnimatedVisibility(
                visible = showBadge,
                modifier = Modifier.padding(start = 8.dp)
            ) {
                VipLevelBadge(
                    vipLevel = vipLevel
                )
            }
        }

        //bottom line
        Box(
            Modifier
                .fillMaxWidth()
                .height(1.5.dp)
                .background(Brush.horizontalGradient(*lineGradient), RectangleShape)
                .shimmerOnce(Color.White, true)
        )
    }
}

/**
 * Slides the upgrade content in from the left, then reveals its two content stages one delay
 * apart, and hides them in reverse order.
 */
@Composable
private fun VipLevelUpgradeAnimation(
    modifier: Modifier = Modifier,
    viewState: StreamVipAnimationQueueViewState.VipUpgraded,
    avatarSize: Dp,
    onAnimationEnd: (StreamVipAnimationQueueViewState) -> Unit
) {
    var isVisible by remember { mutableStateOf(false) }
    var isContentVisible by remember { mutableStateOf(false) }
    // Drives the detail stage, which appears only after isContentVisible is set.
    var isContentSecondVisible by remember { mutableStateOf(false) }

    // The offset of -w / 2 starts and ends the slide half the content's width to the left.
    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = fadeIn() + slideInHorizontally { w -> -w / 2 },
        exit = fadeOut() + slideOutHorizontally { w -> -w / 2 }
    ) {

        VipLevelUpgradeContent(
            upgraded = viewState,
            avatarSize = avatarSize,
            isContentVisible = isContentVisible,
            detailVisible = isContentSecondVisible
        )
    }

    // Timeline: 0 ms container in, 300 content, 600 detail, 3600 detail off, 3900 content off and
    // container out, 4200 onAnimationEnd.
    LaunchedEffect(Unit) {
        isVisible = true
        delay(DEFAULT_DELAY_MS)
        isContentVisible = true
        delay(DEFAULT_DELAY_MS)
        isContentSecondVisible = true
        delay(3000)
        isContentSecondVisible = false
        delay(DEFAULT_DELAY_MS)
        isContentVisible = false
        isVisible = false
        delay(DEFAULT_DELAY_MS)
        onAnimationEnd(viewState)
    }
}

@Composable
@Preview
fun VipUpgradeAnimationPreview() {
    DgvgComposeTheme {

        VipLevelUpgradeAnimation(
            viewState = StreamVipAnimationQueueViewState.VipUpgraded.preview(0L, UserVipLevel.LEVEL_1),
            avatarSize = 48.dp,
            onAnimationEnd = {}
        )

    }
}

/**
 * Draws a circular avatar over a radial gold glow, with an animated level frame layered on top.
 * The frame is 2.2 times the avatar size, so the Box grows to the frame and centres the avatar
 * inside it.
 */
@Composable
internal fun VipAvatarWithFrameAnimation(
    avatarImageSource: ImageSource,
    vipLevel: UserVipLevel,
    avatarSize: Dp
) {
    Box(
        modifier = Modifier
            .background(
                brush = Brush.radialGradient(
                    listOf(
                        DgvgComposeTheme.colors.accent.gold.copy(alpha = 0.6f),
                        Color.Transparent
                    )
                ),
                shape = CircleShape
            ),
        contentAlignment = Alignment.Center,
    ) {
        // NONE is passed here; vipLevel is used only to pick the frame resource below.
        UserAvatar(
            avatarImageSource,
            UserVipLevel.NONE,
            Modifier
                .size(avatarSize)
                .clip(CircleShape)
        )

        // isPlaying is fixed to true, so the frame plays for as long as this is composed.
        VipFrameAnimation(
            vipLevel.getAnimatedFrameResId(),
            isPlaying = true,
            modifier = Modifier.size(avatarSize * 2.2f)
        )
    }
}

/**
 * Slides a gift row in, fades its content in and out inside the container, and then slides the
 * container away.
 */
@Composable
private fun CoinGiftAnimation(
    modifier: Modifier = Modifier,
    viewState: StreamVipAnimationQueueViewState.CoinsGift,
    onAnimationEnd: (StreamVipAnimationQueueViewState) -> Unit
) {
    var isVisible by remember { mutableStateOf(false) }
    var isContentVisible by remember { mutableStateOf(false) }
    // Content fades through alpha instead of AnimatedVisibility, so the row keeps its size while
    // the content is invisible.
    val contentAlpha by animateFloatAsState(
        if (isContentVisible) 1f else 0f,
        label = "giftContentAlpha"
    )

    AnimatedVisibility(
        modifier = modifier,
        visible = isVisible,
        enter = fadeIn() + slideInHorizontally { w -> -w / 2 },
        exit = fadeOut() + slideOutHorizontally { w -> -w / 2 }
    ) {
        CoinGiftContent(
            modifier = Modifier.alpha(contentAlpha),
            avatarSource = viewState.avatarImageSource,
            vipLevel = viewState.userVipLevel,
            fromText = viewState.fromText
        )
    }

    // Timeline: 0 ms container in, 300 content fades in, 2300 content fades out, 2600 container
    // out, 2900 onAnimationEnd.
    LaunchedEffect(Unit) {
        isVisible = true
        delay(DEFAULT_DELAY_MS)
        isContentVisible = true
        delay(2000)
        isContentVisible = false
        delay(DEFAULT_DELAY_MS)
        isVisible = false
        delay(DEFAULT_DELAY_MS)
        onAnimationEnd(viewState)
    }
}

@Composable
@Preview
fun CoinGiftAnimationPreview() {
    DgvgComposeTheme {

        CoinGiftAnimation(
            viewState = StreamVipAnimationQueueViewState.CoinsGift.preview(0L, UserVipLevel.LEVEL_1),
            onAnimationEnd = {}
        )

    }
}

/**
 * A row with the sender's avatar, a localized gift label and the sender text clipped to one line.
 */
@Composable
private fun CoinGiftContent(
    modifier: Modifier,
    avatarSource: ImageSource,
    vipLevel: UserVipLevel,
    fromText: String
) {
    // Fixed here, separate from the 52 dp used by the join and upgrade items.
    val avatarSize = 48.dp
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // room for the avatar frame, which is 2.2 times the avatar size
        Box(
            Modifier.height(avatarSize * 2.2f),
            contentAlignment = Alignment.Center
        ) {
            // Unlike VipAvatarWithFrameAnimation, the avatar here receives the sender's vipLevel.
            UserAvatar(avatarSource, vipLevel, Modifier.size(avatarSize))
        }
        Column {
            Text(
                L10n.localize("action_button_present"),
                color = DgvgComposeTheme.colors.text.primary,
                style = MaterialTheme.typography.subtitle2
            )
            // The sender text is limited to a single line, with an ellipsis when it does not fit.
            Text(
                fromText,
                Modifier.width(IntrinsicSize.Min),
                style = MaterialTheme.typography.caption,
                color = DgvgComposeTheme.colors.static.secondaryLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // Trailing room after the texts; with the 8 dp spacing it adds 24 dp to the row's end.
        Spacer(Modifier.width(16.dp))
    }
}
