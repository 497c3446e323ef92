/*
 * Contract for obtaining an advertising identifier asynchronously as one string.
 */
package com.lannetia.core.domain

import io.reactivex.Single

interface IIdentificationUseCases {
    fun getAdvertisingId(): Single<String>
}
