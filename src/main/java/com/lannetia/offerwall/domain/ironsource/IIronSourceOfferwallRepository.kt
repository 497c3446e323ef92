package com.lannetia.offerwall.domain.ironsource

import yl.h

interface IIronSourceOfferwallRepository {
    /**
     * Emits whether offerwall ads are available for this app and user.
     */
    fun listen(params: IronSourceInitParams): h<Boolean>
}
