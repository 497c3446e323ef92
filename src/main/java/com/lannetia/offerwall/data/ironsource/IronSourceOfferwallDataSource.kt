/*
 * Connects the activity's lifecycle to the IronSource offerwall SDK and exposes offerwall
 * availability as a Boolean stream. Lifecycle events are handled on the UI scheduler. Create and
 * destroy events toggle a processor that gates initialization, and resume and pause events are
 * forwarded to the SDK. When the activity has been created, listen initializes the SDK with the
 * user and app ids, registers a listener and pushes the current availability. The listener then
 * pushes later availability changes into the same processor and logs offerwall events to
 * statistics.
 */
package com.lannetia.offerwall.data.ironsource

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.OfferwallListener
import com.lannetia.offerwall.domain.ironsource.IronSourceInitParams
import drug.vokrug.UIScheduler
import drug.vokrug.eventAsFlowable
import drug.vokrug.filterIsTrue
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable

class IronSourceOfferwallDataSource(
        private val activity: FragmentActivity
) {
    /**
     * Starts false, so listen cannot initialize before the activity reaches CREATED. Being a
     * BehaviorProcessor, it gives late subscribers the latest state.
     */
    private val activityCreatedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Has no default, so listen's subscribers get nothing until the first availability value, then
     * the latest one.
     */
    private val availabilityProcessor = BehaviorProcessor.create<Boolean>()
    /**
     * Guards against repeating setUserId, init and listener registration when listen is called
     * again.
     */
    private var ironSourceInited = false

    init {
        // An activity that is already created will not need an ON_CREATE event, so the gate opens
        // at once.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            activityCreatedProcessor.onNext(true)
        } else {
            activity.lifecycle.eventAsFlowable()
                    .observeOn(UIScheduler)
                    .subscribe({
                        onCreateOrDestroyEvent(it)
                    }, { it.handleThrowable() })
                    .disposeBy(activity.lifecycle.disposers.onDestroy)
        }

        activity.lifecycle.eventAsFlowable()
                .observeOn(UIScheduler)
                .subscribe({
                    onResumeOrPauseEvent(it)
                }, { it.handleThrowable() })
                .disposeBy(activity.lifecycle.disposers.onDestroy)

        // Tells the SDK about an activity that is already resumed when this object is built,
        // instead of waiting for the next ON_RESUME.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            IronSource.onResume(activity)
        }
    }

    private fun onCreateOrDestroyEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> activityCreatedProcessor.onNext(true)
            Lifecycle.Event.ON_DESTROY -> activityCreatedProcessor.onNext(false)
            else -> {
                // ignore
            }
        }
    }

    private fun onResumeOrPauseEvent(event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> IronSource.onResume(activity)
            Lifecycle.Event.ON_PAUSE -> IronSource.onPause(activity)
            else -> {
                // ignore
            }
        }
    }

    /**
     * Keeps a reference to the data source so it can push availability into its processor. Each
     * callback logs a statistics label.
     */
    private class ListenOfferwallListener(
            private val source: IronSourceOfferwallDataSource
    ) : OfferwallListener {

        override fun onGetOfferwallCreditsFailed(error: IronSourceError?) {
            UnifyStatistics.clientOfferwallIronSource("credits_failed")
        }

        override fun onOfferwallAdCredited(credits: Int, totalCredits: Int, totalCreditsFlag: Boolean): Boolean {
            UnifyStatistics.clientOfferwallIronSource("credited")
            // Returns false for every credit callback.
            return false
        }

        override fun onOfferwallAvailable(available: Boolean) {
            source.availabilityProcessor.onNext(available)
            UnifyStatistics.clientOfferwallIronSource(if (available) "loaded" else "no_ads")
        }

        override fun onOfferwallClosed() {
            UnifyStatistics.clientOfferwallIronSource("closed")
        }

        override fun onOfferwallOpened() {
            UnifyStatistics.clientOfferwallIronSource("opened")
        }

        override fun onOfferwallShowFailed(error: IronSourceError?) {
            UnifyStatistics.clientOfferwallIronSource("show_failed")
        }
    }

    private fun markIronSourceInited() {
        ironSourceInited = true
    }

    /**
     * Registration happens only while the flag is unset, but availability is read again on every
     * call.
     */
    private fun initAndUpdateAvailability(params: IronSourceInitParams, @Suppress("UNUSED_PARAMETER") inited: Boolean) {
        if (!ironSourceInited) {
            with(params) {
                IronSource.setUserId(userId)
                IronSource.init(activity, appId, { markIronSourceInited() }, IronSource.AD_UNIT.OFFERWALL)
            }
            IronSource.setOfferwallListener(ListenOfferwallListener(this))
        }
        // Emits the SDK's current availability, so subscribers get a value even if no availability
        // callback fires.
        availabilityProcessor.onNext(IronSource.isOfferwallAvailable())
        ironSourceInited = true
    }

    fun listen(params: IronSourceInitParams): Flowable<Boolean> {
        // firstElement takes only the first true value, so each listen call runs the init step at
        // most once. The subscription is disposed on destroy.
        activityCreatedProcessor
                .filterIsTrue()
                .firstElement()
                .doOnError { it.handleThrowable() }
                .subscribe { initAndUpdateAvailability(params, it) }
                .disposeBy(activity.lifecycle.disposers.onDestroy)
        return availabilityProcessor
    }
}
