/*
 * Contract for the stream categories screen's view model: the tab categories, a button visibility
 * flow, and create, rules and refresh actions.
 */
package drug.vokrug.video.presentation

import drug.vokrug.videostreams.StreamListType

interface IStreamCategoriesViewModel {

    /**
     * StreamCategoriesFragment writes this through setNeedShowInterstitial and reads it in
     * onResume, where true skips the rate-us prompt.
     */
    var needShowInterstitial: Boolean

    val streamCategories: List<StreamListType>
    val floatingActionButtonVisibleState: io.reactivex.Flowable<Boolean>

    fun createStream()
    fun showStreamRules()
    fun hasRules(): Boolean
    fun refreshStreamList()
}
