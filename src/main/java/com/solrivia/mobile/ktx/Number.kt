package com.solrivia.mobile.ktx

import android.content.Context
import android.util.TypedValue

import kotlin.math.roundToInt

/**
 * Converts a pixel value to DP (Density-independent Pixels) based on the screen density.
 *
 * This function takes a pixel value and converts it into DP (Density-independent Pixels),
 * which is a density-independent unit used in Android UI. The conversion is based on the current
 * screen's density, ensuring that the size is consistent across different devices.
 *
 * @param context The context to get the screen density. Typically passed from an `Activity` or
 *                `Context` instance to access resources.
 * @return The converted value in DP, rounded to the nearest `Int`.
 */
fun Int.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()

/**
 * Rounds to the nearest Int; for example 3.6f at density 2.0 gives 1.8, which rounds to 2.
 */
fun Float.pxToDp(context: Context): Int = (this / context.resources.displayMetrics.density).roundToInt()

/**
 * Converts a dimension value from DP (Density-independent Pixels) to pixels (px).
 *
 * This function converts a given value in DP (density-independent pixels) to the equivalent value
 * in pixels (px) based on the screen's density. The conversion is performed using the
 * `TypedValue.applyDimension()` method, which accounts for the screen's density to ensure the value
 * is correctly scaled.
 *
 * The receiver is the value in DP (density-independent pixels).
 *
 * @param context The context to access the resources and display metrics.
 * @return The converted value in pixels (`Float`).
 */
fun Number.dpToPx(context: Context): Float = TypedValue.applyDimension(
  TypedValue.COMPLEX_UNIT_DIP,
  this.toFloat(),
  context.resources.displayMetrics
)
