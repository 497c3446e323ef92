/*
 * Renders a modal card from a VipStreamGiftUnavailableViewState, with an optional gift preview
 * above the card and a close button overlaid on it. The public sheet places the private content
 * column inside the rounded card. That column reads the title, subtitle, button text and optional
 * progress from the state and hands the progress numbers to the row widget. Both callbacks pass
 * straight through, onConfirm to the main button and onDismiss to the close icon. The only state
 * held here is a clock that ticks while the preview is shown.
 */
package drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lannetia.vip.R

import drug.vokrug.uikit.compose.DgvgComposeTheme
import drug.vokrug.uikit.compose.buttons.DgvgRoundButton
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.StreamGiftWidget
import drug.vokrug.video.presentation.bottomsheet.stream_gifts.compose.vip.model.VipStreamGiftUnavailableViewState

import kotlinx.coroutines.delay

/**
 * Draws one centred row: a crown icon, a 6dp gap, then "current /" in the tertiary colour and "
 * total" in the VIP accent. For example, 3 and 10 read "3 / 10". The numbers are printed as given
 * and never compared, so a current value above the total is shown unchanged.
 */
@Composable
private fun VipScoreProgressWidget(
    modifier: Modifier = Modifier,
    currentProgress: Long,
    totalProgress: Long,
) {
    val horizontalArrangement = Arrangement.Center
    val verticalAlignment = Alignment.CenterVertically
    val contentPadding = 6.dp
    val imageSize = 24.dp
    // Both halves share this style, which keeps h6's other attributes and overrides only the size.
    val vipProgressTextStyle = MaterialTheme.typography.h6.copy(fontSize = 22.sp)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_vip_crown),
            modifier = Modifier
                .size(imageSize),
            contentDescription = null,
            tint = DgvgComposeTheme.colors.vip.main500,
        )
        Spacer(modifier = Modifier.width(contentPadding))
        // The slash ends this text and the space starts the next one, so the colour changes
        // cleanly between the two numbers.
        Text(
            text = "$currentProgress /",
            style = vipProgressTextStyle,
            color = DgvgComposeTheme.colors.static.tertiaryLight
        )
        Text(
            text = " $totalProgress",
            style = vipProgressTextStyle,
            color = DgvgComposeTheme.colors.vip.main500
        )
    }
}

/**
 * Outer padding is 8dp horizontally and 32dp vertically around both the preview and the card.
 */
@Composable
fun VipStreamGiftUnavailableBottomSheet(
    viewState: VipStreamGiftUnavailableViewState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val shape = RoundedCornerShape(24.dp)
    val paddingH = 8.dp
    val paddingV = 32.dp
    val closingIconSize = 24.dp
    val mainPadding = 16.dp
    val vertical = 8.dp
    val giftSize = 196.dp
    Column(
        modifier = Modifier
            .padding(horizontal = paddingH, vertical = paddingV),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The gift preview is drawn only when giftViewState is non-null. The spacer below is
        // always added, so the card keeps an 8dp top gap either way. The widget gets the time left
        // to the state's sale and timer finish times, counted down once a second.
        viewState.giftViewState?.let {
            // The produceState coroutine is tied to this let branch, so the endless loop stops
            // only when giftViewState turns null or the sheet leaves composition. Each new value
            // triggers a recomposition.
            val now by produceState(System.currentTimeMillis()) {
                while (true) {
                    delay(1000L)
                    value = System.currentTimeMillis()
                }
            }
            // The remaining times are clamped at zero. A saleFinish 5000ms ahead of now passes
            // 5000, and six seconds later it passes 0 rather than -1000.
            StreamGiftWidget(
                viewState = it,
                modifier = Modifier.size(giftSize),
                saleFinish = (it.saleFinish - now).coerceAtLeast(0L),
                timerFinish = (it.timerFinish - now).coerceAtLeast(0L)
            )
        }
        Spacer(modifier = Modifier.height(vertical))

        // Box draws its children in order, so the close button is painted over the content at the
        // top-end corner. The padding comes after the background, so the 16dp inset lies inside
        // the coloured shape.
        Box(
            modifier = Modifier
                .background(
                    color = DgvgComposeTheme.colors.vip.backgroundModal,
                    shape = shape
                )
                .padding(mainPadding)
        ) {
            VipStreamGiftUnavailableBottomSheetContent(
                viewState = viewState,
                onConfirm = onConfirm
            )

            // Tapping calls onDismiss. The null contentDescription leaves the icon without a
            // spoken label.
            IconButton(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .background(
                        color = DgvgComposeTheme.colors.static.quaternaryLightLight,
                        shape = CircleShape
                    )
                    .size(closingIconSize),
                onClick = onDismiss,
                content = {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
            )
        }
    }
}

/**
 * The modifier defaults to empty when called from the sheet. The preview passes padding instead.
 */
@Composable
private fun VipStreamGiftUnavailableBottomSheetContent(
    viewState: VipStreamGiftUnavailableViewState,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val vertical = 8.dp
        val extended = 16.dp
        // The 8dp spacer sits above the title, inside the card's 16dp inner padding.
        Spacer(modifier = Modifier.height(vertical))

        Text(
            text = viewState.titleText,
            style = MaterialTheme.typography.h6.copy(
                fontWeight = FontWeight.Bold,
                fontSize = 22.sp
            ),
            color = DgvgComposeTheme.colors.vip.main500
        )

        Spacer(modifier = Modifier.height(extended))

        // When hasProgress is false, both the widget and its 8dp spacer are skipped, so the
        // subtitle follows the title after only the 16dp gap.
        if (viewState.hasProgress) {
            VipScoreProgressWidget(
                currentProgress = viewState.currentProgress,
                totalProgress = viewState.totalProgress,
            )

            Spacer(modifier = Modifier.height(vertical))
        }

        Text(
            text = viewState.subtitleText,
            color = DgvgComposeTheme.colors.static.tertiaryLight,
            style = MaterialTheme.typography.subtitle1,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(32.dp))

        val horizontal = 16.dp
        val buttonPaddings = PaddingValues(horizontal = 20.dp, vertical = 12.dp)

        // Only the enabled colours are overridden. The button below is always enabled, so the
        // defaults for the disabled state never show.
        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = DgvgComposeTheme.colors.vip.main500,
            contentColor = DgvgComposeTheme.colors.static.primaryDark,
        )

        // Because enabled is fixed to true, every tap reaches onConfirm.
        DgvgRoundButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = horizontal),
            buttonText = viewState.buttonText,
            enabled = true,
            paddingValues = buttonPaddings,
            colors = buttonColors,
            onButtonClick = onConfirm
        )

        Spacer(modifier = Modifier.height(extended))
    }
}

/**
 * The preview renders only the content column, so it shows no gift widget, close button or ticking
 * clock. It takes the first sample state from the provider.
 */
@Preview
@Composable
private fun VipStreamGiftUnavailableBottomSheetPreview() {
    DgvgComposeTheme {
        VipStreamGiftUnavailableBottomSheetContent(
            viewState = VipStreamGiftUnavailableViewStatePreviewParamProvider.values.first(),
            modifier = Modifier.padding(16.dp),
            onConfirm = {}
        )
    }
}
