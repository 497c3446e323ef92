/*
 * Immutable snapshot of a zoom: scale, focus point and an optional scale type.
 */
package drug.vokrug.uikit.widget.touchimageview

import android.widget.ImageView

internal data class ZoomVariables(val scale: Float, val focusX: Float, val focusY: Float, val scaleType: ImageView.ScaleType?)
