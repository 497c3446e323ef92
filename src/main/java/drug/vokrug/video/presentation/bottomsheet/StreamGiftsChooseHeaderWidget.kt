/*
 * Draws the header of the stream gift chooser as one row: a localized title on the left and,
 * pushed to the right edge, a localized balance label followed by diamond and/or coin amounts,
 * each with its icon. The passed state alone drives what appears: its two flags decide which
 * currencies show, and its balance supplies the numbers. A preview renders the header inside the
 * app theme with only coins shown.
 */
package drug.vokrug.video.presentation.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import drug.vokrug.L10n
import drug.vokrug.uikit.R
import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.widget.AmountImage

/**
 * Fills the width and wraps its content height on an elevated background colour; the 24 dp top
 * spacer and the 16 dp bottom padding frame the single row.
 */
@Composable
fun StreamGiftsChooseHeaderWidget(
    state: StreamGiftsChooseHeaderWidgetState
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(color = DgvgComposeTheme.colors.elevation.elevation08dp)
        .padding(bottom = 16.dp),
    verticalArrangement = Arrangement.Top
) {
    Spacer(
        modifier = Modifier.height(24.dp)
    )
    Row(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text items use alignByBaseline so the title, label and amounts share one baseline
        // even if their sizes differ. The icons are not baseline-aligned and fall back to the
        // row's vertical centring. includeFontPadding is turned off so the text boxes carry no
        // extra font padding.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = L10n.localize("presents"),
            color = DgvgComposeTheme.colors.onSurface.high,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                letterSpacing = 0.015.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )

        // This weighted spacer takes all the leftover width and pushes the balance group against
        // the right padding; without it, the balance label would sit directly after the title.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            modifier = Modifier
                .alignByBaseline()
                .padding(end = 2.dp),
            text = L10n.localize("gifts_bs_balance_title"),
            color = DgvgComposeTheme.colors.textSecondary,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.W500,
                letterSpacing = 0.015.sp,
                platformStyle = PlatformTextStyle(includeFontPadding = false)
            )
        )
        // The diamond and coin blocks are independent. With both flags true, diamonds show before
        // coins; with both false, only the balance label remains. Amounts are printed with
        // toString and no formatting, so 1234 shows as 1234.
        if (state.showDiamonds) {
            AmountImage(
                Modifier
                    .padding(horizontal = 2.dp)
                    .size(16.dp),
                R.drawable.ic_diamond_colored,
                false
            )

            Text(
                modifier = Modifier
                    .alignByBaseline(),
                text = state.balance.diamonds.toString(),
                color = DgvgComposeTheme.colors.accent.blue,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.015.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }

        // The coin block mirrors the diamond block but uses its own icon and the green accent
        // colour.
        if (state.showCoins) {
            AmountImage(
                Modifier
                    .padding(horizontal = 2.dp)
                    .size(16.dp),
                R.drawable.ic_drugli_green,
                false
            )

            Text(
                modifier = Modifier
                    .alignByBaseline(),
                text = state.balance.coins.toString(),
                color = DgvgComposeTheme.colors.accentGreen.green,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    letterSpacing = 0.015.sp,
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}

@Composable
@Preview
fun StreamGiftsChooseHeaderWidgetPreview() {
    // A sample header with only a coin balance of 1234, so the diamond block is skipped.
    DgvgComposeTheme(true) {
        StreamGiftsChooseHeaderWidget(
            state = StreamGiftsChooseHeaderWidgetState(
                balance = Balance(
                    coins = 1234
                ),
                showDiamonds = false,
                showCoins = true
            )
        )
    }
}
