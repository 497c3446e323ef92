package drug.vokrug.experiments

import android.content.res.ColorStateList
import android.graphics.Color
import com.google.android.material.button.MaterialButton
import drug.vokrug.utils.Utils

/**
 * Looks an experiment screen gives its buttons: ROUNDED a filled button with round ends, CANCEL a
 * flat one with no fill.
 */
enum class MaterialButtonStyle {
    ROUNDED,
    CANCEL
}

fun MaterialButton.styled(style: MaterialButtonStyle): MaterialButton {
    when (style) {
        MaterialButtonStyle.ROUNDED -> {
            // A 24dp radius gives fully round ends to a button up to 48dp tall.
            cornerRadius = Utils.dp(24, context)
        }
        MaterialButtonStyle.CANCEL -> {
            // Transparent fill, no shadow and no outline leave only the text.
            backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
            elevation = 0f
            strokeWidth = 0
        }
    }
    // The same button is returned, for chaining after construction.
    return this
}
