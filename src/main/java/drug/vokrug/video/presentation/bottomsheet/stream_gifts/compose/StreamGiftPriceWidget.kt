/*
 * Renders a gift's price as a compact pill: a tinted currency icon, the price text and,
 * optionally, a struck-through old price. StreamGiftPriceCurrencyWidget turns a
 * StreamGiftPriceViewState into an icon and a color, then hands them to StreamGiftPriceWidget,
 * which does the layout. A locked state shows a lock icon and the VIP level code instead of a
 * price. Two previews draw the same four sample pills in dark and light themes.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.AmountImage

@Composable
fun StreamGiftPriceCurrencyWidget(state: StreamGiftPriceViewState, modifier: Modifier = Modifier) {
    // The locked check runs before the currency is looked at, so a locked gift always shows its
    // VIP level. oldBalanceText is not passed here, so no struck-through price appears.
    if (state.locked) {
        StreamGiftPriceWidget(
            balanceText = "VIP ${state.vipLevel.levelCode}",
            icon = R.drawable.ic_lock_small,
            locked = true,
            color = DgvgComposeTheme.colors.labels.tertiary,
            modifier = modifier,
            smallMode = state.smallMode
        )
        return
    }
    // Any currency other than the two coin kinds and DIAMOND returns early, so nothing is drawn
    // for it. Both coin kinds share the green icon.
    val icon = when (state.currency) {
        DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> R.drawable.ic_drugli_green
        DvCurrency.DIAMOND -> R.drawable.ic_diamond_small
        else -> return
    }
    // This uses the same branches as the icon mapping. The two `when` blocks must stay in step,
    // because reaching `else` in either one aborts the whole composable.
    val color = when (state.currency) {
        DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> DgvgComposeTheme.colors.coinsPrice
        DvCurrency.DIAMOND -> DgvgComposeTheme.colors.tints.blue
        else -> return
    }
    StreamGiftPriceWidget(
        balanceText = state.balanceText,
        icon = icon,
        locked = false,
        color = color,
        modifier = modifier,
        oldBalanceText = state.oldBalanceText,
        smallMode = state.smallMode
    )
}

@Composable
fun StreamGiftPriceWidget(
    balanceText: String,
    @DrawableRes icon: Int,
    locked: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    oldBalanceText: String = "",
    smallMode: Boolean = false
) {
    // In small mode the caller's modifier is used without the pill background and border. The 4dp
    // padding below still applies in both modes.
    val backgroundModifier = if (smallMode) {
        modifier
    } else {
        modifier
            .background(DgvgComposeTheme.colors.custom.popupOpacity, CircleShape)
            .border(1.dp, DgvgComposeTheme.colors.separator.nonOpaque, CircleShape)
    }
    Row(
        modifier = backgroundModifier.padding(horizontal = 4.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the icon takes the currency color. The price text is always drawn in coinsDiscount.
        AmountImage(modifier = Modifier.size(16.dp), resId = icon, useIcon = true, iconColor = color)
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = balanceText,
            color = DgvgComposeTheme.colors.coinsDiscount,
            style = DgvgComposeTheme.typography.footnote
        )
        // The empty-string default means "no old price". Any non-empty value adds a spacer and the
        // struck-through caption.
        if (oldBalanceText.isNotEmpty()) {
            Spacer(modifier = Modifier.width(4.dp))
            // IntrinsicSize.Min sizes the Box to the old-price text, so the fillMaxWidth line
            // inside spans exactly the text's width. Alignment.Center places that line at the
            // text's vertical middle. The end padding is 1dp in small mode and 2dp otherwise.
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .padding(end = if (smallMode) 1.dp else 2.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = oldBalanceText,
                    color = DgvgComposeTheme.colors.labels.secondary,
                    style = DgvgComposeTheme.typography.caption2R
                )
                // Strike-through line over the old price
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(DgvgComposeTheme.colors.tints.red)
                )
            }
        }
    }
}

/**
 * The dark and light previews share one body and differ only in the theme flag passed down.
 */
@Preview
@Composable
fun StreamGiftPriceWidgetPreviewDark() {
    StreamGiftPriceWidgetPreview(true)
}

@Preview
@Composable
fun StreamGiftPriceWidgetPreviewLight() {
    StreamGiftPriceWidgetPreview(false)
}

@Suppress("LongMethod")
@Composable
private fun StreamGiftPriceWidgetPreview(darkPreview: Boolean) {
    // The darkPreview flag selects the theme palette, so every DgvgComposeTheme.colors lookup
    // inside follows it.
    DgvgComposeTheme(darkPreview) {
        Column(modifier = Modifier.padding(16.dp)) {
            // The samples cover four cases in order: a plain price, a coin discount (12 345
            // against 36 000), a diamond discount (13 against 40) and a locked VIP 1 pill. None
            // sets smallMode, so all four draw with the background and border.
            StreamGiftPriceWidget(
                balanceText = "1234",
                icon = R.drawable.gift_list_icon39,
                color = DgvgComposeTheme.colors.coinsPrice,
                locked = false
            )
            StreamGiftPriceWidget(
                balanceText = "12 345",
                icon = R.drawable.ic_drugli_green,
                oldBalanceText = "36 000",
                color = DgvgComposeTheme.colors.coinsPrice,
                locked = false
            )
            StreamGiftPriceWidget(
                balanceText = "13",
                icon = R.drawable.ic_diamond_small,
                oldBalanceText = "40",
                color = DgvgComposeTheme.colors.tints.blue,
                locked = false
            )
            StreamGiftPriceWidget(
                balanceText = "VIP 1",
                icon = R.drawable.ic_lock_small,
                color = DgvgComposeTheme.colors.labels.secondary,
                locked = true
            )
        }
    }
}
