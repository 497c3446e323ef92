/*
 * Binds the streaming goal repository, the goal use cases, the stats, the paid-animation ordering
 * and the navigator to their interfaces inside the user scope. It also includes
 * StreamingGoalsUseCasesBindUserModule.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.data.StreamingGoalsRepository
import drug.vokrug.video.domain.IStreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.IStreamingGoalsRepository
import drug.vokrug.video.domain.StreamPaidsAnimationOrderUseCase
import drug.vokrug.video.domain.streamgoal.StreamingGoalStatsUseCase
import drug.vokrug.video.domain.streamgoal.StreamingGoalsUseCases
import drug.vokrug.video.presentation.goals.StreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalStatsUseCase
import drug.vokrug.videostreams.IStreamingGoalsNavigator
import drug.vokrug.videostreams.IStreamingGoalsUseCases

@Module(
    includes = [
        StreamingGoalsUseCasesBindUserModule::class
    ]
)
abstract class StreamingGoalsUserModule {

    /**
     * Every consumer of IStreamingGoalsRepository within one user component receives the same
     * repository instance and sees its state.
     */
    @UserScope
    @Binds
    abstract fun bindRepository(repo: StreamingGoalsRepository): IStreamingGoalsRepository

    @UserScope
    @Binds
    abstract fun bindUseCases(useCases: StreamingGoalsUseCases): IStreamingGoalsUseCases

    @UserScope
    @Binds
    abstract fun bindStatsUseCase(useCase: StreamingGoalStatsUseCase): IStreamingGoalStatsUseCase

    @UserScope
    @Binds
    abstract fun bindPaidsAnimationOrderUseCase(useCase: StreamPaidsAnimationOrderUseCase): IStreamPaidsAnimationOrderUseCase

    /**
     * The navigator is user-scoped as well, so the same object is handed to every injection point
     * within the user component.
     */
    @UserScope
    @Binds
    abstract fun bindStreamingGoalsNavigator(navigator: StreamingGoalsNavigator): IStreamingGoalsNavigator
}
