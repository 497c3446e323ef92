/*
 * Pairs a server image reference with a local drawable resource id for the stub icon.
 */
package drug.vokrug.activity.exchange.presentation

import androidx.annotation.DrawableRes
import drug.vokrug.imageloader.domain.ImageReference

data class StubIconViewState(val withdrawalImageRef: ImageReference, @DrawableRes val currencyIconResId: Int)
