/*
 * Contract that streams IronSource offerwall availability for given init parameters.
 */
package com.lannetia.offerwall.domain.ironsource

import io.reactivex.Flowable

interface IIronSourceOfferwallRepository {
    fun listen(params: IronSourceInitParams): Flowable<Boolean>
}
