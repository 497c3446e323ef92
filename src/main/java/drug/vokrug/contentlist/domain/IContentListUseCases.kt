/*
 * Defines what a content list screen consumes: reactive streams of the item list and of flags for
 * more older items, more newer items and a needed refresh, plus lookup of one item by id and a
 * loadData trigger for either direction.
 */
package drug.vokrug.contentlist.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import io.reactivex.Flowable

interface IContentListUseCases {

    val hasMoreOldFlow: Flowable<Boolean>
    val hasMoreNewFlow: Flowable<Boolean>
    val listFlow: Flowable<List<IContentViewModel>>
    val hasNeedRefreshFlow: Flowable<Boolean>

    fun getItemViewModelFlow(id: Long): Flowable<IContentViewModel>
    fun getItemViewModel(id: Long): IContentViewModel?
    fun loadData(newer: Boolean, needLoadMore: Boolean = false)

    /**
     * Implementations that do not override this get LINEAR.
     */
    val defaultContentRepresentation: ContentListRepresentation get() = ContentListRepresentation.LINEAR

    val contentPlaceZone: ContentPlacementZone
    val adZone: String
}
