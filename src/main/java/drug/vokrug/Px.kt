package drug.vokrug

import android.content.Context

/**
 * [dp] density-independent pixels in pixels of [context]'s display, rounded.
 */
fun px(context: Context, dp: Int): Int = context.px(dp)
