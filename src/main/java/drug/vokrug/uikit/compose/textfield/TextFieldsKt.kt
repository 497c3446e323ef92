/*
 * Lays out an amount entry row: a leading input slot, a single-line text field with an icon, and a
 * trailing controls slot, with a caption underneath. The text field's share of the row width is a
 * weight that starts from a base chosen by screen density and moves up or down in small steps as
 * the amount gets longer or shorter. The caller owns the amount: edits go out through
 * onValueChange and come back as the new amount on the next recomposition, where they are copied
 * into the field's own state.
 */
package drug.vokrug.uikit.compose.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import drug.vokrug.ScreenDensity
import drug.vokrug.getScreenDensityFromDpi
import drug.vokrug.uikit.compose.DgvgComposeTheme

@Composable
fun TextImageFieldWithControlIcons(
    modifier: Modifier = Modifier,
    amount: String,
    resIcon: Int,
    onValueChange: (String) -> Unit,
    amountCaption: String,
    amountCaptionTint: Color,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    visualTransformation: VisualTransformation = BalanceTransformation(),
    inputField: @Composable () -> Unit,
    trailingControls: @Composable () -> Unit
) {
    val value = amount
    // Holds the text shown on the previous composition, so comparing its length with the new
    // amount tells whether the amount grew or shrank.
    val raw = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Weight of the text field, kept across recompositions so each length change moves it one step
    // from where it was.
    val factor = remember {
        mutableStateOf(1f)
    }

    val density = getScreenDensityFromDpi(LocalContext.current.resources.displayMetrics.densityDpi)
    // Base weight per density. The side slots have weight 1, so on MDPI the field starts at twice
    // a side slot's width.
    val allowScale = when (density) {
        ScreenDensity.LDPI -> 3f
        ScreenDensity.XXHDPI, ScreenDensity.XHDPI -> 1f
        ScreenDensity.HDPI, ScreenDensity.TVDPI -> 1.5f
        ScreenDensity.MDPI -> 2f
    }
    val maxFactor = allowScale * 2
    // For example, MDPI gives base 2, maximum 4 and step (4 - 2) / 6 ≈ 0.33, so six growth steps
    // reach the maximum.
    val scaleStep = (maxFactor - allowScale) / 6

    // True when the field shows "0" and the amount is empty or only zeros. In that case the weight
    // resets to the base and the field keeps showing "0".
    val compareIsZero = raw.value.text == "0" && value.all { it == '0' }

    // On XHDPI (base 1, step ≈ 0.17), going from "1234" to "12345" adds one step. Amounts of three
    // characters or fewer keep the current weight, and the result is clamped to the range from
    // base to twice the base.
    factor.value = when {
        value.isEmpty() || compareIsZero -> allowScale
        value.length > 9 -> maxFactor
        value.length > 3 -> when {
            raw.value.text.length < value.length -> factor.value + scaleStep
            raw.value.text.length > value.length -> factor.value - scaleStep
            else -> factor.value
        }
        else -> factor.value
    }.coerceAtLeast(allowScale).coerceAtMost(maxFactor)

    // Copies the amount into the field with the cursor at its end. Amounts longer than nine
    // characters are not copied, so the field keeps its last text.
    if (value.length <= 9 && !compareIsZero) raw.value = raw.value.copy(text = value, selection = TextRange(value.length))
    Column(modifier = modifier.wrapContentHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterStart)) { inputField() }
            }
            // The change callback is remembered per onValueChange and forwards only the text,
            // dropping the selection.
            TextField(
                value = raw.value,
                modifier = Modifier
                    .wrapContentSize()
                    .weight(factor.value),
                onValueChange = remember(onValueChange) {
                    { onValueChange(it.text) }
                },
                textStyle = MaterialTheme.typography.h6.copy(textAlign = TextAlign.Start),
                leadingIcon = {
                    Image(painter = painterResource(id = resIcon), contentDescription = null)
                },
                visualTransformation = visualTransformation,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = DgvgComposeTheme.colors.primary100,
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
            Box(modifier = Modifier.weight(1f)) {
                Box(modifier = Modifier
                    .wrapContentSize()
                    .align(Alignment.CenterEnd)) { trailingControls() }
            }
        }
        // The caption sits centred below the row, in the colour the caller passes.
        Text(
            text = amountCaption,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            color = amountCaptionTint,
            style = MaterialTheme.typography.body2
        )
    }
}
