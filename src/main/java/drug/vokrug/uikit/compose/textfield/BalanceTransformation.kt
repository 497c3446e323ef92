/*
 * Shows a text field's raw digits as a formatted balance behind an optional prefix, while the
 * stored text stays unchanged.
 */
package drug.vokrug.uikit.compose.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import drug.vokrug.StringUtils

class BalanceTransformation(
    val prefix: String = ""
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Text that does not parse as a Long, such as empty input, non-digits or a number past the
        // Long range, formats to an empty string, so only the prefix is shown.
        val formatted = text.text.toLongOrNull()?.let {
            StringUtils.getFormattedBalanceString(it)
        }.orEmpty()
        val string = "$prefix$formatted"
        return TransformedText(
            text = AnnotatedString(string),
            // The cursor is always kept at the end of the text
            offsetMapping = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int = string.length
                // Every transformed offset maps to the end of the raw text, so edits always land
                // after the last digit.
                override fun transformedToOriginal(offset: Int): Int = text.length
            }
        )
    }
}
