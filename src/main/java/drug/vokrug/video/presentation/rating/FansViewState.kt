/*
 * Three visibility flags for a fans screen: empty stub, fans list, and loader.
 */
package drug.vokrug.video.presentation.rating

data class FansViewState(
        val stubVisible: Boolean,
        val fansFragmentVisible: Boolean,
        val loaderVisible: Boolean
)
