/*
 * SizeSpec built from eight values, each from px with this context and a fixed number.
 */
package drug.vokrug.uikit

import android.content.Context
import drug.vokrug.px

class LSize(context: Context) : SizeSpec(
    px(context, 48),
    px(context, 24),
    px(context, 12),
    px(context, 17),
    px(context, 20),
    px(context, 2),
    px(context, 12),
    px(context, 12)
)
