/*
 * Lists fallback image references for a reference, server-side or general.
 */
package drug.vokrug.imageloader.domain

interface AlternativeImagesPolicy {

    fun getServerAlternative(ref: ImageReference): List<ImageReference>

    fun getAlternative(ref: ImageReference): List<ImageReference>
}
