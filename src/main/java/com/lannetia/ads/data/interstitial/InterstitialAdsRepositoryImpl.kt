/*
 * Connects server pushes to local interstitial state. On creation it listens for server command
 * 362 on the IO scheduler. It parses each payload into provider, place and block id, and stores
 * the result as a pending show-ad event. When the app reports an ad as shown, the place is reset
 * locally and its id is sent back on the same command. Reads go straight to the local source.
 */
package com.lannetia.ads.data.interstitial

import adsmodel.ShowAdEventCommandResponse
import com.lannetia.ads.domain.interstitial.IInterstitialAdsRepository
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialState
import drug.vokrug.IOScheduler
import drug.vokrug.ServerDataUtils
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.subscribeWithLogError
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

@NetworkScope
class InterstitialAdsRepositoryImpl(
    private val serverDataSource: IServerDataSource,
    private val localDataSource: IInterstitialAdsLocalDataSource,
) : IInterstitialAdsRepository, IDestroyable {

    private val composite = CompositeDisposable()

    /**
     * The subscription lives until destroy disposes the composite, so pushes that arrive after
     * that are not stored.
     */
    init {
        composite.add(
            IOScheduler.subscribeOnIO(getSaveShowAdEventFlow())
                .subscribeWithLogError(::handleShowAdEventResponse)
        )
    }

    override fun getInterstitialState(place: InterstitialPlace): InterstitialState {
        return localDataSource.getInterstitialState(place)
    }

    /**
     * The local reset happens before the request, and the request's result is not used, so the
     * state is idle whatever the server does.
     */
    override fun handleAdShownEvent(place: InterstitialPlace) {
        localDataSource.cleanShowAdEvent(place)
        // 362: server command carrying interstitial show-ad events
        serverDataSource.requestWithIgnoreResult(
            362,
            arrayOf<Any>(listOf(InterstitialPlaceConverter.fromPLace(place)).toTypedArray())
        )
    }

    private fun getSaveShowAdEventFlow(): Flowable<ShowAdEventCommandResponse> {
        return serverDataSource
            .listen(362)
            .map { dataArray -> parseShowAdEvent(dataArray) }
    }

    fun handleShowAdEventResponse(responseData: ShowAdEventCommandResponse) {
        localDataSource.storeShowAdEvent(
            provider = responseData.provider,
            place = responseData.place,
            blockId = responseData.blockId
        )
    }

    /**
     * Missing or short arrays yield null ids, which the converters map to UNDEFINED. For example,
     * [[1, 2], ["b"]] gives YANDEX, ON_END_STREAM and block id "b", while [[1], []] gives YANDEX,
     * UNDEFINED and the default block id.
     */
    fun parseShowAdEvent(dataArray: Array<Any>): ShowAdEventCommandResponse {
        val dataObject = ServerDataUtils.checkObject<Array<Long>>(dataArray, 0)
        val values = ServerDataUtils.checkObject<Array<String>>(dataArray, 1)

        val provider = InterstitialProviderConverter.toProvider(
            providerId = dataObject?.getOrNull(0)
        )

        val place = InterstitialPlaceConverter.toPlace(
            placeId = dataObject?.getOrNull(1)
        )

        val blockId = values?.getOrNull(0)
            ?: DEFAULT_BLOCK_ID

        return ShowAdEventCommandResponse(
            provider = provider,
            place = place,
            blockId = blockId,
        )
    }

    override fun getBlockId(place: InterstitialPlace): String {
        return localDataSource.getBlockId(place)
    }

    override fun destroy() {
        composite.dispose()
    }

    companion object {
        const val DEFAULT_BLOCK_ID = "YOUR_AD_BLOCK_ID"
    }
}
