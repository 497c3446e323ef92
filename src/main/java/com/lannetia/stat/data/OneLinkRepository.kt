package com.lannetia.stat.data

import android.net.Uri

import com.appsflyer.deeplink.DeepLinkListener
import com.lannetia.statistics.domain.IOneLinkRepository

import drug.vokrug.annotations.ApplicationScope

import io.reactivex.Flowable

/**
 * Passes straight through to IOneLinkDataSource, so with AppsFlyerLocalDataSource behind it,
 * Uri.EMPTY links never appear in getOneLinksFlow.
 */
@ApplicationScope
class OneLinkRepository(
    private val dataSource: IOneLinkDataSource
) : IOneLinkRepository {

    override fun setOneLink(link: Uri) {
        dataSource.setOneLink(link)
    }

    override fun setOneLinkResultListener(resultListener: DeepLinkListener) {
        dataSource.setOneLinkResultListener(resultListener)
    }

    /**
     * The data source's RxJava 2 stream, read as the RxJava 3 stream that IOneLinkRepository
     * declares (both are Reactive Streams publishers).
     */
    override fun getOneLinksFlow(): io.reactivex.rxjava3.core.Flowable<Uri> {
        return io.reactivex.rxjava3.core.Flowable.fromPublisher(dataSource.getOneLinksFlow())
    }
}
