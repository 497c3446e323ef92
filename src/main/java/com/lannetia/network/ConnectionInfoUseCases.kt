/*
 * Tracks network connectivity by registering a ConnectivityManager callback during construction
 * and republishing its events through a behavior processor. Availability events push the current
 * connection type, and losses push NONE. Both exposed flows read from that processor, so new
 * subscribers get the latest known state. destroy must be called to unregister the callback and
 * complete the flows.
 */
package com.lannetia.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import io.reactivex.processors.BehaviorProcessor

import drug.vokrug.NetworkType
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.getConnectionType


import io.reactivex.Flowable

@NetworkScope
class ConnectionInfoUseCases(private val context: Context) : IConnectionInfoUseCases, IDestroyable {

    /**
     * Holds no value until the first callback fires, so subscribers receive nothing before then.
     */
    private val connectionInfoProcessor: BehaviorProcessor<NetworkType> = BehaviorProcessor.create()

    private lateinit var networkCallback: ConnectivityManager.NetworkCallback

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connectionInfoProcessor.onNext(context.getConnectionType())
            }

            override fun onLost(network: Network) {
                connectionInfoProcessor.onNext(NetworkType.NONE)
            }

        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 24 and above the callback follows the system default network; on older versions
        // it tracks networks that offer the internet capability.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
        // Kept so that destroy unregisters the exact instance that was registered.
        networkCallback = callback
    }

    override fun destroy() {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(networkCallback)
        // Completes every current subscriber, and later subscribers receive only the completion.
        connectionInfoProcessor.onComplete()
    }

    override fun getNetworkConnectionInfoFlow(): Flowable<NetworkType> = connectionInfoProcessor

    /**
     * Only NONE maps to false, and every other network type maps to true.
     */
    override fun isConnectedToInternet(): Flowable<Boolean> = connectionInfoProcessor.map { it != NetworkType.NONE }
}
