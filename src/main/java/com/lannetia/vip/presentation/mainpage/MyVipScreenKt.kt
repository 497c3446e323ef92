/*
 * Renders a VIP level screen in Compose: a glow tinted by the selected level, a centered avatar,
 * two horizontal pagers over the level pages, info and close buttons at the top, and a button
 * shown only for locked levels that shakes briefly when tapped. MyVipScreen owns the selected page
 * index, and VipScreenPager writes to it through onPageSelected. That index drives the color
 * transition used by the glow and the button. User intents leave through emitAction. The two
 * pagers stay in step because whichever one the user scrolls leads, and its page and offset are
 * copied to the other.
 */
package com.lannetia.vip.presentation.mainpage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannetia.vip.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.user.UserVipLevel
import com.lannetia.vip.presentation.mainpage.model.MyVipScreenViewState
import com.lannetia.vip.presentation.mainpage.model.VipScreenActions
import kotlinx.coroutines.delay

/**
 * Places the info and close icon buttons at opposite ends of a full-width row; neither icon has a
 * content description.
 */
@Composable
private fun HeaderButtonsRow(
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        IconButton(
            onClick = onInfoClick
        ) {
            Icon(painterResource(R.drawable.ic_svg_vip_info), contentDescription = null, tint = Color.White)
        }
        IconButton(
            onClick = onCloseClick
        ) {
            Icon(painterResource(R.drawable.ic_close), contentDescription = null, tint = Color.White)
        }
    }
}

@Composable
fun MyVipScreen(
    viewState: MyVipScreenViewState,
    playAnimation: Boolean,
    emitAction: (VipScreenActions) -> Unit
) {

    // Keyed on initialVipPageIndex, so a new initial index from the view state resets the
    // selection; otherwise only the pager callback changes it.
    val selectedPageIndex: MutableState<Int> =
        remember(viewState.initialVipPageIndex) { mutableStateOf(viewState.initialVipPageIndex) }
    // The transition target is the state holder itself, and each color lambda reads its current
    // value.
    val transition = updateTransition(targetState = selectedPageIndex, label = "transition")

    // animateColor is inline, so this bare return exits MyVipScreen itself: an out-of-range index,
    // such as any index on an empty page list, renders nothing at all.
    val vipColor by transition.animateColor(label = "vipColor") { pageState ->
        val page = viewState.vipLevelPages.getOrNull(pageState.value) ?: return
        // Unlocked pages glow in their level color, and locked pages use the theme's
        // tertiaryLight.
        if (page.isUnlocked) page.vipLevel.getVipComposeColor() else DgvgComposeTheme.colors.static.tertiaryLight
    }
    // Unlike the glow, the button takes the level color whether or not the page is unlocked.
    val buttonColor by transition.animateColor(label = "buttonColor") { pageState ->
        val page = viewState.vipLevelPages.getOrNull(pageState.value) ?: return
        page.vipLevel.getVipComposeColor()
    }
    // If the index is out of range, the null result is not equal to false, so the page counts as
    // not locked and the button stays hidden.
    val isLocked = viewState.vipLevelPages.getOrNull(selectedPageIndex.value)?.isUnlocked == false
    // Seeded from the view state only once, because remember has no key; later
    // viewState.shakeButton values are ignored.
    var shakeButton by remember { mutableStateOf(viewState.shakeButton) }
    // Oscillates between -2 and 2 dp indefinitely with the default tween duration; the offset is
    // applied only while shakeButton is true.
    val buttonShake by rememberInfiniteTransition(label = "infiniteTransition").animateFloat(
        initialValue = -2f, targetValue = 2f, animationSpec = infiniteRepeatable(
            animation = tween(easing = LinearEasing), repeatMode = RepeatMode.Reverse
        ), label = "buttonShakeAnimation"
    )
    // Each change of shakeButton restarts this effect, which clears it after 500 ms; tapping again
    // while it is already true does not change the key, so the 500 ms window is not extended.
    LaunchedEffect(key1 = shakeButton) {
        delay(500)
        shakeButton = false
    }

    val avatarSize = 168.dp
    // 168 dp × 2.2 gives 369.6 dp for the frame pager's page height.
    val pagerHeight = avatarSize * 2.2f
    Box(
        Modifier
            .fillMaxSize()
            .background(DgvgComposeTheme.colors.vip.backgroundMain)
            .systemBarsPadding()
            .drawBehind {
                // Radial glow of the level color centered on the top edge
                val glowCenter = center.copy(y = center.y - size.height / 2f)
                // The radius equals the full width, so the 25% tint fades to transparent one
                // screen-width away from the top center.
                drawCircle(
                    brush = Brush.radialGradient(
                        colors = listOf(vipColor.copy(alpha = 0.25f), Color.Transparent),
                        center = glowCenter,
                        radius = size.width
                    ),
                    radius = size.width,
                    center = glowCenter
                )
            }
    ) {
        // A top padding of (369.6 − 168) / 2 = 100.8 dp centers the avatar vertically within the
        // frame pager's height; NONE is passed so the avatar itself gets no VIP level styling.
        UserAvatar(
            viewState.userAvatar,
            UserVipLevel.NONE,
            Modifier
                .align(Alignment.TopCenter)
                .padding(top = (pagerHeight - avatarSize) / 2)
                .size(avatarSize)
        )
        // The fading-edge brush is transparent at the left and right edges and fully opaque
        // between 15% and 85% of the width, so neighboring pages fade out.
        VipScreenPager(
            initialPage = viewState.initialVipPageIndex,
            viewState = viewState,
            color = buttonColor,
            emitAction = emitAction,
            height = pagerHeight,
            modifier = Modifier.fadingEdge(
                Brush.horizontalGradient(
                    0.0f to Color.Transparent,
                    0.15f to Color.Black,
                    0.85f to Color.Black,
                    1.0f to Color.Transparent
                )
            ),
            isUnlocked = playAnimation,
            onPageSelected = { selectedPageIndex.value = it }
        )
        // The info click emits ShowInfo first and then turns animation playback off.
        HeaderButtonsRow(
            onInfoClick = {
                emitAction(VipScreenActions.ShowInfo)
                emitAction(VipScreenActions.SetAnimationPlay(false))
            },
            onCloseClick = { emitAction(VipScreenActions.Close) },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp, vertical = 12.dp)
        )
        // Slides in and out by half its own height while fading.
        AnimatedVisibility(
            visible = isLocked,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 36.dp),
            enter = fadeIn() + slideInVertically { it / 2 },
            exit = fadeOut() + slideOutVertically { it / 2 }
        ) {
            Button(
                onClick = { shakeButton = true },
                modifier = Modifier.offset(x = if (shakeButton) buttonShake.dp else 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor),
                content = {}
            )
        }
    }
}

/**
 * Draws an upward-pointing triangle tinted at 15% alpha; it is visible only while expanded, so a
 * tap on it collapses it.
 */
@Composable
private fun VipScoreTooltip(isExpanded: MutableState<Boolean>, color: Color) {
    val pathPainter = GenericShape { size, _ ->
        moveTo(size.width / 2f, 0f)
        lineTo(size.width, size.height)
        lineTo(0f, size.height)
    }
    AnimatedVisibility(
        visible = isExpanded.value,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Box(
            Modifier
                .background(color.copy(alpha = .15f), pathPainter)
                .clickable { isExpanded.value = !isExpanded.value }
                .padding(16.dp)
        )
    }
}

/**
 * Keeps two pager states over the same page count. The frame pager's horizontal content padding of
 * height / 4 lets neighboring pages peek in, and beyondViewportPageCount keeps every page
 * composed. Both pagers key pages by levelCode, so two pages with the same levelCode would break
 * the pager's unique-key requirement.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun VipScreenPager(
    initialPage: Int,
    viewState: MyVipScreenViewState,
    color: Color,
    emitAction: (VipScreenActions) -> Unit,
    height: Dp,
    modifier: Modifier = Modifier,
    isUnlocked: Boolean,
    onPageSelected: (Int) -> Unit
) {
    val vipPages = viewState.vipLevelPages
    val vipFramesPagerState = rememberPagerState(initialPage = initialPage) {
        vipPages.size
    }

    val vipBenefitsPagerState = rememberPagerState(initialPage = initialPage) {
        vipPages.size
    }

    Column(modifier = modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        HorizontalPager(
            state = vipFramesPagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = height / 4),
            beyondViewportPageCount = vipPages.size,
            key = { vipPages[it].vipLevel.levelCode }
        ) { _ ->
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(height)
            )
        }
        // Shifted up by height / 8 so it overlaps the bottom of the frame pager.
        HorizontalPager(
            state = vipBenefitsPagerState,
            modifier = Modifier
                .offset(y = -(height / 8))
                .fillMaxWidth(),
            key = { vipPages[it].vipLevel.levelCode }
        ) { _ ->
            Box(Modifier.fillMaxWidth())
        }

    }
    // The pager being scrolled by the user leads, the other one follows it
    val animationPagers by remember {
        // If both pagers report scrolling, the frame pager leads; null means neither is scrolling,
        // which stops syncing.
        derivedStateOf {
            if (vipFramesPagerState.isScrollInProgress) {
                vipFramesPagerState to vipBenefitsPagerState
            } else {
                if (vipBenefitsPagerState.isScrollInProgress) {
                    vipBenefitsPagerState to vipFramesPagerState
                } else {
                    null
                }
            }
        }
    }
    // rememberPagerState uses initialPage only when it first creates the state, so a later change
    // to initialPage is applied here to both pagers.
    LaunchedEffect(key1 = initialPage) {
        vipFramesPagerState.scrollToPage(initialPage)
        vipBenefitsPagerState.scrollToPage(initialPage)
    }
    // Restarts whenever the leading pager changes, cancelling the previous collection; a null pair
    // returns at once.
    LaunchedEffect(key1 = animationPagers) {
        val (scrollingPager, followingPager) = animationPagers ?: return@LaunchedEffect
        // Every change of page or offset is copied. For example, a leader at page 1 with offset
        // 0.3 moves the follower to page 1 at 0.3. onPageSelected then fires on each emission,
        // even when only the offset changed.
        snapshotFlow { scrollingPager.currentPage to scrollingPager.currentPageOffsetFraction }
            .collect { (page, offsetFraction) ->
                followingPager.scrollToPage(page, offsetFraction)
                onPageSelected(page)
            }
    }
}

/**
 * The preview only applies the theme and composes no content.
 */
@Preview
@Composable
private fun MyVipScreenPreview() {
    DgvgComposeTheme {
    }
}
