/*
 * Draws a VIP level's benefits page section: a header (a lock icon when the level is locked, a
 * title, and a shortened level name), then a centred row of benefit tiles. VipBenefitsWidget picks
 * one colour, the level's VIP colour or a grey when locked, and passes it to
 * VipLevelBenefitsWidget. That widget splits the benefits into at most four visible ones plus a
 * "+N" overflow tile. It groups the visible ones by type and shows one animated gift and one
 * exclusive gift at a time, chosen by a remembered index pair. A LaunchedEffect hands that index
 * pair to rotateGiftIndexes, and each tile forwards clicks through onBenefitClick.
 */
package com.lannetia.vip.presentation

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import com.lannetia.vip.presentation.benefits.model.VipBenefitViewState
import com.lannetia.vip.presentation.mainpage.model.VipLevelPageViewState
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.image.getVipComposeColor
import drug.vokrug.uikit.widget.image.getVipLevelTitle
import shapes.VipBenefitShape

@Composable
fun VipBenefitsWidget(
    modifier: Modifier = Modifier,
    viewState: VipLevelPageViewState,
    onBenefitClick: (VipBenefitViewState) -> Unit
) {
    // A locked level draws every header and tile colour in tertiaryLight, so per-benefit unlocked
    // flags only matter on an unlocked level.
    val vipLevelColor = if (viewState.isUnlocked) getVipComposeColor(viewState.vipLevel) else DgvgComposeTheme.colors.static.tertiaryLight
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            if (!viewState.isUnlocked)
                Icon(
                    painter = painterResource(R.drawable.ic_lock_small),
                    contentDescription = null,
                    tint = DgvgComposeTheme.colors.static.tertiaryLight
                )
            Text(
                text = viewState.titleText,
                color = DgvgComposeTheme.colors.static.tertiaryLight,
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(Modifier.height(8.dp))
        // Only the first two space-separated words of the level title are kept, so "A B C" shows
        // as "A B"; a one-word title is shown unchanged.
        Text(
            text = getVipLevelTitle(viewState.vipLevel).split(" ").take(2).joinToString(" "),
            color = vipLevelColor,
            style = MaterialTheme.typography.h5
        )
        Spacer(Modifier.height(16.dp))
        VipLevelBenefitsWidget(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = vipLevelColor,
            benefits = viewState.vipLevelBenefits,
            onBenefitClick = onBenefitClick
        )
    }
}

@Composable
private fun VipLevelBenefitsWidget(
    modifier: Modifier = Modifier,
    color: Color,
    benefits: ImmutableList<VipBenefitViewState>,
    onBenefitClick: (VipBenefitViewState) -> Unit
) {
    // At most four benefits are shown; the rest are collapsed into a "+N" tile
    val splitBenefits by remember(benefits) {
        mutableStateOf(
            if (benefits.size <= 4)
                benefits to null
            else
                benefits.take(4) to benefits.drop(4)
        )
    }
    // The destructured first and second are reused as remember keys below, so the type filters
    // rerun only when the visible slice changes.
    val (first, second) = remember(splitBenefits) { splitBenefits }
    val animatedGifts = remember(first) {
        first.filterIsInstance<VipBenefitViewState.AnimatedGift>()
    }
    val exclusiveGifts = remember(first) {
        first.filterIsInstance<VipBenefitViewState.ExclusiveGift>()
    }
    val simpleBenefits = remember(first) {
        first.filterIsInstance<VipBenefitViewState.Benefit>()
    }
    // Not keyed on benefits, so the index pair survives a list change; getOrNull below hides a
    // gift tile whose index is out of range rather than throwing.
    val giftIndexes = remember {
        mutableStateOf(0 to 0)
    }
    // Tiles appear grouped by type, not in list order: plain benefits first, then the selected
    // animated gift, then the selected exclusive gift, then the overflow tile.
    Row(
        modifier = modifier.wrapContentWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterHorizontally)
    ) {
        simpleBenefits.forEach {
            VipBenefitWidget(color, it, onBenefitClick)
        }
        // Only one animated gift is drawn even if the visible slice holds several; which one
        // depends on giftIndexes.value.first, and a state change there recomposes this row.
        animatedGifts.getOrNull(giftIndexes.value.first)?.let {
            VipBenefitWidget(color, it, onBenefitClick)
        }
        exclusiveGifts.getOrNull(giftIndexes.value.second)?.let {
            VipBenefitWidget(color, it, onBenefitClick)
        }
        // The overflow tile takes its colour and click target from the first hidden benefit and
        // shows the count of all hidden ones, e.g. "+2".
        second?.firstOrNull()?.let {
            MoreVipBenefitsWidget(color, it, second.size, onBenefitClick)
        }
    }
    // Keyed on the gift lists, so this restarts when they change and is cancelled when the widget
    // leaves. It works on the remembered lists and the shared index state.
    LaunchedEffect(animatedGifts, exclusiveGifts) {
        // Any write to giftIndexes from this call recomposes the row and can swap the gift tiles.
        rotateGiftIndexes(giftIndexes, animatedGifts, exclusiveGifts)
    }
}

@Composable
private fun VipBenefitWidget(
    color: Color,
    benefit: VipBenefitViewState,
    onBenefitClick: (VipBenefitViewState) -> Unit
) {
    // Each tile is greyed on its own when its benefit is locked, even if the level colour is
    // passed in.
    val tintColor = if (benefit.isUnlocked) color else DgvgComposeTheme.colors.static.tertiaryLight
    val benefitShape = VipBenefitShape()
    // Highlighted tiles get a fill that is transparent over the top half and reaches 40% tint
    // opacity at the bottom edge.
    val highlightingModifier = if (benefit.isHighlighted) {
        val colorStops = arrayOf(
            0f to Color.Transparent,
            .5f to Color.Transparent,
            1f to tintColor.copy(alpha = 0.4f),
        )
        val brush = Brush.verticalGradient(colorStops = *colorStops)
        Modifier.background(
            brush = brush,
            shape = benefitShape
        )
    } else {
        Modifier
    }
    // The outline fades in the same way, invisible over the upper half and full tint at the
    // bottom.
    val gradientModifier = Modifier.border(
        width = 1.dp,
        brush = Brush.verticalGradient(
            colorStops = *arrayOf(
                0f to Color.Transparent,
                .5f to Color.Transparent,
                1f to tintColor,
            )
        ),
        shape = benefitShape
    )
    val modifier = Modifier
        .requiredHeight(100.dp)
        .width(80.dp)
        .then(gradientModifier)
        .then(highlightingModifier)
        .clip(benefitShape)
        .clickable {
            onBenefitClick(benefit)
        }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom
    ) {
        VipBenefitImage(
            viewState = benefit,
            color = tintColor,
            modifier = Modifier.size(44.dp),
            needTint = false
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = benefit.shortTitle,
            color = tintColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.overline.copy(fontSize = 9.sp)
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
private fun MoreVipBenefitsWidget(
    color: Color,
    benefit: VipBenefitViewState,
    remainingCount: Int,
    onBenefitClick: (VipBenefitViewState) -> Unit
) {
    // Unlike normal tiles, this one has no highlight fill and centres its text vertically.
    val tintColor = if (benefit.isUnlocked) color else DgvgComposeTheme.colors.static.tertiaryLight
    val benefitShape = VipBenefitShape()
    val gradientModifier = Modifier.border(
        width = 1.dp,
        brush = Brush.verticalGradient(
            colorStops = *arrayOf(
                0f to Color.Transparent,
                .5f to Color.Transparent,
                1f to tintColor,
            )
        ),
        shape = benefitShape
    )
    val modifier = Modifier
        .requiredHeight(100.dp)
        .width(80.dp)
        .then(gradientModifier)
        .clip(benefitShape)
        .clickable {
            onBenefitClick(benefit)
        }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = "+$remainingCount",
            color = tintColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
    }
}

@Composable
fun VipBenefitImage(
    viewState: VipBenefitViewState,
    color: Color,
    needTint: Boolean,
    modifier: Modifier = Modifier
) {
    // Both gift types render through AnimatedGiftBenefit with their giftId; plain benefits draw a
    // static resource icon.
    when (viewState) {
        is VipBenefitViewState.AnimatedGift -> {
            AnimatedGiftBenefit(viewState, viewState.giftId, needTint, modifier)
        }
        is VipBenefitViewState.ExclusiveGift -> {
            AnimatedGiftBenefit(viewState, viewState.giftId, needTint, modifier)
        }
        is VipBenefitViewState.Benefit -> {
            Image(
                painter = painterResource(viewState.iconResId),
                contentDescription = null,
                colorFilter = if (viewState.needTintIcon) ColorFilter.tint(color) else null,
                modifier = modifier
            )
        }
    }
}

@Composable
private fun AnimatedGiftBenefit(
    viewState: VipBenefitViewState,
    giftId: Long,
    needTint: Boolean,
    modifier: Modifier = Modifier
) {
    // Keyed on viewState, so when the same slot starts showing a different gift, a fresh state
    // holds the new id and Crossfade fades from the old gift to it.
    val animatedGift by remember(viewState) { mutableStateOf(giftId) }
    Crossfade(
        targetState = animatedGift,
        label = "CrossfadeGift"
    ) {
        GiftCrossfadeContent(modifier, it, needTint)
    }
}

@Preview
@Composable
private fun VipLevelBenefitsWidgetPreview() {
    DgvgComposeTheme {
    }
}
