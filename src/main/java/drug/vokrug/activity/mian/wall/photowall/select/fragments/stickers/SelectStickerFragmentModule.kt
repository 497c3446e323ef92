/*
 * Declares one abstract provider of a SelectStickerFragment instance.
 */
package drug.vokrug.activity.mian.wall.photowall.select.fragments.stickers

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
abstract class SelectStickerFragmentModule {
    abstract fun getFragment(): SelectStickerFragment
}
