/*
 * Exposes incoming deep-link URIs as a Flowable, accepts new links and registers a
 * DeepLinkListener for results.
 */
package com.lannetia.statistics.domain

import android.net.Uri
import com.appsflyer.deeplink.DeepLinkListener
import io.reactivex.rxjava3.core.Flowable

interface IOneLinkRepository {
    fun getOneLinksFlow(): Flowable<Uri>
    fun setOneLink(link: Uri)
    fun setOneLinkResultListener(resultListener: DeepLinkListener)
}
