/*
 * Implements the domain repository by passing listen to the IronSource data source, which holds
 * all initialization and availability state.
 */
package com.lannetia.offerwall.data.ironsource

import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IronSourceInitParams

class IronSourceOfferwallRepository(
        private val dataSource: IronSourceOfferwallDataSource
) : IIronSourceOfferwallRepository {

    override fun listen(params: IronSourceInitParams) =
            dataSource.listen(params)
}
