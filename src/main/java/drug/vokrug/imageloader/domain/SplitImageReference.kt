/*
 * Pairs a multi-image reference with parent and child transformations and a split strategy.
 */
package drug.vokrug.imageloader.domain

data class SplitImageReference(
        val ref: MultipleImagesReference,
        val transformation: Transformation,
        val childTransformation: Transformation,
        val splitStrategy: ISplitImageStrategy
)
