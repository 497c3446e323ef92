package com.lannetia.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import com.google.android.play.core.appupdate.a_2

import drug.vokrug.NetworkType
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.getConnectionType

import vm.b

import yl.h

@NetworkScope
class ConnectionInfoUseCases(private val context: Context) : IConnectionInfoUseCases, IDestroyable {

    private val connectionInfoProcessor: b<NetworkType> = a_2.s("create(...)")

    init {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // The type is read from the context, not from the network passed in.
                connectionInfoProcessor.onNext(context.getConnectionType())
            }

            override fun onLost(network: Network) {
                connectionInfoProcessor.onNext(NetworkType.NONE)
            }

        }

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // registerDefaultNetworkCallback needs API 24. Older devices watch any network with the
        // internet capability, so onLost there may fire for one network while another is still up.
        if (Build.VERSION.SDK_INT >= 24) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    override fun destroy() {
        connectionInfoProcessor.onComplete()
    }

    override fun getNetworkConnectionInfoFlow(): h<NetworkType> = connectionInfoProcessor

    /**
     * Any type other than NONE counts as connected.
     */
    override fun isConnectedToInternet(): h<Boolean> = connectionInfoProcessor.J { it != NetworkType.NONE }
}
