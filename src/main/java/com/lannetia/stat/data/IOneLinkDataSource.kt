/*
 * Holds OneLink deep-link Uris: callers push them, register a deep-link listener and observe them
 * as a stream.
 */
package com.lannetia.stat.data

import android.net.Uri

import com.appsflyer.deeplink.DeepLinkListener

import io.reactivex.Flowable

interface IOneLinkDataSource {

    fun setOneLink(link: Uri)
    fun setOneLinkResultListener(resultListener: DeepLinkListener)
    fun getOneLinksFlow(): Flowable<Uri>
}
