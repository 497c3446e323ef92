/*
 * Builds the VIP onboarding bottom sheet in Jetpack Compose: a two-page horizontal pager of
 * slides, a page indicator, a bottom action button and a close button. VipOnboardingBottomSheet
 * owns the outer pager state and passes it to OnboardingSlidesContent. That function shows
 * FirstSlideContent on page 0 and SecondSlideContent on any other page, and gives each one an
 * autoscroll delay based on whether its page is current. The first slide cycles VIP level names in
 * a vertical circular pager behind the user's avatar; the second shows advantage tiles and a
 * looping gift pager. Both inner pagers skip haptic feedback on first composition and vibrate on
 * every later page change.
 */
package com.lannetia.vip.presentation.onboarding

import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.lannetia.vip.R
import drug.vokrug.L10n
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.uikit.compose.pager.PagerAutoscrollHandler
import drug.vokrug.uikit.compose.pager.PagerIndicatorWidget
import drug.vokrug.uikit.compose.pager.VerticalCircularPager
import drug.vokrug.uikit.compose.utils.fadingEdge
import drug.vokrug.uikit.widget.image.UserAvatar
import drug.vokrug.user.UserVipLevel
import com.lannetia.vip.presentation.onboarding.model.VipOnboardingBottomSheetViewState

/**
 * Full-width box that centers the single action button, whose label is the localized
 * "subscribers_stub_button" string.
 */
@Composable
private fun ButtonArea(
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    Box(modifier = modifier.fillMaxWidth()) {
        DgvgRoundButton(
            modifier = Modifier.align(Alignment.Center),
            onClick = onButtonClick,
            enabled = true,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = DgvgComposeTheme.colors.static.primaryLight,
                contentColor = DgvgComposeTheme.colors.static.primaryDark
            ),
            buttonText = L10n.localize("subscribers_stub_button"),
            textStyle = MaterialTheme.typography.body1.copy(
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            ),
            contentPadding = PaddingValues(
                vertical = 12.dp,
                horizontal = 48.dp
            )
        )
    }
}

/**
 * Slide 1 stacks its children in a ConstraintLayout in this order: level name, frame canvas,
 * vertical pager, text area, avatar. Because later children draw on top, the avatar sits over the
 * pager at its center. The level list must be non-empty, because the title indexes it by the
 * pager's current page.
 */
@Composable
internal fun FirstSlideContent(
    viewState: VipOnboardingBottomSheetViewState,
    autoScrollDelayMs: Long,
    modifier: Modifier = Modifier
) {
    val localDensity = LocalDensity.current
    val avatarSize = 152.dp
    // With a 152dp avatar the frame is 334.4dp square, and it is also the fixed page size of the
    // vertical pager.
    val frameSize = avatarSize * 2.2f

    // One page per VIP level, so the pager's page index doubles as an index into
    // vipLevelViewStates.
    val verticalPagerState = rememberPagerState(pageCount = { viewState.vipLevelViewStates.size })
    // Dims the avatar to 30% while the user or the autoscroll moves the level pager, and animates
    // it back to full opacity once the pager settles.
    val avatarAlpha by animateFloatAsState(
        targetValue = if (verticalPagerState.isScrollInProgress) 0.3f else 1f,
        label = "avatarAlpha"
    )

    // The effect first runs for the initial page, and that run only sets the flag. Every later
    // change of currentPage restarts the effect and vibrates, so haptics mark real page changes
    // and not the first display.
    var scrolled by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    LaunchedEffect(verticalPagerState.currentPage) {
        if (scrolled) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        else scrolled = true
    }

    // Measured height of the vertical pager, used to center the current frame
    var pagerHeightDp by remember {
        // Starts at 0dp until onGloballyPositioned reports the real height. Until then the
        // vertical content padding below coerces to zero.
        mutableStateOf(0.dp)
    }
    ConstraintLayout(
        modifier = modifier.fillMaxHeight()
    ) {
        // pagerRef is the anchor here: the level name, frame and avatar are all placed relative to
        // it, and its bottom is tied to the text area.
        val (pagerRef, textAreaRef, levelNameRef, avatarRef, frameRef) = createRefs()

        Text(
            text = viewState.vipLevelViewStates[verticalPagerState.currentPage].levelName,
            modifier = Modifier.constrainAs(levelNameRef) {
                top.linkTo(pagerRef.top)
                centerHorizontallyTo(pagerRef)
            },
            color = DgvgComposeTheme.colors.static.tertiaryLight,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.typography.h6.copy(fontStyle = FontStyle.Italic)
        )

        Canvas(
            modifier = Modifier
                .constrainAs(frameRef) {
                    centerTo(pagerRef)
                }
                .size(frameSize),
            onDraw = {
            }
        )

        VerticalCircularPager(
            verticalPagerState,
            Modifier
                .constrainAs(pagerRef) {
                    // The pager starts a quarter avatar (38dp) below the top and stretches down to
                    // the text area, so its height depends on the space the sheet leaves.
                    top.linkTo(parent.top, margin = avatarSize / 4)
                    bottom.linkTo(textAreaRef.top)
                    centerHorizontallyTo(parent)
                    height = Dimension.fillToConstraints
                }
                .fadingEdge(
                    Brush.verticalGradient(
                        0f to Color.Transparent,
                        .35f to Color.Black,
                        .85f to Color.Black,
                        1f to Color.Transparent
                    )
                )
                .onGloballyPositioned {
                    // Converts the measured pixel height to dp. The resulting state change
                    // recomposes the pager with new padding.
                    pagerHeightDp = with(localDensity) { it.size.height.toDp() }
                },
            PaddingValues(vertical = (pagerHeightDp - frameSize).coerceAtLeast(0.dp) / 2),
            { page -> viewState.vipLevelViewStates[page].levelName },
            autoScrollDelayMs,
            viewState.vipLevelViewStates.size,
            PageSize.Fixed(frameSize),
            -avatarSize / 2
        ) {
        }

        TextArea(
            title = L10n.localize("loyality_program_onboarding_title_slide_1"),
            subtitle = L10n.localize("loyality_program_onboarding_description_slide_1"),
            modifier = Modifier.constrainAs(textAreaRef) {
                bottom.linkTo(parent.bottom)
                centerHorizontallyTo(parent)
            },
        )
        Box(modifier = Modifier
            .constrainAs(avatarRef) {
                // Centered on the same anchor as the frame canvas, so the avatar and frame share a
                // center point inside the pager.
                centerTo(pagerRef)
            }
            .alpha(avatarAlpha)
            .clip(CircleShape)) {
            UserAvatar(
                source = viewState.avatarSource,
                modifier = Modifier.size(avatarSize),
                vipLevel = UserVipLevel.NONE
            )
        }
    }
}

/**
 * Fills the height given by its parent. The pager takes all space left after the indicator, and
 * the two are spaced 8dp apart.
 */
@Composable
private fun OnboardingSlidesContent(
    viewState: VipOnboardingBottomSheetViewState,
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            // Only the visible slide scrolls automatically
            val autoScrollDelayMs = if (pagerState.currentPage == page) 3000L else Long.MAX_VALUE
            // Only page 0 gets the first slide. Every other index falls through to the second
            // slide, which matches the two-page count set by VipOnboardingBottomSheet.
            when (page) {
                0 -> FirstSlideContent(viewState = viewState, autoScrollDelayMs = autoScrollDelayMs)
                else -> SecondSlideContent(viewState = viewState, autoScrollDelayMs = autoScrollDelayMs)
            }
        }

        PagerIndicatorWidget(pagerState)
    }
}

/**
 * Slide 2: a block of three advantage rows above the slide's text. SpaceAround splits the leftover
 * height around both, and the pager delay is passed on to the gift pager only.
 */
@Composable
internal fun SecondSlideContent(
    viewState: VipOnboardingBottomSheetViewState,
    autoScrollDelayMs: Long,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceAround,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(40.dp))
            VipStreamAdvantagesRowWidget(viewState)
            VipGiftsPager(viewState, autoScrollDelayMs)
            VipAdvantagesRowWidget()
        }

        TextArea(
            title = L10n.localize("loyality_program_onboarding_title_slide_2"),
            subtitle = L10n.localize("loyality_program_onboarding_description_slide_2"),
        )
    }
}

/**
 * Centered title and subtitle pair used at the bottom of both slides. The title is in the primary
 * color and the subtitle in the tertiary color.
 */
@Composable
private fun TextArea(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            title,
            color = DgvgComposeTheme.colors.static.primaryLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Text(
            subtitle,
            color = DgvgComposeTheme.colors.static.tertiaryLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Shared tile: a rounded card with an 8% tint of the primary light color. The caller's image slot
 * is drawn first, with the caption 6dp below it. Padding is applied after the background, so the
 * tint covers the padded area.
 */
@Composable
private fun VipAdvantageBaseWidget(
    modifier: Modifier = Modifier,
    description: String,
    imageContent: @Composable () -> Unit
) {
    Column(
        modifier = modifier
            .background(
                DgvgComposeTheme.colors.static.primaryLight.copy(
                    alpha = 0.08f
                ),
                RoundedCornerShape(16.dp)
            )
            .padding(vertical = 6.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        imageContent()
        Spacer(Modifier.height(6.dp))
        Text(
            description,
            color = DgvgComposeTheme.colors.static.primaryLight,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.overline.copy(fontWeight = FontWeight.SemiBold)
        )
    }
}

@Composable
private fun VipAdvantageIconWidget(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    // fillMaxHeight lets each icon tile stretch to the row's intrinsic height, so tiles with
    // shorter captions still match the tallest one.
    VipAdvantageBaseWidget(
        modifier = modifier.fillMaxHeight(),
        description = text
    ) { VipAdvantageIcon(iconRes) }
}

@Composable
private fun VipAdvantagesRowWidget() {
    // IntrinsicSize.Min sets the row's height to the tallest child's minimum height. Together with
    // the equal weights, this makes the three tiles the same size.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        VipAdvantageIconWidget(
            R.drawable.ic_vip_no_ads,
            L10n.localize("vip_info_title_no_ad"),
            Modifier.weight(1f)
        )
        VipAdvantageIconWidget(
            R.drawable.ic_vip_message,
            L10n.localize("loyality_program_onboarding_auto_dialogs"),
            Modifier.weight(1f)
        )
        VipAdvantageIconWidget(
            R.drawable.ic_vip_loyality_user,
            L10n.localize("loyality_program_onboarding_stream_viewers"),
            Modifier.weight(1f)
        )
    }
}

/**
 * Simulates an endless gift carousel with a large finite pager that starts in the middle, so the
 * user can swipe many pages in either direction.
 */
@Composable
private fun VipGiftsPager(
    viewState: VipOnboardingBottomSheetViewState,
    autoScrollDelayMs: Long,
    modifier: Modifier = Modifier
) {
    // Page 25000 with three levels maps to 25000 % 3 = 1, the second level. Changing the start
    // page or count shifts which level appears first.
    val pagerState = rememberPagerState(initialPage = 25000, pageCount = { 50_000 })
    var scrolled by remember { mutableStateOf(false) }
    val haptic = LocalHapticFeedback.current
    // Same first-composition guard as the level pager: the initial page sets the flag, and later
    // pages vibrate.
    LaunchedEffect(pagerState.currentPage) {
        if (scrolled) haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        else scrolled = true
    }
    // Receives the slide's delay, so it follows whether slide 2 is current, and the last page
    // index, 49_999.
    PagerAutoscrollHandler(autoScrollDelayMs, pagerState, 50_000 - 1)
    Box(
        modifier = modifier
            .background(DgvgComposeTheme.colors.static.primaryLight.copy(alpha = 0.08f),
                RoundedCornerShape(16.dp))
            .clip(RoundedCornerShape(16.dp))
            .fillMaxWidth()
            .fadingEdge(
                Brush.horizontalGradient(
                    0f to Color.Transparent,
                    .15f to Color.Black,
                    .85f to Color.Black,
                    1f to Color.Transparent
                )
            )
    ) {
        // Moves the drawing up by half its height, so the radial gradient, centered on the drawing
        // area by default, is centered on the card's top edge and glows downward.
        Canvas(modifier = Modifier
            .fillMaxWidth()
            .matchParentSize(), onDraw = {
            val centerOffset = Offset(0f, -size.height / 2)
            translate(left = 0f, top = centerOffset.y) {
                drawRect(
                    Brush.radialGradient(
                        listOf(Color(0x736E76BC), Color.Transparent),
                    )
                )
            }
        })
        Column(
            modifier = Modifier
                .padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed 150dp pages with 110dp side padding keep the current gift centered and leave
            // room for neighbors at the sides. The horizontal fading edge softens those neighbors.
            // The page index serves as the key.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 110.dp),
                pageSize = PageSize.Fixed(150.dp),
                key = { it }
            ) { pageIndex ->
                VipGiftsPagerContent(viewState, pageIndex % viewState.vipLevelViewStates.size)
            }
            Text(
                text = L10n.localize("loyality_program_onboarding_slide_2_gifts"),
                style = MaterialTheme.typography.caption,
                color = DgvgComposeTheme.colors.static.primaryLight
            )
        }
    }
}

/**
 * Root of the sheet. The slides run from the top down to the button area. The close button is
 * added last, so it draws on top of the slides in the top-end corner. Click handling is left to
 * the two callbacks.
 */
@Composable
fun VipOnboardingBottomSheet(
    viewState: VipOnboardingBottomSheetViewState,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Two slides, which matches the page-0 versus any-other-page choice in
    // OnboardingSlidesContent.
    val pagerState = rememberPagerState(pageCount = { 2 })
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(
                DgvgComposeTheme.colors.vip.backgroundModal,
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
            )
            .padding(vertical = 16.dp)
    ) {
        val (closeButtonRef, slidesRef, buttonRef) = createRefs()
        OnboardingSlidesContent(viewState, pagerState, modifier = Modifier.constrainAs(slidesRef) {
            top.linkTo(parent.top)
            bottom.linkTo(buttonRef.top)
            height = Dimension.fillToConstraints
        })
        ButtonArea(
            onButtonClick = onButtonClick,
            modifier = Modifier.constrainAs(buttonRef) {
                bottom.linkTo(parent.bottom)
            }
        )
        IconButton(
            content = {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            },
            onClick = onDismiss,
            modifier = Modifier.constrainAs(closeButtonRef) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        )
    }
}

/**
 * Renders the sheet with preview view-state data and no-op callbacks.
 */
@Preview
@Composable
private fun VipOnboardingBottomSheetPreview() {
    DgvgComposeTheme(false) {
        VipOnboardingBottomSheet(
            viewState = VipOnboardingBottomSheetViewState.preview(),
            onButtonClick = {},
            onDismiss = {}
        )
    }
}

/**
 * Two equal-width tiles sharing a 64dp image size. This row sets no intrinsic height, so the tiles
 * may differ in height when their captions wrap differently.
 */
@Composable
private fun VipStreamAdvantagesRowWidget(viewState: VipOnboardingBottomSheetViewState) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        val imageSize = 64.dp
        VipAdvantageBaseWidget(
            modifier = Modifier.weight(1f),
            description = L10n.localize("loyality_program_onboarding_slide_2_stream_join"),
        ) {
            VipStreamJoinContent(imageSize, viewState)
        }
        VipAdvantageBaseWidget(
            modifier = Modifier.weight(1f),
            description = L10n.localize("loyality_program_onboarding_slide_2_stream_comments"),
        ) {
            VipStreamCommentsContent(imageSize)
        }
    }
}

/**
 * Modulo whose result takes the sign of the divisor. For -7 with 3: truncating division gives -2,
 * the signs differ and -2 × 3 ≠ -7, so the quotient becomes -3 and the result is -7 − (-9) = 2. A
 * zero divisor returns the receiver unchanged.
 */
private fun Int.floorMod(other: Int): Int {
    if (other == 0) return this
    val quotient = this / other
    // Round the quotient toward negative infinity when the signs differ
    val floorQuotient = if ((this xor other) < 0 && quotient * other != this) quotient - 1 else quotient
    return this - floorQuotient * other
}
