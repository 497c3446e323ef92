/*
 * Binds RecommendedStreamUseCaseImpl to IRecommendedStreamUseCase under UserScope, so injections
 * within that scope share one use case instance.
 */
package drug.vokrug.video.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.annotations.UserScope
import drug.vokrug.video.domain.IRecommendedStreamUseCase
import drug.vokrug.video.domain.RecommendedStreamUseCaseImpl

@Module
abstract class RecommendedStreamUserModule {
    @UserScope
    @Binds
    abstract fun bindUseCase(useCase: RecommendedStreamUseCaseImpl): IRecommendedStreamUseCase
}
