/*
 * Keeps the current rate-us request state, persisted locally and published as a stream. Commands
 * from the server arrive through a subscription started at construction on the IO scheduler, and
 * each one is saved and emitted. Sending a result resets the state to Undefined and, except for
 * ABORT, reports the result to the server. Calling destroy ends the server subscription.
 */
package com.lannetia.rateus.data

import io.reactivex.disposables.Disposable
import android.util.Log
import com.lannetia.rateus.data.local.IRateUsLocalDataSource
import com.lannetia.rateus.data.server.RateUsServerDataSource
import com.lannetia.rateus.domain.IRateUsRepository
import com.lannetia.rateus.domain.RateUsResult
import com.lannetia.rateus.domain.ShowRateUsRequestState
import com.lannetia.rateus.presentation.IRateUsLauncher
import drug.vokrug.IOScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.subscribeWithLogError
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.Flowable
import java.util.Objects

@UserScope
class RateUsRepositoryImpl(
    private val localDataSource: IRateUsLocalDataSource,
    private val serverDataSource: RateUsServerDataSource,
    private val googleRateUsRepository: IRateUsLauncher
) : IRateUsRepository, IDestroyable {

    /**
     * Held for the lifetime of the repository and disposed only in destroy.
     */
    private var serverRateUsListenerDisposable: Disposable

    init {
        val serverCommands = serverDataSource.listenRateUsCommand()
        val commandsWithDoOnNext = FlowableDoOnEach(serverCommands, { request: ShowRateUsRequestState.PendingRequest ->
            Objects.toString(request)
        }, Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
        // Each incoming pending request replaces the current state through setShowRateUsState.
        serverRateUsListenerDisposable = IOScheduler.subscribeOnIO(commandsWithDoOnNext)
            .subscribeWithLogError(this::setShowRateUsState)
    }

    /**
     * Seeded from local storage so subscribers start from the last persisted state; if the read
     * throws, the failure is logged and Undefined is used, as it is when the stored value is null.
     */
    private val showRateUsStateProcessor: BehaviorProcessor<ShowRateUsRequestState> by lazy {
        val state = runCatching {
            localDataSource.showRateUsPendingState
        }.onFailure {
            Log.e("TEST_RATE_US", "get localDataSource.showRateUsPendingParams failed: $it")
        }.getOrNull()

        BehaviorProcessor.createDefault(state ?: ShowRateUsRequestState.Undefined)
    }

    /**
     * Assigning this field at construction forces the lazy processor, so local storage is read
     * while the object is being built.
     */
    override val showRateUsStateFlow: Flowable<ShowRateUsRequestState> = showRateUsStateProcessor

    /**
     * Storage is written before the emit, so the persisted value and the value the processor
     * replays to new subscribers stay the same.
     */
    private fun setShowRateUsState(state: ShowRateUsRequestState) {
        localDataSource.showRateUsPendingState = state
        showRateUsStateProcessor.onNext(state)
    }

    override fun destroy() {
        serverRateUsListenerDisposable.dispose()
    }

    override fun sendRateUsResult(result: RateUsResult, feedback: String?) {
        Objects.toString(result)
        // The state is cleared for every result, ABORT included, before deciding whether to
        // contact the server.
        setShowRateUsState(ShowRateUsRequestState.Undefined)
        if (result == RateUsResult.ABORT) {
            return
        }
        serverDataSource.sendRateUsResult(result, feedback)
    }
}
