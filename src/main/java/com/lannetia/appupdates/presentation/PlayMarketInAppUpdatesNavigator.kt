/*
 * Offers a Play Store in-app update to the user and reports the outcome as one result value. A
 * request first passes a config gate and a cooldown gate. It then asks the update manager for
 * update info and launches the update flow when an update of the requested type is available.
 * After that it waits for the activity result, which the host forwards to handleActivityResult and
 * which reaches the waiting request through a shared result processor. A downloaded update is
 * installed only once the app has moved to the background, and every subscription is kept in one
 * composite that destroy disposes.
 */
package com.lannetia.appupdates.presentation

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.lannetia.appupdates.domain.InAppUpdatesConfig
import com.lannetia.appupdates.domain.InAppUpdatesLoggingUseCase
import com.lannetia.appupdates.domain.InAppUpdatesUseCases
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator.InAppUpdateRequestResult
import com.lannetia.appupdates.presentation.IInAppUpdatesNavigator.UpdateType
import drug.vokrug.IOScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.notifications.AppState
import drug.vokrug.notifications.applifecycle.IAppLifecycleObserver
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

class PlayMarketInAppUpdatesNavigator(
    private val appLifecycleObserver: IAppLifecycleObserver,
    private val loggingUseCase: InAppUpdatesLoggingUseCase,
    private val inAppUpdatesUseCases: InAppUpdatesUseCases,
    private val configUseCases: IConfigUseCases
) : IInAppUpdatesNavigator, IDestroyable {
    private val composite = CompositeDisposable()
    private val resultProcessor = PublishProcessor.create<InAppUpdateRequestResult>()
    /**
     * Read lazily on the first request, then kept for the life of this instance.
     */
    private val config: InAppUpdatesConfig by lazy { configUseCases.getSafeJson(Config.IN_APP_UPDATES, InAppUpdatesConfig::class.java) }
    /**
     * Request code passed when the update flow starts; handleActivityResult drops any other code,
     * so both sides depend on this single value.
     */
    private val activityResultCode = 1009

    /**
     * Disabled and OnCooldown return at once without creating an update manager; any other result
     * is logged and sent to statistics by onInAppUpdateResult after it is emitted.
     */
    override fun checkAndOfferInAppUpdate(activity: FragmentActivity, type: UpdateType): Maybe<InAppUpdateRequestResult> {
        if (!config.inAppUpdateEnabled) {
            loggingUseCase.logInAppUpdateEvent("In app updates disabled in config")
            return Maybe.just(InAppUpdateRequestResult.Disabled)
        }
        if (!inAppUpdatesUseCases.needShowUpdateOffer) {
            loggingUseCase.logInAppUpdateEvent("In app update is on cooldown!")
            return Maybe.just(InAppUpdateRequestResult.OnCooldown)
        }

        loggingUseCase.logInAppUpdateEvent("Requested in app update with type: $type")
        return tryOfferInAppUpdate(activity, type)
            .doAfterSuccess(::onInAppUpdateResult)
    }

    /**
     * Each branch of the info task ends in one onSuccess call, either at once or, when the flow
     * starts, once the next activity result arrives.
     */
    private fun tryOfferInAppUpdate(activity: FragmentActivity, type: UpdateType): Maybe<InAppUpdateRequestResult> = Maybe.create { emitter ->
        val updateManager = AppUpdateManagerFactory.create(activity)

        // Links the install listener to the install step, signalling that the update has
        // downloaded and the app has since gone to the background.
        val installStartedProcessor = PublishProcessor.create<Unit>()
        val listener = InstallStateUpdatedListener { installState ->
            val installStatus = installState.installStatus()
            loggingUseCase.logInAppUpdateEvent("Update install status updated: $installStatus")

            when (installStatus) {
                // Only DOWNLOADED acts; other statuses are just logged. Each DOWNLOADED event
                // starts its own wait for the background, but only the first signal is consumed
                // below.
                InstallStatus.DOWNLOADED -> {
                    loggingUseCase.logInAppUpdateEvent("Started waiting till app goes to background to complete update")
                    IOScheduler.subscribeOnIO(
                        getAppWentToBackgroundCompletable()
                            .doOnComplete {
                                installStartedProcessor.onNext(Unit)
                            }
                    )
                        .subscribeWithLogError()
                        .storeToComposite(composite)
                }
                else -> return@InstallStateUpdatedListener
            }
        }
        updateManager.registerListener(listener)

        // firstElement makes completeUpdate run at most once per request, and the listener is
        // unregistered first so later status events start no new waits.
        IOScheduler.subscribeOnIO(
            installStartedProcessor
                .firstElement()
                .ignoreElement()
                .doOnComplete {
                    loggingUseCase.logInAppUpdateEvent("Initializing update installation")
                    updateManager.unregisterListener(listener)
                    updateManager.completeUpdate()
                }
        )
            .subscribeWithLogError()
            .storeToComposite(composite)

        // A failed info task maps to Error; otherwise the update must be available and its type
        // allowed, or the result is NotAvailable or NotAllowed.
        updateManager
            .appUpdateInfo
            .addOnFailureListener { exception ->
                emitter.onSuccess(InAppUpdateRequestResult.Error)
                CrashCollector.logException(exception)
                loggingUseCase.logInAppUpdateEvent("updateManager.appUpdateInfo task failed: $exception")
            }
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    if (info.isUpdateTypeAllowed(type.code)) {
                        // true means the flow was launched and the result comes later through
                        // handleActivityResult, false maps to RequestFailed, and null means the
                        // call threw and maps to Error.
                        when (startUpdateFlowForResult(updateManager, info, type, activity)) {
                            true -> {
                                UnifyStatistics.clientInAppUpdateShown()
                                // A publish processor does not replay, so only a result emitted
                                // after this subscription reaches the emitter.
                                addNextRequestResultHandler(emitter::onSuccess)
                            }
                            false -> emitter.onSuccess(InAppUpdateRequestResult.RequestFailed)
                            null -> emitter.onSuccess(InAppUpdateRequestResult.Error)
                        }
                    } else {
                        emitter.onSuccess(InAppUpdateRequestResult.NotAllowed)
                    }
                } else {
                    emitter.onSuccess(InAppUpdateRequestResult.NotAvailable)
                }
            }
    }

    /**
     * Any exception from the launch call is sent to the crash collector and the event log, then
     * turned into null so the caller can tell it apart from false.
     */
    private fun startUpdateFlowForResult(
        updateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo,
        type: UpdateType,
        activity: Activity
    ): Boolean? {
        return runCatching {
            updateManager.startUpdateFlowForResult(appUpdateInfo, type.code, activity, activityResultCode)
        }.onFailure {
            CrashCollector.logException(it)
        }.onFailure {
            loggingUseCase.logInAppUpdateEvent("startUpdateFlowForResult failed: $it")
        }.getOrNull()
    }

    /**
     * Expected to be called from the host activity's result callback; results for other request
     * codes are ignored.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != activityResultCode) return

        val requestResult = getRequestResult(resultCode)
        resultProcessor.onNext(requestResult)
    }

    /**
     * For example, RESULT_CANCELED becomes Denied, and any code not listed here becomes Error.
     */
    private fun getRequestResult(resultCode: Int) : InAppUpdateRequestResult {
        return when(resultCode) {
            Activity.RESULT_OK -> InAppUpdateRequestResult.Success
            Activity.RESULT_CANCELED -> InAppUpdateRequestResult.Denied
            ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> InAppUpdateRequestResult.ResultFailed
            else -> InAppUpdateRequestResult.Error
        }
    }

    /**
     * Takes only the next result, so each launched flow uses one handler, which completes after
     * that result.
     */
    private fun addNextRequestResultHandler(action: (result: InAppUpdateRequestResult) -> Unit) {
        IOScheduler.subscribeOnIO(resultProcessor.firstElement())
            .subscribeWithLogError(action)
            .storeToComposite(composite)
    }

    /**
     * Completes on the first BACKGROUND state seen on the lifecycle stream and stays pending while
     * the app remains in the foreground.
     */
    private fun getAppWentToBackgroundCompletable(): Completable =
        appLifecycleObserver
            .stateFlow
            .filter { it == AppState.BACKGROUND }
            .firstElement()
            .ignoreElement()

    /**
     * Saving the offer time and recording the action happen only for results flagged as shown; the
     * request result is recorded for every outcome.
     */
    private fun onInAppUpdateResult(result: InAppUpdateRequestResult) {
        if (result.shown) {
            inAppUpdatesUseCases.saveLastUpdateOfferTime()
            loggingUseCase.logInAppUpdateEvent("Update last update offer time")
            UnifyStatistics.clientInAppUpdateAction(result.statResult)
        }
        UnifyStatistics.clientInAppUpdateRequestResult(result.statResult)
        loggingUseCase.logInAppUpdateEvent("In app update request finished with result: $result")
    }

    /**
     * Cancels any pending waits for activity results, the background transition and the install
     * step.
     */
    override fun destroy() {
        composite.dispose()
    }
}
