/*
 * Where a chosen image came from: camera, gallery or preview.
 */
package drug.vokrug.widget.chooseimages

enum class ImageSelectionSource {
    CAMERA,
    GALLERY,
    PREVIEW
}
