/*
 * Read access to connectivity, either as a stream of network types or as a connected flag.
 */
package com.lannetia.network

import io.reactivex.Flowable

interface IConnectionInfoUseCases {
    fun getNetworkConnectionInfoFlow(): Flowable<drug.vokrug.NetworkType>

    fun isConnectedToInternet(): Flowable<Boolean>
}
