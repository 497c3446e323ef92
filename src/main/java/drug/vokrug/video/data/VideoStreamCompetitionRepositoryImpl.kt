/*
 * Caches the server's competition state stream in a BehaviorProcessor, so each subscriber gets the
 * latest state as soon as it subscribes. The constructor subscribes to the server source at once
 * and keeps that subscription in a composite. destroy completes the processor and then disposes
 * the subscription.
 */
package drug.vokrug.video.data

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.storeToComposite
import drug.vokrug.video.domain.CompetitionState
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.Flowable

@NetworkScope
class VideoStreamCompetitionRepositoryImpl(
    val serverDataSource: IVideoStreamCompetitionServerDataSource
) : IVideoStreamCompetitionRepository, IDestroyable {

    private val composite = CompositeDisposable()

    private val competitionStateDataSubject: io.reactivex.processors.BehaviorProcessor<CompetitionState> = BehaviorProcessor.create()

    override fun getVideoStreamCompetitionStateFlow(): Flowable<CompetitionState> =
        competitionStateDataSubject

    init {
        // Forward every server state update into the local subject
        val stateFlow = serverDataSource.getVideoStreamCompetitionStateFlow()
        // Requests an unbounded number of items. Errors go to the missing-error handler and are
        // reported to RxJavaPlugins, so a server-side error is not passed on to the processor's
        // subscribers.
        val subscriber = LambdaSubscriber(competitionStateDataSubject::onNext, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE)
        stateFlow.subscribe(subscriber)
        subscriber.storeToComposite(composite)
    }

    override fun destroy() {
        // Completing the processor first signals completion to current subscribers before the
        // upstream subscription is cleared. After this, the processor emits nothing more.
        competitionStateDataSubject.onComplete()
        composite.clear()
    }
}
