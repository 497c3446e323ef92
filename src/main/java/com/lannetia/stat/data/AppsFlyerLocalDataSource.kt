/*
 * Wraps the AppsFlyer SDK singleton to start tracking, bind a user id and log registration and
 * purchase events, and keeps deep-link Uris in a replaying stream. setOneLink pushes into the
 * processor, getOneLinksFlow reads it back, and destroy completes it.
 */
package com.lannetia.stat.data

import android.content.Context
import android.net.Uri

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkListener

import drug.vokrug.annotations.ApplicationScope
import drug.vokrug.dagger.IDestroyable

import io.reactivex.processors.BehaviorProcessor

import io.reactivex.Flowable

@ApplicationScope
class AppsFlyerLocalDataSource : IAppsFlyerLocalDataSource, IOneLinkDataSource, IDestroyable {

    private val usdCurrency = "USD"
    /**
     * A BehaviorProcessor, so each new subscriber first gets the latest Uri pushed before it
     * subscribed.
     */
    private val oneLinkProcessor = BehaviorProcessor.create<Uri>()

    /**
     * After completion, new subscribers get only the completion signal and further setOneLink
     * calls are dropped.
     */
    override fun destroy() {
        oneLinkProcessor.onComplete()
    }

    override fun startTracking(appsFlyerDevKey: String, oneLinkTemplateId: String, appContext: Context) {
        with(AppsFlyerLib.getInstance()) {
            init(appsFlyerDevKey, null, appContext)
            setAppInviteOneLink(oneLinkTemplateId)
            setDebugLog(false)
            // Holds back launch and event reports until a customer user id arrives, which
            // setUserId supplies through setCustomerIdAndLogSession.
            waitForCustomerUserId(true)
            start(appContext, appsFlyerDevKey)
        }
    }

    override fun setOneLinkResultListener(resultListener: DeepLinkListener) {
        AppsFlyerLib.getInstance().subscribeForDeepLink(resultListener)
    }

    override fun setUserId(userId: String, appContext: Context) {
        with(AppsFlyerLib.getInstance()) {
            setCustomerIdAndLogSession(userId, appContext)
        }
    }

    override fun trackRegistration(appContext: Context) {
        with(AppsFlyerLib.getInstance()) {
            logEvent(
                appContext, AFInAppEventType.COMPLETE_REGISTRATION, mapOf(
                    AFInAppEventParameterName.CURRENCY to usdCurrency
                )
            )
        }
    }

    /**
     * Revenue is sent as given but labelled USD, so callers must pass a dollar amount.
     */
    override fun trackPurchase(appContext: Context, itemSku: String, revenue: Float) {
        with(AppsFlyerLib.getInstance()) {
            logEvent(
                appContext, AFInAppEventType.PURCHASE, mapOf(
                    AFInAppEventParameterName.CONTENT_ID to itemSku,
                    AFInAppEventParameterName.REVENUE to revenue,
                    AFInAppEventParameterName.CURRENCY to usdCurrency
                )
            )
        }
    }

    override fun setOneLink(link: Uri) {
        oneLinkProcessor.onNext(link)
    }

    override fun getOneLinksFlow(): Flowable<Uri> {
        // Pushing Uri.EMPTY replaces the stored value but is filtered out, so later subscribers
        // see nothing until a new link arrives.
        return oneLinkProcessor.filter { it != Uri.EMPTY }
    }

}
