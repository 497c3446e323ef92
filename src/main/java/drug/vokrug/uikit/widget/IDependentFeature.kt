/*
 * Base for features that read the content rect or outline from another feature. Both links stay
 * null until the dependsOn methods set them, and each call replaces the earlier link.
 */
package drug.vokrug.uikit.widget

abstract class IDependentFeature {

    var sizeFeature: IContentSizeFeature? = null
    var shapeFeature: IContentShapeFeature? = null

    fun dependsOnSize(sizeFeature: IContentSizeFeature) {
        this.sizeFeature = sizeFeature
    }

    fun dependsOnShape(shapeFeature: IContentShapeFeature) {
        this.shapeFeature = shapeFeature
    }

}
