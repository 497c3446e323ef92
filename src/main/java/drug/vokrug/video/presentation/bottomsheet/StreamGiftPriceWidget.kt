/*
 * Draws a small pill-shaped price tag for a stream gift: an icon, then the price text, and
 * optionally an older price crossed by a thin red line before it. StreamGiftPriceCurrencyWidget
 * turns a StreamGiftPriceViewState into an icon, a tint and texts, and passes them to
 * StreamGiftPriceWidget, which does all the layout. A locked state wins over the currency, and
 * smallMode drops the pill background and border and shrinks the main text. The previews call
 * StreamGiftPriceWidget directly, in dark and light themes.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.currency.DvCurrency
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.AmountImage

@Composable
internal fun StreamGiftPriceCurrencyWidget(
    state: StreamGiftPriceViewState,
    modifier: Modifier = Modifier,
) {
    // When locked, the currency and both balance texts are ignored. The label is "VIP " plus the
    // level code, shown next to a lock icon in the disabled color.
    if (state.locked) {
        StreamGiftPriceWidget(
            balanceText = "VIP ${state.vipLevel.levelCode}",
            iconRes = R.drawable.ic_lock_small,
            locked = true,
            color = DgvgComposeTheme.colors.onSurface.disabled,
            modifier = modifier,
            smallMode = state.smallMode,
        )
    } else {
        // Pairs an icon with its tint, and both coin currencies share one look. Any other currency
        // returns from the composable before anything is emitted, so nothing is drawn for it.
        val currencyInfo = when (state.currency) {
            DvCurrency.COIN_BONUS, DvCurrency.COIN_PURCHASED -> {
                R.drawable.ic_drugli_green to DgvgComposeTheme.colors.main.primary
            }

            DvCurrency.DIAMOND -> {
                R.drawable.ic_diamond_small to DgvgComposeTheme.colors.accent.blue
            }

            else -> return
        }
        // Only this unlocked branch forwards oldBalanceText, so a locked tag never shows a
        // crossed-out price.
        StreamGiftPriceWidget(
            balanceText = state.balanceText,
            oldBalanceText = state.oldBalanceText,
            iconRes = currencyInfo.first,
            locked = false,
            color = currencyInfo.second,
            modifier = modifier,
            smallMode = state.smallMode,
        )
    }
}

@Composable
fun StreamGiftPriceWidget(
    balanceText: String,
    @DrawableRes iconRes: Int,
    locked: Boolean,
    color: Color,
    modifier: Modifier = Modifier,
    oldBalanceText: String = "",
    smallMode: Boolean = false,
) {
    // The modifier order matters here. Background and border come before the padding, so the 4dp
    // by 2dp padding sits inside the pill rather than outside it.
    Row(
        modifier = modifier
            .wrapContentSize()
            .let {
                // The rounded background and border are drawn only in the regular size
                if (smallMode.not()) {
                    // The corner size is given in percent and is big enough that both ends come
                    // out fully round at any height.
                    val shape = RoundedCornerShape(100)
                    it
                        .background(
                            color = DgvgComposeTheme.colors.elevation.elevation08dp,
                            shape = shape
                        )
                        .border(
                            width = 1.dp,
                            color = color,
                            shape = shape
                        )
                } else {
                    // Small mode leaves the caller's modifier untouched, with no fill and no
                    // outline.
                    it
                }
            }
            .padding(horizontal = 4.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AmountImage(
            modifier = Modifier
                .padding(end = 4.dp)
                .size(16.dp),
            iconRes = iconRes,
            locked = locked,
            color = color,
        )
        // The default empty string means there is no old price, so the crossed-out part is skipped
        // entirely.
        if (oldBalanceText.isNotEmpty()) {
            // IntrinsicSize.Min makes this box only as wide as the old price text, so the
            // fillMaxWidth line below spans exactly that text. The baseline alignment lines it up
            // with the main price despite the smaller font.
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .padding(end = if (smallMode) 1.dp else 2.dp)
                    .alignByBaseline(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = oldBalanceText,
                    color = color.copy(alpha = 0.6f),
                    fontWeight = FontWeight(400),
                    fontSize = 10.sp,
                )
                // This line is drawn after the text in the same box and is centered by
                // contentAlignment, so it lies across the middle of the old price.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(color = DgvgComposeTheme.colors.accent.red)
                )
            }
        }
        // Small mode uses 12sp at weight 400, and the regular size uses 14sp at weight 500.
        val (fontSize, fontWeight) = if (smallMode) 12.sp to 400 else 14.sp to 500
        // Both texts align by baseline, so the 10sp old price and the larger price sit on one
        // line.
        Text(
            modifier = Modifier
                .alignByBaseline(),
            text = balanceText,
            color = color,
            fontWeight = FontWeight(fontWeight),
            fontSize = fontSize,
        )
    }
}

@Composable
private fun StreamGiftPriceWidgetPreview(darkTheme: Boolean) {
    DgvgComposeTheme(darkTheme = darkTheme) {
        DgvgComposeTheme {
            StreamGiftPriceWidget(
                balanceText = "1k",
                iconRes = R.drawable.ic_drugli_green,
                locked = false,
                color = DgvgComposeTheme.colors.main.primary
            )

            StreamGiftPriceWidget(
                balanceText = "2k",
                iconRes = R.drawable.ic_diamond_small,
                locked = false,
                color = DgvgComposeTheme.colors.accent.blue
            )

            StreamGiftPriceWidget(
                balanceText = "VIP 30",
                iconRes = R.drawable.ic_lock_small,
                locked = true,
                color = DgvgComposeTheme.colors.onSurface.disabled
            )
        }
    }
}

/**
 * The dark and light previews share one body and differ only in the darkTheme flag.
 */
@Composable
@Preview
fun StreamGiftPriceWidgetPreviewDark() {
    StreamGiftPriceWidgetPreview(darkTheme = true)
}

@Composable
@Preview
fun StreamGiftPriceWidgetPreviewLight() {
    StreamGiftPriceWidgetPreview(darkTheme = false)
}
