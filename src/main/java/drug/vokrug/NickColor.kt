package drug.vokrug

import drug.vokrug.uikit.ColorUtils

/**
 * The colour that stands for this nick where there is no photo (the same as
 * ColorUtils.getColorByNick): the same nick always gets the same colour.
 */
val String.color: Int
    get() = ColorUtils.getColorByNick(this)
