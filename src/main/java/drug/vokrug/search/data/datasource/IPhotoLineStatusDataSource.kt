package drug.vokrug.search.data.datasource

import yl.m_2

/**
 * Requests the photo line status of a region; the result type is left open.
 */
interface IPhotoLineStatusDataSource {
    fun requestPholoLineStatus(regionCode: String): m_2<*>
}
