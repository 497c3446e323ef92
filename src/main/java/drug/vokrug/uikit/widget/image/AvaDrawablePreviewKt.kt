/*
 * Compose preview entry for the avatar drawable, wrapped in DgvgComposeTheme and declaring a 100
 * dp preview size.
 */
@file:JvmName("AvaDrawablePreviewKt")

package drug.vokrug.uikit.widget.image

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import drug.vokrug.uikit.compose.DgvgComposeTheme

private const val previewSizeDp = 100

@SuppressLint("UseCompatLoadingForDrawables")
@Composable
@Preview
fun AvaDrawablePreview() {
    DgvgComposeTheme {

    }
}
