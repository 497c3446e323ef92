/*
 * Maps a sex key to a filter value and restarts the photoline list when the region or filter
 * changes. The recycler always shows, and the footer loader never does.
 */
package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.objects.system.PhotolineItem
import mvp.list.BaseListPresenter
import mvp.list.ListConfig

class PhotolineItemListPresenter(dataProvider: ListConfig<PhotolineItem>) : BaseListPresenter<PhotolineItem>(dataProvider) {
    fun parseSexKey(sexKey: String): Boolean? = when(sexKey) {
        "m" -> true
        "f" -> false
        else -> null
    }

    fun refresh(regionCode: String?, sex: Boolean?) {
        (dataProvider as PhotolineItemListDataProvider).refresh(regionCode, sex)
        reset()
        updateViewState()
        subscribe()
    }

    override fun showRecycler(data: List<PhotolineItem>?) = true

    override fun showFooterLoader(data: List<PhotolineItem>) = false

    override fun onCloseToEnd() {
        //empty
    }
}
