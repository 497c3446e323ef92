/*
 * Fulfils the offerwall repository contract by passing the init params to the data source and
 * returning its availability stream unchanged.
 */
package com.lannetia.offerwall.data

import com.lannetia.offerwall.domain.IIronSourceOfferwallRepository
import com.lannetia.offerwall.domain.IronSourceInitParams
import io.reactivex.Flowable
import javax.inject.Inject

class IronSourceOfferwallRepository @Inject constructor(
    private val dataSource: IronSourceOfferwallDataSource
): IIronSourceOfferwallRepository {
    override fun listen(params: IronSourceInitParams): Flowable<Boolean> {
        return dataSource.listen(params)
    }
}
