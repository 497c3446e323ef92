/*
 * Holds one replenishment source's image, title-price text and description, with hasHeader
 * defaulting to true.
 */
package drug.vokrug.billing.presentation.replenishment.model

import drug.vokrug.uikit.widget.image.ImageSource

data class ReplenishmentSourceViewState(
    val imageData: ImageSource,
    val titlePriceText: CharSequence,
    val descriptionText: CharSequence,
    val hasHeader: Boolean = true
)
