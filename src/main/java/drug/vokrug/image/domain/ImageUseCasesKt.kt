/*
 * Combines a split reference's own transformation and its child transformation, described by its
 * split strategy, into the single transformation that keys split-image cache entries.
 */
package drug.vokrug.image.domain

import drug.vokrug.image.MultipleTransformation
import drug.vokrug.imageloader.domain.SplitImageReference
import drug.vokrug.imageloader.domain.Transformation

internal fun SplitImageReference.getTransformations(): Transformation {
    return MultipleTransformation(
        listOf(this.transformation, childTransformation),
        splitStrategy.description
    )
}
