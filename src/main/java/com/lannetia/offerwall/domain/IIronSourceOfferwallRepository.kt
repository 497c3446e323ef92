/*
 * Declares the repository contract that reports IronSource offerwall availability as a boolean
 * stream.
 */
package com.lannetia.offerwall.domain

import io.reactivex.Flowable

internal interface IIronSourceOfferwallRepository {

    fun listen(params: IronSourceInitParams): Flowable<Boolean>
}
