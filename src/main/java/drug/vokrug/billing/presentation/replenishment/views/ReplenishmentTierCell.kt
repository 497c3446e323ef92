/*
 * Renders one price tier as a selectable, 88dp-wide rounded cell in Compose, plus a shimmer
 * placeholder with the same footprint. ReplenishmentTierCell walks the tier's lines in list order
 * and sends each one, by its TierInfoLineType, to a private composable that draws that kind of
 * line. The `selected` flag only changes the background and stroke colors, picked by the color
 * helpers at the end. The `highlighted` flag only reaches the AmountImage calls. Every composable
 * here reads colors from DgvgComposeTheme, so it must be called inside that theme, as the previews
 * do.
 */
package drug.vokrug.billing.presentation.replenishment.views

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import drug.vokrug.R
import drug.vokrug.billing.domain.TierInfoLineType
import drug.vokrug.billing.presentation.replenishment.model.TierInfoLineViewState
import drug.vokrug.billing.presentation.replenishment.model.TierViewState
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.shimmer.shimmerBackground
import drug.vokrug.uikit.widget.AmountImage

/**
 * Shared by the cell's background, clip and border and by the shimmer placeholder, so their
 * rounded corners match.
 */
private val cellShape = RoundedCornerShape(8.dp)

/**
 * Draws the tier's lines stacked and centered in a column, with an optional hint badge over the
 * cell's top-end corner; `onClick` fires through the selectable modifier.
 */
@Composable
fun ReplenishmentTierCell(
    tier: TierViewState,
    @DrawableRes iconRes: Int,
    selected: Boolean,
    highlighted: Boolean,
    onClick: () -> Unit
) {
    // TopEnd alignment places the hint at the Box corner, which lies in the column's outer
    // padding, so the badge overlaps the cell's edge.
    Box(contentAlignment = Alignment.TopEnd) {
        val backgroundColor = getCellBackgroundColor(selected)
        val strokeColor = getCellStrokeColor(selected)
        // Modifier order matters here: the first padding acts as an outer margin outside the
        // painted background, the clip comes before selectable so the ripple stays inside the
        // rounded shape, and the last padding sits inside the clickable area.
        Column(
            modifier = Modifier
                .padding(horizontal = 4.dp, vertical = 8.dp)
                .width(88.dp)
                .background(backgroundColor, shape = cellShape)
                .clip(cellShape)
                .border(0.5.dp, strokeColor, cellShape)
                .selectable(selected = selected, onClick = onClick)
                .padding(vertical = 10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The order of `tier.lines` sets the vertical order of rows; an empty list leaves only
            // the 10dp vertical padding.
            tier.lines.forEach { line ->
                when (line.type) {
                    TierInfoLineType.CurrencyAmount -> CurrencyAmount(iconRes, line.text, highlighted)
                    TierInfoLineType.OldCurrencyAmount -> OldCurrencyAmount(iconRes, line.text)
                    TierInfoLineType.Cost -> Cost(line.text)
                    TierInfoLineType.OldCost -> OldCost(line.text)
                    TierInfoLineType.BonusCurrencyAmount -> BonusCurrencyAmount(iconRes, line.text, highlighted)
                    TierInfoLineType.VipLoyaltyPoints -> VipLoyaltyPoints(line.text)
                }
            }
        }
        // An empty hint draws no badge at all.
        if (tier.hint.isNotEmpty()) {
            // RoundedCornerShape(100) means 100 percent corners, which gives a pill-shaped badge
            // whatever the text width.
            Text(
                modifier = Modifier
                    .background(DgvgComposeTheme.colors.tints.orange, RoundedCornerShape(100))
                    .padding(horizontal = 4.dp, vertical = 1.dp),
                text = tier.hint,
                color = DgvgComposeTheme.colors.onPrimary.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.4.sp,
            )
        }
    }
}

@Composable
@Preview(name = "Dark")
fun ReplenishmentTierCellPreviewDark() = ReplenishmentTierCellPreview(true)

@Composable
@Preview(name = "Light")
fun ReplenishmentTierCellPreviewLight() = ReplenishmentTierCellPreview(false)

/**
 * Shows DefaultPreviewTier as both selected and highlighted, so the blue stroke, the tinted
 * background and the hint badge all appear.
 */
@Composable
fun ReplenishmentTierCellPreview(dark: Boolean) {
    DgvgComposeTheme(darkTheme = dark) {
        ReplenishmentTierCell(
            DefaultPreviewTier,
            R.drawable.ic_currency_s,
            true,
            true,
        ) {}
    }
}

@Composable
@Preview(name = "Dark Shimmer")
fun ReplenishmentTierCellShimmerPreviewDark() = ReplenishmentTierCellShimmerPreview(true)

@Composable
@Preview(name = "Light Shimmer")
fun ReplenishmentTierCellShimmerPreviewLight() = ReplenishmentTierCellShimmerPreview(false)

@Composable
fun ReplenishmentTierCellShimmerPreview(dark: Boolean) {
    DgvgComposeTheme(darkTheme = dark) {
        ShimmerTierCellItem()
    }
}

/**
 * Has a fixed 64dp height because it has no content to size it, and it keeps the real cell's
 * padding and width so placeholders line up with loaded cells.
 */
@Composable
fun ShimmerTierCellItem() {
    Box(
        modifier = Modifier
            .padding(horizontal = 4.dp, vertical = 8.dp)
            .height(64.dp)
            .width(88.dp)
            .clip(cellShape)
            .border(0.5.dp, getIdleCellBackgroundColor(), cellShape)
            .background(getIdleCellBackgroundColor(), cellShape)
            .shimmerBackground(getIdleCellBackgroundColor())
    )
}

/**
 * Main amount row; `highlighted` goes straight to AmountImage as `useIcon`, and the text is larger
 * and heavier than every other line.
 */
@Composable
private fun CurrencyAmount(iconRes: Int, text: String, highlighted: Boolean) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        AmountImage(
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(15.dp),
            resId = iconRes,
            useIcon = highlighted,
        )
        Text(
            text = text,
            color = DgvgComposeTheme.colors.labels.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.15.sp,
        )
    }
}

/**
 * Draws the amount before a discount: the icon and the text are tinted tertiary and the text is
 * struck through, unlike the untinted AmountImage of the current amount.
 */
@Composable
private fun OldCurrencyAmount(iconRes: Int, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val iconModifier = Modifier
            .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
            .size(15.dp)

        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = iconModifier,
            tint = DgvgComposeTheme.colors.labels.tertiary)
        
        Text(
            text = text,
            color = DgvgComposeTheme.colors.labels.tertiary,
            fontSize = 12.sp,
            style = TextStyle(textDecoration = TextDecoration.LineThrough),
        )
    }
}

/**
 * Draws the bonus as "+", the currency icon and the amount, all in blue; for text "50" it reads "+
 * [icon] 50".
 */
@Composable
private fun BonusCurrencyAmount(iconRes: Int, text: String, highlighted: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "+",
            color = DgvgComposeTheme.colors.tints.blue,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
        AmountImage(
            modifier = Modifier
                .padding(4.dp)
                .size(15.dp),
            resId = iconRes,
            useIcon = highlighted,
        )
        Text(
            text = text,
            color = DgvgComposeTheme.colors.tints.blue,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Current price in secondary color with no padding, so it sits directly under the row above.
 */
@Composable
private fun Cost(text: String) {
    Text(
        text = text,
        color = DgvgComposeTheme.colors.labels.secondary,
        fontSize = 14.sp,
    )
}

/**
 * Price before a discount, smaller, tertiary and struck through, with 4dp padding on every side.
 */
@Composable
private fun OldCost(text: String) {
    Text(
        modifier = Modifier.padding(4.dp),
        text = text,
        color = DgvgComposeTheme.colors.labels.tertiary,
        fontSize = 12.sp,
        style = TextStyle(textDecoration = TextDecoration.LineThrough),
    )
}

/**
 * Always uses the crown drawable and ignores the tier's `iconRes`.
 */
@Composable
private fun VipLoyaltyPoints(text: String) {
    Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            modifier = Modifier
                .padding(top = 4.dp, end = 4.dp, bottom = 4.dp)
                .size(14.dp),
            painter = painterResource(drug.vokrug.R.drawable.ic_vip_crown),
            contentDescription = null,
            tint = DgvgComposeTheme.colors.labels.quaternary,
        )
        Text(
            text = text,
            color = DgvgComposeTheme.colors.labels.tertiary,
            fontSize = 12.sp
        )
    }
}

/**
 * Covers each of the six line types once, in a mixed order, so the preview shows that rows follow
 * list order rather than type; the non-empty hint makes the badge appear.
 */
internal val DefaultPreviewTier = TierViewState(
    tierCode = "0",
    lines = listOf(
        TierInfoLineViewState("150", TierInfoLineType.OldCurrencyAmount),
        TierInfoLineViewState("50", TierInfoLineType.BonusCurrencyAmount),
        TierInfoLineViewState("1600", TierInfoLineType.CurrencyAmount),
        TierInfoLineViewState("125 \u20BD", TierInfoLineType.OldCost),
        TierInfoLineViewState("300", TierInfoLineType.VipLoyaltyPoints),
        TierInfoLineViewState("100 \u20BD", TierInfoLineType.Cost),
    ),
    hint = "Интересно!"
)

/**
 * Used both for the fill and the border of unselected cells and placeholders, so an unselected
 * cell shows no separate stroke.
 */
@Composable
private fun getIdleCellBackgroundColor(): Color = DgvgComposeTheme.colors.separator.elements

// A selected cell gets a faint tint of its stroke color
@Composable
private fun getCellBackgroundColor(selected: Boolean): Color =
    if (selected) DgvgComposeTheme.colors.tints.blue.copy(alpha = 0.08f) else getIdleCellBackgroundColor()

/**
 * A selected cell's stroke is full-opacity blue; otherwise it matches the idle background.
 */
@Composable
private fun getCellStrokeColor(selected: Boolean): Color =
    if (selected) DgvgComposeTheme.colors.tints.blue else getIdleCellBackgroundColor()
