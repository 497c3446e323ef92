/*
 * Connects an activity's lifecycle to the IronSource offerwall SDK and reports offerwall
 * availability as a Boolean stream. The constructor records whether the activity is created and
 * forwards resume and pause events to the SDK. listen waits for the activity to be created, then
 * sets a listener, sets the user id and initializes the offerwall unit. The listener feeds a
 * second processor, which listen returns at once. Every subscription is disposed when the activity
 * is destroyed.
 */
package com.lannetia.offerwall.data

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.lannetia.offerwall.domain.IronSourceInitParams
import drug.vokrug.UIScheduler
import drug.vokrug.eventAsFlowable
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import javax.inject.Inject

class IronSourceOfferwallDataSource @Inject constructor(private val activity: FragmentActivity) {
    /**
     * Starts as false and turns true on creation; because it is a BehaviorProcessor, a later
     * listen call still sees the current value.
     */
    private val activityCreatedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Has no initial value, so subscribers get nothing until availability is first reported; after
     * that, each new subscriber gets the latest value.
     */
    private val availabilityProcessor = BehaviorProcessor.create<Boolean>()

    init {
        // track whether the activity is created, so the SDK is initialized only after that
        val currentState = activity.lifecycle.currentState
        // When the activity is already created, true is emitted directly and no lifecycle
        // subscription is made for this flag.
        if (currentState.isAtLeast(Lifecycle.State.CREATED)) {
            activityCreatedProcessor.onNext(true)
        } else {
            activity.lifecycle
                .eventAsFlowable()
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    when(it) {
                        Lifecycle.Event.ON_CREATE -> activityCreatedProcessor.onNext(true)
                        Lifecycle.Event.ON_DESTROY -> activityCreatedProcessor.onNext(false)
                        else -> {}
                    }
                }, { handleThrowable(it) })
                .disposeBy(activity.lifecycle.disposers.onDestroy)
        }

        // forward resume/pause to the SDK
        activity.lifecycle
            .eventAsFlowable()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                when(it) {
                    Lifecycle.Event.ON_RESUME -> IronSource.onResume(activity)
                    Lifecycle.Event.ON_PAUSE -> IronSource.onPause(activity)
                    else -> {}
                }
            }, { handleThrowable(it) })
            .disposeBy(activity.lifecycle.disposers.onDestroy)

        // Handles an activity that is already resumed when this object is built, so the SDK learns
        // the current state.
        if (currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            IronSource.onResume(activity)
        }
    }

    fun listen(params: IronSourceInitParams): Flowable<Boolean> {
        // firstElement reacts only to the first true, so setup runs once for each listen call;
        // errors are handled and then dropped, leaving the returned stream untouched.
        activityCreatedProcessor
            .filterIsTrue()
            .firstElement()
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                IronSource.setOfferwallListener(object : OfferwallListener {
                    override fun onOfferwallAvailable(isAvailable: Boolean) {
                        Log.i("OFFERWALL_TEST", "onOfferwallAvailable: $isAvailable")
                        availabilityProcessor.onNext(isAvailable)
                        UnifyStatistics.clientOfferwallIronSource(if (isAvailable) "loaded" else "no_ads")
                    }
                    override fun onOfferwallOpened() {
                        UnifyStatistics.clientOfferwallIronSource("opened")
                    }

                    override fun onOfferwallShowFailed(p0: IronSourceError?) {
                        UnifyStatistics.clientOfferwallIronSource("show_failed")
                    }

                    override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
                        UnifyStatistics.clientOfferwallIronSource("credited")
                        return false
                    }

                    override fun onGetOfferwallCreditsFailed(p0: IronSourceError?) {
                        UnifyStatistics.clientOfferwallIronSource("credits_failed")
                    }

                    override fun onOfferwallClosed() {
                        UnifyStatistics.clientOfferwallIronSource("closed")
                    }
                })
                IronSource.setUserId(params.userId)
                IronSource.init(
                    activity,
                    params.appId,
                    IronSource.AD_UNIT.OFFERWALL,
                )
                // Emits true when the SDK reports the offerwall ready right after init; a false
                // result here emits nothing.
                if (IronSource.isOfferwallAvailable()) {
                    availabilityProcessor.onNext(true)
                }
            }
            .disposeBy(activity.lifecycle.disposers.onDestroy)
        // Returned straight away, even before setup when the activity is not yet created; values
        // arrive later from the listener or the check above.
        return availabilityProcessor
    }
}
