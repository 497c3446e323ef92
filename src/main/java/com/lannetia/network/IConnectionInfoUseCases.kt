package com.lannetia.network

import yl.h

/**
 * Emits NetworkType values. NONE means no connection, and isConnectedToInternet reports false for
 * it.
 */
interface IConnectionInfoUseCases {
    fun getNetworkConnectionInfoFlow(): h<drug.vokrug.NetworkType>

    fun isConnectedToInternet(): h<Boolean>
}
