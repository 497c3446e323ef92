package drug.vokrug.contentlist.domain

import drug.vokrug.content.ContentPlacementZone
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation
import kotlinx.coroutines.flow.Flow

interface IContentListUseCases {

    val hasMoreOldFlow: Flow<Boolean>
    val hasMoreNewFlow: Flow<Boolean>
    val listFlow: Flow<List<IContentViewModel>>
    val hasNeedRefreshFlow: Flow<Boolean>

    /**
     * Flow form for observing one item; the plain getter below may return null.
     */
    fun getItemViewModelFlow(id: Long): Flow<IContentViewModel>
    fun getItemViewModel(id: Long): IContentViewModel?
    fun loadData(newer: Boolean, needLoadMore: Boolean = false)

    /**
     * Implementations start as LINEAR unless they override this getter.
     */
    val defaultContentRepresentation: ContentListRepresentation get() = ContentListRepresentation.LINEAR

    val contentPlaceZone: ContentPlacementZone
    val adZone: String
}
