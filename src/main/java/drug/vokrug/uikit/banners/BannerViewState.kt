/*
 * Holds one banner's display data and click action for diffing.
 */
package drug.vokrug.uikit.banners

import androidx.annotation.DrawableRes
import drug.vokrug.delegateadapter.IComparableItem

class BannerViewState(
        @DrawableRes val icon: Int,
        val titleText: String,
        val infoText: String,
        val btnText: String,
        val singleItem: Boolean,
        val onClick: () -> Unit
) : IComparableItem {

    /**
     * The title text serves as identity, so two banners with equal titles count as the same item.
     */
    override fun id(): Any = titleText

    override fun type(): Any = BannerViewState::class

    /**
     * This is not a data class, so content() uses the identity hash and every new instance counts
     * as changed.
     */
    override fun content(): Int = hashCode()
}
