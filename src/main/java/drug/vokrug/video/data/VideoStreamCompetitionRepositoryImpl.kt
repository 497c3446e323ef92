package drug.vokrug.video.data

import am.b
import com.google.android.play.core.appupdate.a_2
import drug.vokrug.annotations.NetworkScope
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.storeToComposite
import drug.vokrug.video.domain.IVideoStreamCompetitionRepository
import fm.j
import qm.f
import yl.h

@NetworkScope
class VideoStreamCompetitionRepositoryImpl(
    val serverDataSource: IVideoStreamCompetitionServerDataSource
) : IVideoStreamCompetitionRepository, IDestroyable {

    private val composite = b()

    /**
     * Only the init subscription feeds this subject; consumers never see the server source
     * directly.
     */
    private val competitionStateDataSubject: vm.b<VideoStreamCompetitionState> = a_2.s("create(...)")

    override val videoStreamCompetitionStateFlow: h<VideoStreamCompetitionState>
        get() = competitionStateDataSubject

    /**
     * Subscribing in init means updates arrive from construction, not from first collection.
     */
    init {
        // Forward every server state update into the local subject
        val stateFlow = serverDataSource.videoStreamCompetitionStateFlow
        val subscriber = f(competitionStateDataSubject::onNext, j.e, j.c)
        stateFlow.b0(subscriber)
        // Kept in composite, which destroy() handles right after the subject.
        subscriber.storeToComposite(composite)
    }

    override fun destroy() {
        // Completing first ends videoStreamCompetitionStateFlow for every collector.
        competitionStateDataSubject.onComplete()
        composite.e()
    }
}
